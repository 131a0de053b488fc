// Stand-in for MappedNodeElement of the web UI framework runtime: an element of a mapped node.
package com.sap.tc.webdynpro.progmodel.context;

import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public class MappedNodeElement extends NodeElement {

    private static final long serialVersionUID = 1L;

    /** the element of the origin node this element stands for, if it was created for one */
    private final Object reference;

    public MappedNodeElement(IGCINodeInfo info) {
        this(info, null);
    }

    public MappedNodeElement(IGCINodeInfo info, Object reference) {
        super(info);
        this.reference = reference;
    }

    /** The element of the origin node; an element kept in the mapped node itself stands for itself. */
    public IWDNodeElement wdGetMappedElement() {
        return reference instanceof IWDNodeElement ? (IWDNodeElement) reference : this;
    }
}
