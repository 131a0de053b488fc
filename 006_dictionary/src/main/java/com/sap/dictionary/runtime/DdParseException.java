/*
 * A ParseException that carries the same kind, key and arguments as the other dictionary
 * exceptions, with its message built from the key by DdMsgHandler. The error offset is always 0,
 * and the kind defaults to PARSE_ERROR.
 */
package com.sap.dictionary.runtime;

import java.text.ParseException;

/**
 * Thrown when a text cannot be parsed into a value of a data type.
 */
public class DdParseException extends ParseException {

    private final ExType exType;
    private final String key;
    private final Object[] args;

    public DdParseException(String key) {
        this(ExType.PARSE_ERROR, key, null);
    }

    public DdParseException(String key, Object[] args) {
        this(ExType.PARSE_ERROR, key, args);
    }

    public DdParseException(ExType exType, String key, Object[] args) {
        super(DdMsgHandler.get(key, args), 0);
        this.exType = exType;
        this.key = key;
        this.args = args;
    }

    public DdParseException(Throwable cause, String key, Object[] args) {
        this(ExType.PARSE_ERROR, cause, key, args);
    }

    public DdParseException(ExType exType, Throwable cause, String key, Object[] args) {
        this(exType, key, args);
        // ParseException has no constructor that takes a cause, so the cause is attached
        // afterwards; initCause can succeed only once per instance.
        initCause(cause);
    }

    public ExType getExType() { return exType; }

    public String getKey() { return key; }

    public Object[] getArgs() { return args; }
}
