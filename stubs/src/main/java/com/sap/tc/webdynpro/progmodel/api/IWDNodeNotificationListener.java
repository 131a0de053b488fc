// Stand-in for IWDNodeNotificationListener of the web UI framework runtime: told when a node is notified.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDNodeNotificationListener {
    void notify(IWDNode node, IWDNode source, Object data);
}
