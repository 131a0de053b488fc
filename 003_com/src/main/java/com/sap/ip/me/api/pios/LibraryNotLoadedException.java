/*
 * Carries the PIOSException code LIBRARY_NOT_LOADED together with the caller's message.
 */
package com.sap.ip.me.api.pios;

/**
 * Thrown if the native library of a driver cannot be loaded.
 */
public class LibraryNotLoadedException extends PIOSException {

    public LibraryNotLoadedException(String message) {
        super(LIBRARY_NOT_LOADED, message);
    }
}
