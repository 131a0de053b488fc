/*
 * Invalid-operation exception; its message is InvalidOperation alone or, with a detail, prefixed,
 * so "x" yields "InvalidOperation : x".
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.base;

public class BIRuntimeExceptionInvalidOperation extends BIRuntimeException {

    private static final long serialVersionUID = -3355587926821264913L;

    public BIRuntimeExceptionInvalidOperation() {
        super("InvalidOperation", null);
    }

    public BIRuntimeExceptionInvalidOperation(String msg) {
        super("InvalidOperation" + " : " + msg, null);
    }
}
