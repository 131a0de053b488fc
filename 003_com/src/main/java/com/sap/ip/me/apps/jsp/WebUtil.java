/*
 * Holds static helpers for JSP pages; the private constructor keeps the class from being
 * instantiated.
 */
package com.sap.ip.me.apps.jsp;

/**
 * Helpers for the JSP pages of the client.
 */
public final class WebUtil {

    private WebUtil() {
    }

    /**
     * Returns the text, or the empty string for <code>null</code>.
     */
    public static String removeNull(String s) {
        return (s == null) ? "" : s;
    }
}
