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
        Node target = target(node);
        target.changeListeners.add(target == node ? listener : new Mapped((Node) node, listener));
    }

    public static void removeNodeChangeListener(IWDNode node, INodeChangeListener listener) {
        target(node).changeListeners.removeIf(l -> l == listener || l instanceof Mapped && ((Mapped) l).listener == listener);
    }

    /** Tells the listener of a mapped node the changes of its origin as changes of the mapped node. */
    private static final class Mapped implements INodeChangeListener, java.io.Serializable {
        private static final long serialVersionUID = 1L;
        private final Node node;
        private final INodeChangeListener listener;

        Mapped(Node node, INodeChangeListener listener) {
            this.node = node;
            this.listener = listener;
        }

        public void onExit(Node origin) {
            listener.onExit(node);
        }

        public void onListChange(Node origin, int type, int from, int to) {
            listener.onListChange(node, type, from, to);
        }

        public void onNodeInvalidating(Node origin) {
            listener.onNodeInvalidating(node);
        }

        public void onNodeRebound(Node origin) {
            listener.onNodeRebound(node);
        }
    }
}
