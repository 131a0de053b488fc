// Stand-in for WDAnalyticsChartType of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.analytics.api;

public enum WDAnalyticsChartType {
    AREA, BAR, COLUMN, DOUGHNUT, LINE, PIE;
}
