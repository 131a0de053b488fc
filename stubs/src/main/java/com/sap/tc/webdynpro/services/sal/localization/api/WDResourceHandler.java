// Stand-in for WDResourceHandler of the web UI framework runtime: the locale and time zone of the session
// (here those of the JVM).
package com.sap.tc.webdynpro.services.sal.localization.api;

public class WDResourceHandler {
    public static java.util.Locale getCurrentSessionLocale() {
        return java.util.Locale.getDefault();
    }
    public static java.util.TimeZone getCurrentSessionTimeZone() {
        return java.util.TimeZone.getDefault();
    }
}
