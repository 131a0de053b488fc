// Stand-in for NodeChangeListener of the web UI framework runtime: registers change listeners at a node.
package com.sap.tc.webdynpro.progmodel.context;

import com.sap.tc.webdynpro.progmodel.api.IWDNode;

public class NodeChangeListener {

    /** A mapped node's changes are those of its origin, so its listeners are kept there. */
    private static Node target(IWDNode node) {
        Node origin = node instanceof MappedNode ? ((MappedNode) node).origin() : null;
        return origin != null ? origin : (Node) node;
    }

    public static void addNodeChangeListener(IWDNode node, INodeChangeListener listener) {
        target(node).changeListeners.add(listener);
    }

    public static void removeNodeChangeListener(IWDNode node, INodeChangeListener listener) {
        target(node).changeListeners.remove(listener);
    }
}
