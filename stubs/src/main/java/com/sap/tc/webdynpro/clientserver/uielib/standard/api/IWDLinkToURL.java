// Stand-in for IWDLinkToURL of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every default method throws UnsupportedOperationException in this stub, while the framework's
 * URL link binds or sets its reference, target, text, image size, type and wrapping, and holds a
 * menu.
 */
public interface IWDLinkToURL extends com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDAbstractCaption, com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor {
    default void bindFailOnBrokenURL(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindFailOnBrokenURL");
    }
    default void bindImageHeight(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindImageHeight");
    }
    default void bindImageWidth(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindImageWidth");
    }
    default void bindReference(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindReference");
    }
    default void bindTarget(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindTarget");
    }
    default void bindText(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindText");
    }
    default void bindType(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindType");
    }
    default void bindVisible(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindVisible");
    }
    default void bindWrapping(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindWrapping");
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
    default void setFailOnBrokenURL(boolean a0) {
        throw new UnsupportedOperationException("setFailOnBrokenURL");
    }
    default void setImageHeight(java.lang.String a0) {
        throw new UnsupportedOperationException("setImageHeight");
    }
    default void setImageWidth(java.lang.String a0) {
        throw new UnsupportedOperationException("setImageWidth");
    }
    default void setMenu(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenu a0) {
        throw new UnsupportedOperationException("setMenu");
    }
    /**
     * Throws rather than storing the URL the link points to.
     */
    default void setReference(java.lang.String a0) {
        throw new UnsupportedOperationException("setReference");
    }
    default void setTarget(java.lang.String a0) {
        throw new UnsupportedOperationException("setTarget");
    }
    default void setText(java.lang.String a0) {
        throw new UnsupportedOperationException("setText");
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
