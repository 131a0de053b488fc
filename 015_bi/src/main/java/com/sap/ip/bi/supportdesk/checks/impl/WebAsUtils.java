/*
 * Looks up one WebAS ABAP setting by its name with index "0" and returns the second column of the
 * matching line, or null when no line matches.
 */
package com.sap.ip.bi.supportdesk.checks.impl;

import com.sap.ip.bi.supportdesk.checks.AbstractCheck;
import com.sap.ip.bi.supportdesk.j2ee.impl.WebAsAbapSettings;

import java.util.Arrays;

public class WebAsUtils {
    
    private static final String[] NAME_INDEX_KEYS = new String[] {"name", "index"};

    public static String getValue(AbstractCheck check, WebAsAbapSettings settings, String name) {
        Object[] singleLine = settings.getSingleLine(NAME_INDEX_KEYS, new Object[] {name, "0"});
        if (singleLine == null) {
            return null;
        }
        String[] values = Arrays.asList(singleLine).toArray(new String[singleLine.length]);
        return values[1];
    }

}
