// Stand-in for WDTableSummaryCellDesign of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.alvinternal.api;

public enum WDTableSummaryCellDesign {
    SUBTOTAL, TOTAL;
}
