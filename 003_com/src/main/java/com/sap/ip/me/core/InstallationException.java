/*
 * Carries either a plain message or a message number with arguments, plus an optional cause. For
 * the number form, it builds a readable default message from the number, the arguments and the
 * cause.
 */
package com.sap.ip.me.core;

import com.sap.ip.me.api.services.MEException;

/**
 * Thrown if the installation of an application, add-on or framework part
 * fails. It carries either a text or a message number with its arguments,
 * and the exception that caused it.
 */
public class InstallationException extends MEException {

    /**
     * The value -1 marks an exception built from a text; for those, getMessageId returns -1 and
     * getArguments returns null.
     */
    private static final int UNDEFINED = -1;

    private final int messageId;

    private final Object[] arguments;

    public InstallationException(String message) {
        this(message, null);
    }

    public InstallationException(String message, Throwable cause) {
        super(message, cause);
        this.messageId = UNDEFINED;
        this.arguments = null;
    }

    public InstallationException(int messageId, Object[] arguments, Throwable cause) {
        // getDefaultMessage is static because it runs inside the super call, before any field is
        // set.
        super(getDefaultMessage(messageId, arguments, cause), cause);
        this.messageId = messageId;
        this.arguments = arguments;
    }

    public int getMessageId() {
        return messageId;
    }

    public Object[] getArguments() {
        return arguments;
    }

    private static String getDefaultMessage(int messageId, Object[] arguments, Throwable cause) {
        // Example: id 12, arguments {"a", "b"} and a cause with message "x" give "Installation
        // failed (message 12): a, b; x".
        StringBuffer sb = new StringBuffer("Installation failed (message ").append(messageId).append(')');
        if (arguments != null) {
            for (int i = 0; i < arguments.length; i++) {
                sb.append(i == 0 ? ": " : ", ").append(arguments[i]);
            }
        }
        // A null cause, like null arguments, just leaves its part out of the message.
        if (cause != null) {
            sb.append("; ").append(cause.getMessage());
        }
        return sb.toString();
    }
}
