/*
 * Stand-in for the application server's web-services client runtime: facet checks of simple
 * schema types.
 */
package com.sap.engine.services.webservices.jaxrpc.encoding;

public class SimpleValidator {

    /** True when the value is absent or its text has at most maxLength characters. */
    public static boolean checkMaxLengthString(Object value, int maxLength) {
        return value == null || value.toString().length() <= maxLength;
    }
}
