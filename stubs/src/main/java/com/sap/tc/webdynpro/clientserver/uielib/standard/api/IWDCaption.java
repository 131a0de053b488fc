// Stand-in for IWDCaption of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every binder and setter throws UnsupportedOperationException in this stub, unlike the runtime
 * caption, which stores the property.
 */
public interface IWDCaption extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement, com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor, com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDAbstractCaption {
    default void bindEnabled(java.lang.String a0) {
        throw new UnsupportedOperationException("bindEnabled");
    }
    default void bindImageFirst(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindImageFirst");
    }
    default void bindImageSource(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindImageSource");
    }
    default void bindText(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindText");
    }
    default void bindTooltip(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindTooltip");
    }
    default void bindVisible(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindVisible");
    }
    default void setEnabled(boolean a0) {
        throw new UnsupportedOperationException("setEnabled");
    }
    default void setImageFirst(boolean a0) {
        throw new UnsupportedOperationException("setImageFirst");
    }
    default void setImageSource(java.lang.String a0) {
        throw new UnsupportedOperationException("setImageSource");
    }
    default void setText(java.lang.Object a0) {
        throw new UnsupportedOperationException("setText");
    }
    default void setTooltip(java.lang.Object a0) {
        throw new UnsupportedOperationException("setTooltip");
    }
    default void setVisible(java.lang.Object a0) {
        throw new UnsupportedOperationException("setVisible");
    }
}
