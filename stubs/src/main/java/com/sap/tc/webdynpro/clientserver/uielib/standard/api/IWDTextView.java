// Stand-in for IWDTextView of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every binding and setter of this text view throws UnsupportedOperationException carrying its
 * name, whereas the real element keeps the text, design, layout or menu, so no state is held.
 */
public interface IWDTextView extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement, com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor {
    default void bindDesign(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindDesign");
    }
    default void bindEnabled(java.lang.String a0) {
        throw new UnsupportedOperationException("bindEnabled");
    }
    default void bindHAlign(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindHAlign");
    }
    default void bindLayout(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindLayout");
    }
    default void bindSemanticColor(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindSemanticColor");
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
    default void bindVisible(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindVisible");
    }
    default void bindWidth(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindWidth");
    }
    default void bindWrapping(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindWrapping");
    }
    /**
     * createLayoutData throws for any class instead of returning new layout data.
     */
    default com.sap.tc.webdynpro.progmodel.api.IWDLayoutData createLayoutData(java.lang.Class a0) {
        throw new UnsupportedOperationException("createLayoutData");
    }
    default void destroyMenu() {
        throw new UnsupportedOperationException("destroyMenu");
    }
    /**
     * getMenu throws instead of returning the attached menu, even right after setMenu.
     */
    default com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenu getMenu() {
        throw new UnsupportedOperationException("getMenu");
    }
    default void setDesign(java.lang.Object a0) {
        throw new UnsupportedOperationException("setDesign");
    }
    default void setHAlign(java.lang.Object a0) {
        throw new UnsupportedOperationException("setHAlign");
    }
    default void setLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewLayout a0) {
        throw new UnsupportedOperationException("setLayout");
    }
    default void setMenu(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenu a0) {
        throw new UnsupportedOperationException("setMenu");
    }
    default void setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor a0) {
        throw new UnsupportedOperationException("setSemanticColor");
    }
    default void setText(java.lang.Object a0) {
        throw new UnsupportedOperationException("setText");
    }
    default void setTextDirection(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection a0) {
        throw new UnsupportedOperationException("setTextDirection");
    }
    default void setTooltip(java.lang.Object a0) {
        throw new UnsupportedOperationException("setTooltip");
    }
    default void setVisible(java.lang.Object a0) {
        throw new UnsupportedOperationException("setVisible");
    }
    default void setWidth(java.lang.String a0) {
        throw new UnsupportedOperationException("setWidth");
    }
    default void setWrapping(boolean a0) {
        throw new UnsupportedOperationException("setWrapping");
    }
}
