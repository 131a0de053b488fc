// Stand-in for ALVHelper of the web UI framework runtime: the list viewer's hooks into the runtime (values kept in
// the client session, the runtime's own personalization). This runtime has one client session per JVM and its
// personalization is not switched off.
package com.sap.tc.webdynpro.progmodel.ccm;

import java.util.HashMap;
import java.util.Map;

public class ALVHelper {

    private static final Map<String, Object> CLIENT_SESSION = new HashMap<String, Object>();

    public static synchronized Object getFromClientSession(String key) {
        return CLIENT_SESSION.get(key);
    }

    public static synchronized void putToClientSession(String key, Object value) {
        CLIENT_SESSION.put(key, value);
    }

    public static boolean isPersonalizationDisabled(com.sap.tc.webdynpro.progmodel.api.IWDViewController controller) {
        return false;
    }

    /** The runtime's personalization of the view element of the given id, started by the application. */
    public static void startExplicitPersonalizationUI(com.sap.tc.webdynpro.progmodel.api.IWDViewController controller, Object elementId) {
        com.sap.tc.webdynpro.progmodel.api.WDPersonalizationAccessor.getInstance(controller).startUIBasedPersonalization(String.valueOf(elementId));
    }
}
