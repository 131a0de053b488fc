/*
 * Defines zero suppression modes, each carrying a flag that tells whether suppression applies at
 * all, and registers them by name for lookup.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

public class ZeroSuppressionMode extends Constant {

    public static final ZeroSuppressionMode NONE = 
        new ZeroSuppressionMode("NONE", false);
    
    public static final ZeroSuppressionMode BASED_ON_ALL_DATA_CELLS = 
        new ZeroSuppressionMode("BASED_ON_ALL_DATA_CELLS", true);
    
    /**
     * Registered under the name BASED_ON_AGGREGATED_DATA_CELLS, so
     * get("BASED_ON_AGGREGATED_VALUES") returns null and only the registered name finds it.
     */
    public static final ZeroSuppressionMode BASED_ON_AGGREGATED_VALUES = 
        new ZeroSuppressionMode("BASED_ON_AGGREGATED_DATA_CELLS", true);

    private final boolean active;

    ZeroSuppressionMode(String str, boolean isActive) {
        super(str);
        active = isActive;
        // The map declaration follows the constants and has no initializer, so it must be created
        // on the first constructor call.
        if (instances == null) {
            instances = new TreeMap();
        }
        instances.put(str, this);
    }

    /**
     * False only for NONE.
     */
    public boolean isActive(){
        return active;
    }

    public static ZeroSuppressionMode get(String mode) {
        return (ZeroSuppressionMode) instances.get(mode);
    }

    public static ZeroSuppressionMode[] getAllConstants() {
        // Sorted by registered name: BASED_ON_AGGREGATED_DATA_CELLS, BASED_ON_ALL_DATA_CELLS,
        // NONE.
        return (ZeroSuppressionMode[]) instances.values().toArray(
            new ZeroSuppressionMode[0]);
    }

    private static Map instances;

}
