/*
 * Defines zero-suppression modes as string-keyed constants, each flagged as active or not. The
 * constructor stores the flag and registers the instance in a lazily created TreeMap that get and
 * getAllConstants read. NONE is the only instance with active set to false.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

public class ZeroSuppressionMode extends Constant
{
    public static final ZeroSuppressionMode NONE = new ZeroSuppressionMode("NONE", false);
    public static final ZeroSuppressionMode BASED_ON_ALL_DATA_CELLS = new ZeroSuppressionMode("BASED_ON_ALL_DATA_CELLS", true);
    /**
     * Registered under BASED_ON_AGGREGATED_DATA_CELLS, so get returns this field only for that
     * string, and get("BASED_ON_AGGREGATED_VALUES") returns null.
     */
    public static final ZeroSuppressionMode BASED_ON_AGGREGATED_VALUES = new ZeroSuppressionMode("BASED_ON_AGGREGATED_DATA_CELLS", true);
    private static Map<String, ZeroSuppressionMode> instances;
    private final boolean active;

    ZeroSuppressionMode(final String constant, final boolean active)
    {
        super(constant);
        this.active = active;
        if (ZeroSuppressionMode.instances == null) {
            ZeroSuppressionMode.instances = new TreeMap<String, ZeroSuppressionMode>();
        }
        ZeroSuppressionMode.instances.put(constant, this);
    }

    /**
     * True for both BASED_ON_ modes and false for NONE.
     */
    public boolean isActive()
    {
        return this.active;
    }

    public static ZeroSuppressionMode get(final String name)
    {
        return ZeroSuppressionMode.instances.get(name);
    }

    public static ZeroSuppressionMode[] getAllConstants()
    {
        return ZeroSuppressionMode.instances.values().toArray(new ZeroSuppressionMode[0]);
    }
}
