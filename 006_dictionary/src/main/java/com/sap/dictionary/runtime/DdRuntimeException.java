/*
 * The unchecked counterpart of DdException, used where a method cannot declare a checked
 * exception. It has the same accessors for kind, key and arguments, and its kind defaults to
 * OTHER.
 */
package com.sap.dictionary.runtime;

/**
 * Unchecked exception of the data dictionary runtime.
 */
public class DdRuntimeException extends RuntimeException {

    private final ExType exType;
    private final String key;
    private final Object[] args;

    public DdRuntimeException() {
        // The cast selects the (ExType, String, Object[]) constructor. The message is then null,
        // because DdMsgHandler returns null for a null key.
        this(ExType.OTHER, (String) null, null);
    }

    public DdRuntimeException(String key, Object[] args) {
        this(ExType.OTHER, key, args);
    }

    public DdRuntimeException(ExType exType, String key, Object[] args) {
        super(DdMsgHandler.get(key, args));
        this.exType = exType;
        this.key = key;
        this.args = args;
    }

    public DdRuntimeException(ExType exType, Throwable cause, String key) {
        this(exType, cause, key, null);
    }

    public DdRuntimeException(Throwable cause, String key, Object[] args) {
        this(ExType.OTHER, cause, key, args);
    }

    public DdRuntimeException(ExType exType, Throwable cause, String key, Object[] args) {
        // When there is no key but there is a cause, the cause's toString becomes the message, so
        // a wrapped exception without a key still has readable text. When both are null, the
        // message is null.
        super(key == null && cause != null ? cause.toString() : DdMsgHandler.get(key, args), cause);
        this.exType = exType;
        this.key = key;
        this.args = args;
    }

    public ExType getExType() { return exType; }

    public String getKey() { return key; }

    public Object[] getArgs() { return args; }
}
