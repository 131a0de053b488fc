// Stand-in for DataNode of the web UI framework runtime: a value node; generated context nodes extend it.
package com.sap.tc.webdynpro.progmodel.context;

import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public class DataNode extends Node {

    private static final long serialVersionUID = 1L;

    public DataNode(IGCINodeInfo info, Node parent) {
        super(info, parent);
    }

    public DataNode(IGCINodeInfo info, NodeElement parentElement) {
        super(info, parentElement);
    }
}
