/*
 * A checked exception that keeps its kind, its message key and its arguments next to the formatted
 * message. Constructors that take a key and arguments build the message through DdMsgHandler, so
 * the key acts as the pattern. Constructors that take a message and a cause store that message as
 * the key, with no arguments. When no kind is given, the kind is OTHER.
 */
package com.sap.dictionary.runtime;

/**
 * Checked exception of the data dictionary runtime. It carries the exception kind, the message key
 * (a pattern of {@link DdConstants}) and the arguments of the message.
 */
public class DdException extends Exception {

    private final ExType exType;
    private final String key;
    private final Object[] args;

    public DdException(String message) {
        // The cast selects the (ExType, String, Object[]) constructor, because a bare null would
        // match the Throwable overload as well.
        this(ExType.OTHER, message, (Object[]) null);
    }

    public DdException(String message, Throwable cause) {
        this(ExType.OTHER, message, cause);
    }

    public DdException(String key, Object[] args) {
        this(ExType.OTHER, key, args);
    }

    public DdException(ExType exType, String message) {
        this(exType, message, (Object[]) null);
    }

    public DdException(ExType exType, String key, Object[] args) {
        super(DdMsgHandler.get(key, args));
        this.exType = exType;
        this.key = key;
        this.args = args;
    }

    public DdException(ExType exType, String message, Throwable cause) {
        super(message, cause);
        this.exType = exType;
        // A message passed in directly is also returned by getKey, and getArgs is then null.
        this.key = message;
        this.args = null;
    }

    public DdException(ExType exType, Throwable cause, String key, Object[] args) {
        super(DdMsgHandler.get(key, args), cause);
        this.exType = exType;
        this.key = key;
        this.args = args;
    }

    public ExType getExType() { return exType; }

    public String getKey() { return key; }

    public Object[] getArgs() { return args; }
}
