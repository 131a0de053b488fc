// Stand-in for WDClientUser of the web UI framework runtime: the user of the current client. This host serves one
// client; its user is named by the system property webdynpro.user (else the JVM's user.name).
package com.sap.tc.webdynpro.services.sal.um.api;

import java.util.Locale;

import com.sap.security.api.IUser;

public class WDClientUser {

    public static IWDClientUser getCurrentUser() {
        final String name = System.getProperty("webdynpro.user", System.getProperty("user.name"));
        return new IWDClientUser() {
            public IUser getSAPUser() {
                return new com.torberel.portal.prt.session.UserContext(name, Locale.getDefault(), null);
            }
        };
    }
}
