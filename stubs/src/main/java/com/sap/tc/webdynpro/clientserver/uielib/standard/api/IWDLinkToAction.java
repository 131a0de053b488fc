// Stand-in for IWDLinkToAction of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every default method throws UnsupportedOperationException in this stub, whereas the framework's
 * action link binds or sets its text, image, type, wrapping and visibility, holds a menu and wires
 * its action.
 */
public interface IWDLinkToAction extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement, com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor {
    default void bindEnabled(java.lang.String a0) {
        throw new UnsupportedOperationException("bindEnabled");
    }
    default void bindImageFirst(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindImageFirst");
    }
    default void bindImageHeight(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindImageHeight");
    }
    default void bindImageSource(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindImageSource");
    }
    default void bindImageWidth(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindImageWidth");
    }
    default void bindText(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindText");
    }
    default void bindTextDirection(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindTextDirection");
    }
    default void bindTooltip(java.lang.String a0) {
        throw new UnsupportedOperationException("bindTooltip");
    }
    default void bindType(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindType");
    }
    default void bindVisible(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindVisible");
    }
    default void bindWrapping(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindWrapping");
    }
    /**
     * Throws rather than returning layout data for the link.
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
    /**
     * Throws instead of returning the parameter mapping of the link's action event, so no event
     * parameter can be added through it here.
     */
    default com.sap.tc.webdynpro.services.event.api.IWDParameterMapping mappingOfOnAction() {
        throw new UnsupportedOperationException("mappingOfOnAction");
    }
    default void setImageFirst(boolean a0) {
        throw new UnsupportedOperationException("setImageFirst");
    }
    default void setImageHeight(java.lang.String a0) {
        throw new UnsupportedOperationException("setImageHeight");
    }
    default void setImageSource(java.lang.String a0) {
        throw new UnsupportedOperationException("setImageSource");
    }
    default void setImageWidth(java.lang.String a0) {
        throw new UnsupportedOperationException("setImageWidth");
    }
    default void setMenu(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenu a0) {
        throw new UnsupportedOperationException("setMenu");
    }
    default void setOnAction(java.lang.Object a0) {
        throw new UnsupportedOperationException("setOnAction");
    }
    default void setText(java.lang.Object a0) {
        throw new UnsupportedOperationException("setText");
    }
    default void setTextDirection(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection a0) {
        throw new UnsupportedOperationException("setTextDirection");
    }
    default void setType(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLinkType a0) {
        throw new UnsupportedOperationException("setType");
    }
    default void setVisible(java.lang.Object a0) {
        throw new UnsupportedOperationException("setVisible");
    }
    default void setWrapping(boolean a0) {
        throw new UnsupportedOperationException("setWrapping");
    }
}
