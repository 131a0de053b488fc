// Stand-in for WDIllegalArgumentException of the web UI framework runtime: an illegal argument.
package com.sap.tc.webdynpro.services.exceptions;

public class WDIllegalArgumentException extends IllegalArgumentException {

    private static final long serialVersionUID = 1L;

    public WDIllegalArgumentException(String message) {
        super(message);
    }
}
