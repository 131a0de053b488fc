package com.sap.ip.bi.web.metadata.impl;

import com.sap.ip.bi.web.metadata.IMetadataParameterGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents meta data of a parameter group.
 *
 */
public class MetadataParameterGroup extends MetadataGroup implements
        IMetadataParameterGroup {

    /**
     * Registry of parameter groups by name, shared across all instances. A new group whose name is
     * already registered replaces the earlier one.
     */
    private static HashMap<String, MetadataParameterGroup> s_allGroupMetadata = new HashMap<String, MetadataParameterGroup>();

    public MetadataParameterGroup(final String name, final Class localizationClass,
            final String localizationName, final int position) {
        super(name, localizationClass, localizationName, position);

        if (s_allGroupMetadata.containsKey(name)) {
            s_allGroupMetadata.remove(name);
        }
        s_allGroupMetadata.put(name, this);
    }

    /**
     * Returns all parameter groups by name
     * @return Map of parameter groups by name
     */
    public static Map<String, MetadataParameterGroup> getAllGroupsAsMap (){
        // This returns the live registry, not a copy.
        return s_allGroupMetadata;
    }
}
