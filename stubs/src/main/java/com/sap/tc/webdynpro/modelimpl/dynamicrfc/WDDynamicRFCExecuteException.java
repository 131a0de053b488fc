// Stand-in for WDDynamicRFCExecuteException of the web UI framework runtime: a model call that could not be executed.
package com.sap.tc.webdynpro.modelimpl.dynamicrfc;

public class WDDynamicRFCExecuteException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public WDDynamicRFCExecuteException(String message, Throwable cause) {
        super(message, cause);
    }
}
