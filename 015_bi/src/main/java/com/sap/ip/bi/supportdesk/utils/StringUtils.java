package com.sap.ip.bi.supportdesk.utils;

import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.lang.reflect.Method;

/**
 * Utility class for string manipulation
 * 
 */
public class StringUtils {

    private static final String NOT_AVAILABLE = "-";

    private StringUtils() {
        //no instances of this class are to be created
    }

    /**
     * Indents a string by the given number of 'indent'. An 'indent' is defined by two spaces.
     * 
     * @param s the string
     * @param number how often should the string been indented?
     * @return the indented string
     */
    public static String indent(String s, final int number) {
        // Each CRLF-terminated line gets two spaces per indent level and keeps its CRLF. For
        // example, "a\r\nb\r\n" with number 2 gives "    a\r\n    b\r\n". A number of zero or less
        // adds no indent.
        String result = "";
        String indent = "";
        for (int i = 0; i < number; ++i) {
            indent = indent + "  ";
        }

        int index = s.indexOf(SupportDeskConstants.CRLF);
        while (index != -1) {
            String line = s.substring(0, index);
            s = s.substring(index + SupportDeskConstants.CRLF.length(), s.length());
            result = result + indent + line + SupportDeskConstants.CRLF;
            index = s.indexOf(SupportDeskConstants.CRLF);
        }
        if (s.length() > 0) {
            result = result + indent + s;
        }

        return result;
    }

    /**
     * Parses the ext_version.counter field into a String array
     * 
     * @param counter: the ext_version.counter value to be parsed
     * @return the array with the version fields, unavailable fields are set to "-"
     */
    public static String[] parseVersionInformation(String counter) {
        String parts = counter;
        String[] position = new String[6];
        int index = 0;
        int dotPosition = parts.indexOf('.');
        // At most six fields are split off; any further dots stay in parts. For example,
        // "1.2.3.4.5.6.7.8" leaves "7.8".
        while (dotPosition != -1 && index < 6) {
            position[index++] = parts.substring(0, dotPosition);
            parts = parts.substring(dotPosition + 1);
            dotPosition = parts.indexOf('.');
        }

        //evaluate the different ext_version.counter formats:
        switch (index) {
        case 0:
            return new String[] { parts, NOT_AVAILABLE, NOT_AVAILABLE, NOT_AVAILABLE };
        case 1:
            return new String[] { position[0], NOT_AVAILABLE, NOT_AVAILABLE, parts };
        case 2:
            return new String[] { position[0], NOT_AVAILABLE, NOT_AVAILABLE, position[1] };
        case 3:
            if (position[1].length() <= 2) {
                return new String[] { position[0], position[1], NOT_AVAILABLE, position[2] };
            }
            //the second field holds the minor version followed by the support package
            String minorVersion = position[1].substring(0, 2);
            String supportPackage = position[1].substring(2);
            return new String[] { position[0] + '.' + minorVersion, supportPackage, NOT_AVAILABLE, position[2] };
        case 5:
            if (counter.startsWith("6.40") && position[1].length() > 2) {
                minorVersion = position[1].substring(0, 2);
                supportPackage = position[1].substring(2);
                // For example, "6.4017.0.3.1.999" gives {"6.40", "17", "0", "3", "1", "999"}.
                return new String[] { position[0] + '.' + minorVersion, supportPackage, position[2], position[3], position[4], parts };
            }

            return new String[] { position[1] + '.' + position[2], position[3], position[4], parts };
        case 6:
            //e.g. 7.0.2.4.4.0.24169
            return new String[] { position[1] + '.' + position[2] + '.' + position[3], position[4], position[5], parts };
        default:
            return new String[] { NOT_AVAILABLE, NOT_AVAILABLE, NOT_AVAILABLE, parts };
        }
    }

    /**
     * Calls the replaceAll() method of the String class via reflection
     * 
     * @param s The String to replace the the string in
     * @param searchString The String to search
     * @param replacement the replacement String
     * @return the replaced String
     */
    public static String replaceAll(final String s, final String searchString, final String replacement) {
        try {
            Method replaceAllMethod = String.class.getMethod("replaceAll", new Class[] { String.class, String.class });
            // As in String.replaceAll, searchString is a regular expression and replacement treats
            // '$' and '\' specially. Any failure, including an invalid pattern, surfaces as a
            // PortalRuntimeException.
            String result = (String) replaceAllMethod.invoke(s, new Object[] { searchString, replacement });
            return result;
        } catch (Exception e) {
            throw new PortalRuntimeException("Error during string replacement", e);
        }
    }
}
