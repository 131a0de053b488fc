/*
 * Checked exception with an optional detail message passed to Exception.
 */
package com.sap.ip.me.security.certificate;

public class CryptoException extends Exception {
    public CryptoException() {
        super();
    }
    public CryptoException(String gripe) {
        super(gripe);
    }
}
