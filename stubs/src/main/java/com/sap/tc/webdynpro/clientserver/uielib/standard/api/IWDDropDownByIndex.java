// Stand-in for IWDDropDownByIndex of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDDropDownByIndex extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement, com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor {
    /**
     * Every method throws UnsupportedOperationException in this stub rather than configuring the
     * dropdown as the runtime does.
     */
    default void bindTexts(java.lang.String a0) {
        throw new UnsupportedOperationException("bindTexts");
    }
    default com.sap.tc.webdynpro.progmodel.api.IWDLayoutData createLayoutData(java.lang.Class a0) {
        throw new UnsupportedOperationException("createLayoutData");
    }
    default void setOnSelect(java.lang.Object a0) {
        throw new UnsupportedOperationException("setOnSelect");
    }
    default void setTooltip(java.lang.Object a0) {
        throw new UnsupportedOperationException("setTooltip");
    }
    default void setWidth(java.lang.String a0) {
        throw new UnsupportedOperationException("setWidth");
    }
}
