// Stand-in for IWDTabStrip of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Each method throws UnsupportedOperationException instead of changing the strip, so addTab stores
 * nothing.
 */
public interface IWDTabStrip extends com.sap.tc.webdynpro.progmodel.api.IWDUIElementContainer {
    default void addTab(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab a0) {
        throw new UnsupportedOperationException("addTab");
    }
    default void bindSelectedTab(java.lang.String a0) {
        throw new UnsupportedOperationException("bindSelectedTab");
    }
    default com.sap.tc.webdynpro.progmodel.api.IWDLayoutData createLayoutData(java.lang.Object a0) {
        throw new UnsupportedOperationException("createLayoutData");
    }
    /**
     * getTab throws for every index instead of returning the tab at that position.
     */
    default com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab getTab(int a0) {
        throw new UnsupportedOperationException("getTab");
    }
    default com.sap.tc.webdynpro.services.event.api.IWDParameterMapping mappingOfOnSelect() {
        throw new UnsupportedOperationException("mappingOfOnSelect");
    }
    default void setActivateAccessKey(boolean a0) {
        throw new UnsupportedOperationException("setActivateAccessKey");
    }
    default void setHeight(java.lang.String a0) {
        throw new UnsupportedOperationException("setHeight");
    }
    default void setOnSelect(java.lang.Object a0) {
        throw new UnsupportedOperationException("setOnSelect");
    }
    default void setSelectedTab(java.lang.String a0) {
        throw new UnsupportedOperationException("setSelectedTab");
    }
    default void setTooltip(java.lang.Object a0) {
        throw new UnsupportedOperationException("setTooltip");
    }
    default void setWidth(java.lang.String a0) {
        throw new UnsupportedOperationException("setWidth");
    }
}
