/*
 * Static string helpers: splitting a dotted class name into package and simple name, escaping
 * backslashes and spaces for a space-separated text form, trimming a builder, and matching an ISO
 * 8601 duration against a unit template. checkDurationTemplate walks the duration once while
 * findUnit moves a cursor forward through the template. Because that cursor only advances, each
 * unit must sit later in the template than the one before it.
 */
package com.sap.dictionary.runtime;

/**
 * String helpers of the data dictionary runtime.
 */
public final class StringUtil {

    private StringUtil() {}

    /**
     * "a.b.C" gives "a.b"; a name without a dot gives "".
     */
    public static String getPackageName(String name) {
        if (name == null) return null;
        int i = name.lastIndexOf('.');
        // Without a dot lastIndexOf gives -1, so a top-level name gets the empty package rather
        // than null.
        return i < 0 ? "" : name.substring(0, i);
    }

    /**
     * "a.b.C" gives "C".
     */
    public static String getUnqualifiedClassName(String name) {
        if (name == null) return null;
        // Without a dot lastIndexOf gives -1 and the +1 makes the whole name come back; a trailing
        // dot, as in "a.b.", gives "".
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /**
     * Appends text to sb with each backslash and each space escaped by a backslash, the form that
     * {@link DdCoreComponentType.TextMapWriter#putWithEscape(String)} reads back.
     */
    public static void replaceBackslash(String text, StringBuilder sb) {
        if (text == null) return;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            // Example: the text a b\c is appended as a\ b\\c; a null text leaves sb unchanged.
            if (ch == '\\' || ch == ' ')
                sb.append('\\');
            sb.append(ch);
        }
    }

    /**
     * The builder's text without leading and trailing spaces.
     */
    public static String trim(StringBuilder sb) {
        return sb.toString().trim();
    }

    /**
     * Tells whether an ISO 8601 duration such as "P1Y2M3DT4H5M6S" fits a template such as
     * "PnYnMnDTnHnMnS", where each 'n' stands for a number. A unit of the template may be left
     * out, the units must come in the template's order, and 'T' separates date from time units.
     * A leading '-' is allowed; only the smallest unit may have a fraction.
     */
    public static boolean checkDurationTemplate(String duration, String template) {
        if (duration == null || template == null) return false;
        String s = duration.trim();
        // Only one sign is stripped before the 'P' test, so "-P1D" is checked as "P1D" and "--P1D"
        // fails.
        if (s.startsWith("-")) s = s.substring(1);
        // Requiring two characters rejects a bare "P", which has no unit at all.
        if (s.length() < 2 || s.charAt(0) != 'P' || template.length() == 0 || template.charAt(0) != 'P')
            return false;
        int pos = 1;          // position in s
        int tpos = 1;         // position in template
        boolean timePart = false;
        boolean unitSeen = false;
        boolean fractionSeen = false;
        while (pos < s.length()) {
            // On 'T' the template cursor jumps past the template's own 'T'. A second 'T', a
            // template with no 'T' after the cursor, or a duration ending in 'T' such as "P1DT"
            // fails.
            if (s.charAt(pos) == 'T') {
                if (timePart) return false;
                int t = template.indexOf('T', tpos);
                if (t < 0) return false;
                tpos = t + 1;
                timePart = true;
                pos++;
                if (pos == s.length()) return false;
                continue;
            }
            int start = pos;
            while (pos < s.length() && (Character.isDigit(s.charAt(pos)) || s.charAt(pos) == '.' || s.charAt(pos) == ',')) pos++;
            // This fails on a unit letter with no number before it, as in "PY", on a number
            // running to the end, as in "P12", and on any unit that follows one with a fraction.
            // The last case keeps fractions to the smallest unit given.
            if (pos == start || pos == s.length() || fractionSeen) return false;
            String number = s.substring(start, pos);
            char unit = s.charAt(pos++);
            // Example with template "PnYnMnDTnHnMnS": for "P1Y2M3DT4H" the letter 'Y' is found at
            // template index 2 and 'M' at 4. The 'T' moves the cursor to 8, and 'H' is found at 9.
            // A later unit can never match a template slot before the cursor, so "P1D2Y" fails.
            int t = findUnit(template, tpos, unit, timePart);
            if (t < 0) return false;
            tpos = t + 1;
            if (number.indexOf('.') >= 0 || number.indexOf(',') >= 0)
                fractionSeen = true;
            unitSeen = true;
        }
        return unitSeen;
    }

    /**
     * Searches the template from the cursor for the unit letter preceded by 'n', so only a real
     * unit slot counts. While still in the date part, meeting 'T' ends the search, so "P1H" fails
     * and "P1M" can only mean the month at index 4, while "PT1M" reaches the minutes at index 11.
     */
    private static int findUnit(String template, int from, char unit, boolean timePart) {
        for (int i = from; i < template.length(); i++) {
            char ch = template.charAt(i);
            if (ch == 'T' && !timePart) return -1;
            if (ch == unit && i > 0 && template.charAt(i - 1) == 'n') return i;
        }
        return -1;
    }
}
