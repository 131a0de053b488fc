// Stand-in for CMINoSuchAnnotationException of the common model interface of the web UI framework: only the members the project calls.
package com.sap.tc.cmi.annotations;

public class CMINoSuchAnnotationException extends RuntimeException {
    public CMINoSuchAnnotationException() {
    }
    public CMINoSuchAnnotationException(java.lang.String a0) {
        super(a0);
    }
}
