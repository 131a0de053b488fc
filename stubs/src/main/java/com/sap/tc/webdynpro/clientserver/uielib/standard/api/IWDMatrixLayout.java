// Stand-in for IWDMatrixLayout of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Both setters throw in this stub instead of setting stretching.
 */
public interface IWDMatrixLayout extends com.sap.tc.webdynpro.progmodel.api.IWDLayout {
    default void setStretchedHorizontally(boolean a0) {
        throw new UnsupportedOperationException("setStretchedHorizontally");
    }
    default void setStretchedVertically(boolean a0) {
        throw new UnsupportedOperationException("setStretchedVertically");
    }
}
