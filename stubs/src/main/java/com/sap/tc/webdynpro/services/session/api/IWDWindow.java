// Stand-in for IWDWindow of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.services.session.api;

/**
 * Each method throws unless overridden; the runtime's windows really show, hide, title and place
 * themselves.
 */
public interface IWDWindow {
    default void destroyInstance() {
        throw new UnsupportedOperationException("destroyInstance");
    }
    default void hide() {
        throw new UnsupportedOperationException("hide");
    }
    default void setTitle(java.lang.String a0) {
        throw new UnsupportedOperationException("setTitle");
    }
    default void setWindowPosition(java.lang.Object a0) {
        throw new UnsupportedOperationException("setWindowPosition");
    }
    default void setWindowPosition(int a0, int a1) {
        throw new UnsupportedOperationException("setWindowPosition");
    }
    default void setWindowSize(java.lang.Object a0, java.lang.Object a1) {
        throw new UnsupportedOperationException("setWindowSize");
    }
    default void show() {
        throw new UnsupportedOperationException("show");
    }
}
