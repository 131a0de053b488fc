package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

/**
 * Constants for the alignment of cells in the result set.
 * <p>
 */
public class Alignment extends Constant {

    // constants
    /** The default alignment (depending on data type) */
    public static final Alignment DEFAULT = new Alignment("DEFAULT");
    /** Alignment on the top */
    public static final Alignment TOP = new Alignment("TOP");
    /** Alignment on the bottom */
    public static final Alignment BOTTOM = new Alignment("BOTTOM");

    // list of all constants
    private static Map<String, Alignment> instances;

    // ----------------------------------------------------------------------------

    // internal constructor
    Alignment(final String constant) {
        // Package-private, so any class in this package may add an alignment. It registers itself,
        // and a second instance with an existing name replaces the first in lookups.
        super(constant);

        // The map is created lazily because the constants above are built during static
        // initialization before this field's declaration is reached. An initializer on the field
        // would run afterwards and drop them.
        if (Alignment.instances == null) {
            Alignment.instances = new TreeMap<String, Alignment>();
        }
        Alignment.instances.put(constant, this);
    }

    /**
     * Method to get a constant instance according to its name.
     * 
     * @param name
     *            the name of constant
     * @return the constant instance
     */
    public static Alignment get(final String name) {
        // Unknown names give null. A null name throws NullPointerException, because the TreeMap
        // compares keys by natural order.
        return Alignment.instances.get(name);
    }

    /**
     * Method to get all available alignments of this class.
     * 
     * @return all available alignments in an array
     */
    public static Alignment[] getAllConstants() {
        // Fresh array sorted by name, not by declaration: BOTTOM, DEFAULT, TOP.
        return Alignment.instances.values().toArray(new Alignment[0]);
    }
}
