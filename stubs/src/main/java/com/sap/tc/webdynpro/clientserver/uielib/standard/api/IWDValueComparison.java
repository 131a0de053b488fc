// Stand-in for IWDValueComparison of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Each default here throws UnsupportedOperationException, so setting or binding any bar,
 * threshold, marker, color, text, visibility or width value fails in this stub, unlike the
 * runtime's element, which stores these values and bindings.
 */
public interface IWDValueComparison extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement, com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor {
    default void bindBarValue(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindBarValue");
    }
    default void bindColorAboveThreshold(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindColorAboveThreshold");
    }
    default void bindColorBelowThreshold(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindColorBelowThreshold");
    }
    default void bindColorBetweenThresholds(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindColorBetweenThresholds");
    }
    default void bindLowerThresholdValue(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindLowerThresholdValue");
    }
    default void bindMarkerType(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindMarkerType");
    }
    default void bindMarkerValue(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindMarkerValue");
    }
    default void bindText(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindText");
    }
    default void bindUpperThresholdValue(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindUpperThresholdValue");
    }
    default void bindVisible(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindVisible");
    }
    default void bindWidth(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindWidth");
    }
    default void setBarValue(double a0) {
        throw new UnsupportedOperationException("setBarValue");
    }
    default void setColorAboveThreshold(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDBarColor a0) {
        throw new UnsupportedOperationException("setColorAboveThreshold");
    }
    default void setColorBelowThreshold(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDBarColor a0) {
        throw new UnsupportedOperationException("setColorBelowThreshold");
    }
    default void setColorBetweenThresholds(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDBarColor a0) {
        throw new UnsupportedOperationException("setColorBetweenThresholds");
    }
    default void setLowerThresholdValue(double a0) {
        throw new UnsupportedOperationException("setLowerThresholdValue");
    }
    default void setMarkerType(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDMarkerType a0) {
        throw new UnsupportedOperationException("setMarkerType");
    }
    default void setMarkerValue(double a0) {
        throw new UnsupportedOperationException("setMarkerValue");
    }
    default void setText(java.lang.String a0) {
        throw new UnsupportedOperationException("setText");
    }
    default void setUpperThresholdValue(double a0) {
        throw new UnsupportedOperationException("setUpperThresholdValue");
    }
    default void setVisible(java.lang.Object a0) {
        throw new UnsupportedOperationException("setVisible");
    }
    default void setWidth(int a0) {
        throw new UnsupportedOperationException("setWidth");
    }
}
