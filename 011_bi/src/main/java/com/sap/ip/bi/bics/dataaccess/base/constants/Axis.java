package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

/**
 * Constants for axis in a query. The constants defined here are free axis,
 * rows axis, and columns axis. The free axis is not displayed in a drill context, rows and
 * column axis normally are displayed.
 * <p>
 */
public class Axis extends Constant {

    // map of all constants
    private static Map<String, Axis> s_instances;

    static {
        // Must run before the constants below, since their constructor puts into this map. Static
        // initializers run in text order, so moving this block after them causes a
        // NullPointerException.
        s_instances = new TreeMap<String, Axis>();
    }

    // constants
    /** The rows axis */
    public static final Axis ROWS = new Axis("ROWS", true, 0);
    /** The columns axis */
    public static final Axis COLUMNS = new Axis("COLUMNS", true, 1);
    /** Free axis */
    public static final Axis FREE = new Axis("FREE", false, 2);

    // -----------------------------------------------------------------------

    // flag stating whether the axis is a drill display relevant axis
    private final boolean m_drill;
    // an axis index
    private final int m_index;

    // constructor
    Axis(final String constant, final boolean drill, final int index) {
        super(constant);

        m_drill = drill;
        m_index = index;
        // The name is the map key; a second axis with the same name replaces the first in lookups.
        s_instances.put(constant, this);
    }

    /**
     * Method to check if the axes is a drill relevant axis or not.
     * 
     * @return flag stating whether axis is a drill display relevant axis
     */
    public boolean isDrillAxis() {
        return m_drill;
    }

    /**
     * Method to get an axis index.
     * 
     * @return an axis index
     */
    public int getIndex() {
        // Index follows declaration: ROWS 0, COLUMNS 1, FREE 2. It is not the position in
        // getAllConstants().
        return m_index;
    }

    /**
     * Method to get an axis constant by its name
     * 
     * @param name
     *            name of the constant
     * @return the axis
     */
    public static Axis get(final String name) {
        // Null for an unknown name; a null name throws NullPointerException from the TreeMap.
        return Axis.s_instances.get(name);
    }

    /**
     * Method to get all availale axis constants
     * 
     * @return all available axis
     */
    public static Axis[] getAllConstants() {
        // Sorted by name, so the array is COLUMNS, FREE, ROWS; use getIndex() rather than array
        // position.
        return Axis.s_instances.values().toArray(new Axis[0]);
    }
}
