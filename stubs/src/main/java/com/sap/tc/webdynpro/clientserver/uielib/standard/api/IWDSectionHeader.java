// Stand-in for IWDSectionHeader of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Both methods throw UnsupportedOperationException, unlike the real element.
 */
public interface IWDSectionHeader extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default com.sap.tc.webdynpro.progmodel.api.IWDLayoutData createLayoutData(java.lang.Class a0) {
        throw new UnsupportedOperationException("createLayoutData");
    }
    default void setText(java.lang.Object a0) {
        throw new UnsupportedOperationException("setText");
    }
}
