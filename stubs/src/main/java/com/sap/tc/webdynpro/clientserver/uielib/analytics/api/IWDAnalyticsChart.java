// Stand-in for IWDAnalyticsChart of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.analytics.api;

/**
 * Every method throws UnsupportedOperationException in this stub. In the framework runtime the
 * chart carries out the call.
 */
public interface IWDAnalyticsChart extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default void addSingleDataSeries(com.sap.tc.webdynpro.clientserver.uielib.analytics.api.IWDDataSeries a0) {
        throw new UnsupportedOperationException("addSingleDataSeries");
    }
    default void bindDataSource(com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo a0) {
        throw new UnsupportedOperationException("bindDataSource");
    }
    default com.sap.tc.webdynpro.progmodel.api.IWDView getView() {
        throw new UnsupportedOperationException("getView");
    }
    default void removeAllDataSeries() {
        throw new UnsupportedOperationException("removeAllDataSeries");
    }
    default void setCategoryAxis(com.sap.tc.webdynpro.clientserver.uielib.analytics.api.IWDCategoryAxis a0) {
        throw new UnsupportedOperationException("setCategoryAxis");
    }
    default void setChartType(com.sap.tc.webdynpro.clientserver.uielib.analytics.api.WDAnalyticsChartType a0) {
        throw new UnsupportedOperationException("setChartType");
    }
    default void setHeight(java.lang.String a0) {
        throw new UnsupportedOperationException("setHeight");
    }
    default void setWidth(java.lang.String a0) {
        throw new UnsupportedOperationException("setWidth");
    }
}
