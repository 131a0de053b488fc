// Stand-in for WDProtocolAdapter of the web UI framework runtime: the protocol adapter of the current request. The
// host's request carries the URL parameters set with setRequestParameter (none by default).
package com.sap.tc.webdynpro.services.sal.adapter.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WDProtocolAdapter {
    /**
     * One static map serves every caller and thread, while in the framework the parameters come
     * from the current HTTP request.
     */
    private static final Map<String, String> PARAMETERS = new ConcurrentHashMap<String, String>();

    public WDProtocolAdapter() {
    }

    /** Sets (or with null removes) a URL parameter of the request. */
    public static void setRequestParameter(String name, String value) {
        if (value == null) {
            PARAMETERS.remove(name);
        } else {
            PARAMETERS.put(name, value);
        }
    }

    public static IWDProtocolAdapter getProtocolAdapter() {
        return new IWDProtocolAdapter() {
            public IWDRequest getRequestObject() {
                return new IWDRequest() {
                    public String getParameter(String name) {
                        return PARAMETERS.get(name);
                    }
                };
            }
        };
    }
}
