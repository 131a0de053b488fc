// Stand-in for MappedNodeElement of the web UI framework runtime: an element of a mapped node.
package com.sap.tc.webdynpro.progmodel.context;

import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public class MappedNodeElement extends NodeElement {

    private static final long serialVersionUID = 1L;

    public MappedNodeElement(IGCINodeInfo info) {
        super(info);
    }

    /** The element of the origin node; the stand-in keeps mapped elements in place, so this is the element itself. */
    public IWDNodeElement wdGetMappedElement() {
        return this;
    }
}
