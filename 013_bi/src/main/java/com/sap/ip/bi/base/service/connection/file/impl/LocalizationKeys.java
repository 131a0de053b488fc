/*
 * Lists the message keys that this package's connections and factory pass, together with this
 * class, to ResourceConnectionException; each constant's value is its own name.
 */
package com.sap.ip.bi.base.service.connection.file.impl;

public final class LocalizationKeys
{
    public static final String INVALID_CONFIG = "INVALID_CONFIG";

    public static final String IS_NO_DIRECTORY = "IS_NO_DIRECTORY";
    
    public static final String MISSING_PATH = "MISSING_PATH";
    
    public static final String MISSING_CLASS = "MISSING_CLASS";
    
    public static final String CLASS_NOT_FOUND = "CLASS_NOT_FOUND";
    
    public static final String READ_ERROR = "READ_ERROR";
    
    private LocalizationKeys()
    {
        // nothing
    }
}
