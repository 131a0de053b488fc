// Stand-in for IWDIOSResultStringTable of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.officecomp.api;

public interface IWDIOSResultStringTable extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    /**
     * This stub throws UnsupportedOperationException rather than returning the result rows.
     */
    default java.lang.String[][] getResult() {
        throw new UnsupportedOperationException("getResult");
    }
}
