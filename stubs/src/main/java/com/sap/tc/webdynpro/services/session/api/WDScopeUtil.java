// Stand-in for WDScopeUtil of the web UI framework runtime: values kept per scope (application, session, ...).
// The stand-in host runs one application in one session, so each scope is one map.
package com.sap.tc.webdynpro.services.session.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WDScopeUtil {
    private static final Map<Object, Map<String, Object>> SCOPES = new ConcurrentHashMap<Object, Map<String, Object>>();

    public WDScopeUtil() {
    }

    private static Map<String, Object> scope(Object scopeType) {
        return SCOPES.computeIfAbsent(scopeType, k -> new ConcurrentHashMap<String, Object>());
    }

    public static String get(Object scopeType, String key) {
        Object v = scope(scopeType).get(key);
        return v == null ? null : v.toString();
    }

    public static void put(Object scopeType, String key, Object value) {
        scope(scopeType).put(key, value);
    }
}
