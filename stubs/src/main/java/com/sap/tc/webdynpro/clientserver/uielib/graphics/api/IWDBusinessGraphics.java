// Stand-in for IWDBusinessGraphics of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.graphics.api;

/**
 * Every method in this stub throws UnsupportedOperationException, so adding series, setting the
 * chart type or size, reading getHasError or rendering an image fails here, while the runtime's
 * business graphics element performs the call.
 */
public interface IWDBusinessGraphics extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default void addSeries(com.sap.tc.webdynpro.clientserver.uielib.graphics.api.IWDSimpleSeries a0) {
        throw new UnsupportedOperationException("addSeries");
    }
    default void bindSeriesSource(com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo a0) {
        throw new UnsupportedOperationException("bindSeriesSource");
    }
    default void forceUpdate() {
        throw new UnsupportedOperationException("forceUpdate");
    }
    default boolean getHasError() {
        throw new UnsupportedOperationException("getHasError");
    }
    default byte[] getImageAsByteArray(java.lang.Object a0, java.lang.Object a1) {
        throw new UnsupportedOperationException("getImageAsByteArray");
    }
    default com.sap.tc.webdynpro.progmodel.api.IWDView getView() {
        throw new UnsupportedOperationException("getView");
    }
    default void removeAllSeriesList() {
        throw new UnsupportedOperationException("removeAllSeriesList");
    }
    default void setCategory(com.sap.tc.webdynpro.clientserver.uielib.graphics.api.IWDCategory a0) {
        throw new UnsupportedOperationException("setCategory");
    }
    default void setChartType(com.sap.tc.webdynpro.clientserver.uielib.graphics.api.WDBusinessGraphicsType a0) {
        throw new UnsupportedOperationException("setChartType");
    }
    default void setDimension(com.sap.tc.webdynpro.clientserver.uielib.graphics.api.WDBusinessGraphicsDimension a0) {
        throw new UnsupportedOperationException("setDimension");
    }
    default void setHeight(int a0) {
        throw new UnsupportedOperationException("setHeight");
    }
    default void setWidth(int a0) {
        throw new UnsupportedOperationException("setWidth");
    }
}
