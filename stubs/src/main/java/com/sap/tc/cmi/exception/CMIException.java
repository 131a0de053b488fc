// Stand-in for CMIException of the common model interface of the web UI framework: a failure of a model operation.
package com.sap.tc.cmi.exception;

public class CMIException extends RuntimeException {
    public CMIException() {
    }

    public CMIException(String message) {
        super(message);
    }
}
