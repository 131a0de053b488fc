/*
 * Exception whose constructor passes the INVALID_SYMBOLOGY code and the given message to
 * PIOSException.
 */
package com.sap.ip.me.api.pios.symbology;

import com.sap.ip.me.api.pios.PIOSException;

/**
 * Thrown if the options of a symbology are invalid.
 */
public class InvalidSymbologyException extends PIOSException {

    public InvalidSymbologyException(String message) {
        super(INVALID_SYMBOLOGY, message);
    }
}
