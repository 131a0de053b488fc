/*
 * Holds four named transient hierarchy definition types and registers each constant under its
 * string in a shared sorted map as it is built, so get maps a string back to that same instance.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

public final class TransientHierarchyDefinitionType extends Constant {
    public static final TransientHierarchyDefinitionType LEVEL_GROUP = new TransientHierarchyDefinitionType("LEVEL_GROUP");
    public static final TransientHierarchyDefinitionType SELECTION = new TransientHierarchyDefinitionType("SELECTION");
    public static final TransientHierarchyDefinitionType CONDITIONAL = new TransientHierarchyDefinitionType("CONDITIONAL");
    public static final TransientHierarchyDefinitionType MULTI = new TransientHierarchyDefinitionType("MULTI");
    private static Map<String, TransientHierarchyDefinitionType> instances;

    protected TransientHierarchyDefinitionType(String constant) {
        super(constant);
        // The map is created here because the constants above are built before this field's
        // declaration is reached, while it is still null.
        if (instances == null) {
            instances = new TreeMap<String, TransientHierarchyDefinitionType>();
        }
        instances.put(constant, this);
    }

    /**
     * Returns null for an unregistered string; a null argument makes TreeMap throw
     * NullPointerException.
     */
    public static TransientHierarchyDefinitionType get(String type) {
        return instances.get(type);
    }
}
