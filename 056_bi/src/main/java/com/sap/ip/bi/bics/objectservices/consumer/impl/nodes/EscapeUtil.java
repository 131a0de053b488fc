package com.sap.ip.bi.bics.objectservices.consumer.impl.nodes;

import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Util for handling escaping of characters not allowed in
 * ObjectServices URIs.
 */
public class EscapeUtil {

    /**
     * Escape and return escaped copy of input string <code>str</code>.
     *
     * Escapes the characters '.', '/' and the escape character '%'.
     *
     * @param str path portion to escape (as received from lower
     *            level).
     * @return copy of input with escape applied
     */
    public static String escape(String str)
    {
        // A null input throws NullPointerException.
        char[] chars = str.toCharArray();
        BiStringBuilder escapedStr = BiStringBuilderFactory.getNextAvailable(EscapeUtil.class, str.length());

        for (char c : chars) {
            Character v = new Character(c);
            // Every other character is copied unchanged. For example, "a.b/c%" becomes
            // "a%2Eb%2Fc%25".
            String escaping = (String) s_escapeMap.get(v);
            if (escaping != null) {
                escapedStr.append(escaping);
            } else {
                escapedStr.append(c);
            }
        }
        return escapedStr.resolveAndRelease();
    }

    /**
     * Unescapes the string.
     *
     * @param str The string to unescape.
     * @return The new unescaped string.
     */
    public static String unescape(String str)
    {
        char[] chars = str.toCharArray();
        BiStringBuilder unescapedStr = BiStringBuilderFactory.getNextAvailable(EscapeUtil.class, str.length());

        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c != '%') {
                unescapedStr.append(c);
                continue;
            }
            // Each '%' needs two more characters. "%2" at the end throws, while "%2F" ending at
            // the last index passes.
            if (i + 2 >= chars.length) {
                throw new IllegalArgumentException("Escaping tag without two hexadecimal escape numbers: "
                                                   + str);
            }
            char c1 = chars[i + 1];
            char c2 = chars[i + 2];

            int value1;
            if (c1 >= 'A' && c1 <= 'F') {
                value1 = 10 + (c1 - 'A');
            } else if (c1 >= 'a' && c1 <= 'f') {
                value1 = 10 + (c1 - 'a');
            } else if (c1 >= '0' && c1 <= '9') {
                value1 = c1 - '0';
            } else {
                throw new IllegalArgumentException("Decoding hex error: Ilegal character: " + str);
            }

            int value2;
            if (c2 >= 'A' && c2 <= 'F') {
                value2 = 10 + (c2 - 'A');
            } else if (c2 >= 'a' && c2 <= 'f') {
                value2 = 10 + (c2 - 'a');
            } else if (c2 >= '0' && c2 <= '9') {
                value2 = c2 - '0';
            } else {
                throw new IllegalArgumentException("Decoding hex error: Ilegal character: " + str);
            }
            // Two hex digits give values 0 to 255. For example, "%2E" gives 2*16+14 = 46, which is
            // '.'. Any %XX is accepted, not only the three produced by escape.
            int value = (value1 << 4) + value2;
            unescapedStr.append((char) value);
            // Together with the loop increment, this skips the whole three-character escape.
            i += 2;
        }

        return unescapedStr.resolveAndRelease();

    }


    /**
     * Filled once in the static initializer and only read afterwards.
     */
    private static Map s_escapeMap = new HashMap();
    static {
        s_escapeMap.put(new Character('.'), "%2E");
        s_escapeMap.put(new Character('/'), "%2F");
        // for escaping of escape character:
        s_escapeMap.put(new Character('%'), "%25");
    }
}
