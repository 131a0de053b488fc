/*
 * Carries the PIOSException code UNSUPPORTED together with the caller's message.
 */
package com.sap.ip.me.api.pios;

/**
 * Thrown if a driver does not support a function or attribute.
 */
public class UnsupportedException extends PIOSException {

    public UnsupportedException(String message) {
        super(UNSUPPORTED, message);
    }
}
