// Stand-in for CMIException of the common model interface of the web UI framework: only the members the project calls.
package com.sap.tc.cmi.exception;

public class CMIException extends RuntimeException {
    public CMIException() {
    }
}
