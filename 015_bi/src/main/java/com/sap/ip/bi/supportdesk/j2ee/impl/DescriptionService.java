/*
 * Holds descriptions in memory by key; storing the same key again replaces the earlier text.
 */
package com.sap.ip.bi.supportdesk.j2ee.impl;

import java.util.HashMap;
import java.util.Map;

public class DescriptionService {

    private final Map<String, String> descriptionMap = new HashMap<String, String>();

    public void storeDescription(final String key, final String description) {
        descriptionMap.put(key, description);
    }

    /**
     * Falls back to the key itself when nothing, or null, is stored for it.
     */
    public String getDescription(final String key) {
        final String result = descriptionMap.get(key);
        if (result == null) {
            return key;
        } else {
            return result;
        }
    }
}
