// Stand-in for IWDHorizontalGutter of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every method throws in this stub, unlike the framework's gutter, which binds and sets its
 * properties.
 */
public interface IWDHorizontalGutter extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default void bindVisible(java.lang.String a0) {
        throw new UnsupportedOperationException("bindVisible");
    }
    default com.sap.tc.webdynpro.progmodel.api.IWDLayoutData createLayoutData(java.lang.Object a0) {
        throw new UnsupportedOperationException("createLayoutData");
    }
    default void setRuleType(java.lang.Object a0) {
        throw new UnsupportedOperationException("setRuleType");
    }
}
