/*
 * Checked exception for persistence failures, with four ways to build its message.
 */
package com.sap.ip.me.api.persist.core;

import java.text.MessageFormat;

/**
 * Thrown if an operation of the persistence layer fails.
 */
public class PersistenceException extends Exception {

    public PersistenceException(String message) {
        super(message);
    }

    /**
     * The message is a {@link MessageFormat} pattern filled with the
     * arguments.
     */
    public PersistenceException(String message, Object[] arguments) {
        // For example, the pattern "Key {0} missing" with {"A1"} gives "Key A1 missing"; in
        // MessageFormat a single apostrophe quotes text, so a literal one must be doubled.
        super(MessageFormat.format(message, arguments));
    }

    public PersistenceException(Throwable cause) {
        super(cause.getMessage(), cause);
    }

    public PersistenceException(String message, Throwable cause) {
        super(message, cause);
    }
}
