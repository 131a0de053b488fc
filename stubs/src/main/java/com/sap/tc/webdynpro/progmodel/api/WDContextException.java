// Stand-in for WDContextException of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.api;

public class WDContextException extends RuntimeException {
    public WDContextException() {
    }
}
