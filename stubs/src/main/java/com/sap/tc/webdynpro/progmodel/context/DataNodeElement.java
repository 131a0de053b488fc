// Stand-in for DataNodeElement of the web UI framework runtime: an element of a value node; generated elements extend it.
package com.sap.tc.webdynpro.progmodel.context;

import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public class DataNodeElement extends NodeElement {

    private static final long serialVersionUID = 1L;

    public DataNodeElement(IGCINodeInfo info) {
        super(info);
    }
}
