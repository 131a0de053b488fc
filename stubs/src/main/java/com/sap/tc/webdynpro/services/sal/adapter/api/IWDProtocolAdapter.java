// Stand-in for IWDProtocolAdapter of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.services.sal.adapter.api;

/**
 * Members not overridden throw UnsupportedOperationException, unlike the framework's interface.
 */
public interface IWDProtocolAdapter {
    default com.sap.tc.webdynpro.services.sal.adapter.api.IWDRequest getRequestObject() {
        throw new UnsupportedOperationException("getRequestObject");
    }
}
