/*
 * Defines three string-keyed constant types for sorting: a deprecated predefined-sorting kind, the
 * sort type and the sort direction. Each class initializes its lookup map before its constants,
 * and every put, get and listing runs inside a block synchronized on that map. Direction also
 * passes localization data to the Constant base, accepts an alias in get and can return its
 * opposite direction.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;
import com.sap.ip.bi.shared.SharedText;

import java.util.Map;
import java.util.TreeMap;

public class Sorting
{
    @Deprecated
    public static final class PredefinedSortingType extends Constant
    {
        // Must be initialized before the constants, whose constructors register in it
        private static Map<String, PredefinedSortingType> s_lookup = new TreeMap<String, PredefinedSortingType>();
        public static final PredefinedSortingType NONE = new PredefinedSortingType("NONE");
        public static final PredefinedSortingType FIXED_LIST = new PredefinedSortingType("FIXED_LIST");
        public static final PredefinedSortingType SEARCH_PATTERN = new PredefinedSortingType("SEARCH_PATTERN");

        private PredefinedSortingType(final String constant)
        {
            super(constant);
            // Registration holds the map's lock, which get and getAllConstants also take, so no
            // reader sees the TreeMap in the middle of an update.
            synchronized (PredefinedSortingType.s_lookup) {
                PredefinedSortingType.s_lookup.put(constant, this);
            }
        }

        public static PredefinedSortingType get(final String name)
        {
            synchronized (PredefinedSortingType.s_lookup) {
                return PredefinedSortingType.s_lookup.get(name);
            }
        }

        /**
         * Copies the values under the lock into a new array in alphabetical key order: FIXED_LIST,
         * NONE, SEARCH_PATTERN.
         */
        public static PredefinedSortingType[] getAllConstants()
        {
            synchronized (PredefinedSortingType.s_lookup) {
                return PredefinedSortingType.s_lookup.values().toArray(new PredefinedSortingType[0]);
            }
        }
    }

    /**
     * Five sort kinds, registered and looked up the same way as PredefinedSortingType.
     */
    public static final class Type extends Constant
    {
        // Must be initialized before the constants, whose constructors register in it
        private static Map<String, Type> s_lookup = new TreeMap<String, Type>();
        public static final Type DEFAULT = new Type("DEFAULT");
        public static final Type MEMBERS = new Type("MEMBERS");
        public static final Type SELECTION = new Type("SELECTION");
        public static final Type HIERARCHY = new Type("HIERARCHY");
        public static final Type DATA_CELL_VALUE = new Type("DATA_CELL_VALUE");

        private Type(final String constant)
        {
            super(constant);
            synchronized (Type.s_lookup) {
                Type.s_lookup.put(constant, this);
            }
        }

        public static Type get(final String name)
        {
            synchronized (Type.s_lookup) {
                return Type.s_lookup.get(name);
            }
        }

        public static Type[] getAllConstants()
        {
            synchronized (Type.s_lookup) {
                // The order is alphabetical by key: DATA_CELL_VALUE, DEFAULT, HIERARCHY, MEMBERS,
                // SELECTION.
                return Type.s_lookup.values().toArray(new Type[0]);
            }
        }
    }

    public static final class Direction extends Constant
    {
        // Must be initialized before the constants, whose constructors register in it
        private static Map<String, Direction> s_lookup = new TreeMap<String, Direction>();
        /**
         * Each direction passes SharedText and a text key to the Constant base for its localized
         * name.
         */
        public static final Direction ASCENDING = new Direction("ASCENDING", SharedText.class, SharedText._ASCENDING);
        public static final Direction DESCENDING = new Direction("DESCENDING", SharedText.class, SharedText._DESCENDING);

        private Direction(final String constant, final Class<?> classForLocalization, final String keyForLocalization)
        {
            super(constant, (Class)classForLocalization, keyForLocalization);
            synchronized (Direction.s_lookup) {
                Direction.s_lookup.put(constant, this);
            }
        }

        /**
         * The alias returns before the lock is taken. Other names go to the map, so an unknown
         * name gives null and a null name throws NullPointerException from the TreeMap.
         */
        public static Direction get(final String name)
        {
            // "HIERARCHY" is accepted as an alias for ascending order
            if ("HIERARCHY".equals(name)) {
                return Direction.ASCENDING;
            }
            synchronized (Direction.s_lookup) {
                return Direction.s_lookup.get(name);
            }
        }

        public static Direction[] getAllConstants()
        {
            synchronized (Direction.s_lookup) {
                return Direction.s_lookup.values().toArray(new Direction[0]);
            }
        }

        /**
         * Swaps ASCENDING and DESCENDING; the final return covers any instance that is neither of
         * the two.
         */
        public Direction getReverseDirection()
        {
            if (this == Direction.ASCENDING) {
                return Direction.DESCENDING;
            }
            if (this == Direction.DESCENDING) {
                return Direction.ASCENDING;
            }
            return this;
        }
    }
}
