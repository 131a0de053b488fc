/*
 * Not-supported exception carrying the fixed message key NotSupported and a null cause.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.base;

public class BIRuntimeExceptionNotSupported extends BIRuntimeException {

    private static final long serialVersionUID = -1184574716781302275L;

    public BIRuntimeExceptionNotSupported() {
        super("NotSupported", null);
    }

}
