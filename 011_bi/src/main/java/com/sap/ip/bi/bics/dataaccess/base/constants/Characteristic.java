package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.application.base.IntConstant;

import java.util.Map;
import java.util.TreeMap;

/**
 *
 * Groups together Constants used especially by characteristics
 *
 */
public final class Characteristic {

        /**
         * GIS setting values for a characteristic.
         */
        public static final class GisType extends IntConstant {
        /**
         * <code>0</code>
         *
         * GIS is not enabled for the characteristic
         */
        public static final GisType NOT_ENABLED = new GisType(0);
        /**
         * <code>1</code>
         *
         * GIS type of a characteristic
         */
        public static final GisType STATIC = new GisType(1);

        /**
         * <code>2</code>
         *
         * GIS type of a characteristic
         */
        public static final GisType DYNAMIC = new GisType(2);

        /**
         * <code>3</code>
         *
         * GIS type of a characteristic
         */
        public static final GisType DYNAMIC_ATTRIBUTE = new GisType(3);

        /**
         * <code>4</code>
         *
         * GIS type of a characteristic
         */
        public static final GisType STATIC_ATTRIBUTES = new GisType(4);

        // map of all GIS types
        private static Map<String, GisType> instances;

        // ------------------------------------------------------------------------------

        // internal constructor
        private GisType(final int constant) {
            super(constant);

            // Lazy creation is needed because these constants are built before the map's
            // declaration is reached during static initialization. A field initializer would reset
            // it afterwards.
            if (GisType.instances == null) {
                GisType.instances = new TreeMap<String, GisType>();
            }
            // Keyed by getName(), not by the int, so both get methods depend on the name each
            // IntConstant reports.
            GisType.instances.put(this.getName(), this);
        }

        /**
         * Method to get one of the existing GisTypes by it's name.
         *
         * @param name
         *            the name of the wanted GisType
         * @return the instance of the wanted GisType
         * corresponding to it's name
         */
        public static GisType get(final String name) {
            return GisType.instances.get(name);
        }

        /**
         * Method to get one of the existing GisTypes by it's value.
         *
         * @param number
         *            the value of the wanted GisType
         * @return the instance of the wanted GisType
         * corresponding to it's value
         */
        public static GisType get(final int number) {
            // Looks up the decimal text of the number, e.g. 3 becomes "3". This finds
            // DYNAMIC_ATTRIBUTE only if getName() returns that same text; otherwise the result is
            // null.
            return GisType.instances.get(String.valueOf(number));
        }

        /**
         * Method to get all existing instances of GisType.
         *
         * @return an array of all GisType instances
         */
        public static GisType[] getAllConstants() {
            // Ordered by name as a string. If the names are the decimal values, "10" would sort
            // before "2", so the order is numeric only while values stay below 10.
            return GisType.instances.values().toArray(new GisType[0]);
        }
    }
}
