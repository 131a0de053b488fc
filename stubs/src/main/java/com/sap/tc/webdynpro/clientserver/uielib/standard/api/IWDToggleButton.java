// Stand-in for IWDToggleButton of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Each binding, setter and mappingOfOnToggle throws UnsupportedOperationException naming itself,
 * whereas the real button records the value, image, design or action, so no checked state is kept.
 */
public interface IWDToggleButton extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement, com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor {
    default void bindChecked(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindChecked");
    }
    default void bindCheckedImageSource(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindCheckedImageSource");
    }
    default void bindDesign(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindDesign");
    }
    default void bindImageFirst(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindImageFirst");
    }
    default void bindImageSource(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindImageSource");
    }
    default void bindText(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindText");
    }
    default void bindTextDirection(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindTextDirection");
    }
    default void bindVisible(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindVisible");
    }
    default void bindWidth(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindWidth");
    }
    /**
     * createLayoutData throws for any class argument instead of creating layout data.
     */
    default com.sap.tc.webdynpro.progmodel.api.IWDLayoutData createLayoutData(java.lang.Class a0) {
        throw new UnsupportedOperationException("createLayoutData");
    }
    /**
     * mappingOfOnToggle throws rather than returning the parameter mapping for the toggle action.
     */
    default com.sap.tc.webdynpro.services.event.api.IWDParameterMapping mappingOfOnToggle() {
        throw new UnsupportedOperationException("mappingOfOnToggle");
    }
    default void setChecked(boolean a0) {
        throw new UnsupportedOperationException("setChecked");
    }
    default void setCheckedImageSource(java.lang.String a0) {
        throw new UnsupportedOperationException("setCheckedImageSource");
    }
    default void setDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDToggleButtonDesign a0) {
        throw new UnsupportedOperationException("setDesign");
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
    default void setOnToggle(java.lang.Object a0) {
        throw new UnsupportedOperationException("setOnToggle");
    }
    default void setText(java.lang.String a0) {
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
}
