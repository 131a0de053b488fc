/*
 * Defines four visualization level constants whose localization keys are resolved against this
 * class, each registered by name so get and getAllConstants can find them.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

public class VisualizationLevel extends Constant {

    public static final VisualizationLevel DEFAULT = new VisualizationLevel("DEFAULT", "VL_Default"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final VisualizationLevel DETAILED = new VisualizationLevel("DETAILED", "VL_Detailed"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final VisualizationLevel NORMAL = new VisualizationLevel("NORMAL", "VL_Normal"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final VisualizationLevel SIMPLIFIED = new VisualizationLevel("SIMPLIFIED", "VL_Simplified"); //$NON-NLS-1$ //$NON-NLS-2$
    


    static public VisualizationLevel get(String visualizationlevel) {
        return (VisualizationLevel) instances.get(visualizationlevel);
    }

    static public VisualizationLevel[] getAllConstants() {
        // Sorted by name: DEFAULT, DETAILED, NORMAL, SIMPLIFIED; get returns null for any other
        // name.
        return (VisualizationLevel[]) instances.values().toArray(new VisualizationLevel[0]);
    }
    

    private static Map instances;

    VisualizationLevel(String str, String localizationKey) {
        super(str, VisualizationLevel.class, localizationKey);
        // instances is declared after the constants without an initializer, so it is still null
        // when the first constructor runs and keeps every entry afterwards.
        if (instances == null) {
            instances = new TreeMap();
        }
        instances.put(str, this);
    }


}
