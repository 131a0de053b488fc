// Stand-in for WDResourceHandler of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.services.sal.localization.api;

public class WDResourceHandler {
    public WDResourceHandler() {
    }
    public static java.util.Locale getCurrentSessionLocale() {
        throw new UnsupportedOperationException("getCurrentSessionLocale");
    }
    public static java.util.TimeZone getCurrentSessionTimeZone() {
        throw new UnsupportedOperationException("getCurrentSessionTimeZone");
    }
}
