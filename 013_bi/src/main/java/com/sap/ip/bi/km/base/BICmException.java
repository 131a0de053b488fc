/*
 * Wraps any failure in a KM exception, passing only the cause's message as the message parameter.
 */
package com.sap.ip.bi.km.base;

public class BICmException extends BIKmBaseException {
    private static final long serialVersionUID = -8677647542187541663L;

    public BICmException(Throwable cause) {
        super(BICmException.class, "BICmException.0001", new Object[] { cause.getMessage() });
    }
}
