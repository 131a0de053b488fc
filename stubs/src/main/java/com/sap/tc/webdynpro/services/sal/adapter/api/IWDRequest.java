// Stand-in for IWDRequest of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.services.sal.adapter.api;

/**
 * Members not overridden throw UnsupportedOperationException, unlike the framework's interface.
 */
public interface IWDRequest {
    default java.lang.String getParameter(java.lang.String a0) {
        throw new UnsupportedOperationException("getParameter");
    }
}
