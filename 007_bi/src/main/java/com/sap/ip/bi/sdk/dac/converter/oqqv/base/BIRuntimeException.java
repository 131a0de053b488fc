/*
 * Unchecked exception for the converter, built either from a cause or from a message key; check
 * throws it when a condition is false.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.base;

public class BIRuntimeException extends RuntimeException {

    private static final long serialVersionUID = -3177389402647671794L;

    public BIRuntimeException(Throwable rootCause) {
        super(rootCause);
    }

    public BIRuntimeException(String key, Throwable rootCause) {
        super(key);
    }
    
    /**
     * check(false) throws with the message "assert happened"; check(true) returns with no effect.
     */
    public static void check(boolean condition) throws BIRuntimeException{
        if (!condition){
            throw new BIRuntimeException("assert happened", null);
        }
    }

}
