// Stand-in for WDUMException of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.services.sal.um.api;

public class WDUMException extends RuntimeException {
    public WDUMException() {
    }
}
