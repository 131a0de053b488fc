package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;
import com.sap.ip.bi.shared.SharedText;

import java.util.Map;
import java.util.TreeMap;

/**
 * Constants related to the sorting of members
 */
public class Sorting {

    /**
     * Defines the ascending and descending sorting direction
     */
    public static final class Direction extends Constant {

        /**
         * Must stay declared above the constants. Static fields initialize in order, and each
         * constructor puts itself into this map, so moving the map below them would make the
         * constructors fail with a NullPointerException.
         */
        private static Map<String, Direction> s_lookup = new TreeMap<String, Direction>();

        // Possible constants
        public static final Direction ASCENDING = new Direction(
                "ASCENDING", SharedText.class, SharedText._ASCENDING); //$NON-NLS-1$
        public static final Direction DESCENDING = new Direction(
                "DESCENDING", SharedText.class, SharedText._DESCENDING); //$NON-NLS-1$

        /**
         * Constructor
         * 
         * @param constant
         *            the name of the constant
         * @param resourceBundle
         *            the resource bundle for localisation
         * @param keyForLocalization
         *            the key to get the text to be localized
         */

        private Direction(String constant, Class resourceBundle,
            String keyForLocalization) {
            super(constant, resourceBundle, keyForLocalization);
            // Registration and lookups synchronize on the map because TreeMap is not thread-safe.
            synchronized (s_lookup) {
                s_lookup.put(constant, this);
            }
        }

        /**
         * Return a constant, given by its name
         * 
         * @param constant
         *            the direction
         * @return the constant or <code>null</code> when the constant is not
         *         supported
         */
        public static Direction get(String constant) {
            // A null name is not matched here and reaches TreeMap.get, which throws
            // NullPointerException for a null key under natural ordering. Other unknown names give
            // null.
            if ("HIERARCHY".equals(constant)) {  //$NON-NLS-1$  // Import of "HIERARCHY" value to "ASCENDING";
                return ASCENDING;
            }
            synchronized (s_lookup) {
                return s_lookup.get(constant);
            }
        }

        /**
         * Return all defined constants in this class
         */
        public static Direction[] getAllConstants() {
            synchronized (s_lookup) {
                // TreeMap keeps names sorted, so the array is in alphabetical order (ASCENDING,
                // DESCENDING), not declaration order.
                return s_lookup.values().toArray(new Direction[0]);
            }
        }

        /**
         * Returns the reverse direction to the current one.
         * @return reverse direction
         */
        public Direction getReverseDirection() {
            Direction reversedDirection;
            // Identity comparison works because the class is final and the constructor private, so
            // only the declared instances are created here. Any other instance is returned
            // unchanged.
            if (this == ASCENDING) {
                reversedDirection  = DESCENDING;
            } else if (this == DESCENDING) {
                reversedDirection = ASCENDING;
            } else {
                reversedDirection = this;
            }
            return reversedDirection;
        }

    }

    /**
     * Type of sorting
     */
    public static final class Type extends Constant {

        /**
         * Must stay above the constants that register themselves in it, for the same reason as in
         * Direction.
         */
        private static Map<String, Type> s_lookup = new TreeMap<String, Type>();

        // Possible constants
        public static final Type DEFAULT = new Type("DEFAULT"); //$NON-NLS-1$
        public static final Type MEMBERS = new Type("MEMBERS"); //$NON-NLS-1$
        public static final Type SELECTION = new Type("SELECTION"); //$NON-NLS-1$
        /**
         * Unrelated to Direction.get("HIERARCHY"), which maps that name to ASCENDING.
         */
        public static final Type HIERARCHY = new Type("HIERARCHY"); //$NON-NLS-1$
        public static final Type DATA_CELL_VALUE = new Type("DATA_CELL_VALUE"); //$NON-NLS-1$
        
        // Methods:------------------------------------------

        /**
         * Constructor
         * 
         * @param constant
         *            the name of the constant
         */
        private Type(String constant) {
            super(constant);
            synchronized (s_lookup) {
                s_lookup.put(constant, this);
            }
        }

        /**
         * Return a constant, given by its name
         * 
         * @param constant
         *            the constant
         */
        public static Type get(String constant) {
            synchronized (s_lookup) {
                // Unlike Direction.get, no name is redirected here, and unknown names give null.
                return s_lookup.get(constant);
            }
        }

        /**
         * Return all defined constants in this class
         */
        public static Type[] getAllConstants() {
            synchronized (s_lookup) {
                // Alphabetical order: DATA_CELL_VALUE, DEFAULT, HIERARCHY, MEMBERS, SELECTION.
                return s_lookup.values().toArray(new Type[0]);
            }
        }
    }


    /**
     * Predefined sorting types
     */
    public static final class PredefinedSortingType extends Constant {

        /**
         * Must stay above the constants for the same reason as in Direction.
         */
        private static Map<String, PredefinedSortingType> s_lookup = new TreeMap<String, PredefinedSortingType>();

        // Possible constants
        public static final PredefinedSortingType NONE = new PredefinedSortingType("NONE"); //$NON-NLS-1$
        public static final PredefinedSortingType FIXED_LIST = new PredefinedSortingType("FIXED_LIST"); //$NON-NLS-1$
        public static final PredefinedSortingType SEARCH_PATTERN = new PredefinedSortingType("SEARCH_PATTERN"); //$NON-NLS-1$
        
        // Methods:------------------------------------------

        /**
         * Constructor
         * 
         * @param constant
         *            the name of the constant
         */
        private PredefinedSortingType(String constant) {
            super(constant);
            synchronized (s_lookup) {
                s_lookup.put(constant, this);
            }
        }

        /**
         * Return a constant, given by its name
         * 
         * @param constant
         *            the constant
         */
        public static PredefinedSortingType get(String constant) {
            synchronized (s_lookup) {
                return s_lookup.get(constant);
            }
        }

        /**
         * Return all defined constants in this class
         */
        public static PredefinedSortingType[] getAllConstants() {
            synchronized (s_lookup) {
                return s_lookup.values().toArray(new PredefinedSortingType[0]);
            }
        }
    }

    
}
