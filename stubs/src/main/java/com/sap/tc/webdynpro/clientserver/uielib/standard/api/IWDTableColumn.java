// Stand-in for IWDTableColumn of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Each binding, setter and removeAllCellVariants throws UnsupportedOperationException naming
 * itself, whereas the real column applies the change. addCellVariant keeps no variant, so no
 * column state exists.
 */
public interface IWDTableColumn extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default void addCellVariant(java.lang.Object a0) {
        throw new UnsupportedOperationException("addCellVariant");
    }
    default void bindAccessibilityDescription(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindAccessibilityDescription");
    }
    default void bindCellDesign(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindCellDesign");
    }
    default void bindColSelectionState(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindColSelectionState");
    }
    default void bindFilterValue(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindFilterValue");
    }
    default void bindFixedPosition(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindFixedPosition");
    }
    default void bindGroupingValue(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindGroupingValue");
    }
    default void bindSelectedCellVariant(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindSelectedCellVariant");
    }
    default void bindSortState(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindSortState");
    }
    default void bindVisible(java.lang.String a0) {
        throw new UnsupportedOperationException("bindVisible");
    }
    /**
     * removeAllCellVariants throws even when no variant was ever added, unlike the real column,
     * which clears its variants.
     */
    default void removeAllCellVariants() {
        throw new UnsupportedOperationException("removeAllCellVariants");
    }
    default void setAccessibilityDescription(java.lang.String a0) {
        throw new UnsupportedOperationException("setAccessibilityDescription");
    }
    default void setCellDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign a0) {
        throw new UnsupportedOperationException("setCellDesign");
    }
    default void setExplanation(java.lang.String a0) {
        throw new UnsupportedOperationException("setExplanation");
    }
    default void setFixedPosition(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnFixedPosition a0) {
        throw new UnsupportedOperationException("setFixedPosition");
    }
    default void setHAlign(java.lang.Object a0) {
        throw new UnsupportedOperationException("setHAlign");
    }
    default void setHeader(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption a0) {
        throw new UnsupportedOperationException("setHeader");
    }
    default void setHeaderTextWrapping(boolean a0) {
        throw new UnsupportedOperationException("setHeaderTextWrapping");
    }
    default void setResizable(boolean a0) {
        throw new UnsupportedOperationException("setResizable");
    }
    default void setSortState(java.lang.Object a0) {
        throw new UnsupportedOperationException("setSortState");
    }
    default void setTableCellEditor(java.lang.Object a0) {
        throw new UnsupportedOperationException("setTableCellEditor");
    }
    default void setVisible(java.lang.Object a0) {
        throw new UnsupportedOperationException("setVisible");
    }
    default void setWidth(java.lang.String a0) {
        throw new UnsupportedOperationException("setWidth");
    }
}
