// Stand-in for IWDFlowLayout of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Calling setWrapping here throws instead of setting wrapping.
 */
public interface IWDFlowLayout extends com.sap.tc.webdynpro.progmodel.api.IWDLayout {
    default void setWrapping(boolean a0) {
        throw new UnsupportedOperationException("setWrapping");
    }
}
