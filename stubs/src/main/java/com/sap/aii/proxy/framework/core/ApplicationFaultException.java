// Stand-in for ApplicationFaultException of the proxy framework that RFC and web-service models are generated against.
package com.sap.aii.proxy.framework.core;

/** A fault the called application reports. */
public class ApplicationFaultException extends Exception {
    private static final long serialVersionUID = 1L;

    public ApplicationFaultException(String message) {
        super(message);
    }
}
