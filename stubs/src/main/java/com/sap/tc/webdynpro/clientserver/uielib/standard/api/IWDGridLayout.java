// Stand-in for IWDGridLayout of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every setter throws in this stub, unlike the framework's grid layout, which stores the value.
 */
public interface IWDGridLayout extends com.sap.tc.webdynpro.progmodel.api.IWDLayout {
    default void setCellPadding(int a0) {
        throw new UnsupportedOperationException("setCellPadding");
    }
    default void setCellSpacing(int a0) {
        throw new UnsupportedOperationException("setCellSpacing");
    }
    default void setColCount(int a0) {
        throw new UnsupportedOperationException("setColCount");
    }
    default void setStretchedHorizontally(boolean a0) {
        throw new UnsupportedOperationException("setStretchedHorizontally");
    }
}
