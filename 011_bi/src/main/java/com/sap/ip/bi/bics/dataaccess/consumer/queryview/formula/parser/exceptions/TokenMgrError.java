/*
 * Reports characters that form no formula token; being an Error, it passes catch blocks written
 * for Exception.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.exceptions;

/**
 * Thrown when a formula expression holds a character sequence that is no token of the formula
 * language.
 */
public class TokenMgrError extends Error {

    private static final long serialVersionUID = 7420930546219683402L;

    public TokenMgrError(String message) {
        super(message);
    }
}
