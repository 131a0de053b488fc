/*
 * Bad-argument exception whose message is either the fixed key BadArguments or a caller-supplied
 * text, with a null cause.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.base;

public class BIRuntimeExceptionBadArguments extends BIRuntimeException {

    private static final long serialVersionUID = 7571024467341019038L;

    public BIRuntimeExceptionBadArguments() {
        super("BadArguments", null);
    }

    public BIRuntimeExceptionBadArguments(String message) {
        super(message, null);
    }

}
