// Stand-in for IWDProgressIndicator of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Each binding, setter and menu method throws UnsupportedOperationException naming the method
 * instead of updating the indicator, so nothing is stored.
 */
public interface IWDProgressIndicator extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement, com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor {
    default void bindBarColor(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindBarColor");
    }
    default void bindDisplayValue(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindDisplayValue");
    }
    default void bindPercentValue(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindPercentValue");
    }
    default void bindShowValue(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindShowValue");
    }
    default void bindVisible(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindVisible");
    }
    default void bindWidth(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindWidth");
    }
    default void destroyMenu() {
        throw new UnsupportedOperationException("destroyMenu");
    }
    /**
     * getMenu throws rather than returning the indicator's menu as the real framework does.
     */
    default com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenu getMenu() {
        throw new UnsupportedOperationException("getMenu");
    }
    default void setBarColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDProgressIndicatorBarColor a0) {
        throw new UnsupportedOperationException("setBarColor");
    }
    default void setDisplayValue(java.lang.String a0) {
        throw new UnsupportedOperationException("setDisplayValue");
    }
    default void setMenu(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenu a0) {
        throw new UnsupportedOperationException("setMenu");
    }
    default void setPercentValue(int a0) {
        throw new UnsupportedOperationException("setPercentValue");
    }
    default void setShowValue(boolean a0) {
        throw new UnsupportedOperationException("setShowValue");
    }
    default void setVisible(java.lang.Object a0) {
        throw new UnsupportedOperationException("setVisible");
    }
    default void setWidth(java.lang.String a0) {
        throw new UnsupportedOperationException("setWidth");
    }
}
