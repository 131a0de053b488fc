/*
 * Checked exception that Configuration throws when its XML file fails to parse or lacks elements.
 */
package com.sap.ip.me.security.securestorage.core;

public class CorruptedFileException extends Exception {

    public CorruptedFileException() {
        super();
    }

    public CorruptedFileException(String message) {
        super(message);
    }
}
