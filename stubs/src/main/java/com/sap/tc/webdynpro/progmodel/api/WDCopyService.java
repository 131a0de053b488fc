// Stand-in for WDCopyService of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.api;

public class WDCopyService {
    public WDCopyService() {
    }
    public static void copyCorresponding(com.sap.tc.webdynpro.progmodel.api.IWDNodeElement a0, com.sap.tc.webdynpro.progmodel.api.IWDNodeElement a1) {
        throw new UnsupportedOperationException("copyCorresponding");
    }
}
