// Stand-in for IWDRadioButton of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every method, createLayoutData included, throws UnsupportedOperationException instead of
 * configuring the button or returning layout data.
 */
public interface IWDRadioButton extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement, com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor {
    default void bindSelectedKey(java.lang.String a0) {
        throw new UnsupportedOperationException("bindSelectedKey");
    }
    default com.sap.tc.webdynpro.progmodel.api.IWDLayoutData createLayoutData(java.lang.Class a0) {
        throw new UnsupportedOperationException("createLayoutData");
    }
    default void setActivateAccessKey(boolean a0) {
        throw new UnsupportedOperationException("setActivateAccessKey");
    }
    default void setKeyToSelect(java.lang.String a0) {
        throw new UnsupportedOperationException("setKeyToSelect");
    }
    default void setOnSelect(java.lang.Object a0) {
        throw new UnsupportedOperationException("setOnSelect");
    }
    default void setText(java.lang.Object a0) {
        throw new UnsupportedOperationException("setText");
    }
    default void setTooltip(java.lang.Object a0) {
        throw new UnsupportedOperationException("setTooltip");
    }
}
