/*
 * Checked exception that every DescriptorRuntime create method declares; it can be thrown with or
 * without a message.
 */
package com.sap.ip.me.api.persist.meta;

/**
 * Thrown if a descriptor cannot be created.
 */
public class DescriptorException extends Exception {

    public DescriptorException() {
        super();
    }

    public DescriptorException(String message) {
        super(message);
    }
}
