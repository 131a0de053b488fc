// Stand-in for INodeChangeListener of the web UI framework runtime: told about changes of a node's element list.
package com.sap.tc.webdynpro.progmodel.context;

public interface INodeChangeListener {
    void onExit(Node node);
    void onListChange(Node node, int type, int from, int to);
    void onNodeInvalidating(Node node);
    void onNodeRebound(Node node);
}
