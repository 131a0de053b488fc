/*
 * Lists the built-in types as constants and maps a type name to its constant, ignoring case and
 * surrounding blanks.
 */
package com.sap.dictionary.runtime;

/**
 * The built-in types of simple types and of core component types.
 */
public enum BuiltInTypeEnum {
    STRING, BOOLEAN, DECIMAL, INTEGER, LONG, SHORT, BYTE, FLOAT, DOUBLE, DATE, TIME, TIMESTAMP, BINARY,
    CCT_AMOUNT, CCT_ATTACHMENT, CCT_BINARYOBJECT, CCT_CODE, CCT_DATE, CCT_DATETIME, CCT_DESCRIPTION,
    CCT_DURATION, CCT_FLOAT, CCT_GRAPHIC, CCT_IDENTIFIER, CCT_INDICATOR, CCT_MEASURE, CCT_NAME, CCT_NOTE,
    CCT_NUMERIC, CCT_PERCENT, CCT_PICTURE, CCT_QUANTITY, CCT_RATIO, CCT_SOUND, CCT_TEXT, CCT_TIME, CCT_URI,
    CCT_VALUE, CCT_VIDEO;

    /**
     * The built-in type of a built-in type name such as "string" or "decimal"; null for another
     * name.
     */
    public static BuiltInTypeEnum fromName(String name) {
        if (name == null) return null;
        try {
            // For example, " decimal " trims and upper-cases to DECIMAL, and "cct_amount" gives
            // CCT_AMOUNT. An unknown name such as "text" makes valueOf throw, which is caught
            // below and turned into null. Locale.ENGLISH keeps the upper-casing the same whatever
            // the default locale is.
            return valueOf(name.trim().toUpperCase(java.util.Locale.ENGLISH));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
