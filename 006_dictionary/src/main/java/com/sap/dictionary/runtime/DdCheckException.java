/*
 * Adds no state; both constructors pass their arguments unchanged to DdException, so check
 * failures can be caught apart from other dictionary errors.
 */
package com.sap.dictionary.runtime;

/**
 * Thrown by a check of a value against its data type.
 */
public class DdCheckException extends DdException {

    public DdCheckException(ExType exType, String key, Object[] args) {
        super(exType, key, args);
    }

    public DdCheckException(ExType exType, Throwable cause, String key, Object[] args) {
        super(exType, cause, key, args);
    }
}
