// Stand-in for WDException of the web UI framework runtime: the framework's exception type.
package com.sap.tc.webdynpro.services.exceptions;

public class WDException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public WDException() {
    }

    public WDException(String message) {
        super(message);
    }

    public WDException(String message, Throwable cause) {
        super(message, cause);
    }
}
