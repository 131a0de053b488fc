package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

/**
 * Type definition class for conditions.
 * <p>
 */
public class Condition {

    /**
     * State of a condition.
     * <p>
     *
     */
    public static final class ConditionState extends Constant {

        // constants
        /** Condition active on the data, i.e. user has not deselected it */
        public static final ConditionState ACTIVE = new ConditionState("ACTIVE");
        /** Condition inactive on the data, i.e. user has deselected it */
        public static final ConditionState INACTIVE = new ConditionState("INACTIVE");
        /**
         * Geometry condition. Special case of active condition to make geometries
         * being list selections of ACTIVE conditions.
         */
        public static final ConditionState LIST_GEOMETRY = new ConditionState("GEOMETRY");
        /**
         * Condition currently not complete active (i.e. all items append to one group
         * get selected), but also not completely inactive. This is be used more or
         * less internal only. Moreover as this is neither a kind of active nor
         * inactive state, this state should not be exposed on the API.
         */
        public static final ConditionState COMPETITION = new ConditionState("COMPETITION");
        /**
         * Condition not complete active (i.e. not all items appending to one group
         * get selected), but also not completely inactive. This is be used more or
         * less internal only. Moreover as this is neither a kind of active nor
         * inactive state, this state should not be exposed on the API.
         */
        public static final ConditionState INCOMPLETE = new ConditionState("INCOMPLETE");

        // map of all retrievable constants
        private static Map<String, ConditionState> instances;

        // -------------------------------------------------------------------------------

        // internal constructor
        private ConditionState(final String constant) {
            super(constant);

            // Lazy creation because the constants above register during static initialization
            // before this field's declaration is reached. An initializer on the field would run
            // later and empty the lookup.
            if (ConditionState.instances == null) {
                ConditionState.instances = new TreeMap<String, ConditionState>();
            }
            // Keyed by the string passed in, which need not match the field name: LIST_GEOMETRY is
            // found with get("GEOMETRY").
            ConditionState.instances.put(constant, this);
        }

        /**
         * Gets an instance of this class by a given string constant.
         *
         * @param constant
         *            the string constant
         * @return corresponding {@link ConditionState}
         */
        public static ConditionState get(final String constant) {
            // Returns null for unknown strings; a null argument throws NullPointerException from
            // the TreeMap.
            return ConditionState.instances.get(constant);
        }

        /**
         * Returns an array with all existing constants of this class.
         *
         * @return array with all constants
         */
        public static ConditionState[] getAllConstants() {
            // Sorted by key: ACTIVE, COMPETITION, GEOMETRY, INACTIVE, INCOMPLETE.
            return ConditionState.instances.values().toArray(new ConditionState[0]);
        }
    }

    /**
     * Defines the way the drill context of a condition is defined. Only
     * conditions based on dimensions have a drill context.
     *
     */
    public static final class DrillContext extends Constant {

        // constants

        /**
         * Dimension or level expansion is not related to other dimension levels used
         * in the state. Therefore a drill along does not alter the drill context of
         * the dimension.
         */
        public static final DrillContext EACH_INDEPENDENT = new DrillContext(
            "INDEPENDENT");
        /**
         * Only leaves of a hierarchy of the dimension affected by a drill down are
         * included in the drill context. The result context count is not necessarily
         * constant, as not each intermediate value may have leaves.
         */
        public static final DrillContext DETAILS_ON_ROWS = new DrillContext(
            "DETAILS_ON_ROWS");
        /**
         * Only leaves of a hierarchy of the dimension affected by a drill down are
         * included in the drill context. The result context count is not necessarily
         * constant, as not each intermediate value may have leaves.
         */
        public static final DrillContext DETAILS_ON_COLUMNS = new DrillContext(
            "DETAILS_ON_COLUMNS");
        /**
         * When drilling down a characteristic hierarchy the drill conditions
         * themselves are hierarchical. In each drill context one characteristic
         * value is present and is exchanged when drilling down/up a hierarchy.
         */
        public static final DrillContext CHARACTERISTICS = new DrillContext(
            "CHARACTERISTICS");

        // map of all retrievable constants
        private static Map<String, DrillContext> instances;

        // -------------------------------------------------------------------------------

        // internal constructor
        private DrillContext(final String constant) {
            super(constant);

            // Same lazy creation as for ConditionState; the map field must not get an initializer.
            if (DrillContext.instances == null) {
                DrillContext.instances = new TreeMap<String, DrillContext>();
            }
            // EACH_INDEPENDENT is registered under "INDEPENDENT", so get("EACH_INDEPENDENT")
            // returns null.
            DrillContext.instances.put(constant, this);
        }

        /**
         * Gets an instance of this class by a given string constant.
         *
         * @param constant
         *            the string constant
         * @return corresponding {@link DrillContext}
         */
        public static DrillContext get(final String constant) {
            return DrillContext.instances.get(constant);
        }

        /**
         * Returns an array with all existing constants of this class.
         *
         * @return array with all constants
         */
        public static DrillContext[] getAllConstants() {
            return DrillContext.instances.values().toArray(new DrillContext[0]);
        }
    }

    /**
     * Definitions of operators for number conditions.
     * <p>
     *
     */
    public static final class ConditionOperator extends NumberOperator {

        /** Top (including) X items */
        public static final ConditionOperator TOP_COUNT = new ConditionOperator(
            "TOP_COUNT", 1);

        /** Bottom (including) X items */
        public static final ConditionOperator BOTTOM_COUNT = new ConditionOperator(
            "BOTTOM_COUNT", 1);

        /** Include all items in the top X percent of the overall sum */
        public static final ConditionOperator TOP_SUM = new ConditionOperator(
            "TOP_SUM", 1);

        /** Include all items in the bottom X percent of the overall sum */
        public static final ConditionOperator BOTTOM_SUM = new ConditionOperator(
            "BOTTOM_SUM", 1);

        /** Include all items in the top X percent */
        public static final ConditionOperator TOP_PERCENTAGE = new ConditionOperator(
            "TOP_PERCENTAGE", 1);

        /** Include all items in the bottom X percent */
        public static final ConditionOperator BOTTOM_PERCENTAGE = new ConditionOperator(
            "BOTTOM_PERCENTAGE", 1);

        // map of all retrievable constants
        private static Map<String, ConditionOperator> instances;

        // ---------------------------------------------------------------------------

        // private constructor
        private ConditionOperator(final String theSymbol,
            final int numberOfParameters) {

            // Each operator here is declared with one parameter, the X of its top or bottom rule.
            super(theSymbol, numberOfParameters, false);

            if (ConditionOperator.instances == null) {
                ConditionOperator.instances = new TreeMap<String, ConditionOperator>();
            }
            // This map holds only the operators declared in this class, keyed by symbol.
            ConditionOperator.instances.put(theSymbol, this);
        }

        /**
         * Gets an instance of this class by a given string constant.
         *
         * @param constant
         *            the string constant
         * @return corresponding {@link ConditionOperator}
         */
        public static NumberOperator get(final String constant) {

            NumberOperator result;

            // Own operators are checked first. Any other symbol is passed to NumberOperator.get,
            // so the result may be a plain NumberOperator rather than a ConditionOperator.
            result = ConditionOperator.instances.get(constant);
            if (result == null) {
                result = NumberOperator.get(constant);
            }
            return result;
        }

        /**
         * Returns an array with all existing constants of this class.
         *
         * @return array with all constants
         */
        public static NumberOperator[] getAllConstants() {
            // Unlike get, this lists only the six top and bottom operators, sorted by symbol.
            // Operators reachable through NumberOperator are not included.
            return ConditionOperator.instances.values().toArray(new NumberOperator[0]);
        }

        @Override
        public NumberOperator getReverseOperator() {

            // The inherited pairing takes precedence; the top/bottom swap applies only when it
            // gives null.
            NumberOperator result = super.getReverseOperator();
            if (result == null) {

                // Each TOP_ operator maps to its BOTTOM_ counterpart and back, e.g. TOP_SUM to
                // BOTTOM_SUM. For anything else the result stays null.
                if (this == TOP_COUNT) {
                    result = BOTTOM_COUNT;
                } else if (this == TOP_PERCENTAGE) {
                    result = BOTTOM_PERCENTAGE;
                } else if (this == TOP_SUM) {
                    result = BOTTOM_SUM;
                } else if (this == BOTTOM_COUNT) {
                    result = TOP_COUNT;
                } else if (this == BOTTOM_PERCENTAGE) {
                    result = TOP_PERCENTAGE;
                } else if (this == BOTTOM_SUM) {
                    result = TOP_SUM;
                }
            }
            return result;
        }
    }
}
