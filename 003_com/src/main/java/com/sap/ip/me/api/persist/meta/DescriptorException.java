package com.sap.ip.me.api.persist.meta;

public class DescriptorException extends Exception {

    public DescriptorException() {
        super();
    }

    public DescriptorException(String message) {
        super(message);
    }
}
