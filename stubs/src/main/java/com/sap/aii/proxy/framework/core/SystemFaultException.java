// Stand-in for SystemFaultException of the proxy framework that RFC and web-service models are generated against.
package com.sap.aii.proxy.framework.core;

/** A failure of the call itself (connection, metadata, conversion). */
public class SystemFaultException extends Exception {
    private static final long serialVersionUID = 1L;

    public SystemFaultException(String message, Throwable cause) {
        super(message, cause);
    }
}
