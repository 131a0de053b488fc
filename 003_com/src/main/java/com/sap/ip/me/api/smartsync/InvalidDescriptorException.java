package com.sap.ip.me.api.smartsync;

public class InvalidDescriptorException extends Exception {

    public InvalidDescriptorException() {
        super();
    }

    public InvalidDescriptorException(String message) {
        super(message);
    }
}
