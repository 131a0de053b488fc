package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;
import com.sap.ip.bi.shared.SharedText;

import java.util.Map;
import java.util.TreeMap;

/**
 * Groups together Constants used especially by data cell
 * <p>
 */
public final class DataCell {

    /**
     * Definitions of methods for result calculation functions. Allows for
     * triggering calculations on results.
     * <p>
     *
     */
    public static final class ResultCalculation extends Constant {

        // constants
        /** no calculation (nothing defined) */
        public static final ResultCalculation NONE = new ResultCalculation("NONE",
            true, SharedText._NOTHING_DEFINED_WITH_BRACKETS);
        /** hide a result (display empty cell) */
        public static final ResultCalculation HIDE = new ResultCalculation("HIDE", true,
            SharedText._HIDE);
        /** Summation of all result values. */
        public static final ResultCalculation SUM = new ResultCalculation("SUM", true,
            SharedText._SUM);
        /**
         * Uses detailed data of the cell to calculate. This is different from
         * SUM as detailed data are aggregated by Rounding the calculated
         * measures.
         */
        public static final ResultCalculation SUM_ROUNDED = new ResultCalculation(
            "SUM_ROUNDED", true, SharedText._SUMMATION_ROUNDED_VALUES);
        /**
         * Maximum of all result values.
         */
        public static final ResultCalculation MAX = new ResultCalculation("MAX", true,
            SharedText._MAX);
        /**
         * Minimum of all result values
         */
        public static final ResultCalculation MIN = new ResultCalculation("MIN", true,
            SharedText._MIN);
        /**
         * Display the first result value.
         */
        public static final ResultCalculation FIRST = new ResultCalculation("FIRST",
            true, SharedText._FIRST_VALUE);
        /**
         * Uses detailed data of the cell to calculate (" detailed first value only
         * normal")
         */
        public static final ResultCalculation FIRST_ONLY_NORMAL = new ResultCalculation(
            "FIRST_ONLY_NORMAL", true, SharedText._FIRST_VALUE_ONLY_NORMAL);
        /**
         * Display the last result value.
         */
        public static final ResultCalculation LAST = new ResultCalculation("LAST", true,
            SharedText._LAST_VALUE);
        /**
         * Uses detailed data of the cell to calculate (" detailed last value only
         * normal")
         */
        public static final ResultCalculation LAST_ONLY_NORMAL = new ResultCalculation(
            "LAST_ONLY_NORMAL", true, SharedText._LAST_VALUE_ONLY_NORMAL);
        /**
         * Uses detailed data of the cell to calculate (" counter for all elements")
         */
        public static final ResultCalculation COUNT = new ResultCalculation("COUNT",
            false, SharedText._COUNT_ALL_DETAILED_VALUES);
        /**
         * Uses detailed data of the cell to calculate (" counter for all elements
         * unequal zero")
         */
        public static final ResultCalculation COUNT_ONLY_NORMAL = new ResultCalculation(
            "COUNT_ONLY_NORMAL", false,
            SharedText._COUNT_ALL_DETAILED_VALUES_NOT_ZE);
        /**
         * Uses detailed data of the cell to calculate (" computing of average
         * value")
         */
        public static final ResultCalculation AVERAGE = new ResultCalculation(
            "AVERAGE", true, SharedText._AVERAGE_VALUE);
        /**
         * Uses detailed data of the cell to calculate (" computing of average
         * value with normal components")
         */
        public static final ResultCalculation AVERAGE_ONLY_NORMAL = new ResultCalculation(
            "AVERAGE_ONLY_NORMAL", true, SharedText._AVERAGE_VALUE_ONLY_NORMAL);
        /**
         * Uses detailed data of the cell to calculate (" center value")
         */
        public static final ResultCalculation MEDIAN = new ResultCalculation("MEDIAN",
            true, SharedText._MEDIAN);
        /**
         * Uses detailed data of the cell to calculate (" center value of all normal
         * components")
         */
        public static final ResultCalculation MEDIAN_ONLY_NORMAL = new ResultCalculation(
            "MEDIAN_ONLY_NORMAL", true, SharedText._MEDIAN_ONLY_NORMAL);
        /**
         * Uses detailed data of the cell to calculate (" variance")
         */
        public static final ResultCalculation VARIANCE = new ResultCalculation(
            "VARIANCE", false, SharedText._VARIANCE);
        /**
         * Uses detailed data of the cell to calculate (" deviation")
         */
        public static final ResultCalculation DEVIATION = new ResultCalculation(
            "DEVIATION", true, SharedText._DEVIATION);

        // map of all retrievable constants
        private static Map<String, ResultCalculation> instances;

        // specifies whether this function keeps scaling and decimals of the original
        // measure
        private final boolean keepsScalingAndDecimals;

        // ---------------------------------------------------------------------------
        // internal constructor
        ResultCalculation(final String constant, final boolean keepsScalingAndDecimals,
            final String keyForLocalization) {

            // The last argument is a key into SharedText for the localized text; the two-argument
            // constructor passes null.
            super(constant, SharedText.class, keyForLocalization);

            // Lazy creation is required: the constants above run this constructor during static
            // initialization before the map's declaration is reached. An initializer on that field
            // would run later and discard every registered constant.
            if (ResultCalculation.instances == null) {
                ResultCalculation.instances = new TreeMap<String, ResultCalculation>();
            }
            // A repeated name replaces the earlier entry, so get and getAllConstants only see the
            // last constant built with it.
            ResultCalculation.instances.put(constant, this);

            this.keepsScalingAndDecimals = keepsScalingAndDecimals;
        }

        ResultCalculation(final String constant, final boolean keepsScalingAndDecimals) {
            // No localization key is passed; no constant in this class uses this form.
            this(constant, keepsScalingAndDecimals, null);
        }

        /**
         * Gets an instance of this class by a given string constant.
         *
         * @param constant
         *            the string constant
         * @return corresponding {@link ResultCalculation}
         */
        public static ResultCalculation get(final String constant) {
            // Null for an unknown name; a null name throws NullPointerException because the
            // TreeMap compares its keys.
            return ResultCalculation.instances.get(constant);
        }

        /**
         * Returns an array with all existing constants of this class.
         *
         * @return array with all constants
         */
        public static ResultCalculation[] getAllConstants() {
            // Returns a new array ordered by name, starting AVERAGE, AVERAGE_ONLY_NORMAL, COUNT,
            // not in declaration order.
            return ResultCalculation.instances.values()
                .toArray(new ResultCalculation[0]);
        }

        /**
         * Specifies that the result calculation type keeps scaling and decimal places
         * of the original cell result.
         *
         * @return returns true if result calculation does not change scaling and
         *         decimals of the value
         */
        public boolean keepsScalingAndDecimals() {
            // False only for COUNT, COUNT_ONLY_NORMAL and VARIANCE. Every other result calculation
            // declared here keeps the measure's scaling and decimals.
            return this.keepsScalingAndDecimals;
        }
    }

    /**
     * Definitions of methods for detail calculation functions. Allows for
     * triggering calculations on detail values.
     * <p>
     *
     */
    public static final class DetailCalculation extends Constant {

        // constants
        /**
         * No calculation (nothing defined)
         */
        public static final DetailCalculation NONE = new DetailCalculation("NONE",
            true, false, true, false, false,
            SharedText._NOTHING_DEFINED_WITH_BRACKETS);
        /**
         * Hide a result (display empty cell)
         */
        public static final DetailCalculation HIDE = new DetailCalculation("HIDE",
            false, false, true, false, false, SharedText._HIDE);
        /**
         * Normalize overall result to a global sum (position based on results
         * independent on visibility)
         */
        public static final DetailCalculation NORMALIZE_OVERALL_RESULT =
            new DetailCalculation("NORMALIZE_OVERALL_RESULT", true, false, false, true,
                false, SharedText._NORMALIZE_OVERALL_RESULT);
        /**
         * Normalize to the row or column sum (position based on results dependent on
         * visibility)
         */
        public static final DetailCalculation NORMALIZE_GROUP_RESULT =
            new DetailCalculation("NORMALIZE_GROUP_RESULT", true, true, false, true,
                false, SharedText._NORMALIZE_GROUP_RESULT);
        /**
         * Normalize overall result to a global sum (position based on results
         * independent on visibility) It considers hidden members too.
           */
        public static final DetailCalculation NORMALIZE_UNRESTRICTED_OVERALL_RESULT =
            new DetailCalculation("NORMALIZE_UNRESTRICTED_OVERALL_RESULT",
                true, false, false, false, true, SharedText._NORMALIZE_UNRESTRICTED_OVERALL_R);
        /**
         * Normal position when sorted (position based on results independent on
         * visibility)
         */
        public static final DetailCalculation RANK = new DetailCalculation("RANK",
            false, true, false, false, false, SharedText._RANK);
        /**
         * Olympic position when sorted (position based on results independent on
         * visibility)
         */
        public static final DetailCalculation RANK_OLYMPIC = new DetailCalculation(
            "RANK_OLYMPIC", false, true, false, false, false,
            SharedText._RANK_OLYMPIC);
        /**
         * Summation of all result values. It considers hidden members too.
         */
        public static final DetailCalculation SUM = new DetailCalculation("SUM",
            false, true, true, false, false, SharedText._SUM);
        /**
         * Uses detailed data of the cell to calculate (" summation of rounded
         * values. It considers hidden members too.")
         */
        public static final DetailCalculation SUM_ROUNDED = new DetailCalculation(
            "SUM_ROUNDED", false, true, true, false, false,
            SharedText._SUMMATION_ROUNDED_VALUES);
        /**
         * Uses detailed data of the cell to calculate (" minimum value. It considers
         * hidden members too.")
         */
        public static final DetailCalculation MIN = new DetailCalculation("MIN", false,
            true, true, false, false, SharedText._MIN);
        /**
         * Uses detailed data of the cell to calculate (" maximum value. It considers
         * hidden members too.")
         */
        public static final DetailCalculation MAX = new DetailCalculation("MAX", false,
            true, true, false, false, SharedText._MAX);
        /**
         * Uses detailed data of the cell to calculate (" minimum value with normal
         * components. It considers hidden members too.")
         */
        public static final DetailCalculation MIN_ONLY_NORMAL = new DetailCalculation(
            "MIN_ONLY_NORMAL", false, true, true, false, false,
            SharedText._MIN_ONLY_NORMAL);
        /**
         * Uses detailed data of the cell to calculate (" maximum value with normal
         * components. It considers hidden members too.")
         */
        public static final DetailCalculation MAX_ONLY_NORMAL = new DetailCalculation(
            "MAX_ONLY_NORMAL", false, true, true, false, false,
            SharedText._MAX_ONLY_NORMAL);
        /**
         * Uses detailed data of the cell to calculate (" minimum value. It considers
         * rows or columns up to the current one.")
         */
        public static final DetailCalculation MOVING_MIN = new DetailCalculation(
            "MOVING_MIN", false, true, true, false, false, SharedText._MOVING_MIN);
        /**
         * Uses detailed data of the cell to calculate (" maximum value. It considers
         * rows or columns up to the current one.")
         */
        public static final DetailCalculation MOVING_MAX = new DetailCalculation(
            "MOVING_MAX", false, true, true, false, false, SharedText._MOVING_MAX);
        /**
         * Uses detailed data of the cell to calculate (" Counter (Line Number Rows /
         * Columns)")
         */
        public static final DetailCalculation COUNTER = new DetailCalculation(
            "COUNTER", false, true, false, false, false, SharedText._COUNTER_DETAILS);
        /**
         * Uses detailed data of the cell to calculate (" counting only normal
         * components")
         */
        public static final DetailCalculation COUNTER_ONLY_NORMAL = new DetailCalculation(
            "COUNTER_ONLY_NORMAL", false, true, false, false, false,
            SharedText._COUNTER_DETAILS_ONLY_NORMAL);
        /**
         * Uses detailed data of the cell to calculate (" moving average value"),
         */
          public static final DetailCalculation MOVING_AVERAGE = new DetailCalculation(
            "MOVING_AVERAGE", false, true, true, false, false,
            SharedText._MOVING_AVERAGE);
        /**
         * Uses detailed data of the cell to calculate (" moving average value with
         * normal components")
         */
        public static final DetailCalculation MOVING_AVERAGE_ONLY_NORMAL = new DetailCalculation(
            "MOVING_AVERAGE_ONLY_NORMAL", false, true, true, false, false,
            SharedText._MOVING_AVERAGE_ONLY_NORMAL);

        // map of all retrievable constants
        private static Map<String, DetailCalculation> instances;

        // specifies whether a the detail calculation is cumulative or not
        private final boolean supportsCumulation;

        // specifies whether a the detail calculation is direction aware or not
        private final boolean directionAware;

        // specifies whether the originating query must return the overall result
        // (rows and columns) for this detail calculation
        private final boolean requiresOverallResultTuples;

        // specifies if the original query must return unrestricted for this
        // detail calculation
        private final boolean requiresUnrestrictedData;

        // Specifies whether this function keeps scaling and decimals of the
        // original measure
        private final boolean keepsScalingAndDecimals;

        // ---------------------------------------------------------------------------

        // constructor
        DetailCalculation(final String theSymbol, final boolean supportsCumulation,
            final boolean directionAware, final boolean keepsScalingAndDecimals,
            final boolean requiresOverallResultTuples,
            final boolean requiresUnrestrictedData, final String keyForLocalization) {

            // Argument order differs from the field order: cumulation, direction awareness,
            // scaling and decimals, overall result tuples, unrestricted data. For example,
            // NORMALIZE_GROUP_RESULT passes true, true, false, true, false. It is cumulative and
            // direction aware, changes scaling and decimals, and needs overall tuples but not
            // unrestricted data.
            super(theSymbol, SharedText.class, keyForLocalization);

            // Lazily created for the same reason as in ResultCalculation; the field must stay
            // without an initializer.
            if (DetailCalculation.instances == null) {
                DetailCalculation.instances = new TreeMap<String, DetailCalculation>();
            }
            DetailCalculation.instances.put(theSymbol, this);

            this.supportsCumulation = supportsCumulation;
            this.directionAware = directionAware;
            this.keepsScalingAndDecimals = keepsScalingAndDecimals;
            this.requiresOverallResultTuples = requiresOverallResultTuples;
            this.requiresUnrestrictedData = requiresUnrestrictedData;
        }

        /**
         * Gets an instance of this class by a given string constant.
         *
         * @param constant string constant
         * @return corresponding {@link DetailCalculation}
         */
        public static DetailCalculation get(final String constant) {
            // Null for unknown symbols; a null symbol throws NullPointerException.
            return DetailCalculation.instances.get(constant);
        }

        /**
         * Returns an array with all existing constants of this class.
         *
         * @return array with all constants
         */
        public static DetailCalculation[] getAllConstants() {
            // Fresh array sorted by symbol, from COUNTER to SUM_ROUNDED, not in declaration order.
            return DetailCalculation.instances.values().toArray(
                new DetailCalculation[0]);
        }

        /**
         * Determines of the calculation approach will use cumulative calculation or
         * not for the positions.
         *
         * @return true if cumulation is supported false if not
         */
        public boolean supportsCumulation() {
            // True only for NONE and the three NORMALIZE_ calculations.
            return this.supportsCumulation;
        }

        /**
         * Determines of the calculation approach is direction aware or not.
         *
         * @return true if direction aware, false if not
         */
        public boolean isDirectionAware() {
            // False for NONE, HIDE, NORMALIZE_OVERALL_RESULT and
            // NORMALIZE_UNRESTRICTED_OVERALL_RESULT. True for every other calculation declared
            // here.
            return this.directionAware;
        }

        /**
         * Determines whether the originating query must return row and column overall
         * results to allow for the calculation of the detail result.
         *
         * @return true if row and column overalls are required false if not
         */
        public boolean requriesOverallResultTuplesForCalculation() {
            // True only for NORMALIZE_OVERALL_RESULT and NORMALIZE_GROUP_RESULT.
            return this.requiresOverallResultTuples;
        }

        /**
         * Determines whether the originating query must return unrestricted data to
         * allow for the calculation of the detail result.
         *
         * @return true if unrestricted data is required false if not
         */
        public boolean requriesUnrestrictedDataForCalculation() {
            // True only for NORMALIZE_UNRESTRICTED_OVERALL_RESULT, which in turn does not require
            // overall result tuples.
            return this.requiresUnrestrictedData;
        }

        /**
         * Specifies that the result calculation type keeps scaling and decimal places
         * of the original cell result.
         *
         * @return returns true if result calculation does not change scaling and
         *         decimals of the value
         */
        public boolean keepsScalingAndDecimals() {
            // False for the NORMALIZE_, RANK and COUNTER calculations. True for NONE, HIDE, the
            // sums, minimums, maximums and moving averages.
            return this.keepsScalingAndDecimals;
        }
    }

    /**
     * Direction of a detail calculation.
     * <p>
     *
     */
    public static final class CalculationDirection extends Constant {

        // constants

        /**
         * Uses the default calculation direction for the detail calculation.
         */
        public static final CalculationDirection DEFAULT = new CalculationDirection(
            "DEFAULT");

        /**
         * Calculation direction (" along rows")
         */
        public static final CalculationDirection ROWS_AXIS = new CalculationDirection(
            "ROWS_AXIS");

        /**
         * Calculation direction (" along columns")
         */
        public static final CalculationDirection COLUMNS_AXIS = new CalculationDirection(
            "COLUMNS_AXIS");

        // map of all retrievable constants
        private static Map<String, CalculationDirection> instances;

        // ---------------------------------------------------------------------------

        // internal constructor
        CalculationDirection(final String constant) {
            super(constant);

            // Lazy creation, as in the other constant classes here: the constants register before
            // this map's declaration is reached.
            if (CalculationDirection.instances == null) {
                CalculationDirection.instances = new TreeMap<String, CalculationDirection>();
            }
            CalculationDirection.instances.put(constant, this);
        }

        /**
         * Gets an instance of this class by a given string constant.
         *
         * @param constant
         *            the string constant
         * @return corresponding {@link CalculationDirection}
         */
        public static CalculationDirection get(final String constant) {
            // Null for unknown strings; DEFAULT is a constant of its own, not a fallback for
            // unknown input.
            return CalculationDirection.instances.get(constant);
        }

        /**
         * Returns an array with all existing constants of this class.
         *
         * @return array with all constants
         */
        public static CalculationDirection[] getAllConstants() {
            // Sorted by name: COLUMNS_AXIS, DEFAULT, ROWS_AXIS.
            return CalculationDirection.instances
                .values().toArray(new CalculationDirection[0]);
        }
    }

    /**
     * Specifies the zero presentation of a measure value.
     * <p>
     *
     */
    public static final class ZeroPresentation extends Constant {

        // constants

        /**
         * Representation of values is done normally
         */
        public static final ZeroPresentation NORMAL = new ZeroPresentation("NORMAL");

        /**
         * Zero values are formatted without currencies and units
         */
        public static final ZeroPresentation NO_CURRENCIES_UNITS = new ZeroPresentation(
            "NO_CURRENCY_UNITS");

        /**
         * Zero values are displayed as empty strings
         */
        public static final ZeroPresentation EMPTY_STRING = new ZeroPresentation(
            "EMPTY_STRING");

        /**
         * Zero values are displayed as a custom configurable string.
         */
        public static final ZeroPresentation CUSTOM_STRING = new ZeroPresentation(
            "CUSTOM_STRING");

        // map of all retrievable constants
        private static Map<String, ZeroPresentation> instances;

        // ---------------------------------------------------------------------------

        // internal constructor
        ZeroPresentation(final String constant) {
            super(constant);

            // Lazy creation for the same reason as above; the field must not get an initializer.
            if (ZeroPresentation.instances == null) {
                ZeroPresentation.instances = new TreeMap<String, ZeroPresentation>();
            }
            // NO_CURRENCIES_UNITS is registered under "NO_CURRENCY_UNITS", so only that spelling
            // finds it.
            ZeroPresentation.instances.put(constant, this);
        }

        /**
         * Gets an instance of this class by a given string constant.
         *
         * @param constant
         *            the string constant
         * @return corresponding {@link ZeroPresentation}
         */
        public static ZeroPresentation get(final String constant) {
            // Null for unknown names; NORMAL is not returned as a fallback.
            return ZeroPresentation.instances.get(constant);
        }

        /**
         * Returns an array with all existing constants of this class.
         *
         * @return array with all constants
         */
        public static ZeroPresentation[] getAllConstants() {
            return ZeroPresentation.instances
                .values().toArray(new ZeroPresentation[0]);
        }
    }

    /**
     * Sets the mode in which results of a measure are aggregated to higher levels.
     */
    public static final class AggregationMode extends Constant {

        /** Sum of values */
        public static final AggregationMode SUM = new AggregationMode("SUM", true);

        /** Maximum of values */
        public static final AggregationMode MAX = new AggregationMode("MAX", true);

        /** Minimum of values */
        public static final AggregationMode MIN = new AggregationMode("MIN", true);

        /** Number of values */
        public static final AggregationMode COUNT = new AggregationMode("COUNT", true);
        /** Average of values */
        public static final AggregationMode AVERAGE = new AggregationMode("AVERAGE",
            false);

        /** Standard deviation */
        public static final AggregationMode DEVIATION = new AggregationMode("DEVIATION",
            false);

        /** Variance */
        public static final AggregationMode VARIANCE = new AggregationMode("VARIANCE",
            false);

        /** No aggregation */
        public static final AggregationMode NO_AGGREGATION = new AggregationMode(
            "NO_AGGREGATION", false);

        /** Mixed aggregation */
        public static final AggregationMode MIXED = new AggregationMode("MIXED", false);

        /** Post-aggregation impossible */
        public static final AggregationMode NO_POST_AGGREGATION = new AggregationMode(
            "NO_POST_AGGREGATION", false);

        /** Aggregation mode unknown */
        public static final AggregationMode UNKNOWN = new AggregationMode("UNKNOWN",
            false);

        // map of all aggregation modes
        private static Map<String, AggregationMode> instances;

        // specifies whether this aggregation mode supports post aggregation
        private final boolean supportsPostAggregation;

        /** @return whether this aggregation mode supports post aggregation */
        public boolean supportsPostAggregation() {
            // True only for SUM, MAX, MIN and COUNT. AVERAGE, DEVIATION, VARIANCE and the special
            // modes return false.
            return this.supportsPostAggregation;
        }

        // ---------------------------------------------------------------------------

        // internal constructor
        AggregationMode(final String symbol, final boolean supportsPostAggregation) {
            super(symbol);

            // Lazy creation because the constants register before this map's declaration is
            // reached during static initialization.
            if (AggregationMode.instances == null) {
                AggregationMode.instances = new TreeMap<String, AggregationMode>();
            }
            AggregationMode.instances.put(symbol, this);
            // The map holds this instance itself, so assigning the flag after the put still shows
            // in lookups.
            this.supportsPostAggregation = supportsPostAggregation;
        }

        /**
         * Gets an instance of this class by a given string constant.
         *
         * @param constant
         *            the string constant
         * @return corresponding {@link AggregationMode}
         */
        public static AggregationMode get(final String constant) {
            // UNKNOWN is a constant of its own; unrecognized names yield null, not UNKNOWN.
            return AggregationMode.instances.get(constant);
        }

        /**
         * Returns an array with all existing constants of this class.
         *
         * @return array with all constants
         */
        public static AggregationMode[] getAllConstants() {
            return AggregationMode.instances
                .values().toArray(new AggregationMode[0]);
        }
    }
}
