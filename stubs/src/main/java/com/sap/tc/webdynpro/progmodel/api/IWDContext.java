// Stand-in for IWDContext of the web UI framework runtime: the context of a controller.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDContext {
    IWDController getController();
    com.sap.dictionary.runtime.ISimpleTypeModifiable getModifiableTypeOf(String attributePath);
    IWDNode getRootNode();
    IWDNodeInfo getRootNodeInfo();
    void reset();
    void reset(boolean keepRoot);
}
