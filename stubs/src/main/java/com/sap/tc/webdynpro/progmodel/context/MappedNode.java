// Stand-in for MappedNode of the web UI framework runtime: a node of a view or window context declared as mapped
// to a node of another controller. This stand-in keeps the elements in the node itself.
package com.sap.tc.webdynpro.progmodel.context;

import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public class MappedNode extends Node {

    private static final long serialVersionUID = 1L;

    public MappedNode(IGCINodeInfo info, Node parent) {
        super(info, parent);
    }

    public MappedNode(IGCINodeInfo info, NodeElement parentElement) {
        super(info, parentElement);
    }
}
