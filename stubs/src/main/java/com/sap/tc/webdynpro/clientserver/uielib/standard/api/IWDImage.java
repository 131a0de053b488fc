// Stand-in for IWDImage of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every default method throws UnsupportedOperationException in this stub, whereas the framework's
 * image element binds or sets its source, size, border, visibility and menu.
 */
public interface IWDImage extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement, com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor {
    default void bindBorder(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindBorder");
    }
    default void bindHeight(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindHeight");
    }
    default void bindSource(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindSource");
    }
    default void bindVisible(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindVisible");
    }
    default void bindWidth(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindWidth");
    }
    /**
     * Throws rather than returning new layout data, so no layout data comes from this stub.
     */
    default com.sap.tc.webdynpro.progmodel.api.IWDLayoutData createLayoutData(java.lang.Class a0) {
        throw new UnsupportedOperationException("createLayoutData");
    }
    default void destroyMenu() {
        throw new UnsupportedOperationException("destroyMenu");
    }
    /**
     * Throws instead of returning the attached menu or null.
     */
    default com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenu getMenu() {
        throw new UnsupportedOperationException("getMenu");
    }
    default void setBorder(int a0) {
        throw new UnsupportedOperationException("setBorder");
    }
    default void setEnabled(boolean a0) {
        throw new UnsupportedOperationException("setEnabled");
    }
    default void setHeight(java.lang.String a0) {
        throw new UnsupportedOperationException("setHeight");
    }
    default void setIsDecorative(boolean a0) {
        throw new UnsupportedOperationException("setIsDecorative");
    }
    default void setMenu(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenu a0) {
        throw new UnsupportedOperationException("setMenu");
    }
    default void setSource(java.lang.String a0) {
        throw new UnsupportedOperationException("setSource");
    }
    default void setTooltip(java.lang.String a0) {
        throw new UnsupportedOperationException("setTooltip");
    }
    default void setVisible(java.lang.Object a0) {
        throw new UnsupportedOperationException("setVisible");
    }
    default void setWidth(java.lang.String a0) {
        throw new UnsupportedOperationException("setWidth");
    }
}
