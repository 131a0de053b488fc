// Stand-in for WDProtocolAdapter of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.services.sal.adapter.api;

public class WDProtocolAdapter {
    public WDProtocolAdapter() {
    }
    public static com.sap.tc.webdynpro.services.sal.adapter.api.IWDProtocolAdapter getProtocolAdapter() {
        throw new UnsupportedOperationException("getProtocolAdapter");
    }
}
