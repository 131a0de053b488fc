/*
 * Makes text HTML-safe by replacing the five characters that carry meaning in markup.
 */
package com.sap.ip.me.api.runtime.jsp;

/**
 * Escapes text for HTML pages.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Replaces the characters that have a meaning in HTML by their entities.
     */
    public static String escapeToHTML(String s) {
        // null returns null instead of throwing.
        if (s == null) {
            return null;
        }
        // Reserves 16 extra chars for the longer entities, and the buffer grows if more are
        // needed. Example: a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;.
        StringBuffer sb = new StringBuffer(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '<' :
                    sb.append("&lt;");
                    break;
                case '>' :
                    sb.append("&gt;");
                    break;
                case '&' :
                    sb.append("&amp;");
                    break;
                case '"' :
                    sb.append("&quot;");
                    break;
                case '\'' :
                    sb.append("&#39;");
                    break;
                default :
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Escapes text for use as a quoted attribute value.
     */
    public static String escapeToAttributeValue(String s) {
        // Both quote characters are already escaped, so attribute values in either quote style
        // need no extra step.
        return escapeToHTML(s);
    }
}
