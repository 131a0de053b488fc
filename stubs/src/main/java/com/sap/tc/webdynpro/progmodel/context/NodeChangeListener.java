// Stand-in for NodeChangeListener of the web UI framework runtime: registers change listeners at a node.
package com.sap.tc.webdynpro.progmodel.context;

import com.sap.tc.webdynpro.progmodel.api.IWDNode;

public class NodeChangeListener {

    public static void addNodeChangeListener(IWDNode node, INodeChangeListener listener) {
        ((Node) node).changeListeners.add(listener);
    }

    public static void removeNodeChangeListener(IWDNode node, INodeChangeListener listener) {
        ((Node) node).changeListeners.remove(listener);
    }
}
