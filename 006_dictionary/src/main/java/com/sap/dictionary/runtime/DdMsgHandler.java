/*
 * Turns a message key into its text; the two-argument form always formats with Locale.US.
 */
package com.sap.dictionary.runtime;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * Builds the text of a data dictionary message. A message key of {@link DdConstants} is the
 * message pattern itself; its {n} placeholders are filled with the arguments.
 */
public final class DdMsgHandler {

    private DdMsgHandler() {}

    public static String get(String key, Object[] args, Locale locale) {
        if (key == null)
            return null;
        // A null key gives null. The key is returned as it is when there are no arguments or no
        // "{" in it, so it never goes through MessageFormat in those cases.
        if (args == null || args.length == 0 || key.indexOf('{') < 0)
            return key;
        // Single quotes are doubled first so that they print literally instead of opening a quoted
        // section. For example, "can't read {0}" with the argument "x" gives "can't read x". A
        // null locale falls back to US.
        MessageFormat mf = new MessageFormat(key.replace("'", "''"), locale == null ? Locale.US : locale);
        return mf.format(args);
    }

    public static String get(String key, Object[] args) {
        return get(key, args, Locale.US);
    }
}
