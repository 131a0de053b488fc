// Stand-in for IWDUIElementContainer of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.api;

/**
 * Each default throws UnsupportedOperationException unless overridden, unlike the runtime's
 * containers, which add, find and remove their children.
 */
public interface IWDUIElementContainer extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default void addChild(java.lang.Object a0) {
        throw new UnsupportedOperationException("addChild");
    }
    default void addChild(java.lang.Object a0, int a1) {
        throw new UnsupportedOperationException("addChild");
    }
    default java.lang.String getId() {
        throw new UnsupportedOperationException("getId");
    }
    default int indexOfChild(com.sap.tc.webdynpro.progmodel.api.IWDUIElement a0) {
        throw new UnsupportedOperationException("indexOfChild");
    }
    default void removeChild(java.lang.Object a0) {
        throw new UnsupportedOperationException("removeChild");
    }
}
