// Stand-in for ALVHelper of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.ccm;

public class ALVHelper {
    public ALVHelper() {
    }
    public static java.lang.Object getFromClientSession(java.lang.String a0) {
        throw new UnsupportedOperationException("getFromClientSession");
    }
    public static boolean isPersonalizationDisabled(com.sap.tc.webdynpro.progmodel.api.IWDViewController a0) {
        throw new UnsupportedOperationException("isPersonalizationDisabled");
    }
    public static void putToClientSession(java.lang.String a0, java.lang.Object a1) {
        throw new UnsupportedOperationException("putToClientSession");
    }
    public static void startExplicitPersonalizationUI(com.sap.tc.webdynpro.progmodel.api.IWDViewController a0, java.lang.Object a1) {
        throw new UnsupportedOperationException("startExplicitPersonalizationUI");
    }
}
