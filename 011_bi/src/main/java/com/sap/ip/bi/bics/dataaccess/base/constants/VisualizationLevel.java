/*
 * Defines four visualization levels as string-keyed constants, each naming its own class and a key
 * such as "VL_Default" for its localized text. The constructor registers every new instance in a
 * lazily created TreeMap, which get and getAllConstants then read.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

public class VisualizationLevel extends Constant
{
    public static final VisualizationLevel DEFAULT = new VisualizationLevel("DEFAULT", "VL_Default");
    public static final VisualizationLevel DETAILED = new VisualizationLevel("DETAILED", "VL_Detailed");
    public static final VisualizationLevel NORMAL = new VisualizationLevel("NORMAL", "VL_Normal");
    public static final VisualizationLevel SIMPLIFIED = new VisualizationLevel("SIMPLIFIED", "VL_Simplified");
    private static Map<String, VisualizationLevel> instances;

    /**
     * The constructor has package access, so other classes in this package can create further
     * levels, and each one would join the map and getAllConstants.
     */
    VisualizationLevel(final String constant, final String localizationKey)
    {
        super(constant, VisualizationLevel.class, localizationKey);
        if (VisualizationLevel.instances == null) {
            VisualizationLevel.instances = new TreeMap<String, VisualizationLevel>();
        }
        VisualizationLevel.instances.put(constant, this);
    }

    public static VisualizationLevel get(final String name)
    {
        return VisualizationLevel.instances.get(name);
    }

    public static VisualizationLevel[] getAllConstants()
    {
        // Returns a new array in alphabetical order: DEFAULT, DETAILED, NORMAL, SIMPLIFIED.
        return VisualizationLevel.instances.values().toArray(new VisualizationLevel[0]);
    }
}
