// Stand-in for IWDFileDownload of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every method throws UnsupportedOperationException in this stub. Binding or setting the resource,
 * text, image, target, type or wrapping, and creating layout data, all fail here, where the
 * runtime file download element would apply them.
 */
public interface IWDFileDownload extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement, com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor {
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
    default void bindResource(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindResource");
    }
    default void bindTarget(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindTarget");
    }
    default void bindText(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindText");
    }
    default void bindTextDirection(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindTextDirection");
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
    default com.sap.tc.webdynpro.progmodel.api.IWDLayoutData createLayoutData(java.lang.Class a0) {
        throw new UnsupportedOperationException("createLayoutData");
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
    default void setResource(com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource a0) {
        throw new UnsupportedOperationException("setResource");
    }
    default void setTarget(java.lang.String a0) {
        throw new UnsupportedOperationException("setTarget");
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
