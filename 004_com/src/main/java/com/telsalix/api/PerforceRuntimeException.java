/*
 * Unchecked exception carrying only a message, so callers can throw it without declaring it.
 */
package com.telsalix.api;

/**
 * Wrap runtime exceptions in this class.
 * These items can be caught and rethrown.
 */
public class PerforceRuntimeException extends RuntimeException {

    /**
     * Constructor
     * @param msg the exception description message 
     */   
    public PerforceRuntimeException(String msg) {
        super(msg);
    }
}
