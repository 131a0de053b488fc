// Stand-in for IWDFlowData of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every default method throws UnsupportedOperationException instead of applying the setting.
 */
public interface IWDFlowData extends com.sap.tc.webdynpro.progmodel.api.IWDLayoutData {
    default void setVGutter(java.lang.Object a0) {
        throw new UnsupportedOperationException("setVGutter");
    }
}
