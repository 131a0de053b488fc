// Stand-in for WDDynamicRFCExecuteException of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.modelimpl.dynamicrfc;

public class WDDynamicRFCExecuteException extends RuntimeException {
    public WDDynamicRFCExecuteException() {
    }
}
