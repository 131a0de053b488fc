/*
 * Defines the constant sets that describe how data cells are computed and shown: result and detail
 * calculations, calculation direction, zero presentation and aggregation mode. Each nested class
 * registers every instance in its own sorted name map as its static fields are built, and offers
 * get(String) and getAllConstants over that map. Calculation constants also pass a SharedText key
 * to the base constructor. They carry boolean flags, fixed at construction, that callers query to
 * decide how a calculation behaves.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;
import com.sap.ip.bi.shared.SharedText;

import java.util.Map;
import java.util.TreeMap;

public final class DataCell
{
  /**
   * Each constant records whether it keeps scaling and decimals. Only COUNT, COUNT_ONLY_NORMAL and
   * VARIANCE pass false.
   */
  public static final class ResultCalculation extends Constant
  {
    public static final ResultCalculation NONE = new ResultCalculation("NONE", true, SharedText._NOTHING_DEFINED_WITH_BRACKETS);

    public static final ResultCalculation HIDE = new ResultCalculation("HIDE", true, SharedText._HIDE);

    public static final ResultCalculation SUM = new ResultCalculation("SUM", true, SharedText._SUM);

    public static final ResultCalculation SUM_ROUNDED = new ResultCalculation("SUM_ROUNDED", true, SharedText._SUMMATION_ROUNDED_VALUES);

    public static final ResultCalculation MAX = new ResultCalculation("MAX", true, SharedText._MAX);

    public static final ResultCalculation MIN = new ResultCalculation("MIN", true, SharedText._MIN);

    public static final ResultCalculation FIRST = new ResultCalculation("FIRST", true, SharedText._FIRST_VALUE);

    public static final ResultCalculation FIRST_ONLY_NORMAL = new ResultCalculation("FIRST_ONLY_NORMAL", true, SharedText._FIRST_VALUE_ONLY_NORMAL);

    public static final ResultCalculation LAST = new ResultCalculation("LAST", true, SharedText._LAST_VALUE);

    public static final ResultCalculation LAST_ONLY_NORMAL = new ResultCalculation("LAST_ONLY_NORMAL", true, SharedText._LAST_VALUE_ONLY_NORMAL);

    public static final ResultCalculation COUNT = new ResultCalculation("COUNT", false, SharedText._COUNT_ALL_DETAILED_VALUES);

    public static final ResultCalculation COUNT_ONLY_NORMAL = new ResultCalculation("COUNT_ONLY_NORMAL", false, SharedText._COUNT_ALL_DETAILED_VALUES_NOT_ZE);

    public static final ResultCalculation AVERAGE = new ResultCalculation("AVERAGE", true, SharedText._AVERAGE_VALUE);

    public static final ResultCalculation AVERAGE_ONLY_NORMAL = new ResultCalculation("AVERAGE_ONLY_NORMAL", true, SharedText._AVERAGE_VALUE_ONLY_NORMAL);

    public static final ResultCalculation MEDIAN = new ResultCalculation("MEDIAN", true, SharedText._MEDIAN);

    public static final ResultCalculation MEDIAN_ONLY_NORMAL = new ResultCalculation("MEDIAN_ONLY_NORMAL", true, SharedText._MEDIAN_ONLY_NORMAL);

    public static final ResultCalculation VARIANCE = new ResultCalculation("VARIANCE", false, SharedText._VARIANCE);

    public static final ResultCalculation DEVIATION = new ResultCalculation("DEVIATION", true, SharedText._DEVIATION);
    /**
     * Created by the first constructor call instead of by an initializer, because the constants
     * above run their constructors before this declaration is reached.
     */
    private static Map instances;
    private final boolean keepsScalingAndDecimals;

    /**
     * Package-private, so other classes in this package can add calculations. Each new one joins
     * the lookup map under its constant string and replaces any earlier entry with the same
     * string.
     */
    ResultCalculation(String constant, boolean keepsScalingAndDecimals, String keyForLocalization)
    {
      // Hands the SharedText class and the text key to the base constructor along with the
      // constant string.
      super(constant, SharedText.class, keyForLocalization);
      if (instances == null) {
        instances = new TreeMap();
      }
      instances.put(constant, this);
      this.keepsScalingAndDecimals = keepsScalingAndDecimals;
    }

    /**
     * Passes a null text key. None of the constants above uses this form.
     */
    ResultCalculation(String constant, boolean keepsScalingAndDecimals) {
      this(constant, keepsScalingAndDecimals, null);
    }

    /**
     * Returns null for an unknown name. Keys are the constant strings, for example SUM_ROUNDED.
     */
    public static ResultCalculation get(String name) {
      return ((ResultCalculation)instances.get(name));
    }

    /**
     * Returns a new array on each call, ordered by name rather than by declaration, so AVERAGE
     * comes before COUNT and NONE comes before SUM.
     */
    public static ResultCalculation[] getAllConstants() {
      return ((ResultCalculation[])(ResultCalculation[])instances.values().toArray(new ResultCalculation[0]));
    }

    public boolean keepsScalingAndDecimals() {
      return this.keepsScalingAndDecimals;
    }
  }

  /**
   * Each constant takes five flags in this constructor order: supports cumulation, direction
   * aware, keeps scaling and decimals, requires overall result tuples, requires unrestricted data.
   * The third argument is keepsScalingAndDecimals, which differs from the field declaration order,
   * so match arguments by position when adding a constant.
   */
  public static final class DetailCalculation extends Constant
  {
    /**
     * NONE and HIDE differ only in the first flag: NONE supports cumulation and HIDE does not.
     */
    public static final DetailCalculation NONE = new DetailCalculation("NONE", true, false, true, false, false, SharedText._NOTHING_DEFINED_WITH_BRACKETS);

    public static final DetailCalculation HIDE = new DetailCalculation("HIDE", false, false, true, false, false, SharedText._HIDE);

    public static final DetailCalculation NORMALIZE_OVERALL_RESULT = new DetailCalculation("NORMALIZE_OVERALL_RESULT", true, false, false, true, false, SharedText._NORMALIZE_OVERALL_RESULT);

    /**
     * Example: the arguments (true, true, false, true, false) mean cumulation supported, direction
     * aware, scaling not kept, overall result tuples required and unrestricted data not required.
     */
    public static final DetailCalculation NORMALIZE_GROUP_RESULT = new DetailCalculation("NORMALIZE_GROUP_RESULT", true, true, false, true, false, SharedText._NORMALIZE_GROUP_RESULT);

    /**
     * The only constant with a true fifth flag. Unlike the two other normalizations, it does not
     * require overall result tuples.
     */
    public static final DetailCalculation NORMALIZE_UNRESTRICTED_OVERALL_RESULT = new DetailCalculation("NORMALIZE_UNRESTRICTED_OVERALL_RESULT", true, false, false, false, true, SharedText._NORMALIZE_UNRESTRICTED_OVERALL_R);

    /**
     * Ranks and the counters below are direction aware but keep neither scaling nor decimals. The
     * aggregating calculations between them keep both.
     */
    public static final DetailCalculation RANK = new DetailCalculation("RANK", false, true, false, false, false, SharedText._RANK);

    public static final DetailCalculation RANK_OLYMPIC = new DetailCalculation("RANK_OLYMPIC", false, true, false, false, false, SharedText._RANK_OLYMPIC);

    public static final DetailCalculation SUM = new DetailCalculation("SUM", false, true, true, false, false, SharedText._SUM);

    public static final DetailCalculation SUM_ROUNDED = new DetailCalculation("SUM_ROUNDED", false, true, true, false, false, SharedText._SUMMATION_ROUNDED_VALUES);

    public static final DetailCalculation MIN = new DetailCalculation("MIN", false, true, true, false, false, SharedText._MIN);

    public static final DetailCalculation MAX = new DetailCalculation("MAX", false, true, true, false, false, SharedText._MAX);

    public static final DetailCalculation MIN_ONLY_NORMAL = new DetailCalculation("MIN_ONLY_NORMAL", false, true, true, false, false, SharedText._MIN_ONLY_NORMAL);

    public static final DetailCalculation MAX_ONLY_NORMAL = new DetailCalculation("MAX_ONLY_NORMAL", false, true, true, false, false, SharedText._MAX_ONLY_NORMAL);

    public static final DetailCalculation MOVING_MIN = new DetailCalculation("MOVING_MIN", false, true, true, false, false, SharedText._MOVING_MIN);

    public static final DetailCalculation MOVING_MAX = new DetailCalculation("MOVING_MAX", false, true, true, false, false, SharedText._MOVING_MAX);

    public static final DetailCalculation COUNTER = new DetailCalculation("COUNTER", false, true, false, false, false, SharedText._COUNTER_DETAILS);

    public static final DetailCalculation COUNTER_ONLY_NORMAL = new DetailCalculation("COUNTER_ONLY_NORMAL", false, true, false, false, false, SharedText._COUNTER_DETAILS_ONLY_NORMAL);

    public static final DetailCalculation MOVING_AVERAGE = new DetailCalculation("MOVING_AVERAGE", false, true, true, false, false, SharedText._MOVING_AVERAGE);

    public static final DetailCalculation MOVING_AVERAGE_ONLY_NORMAL = new DetailCalculation("MOVING_AVERAGE_ONLY_NORMAL", false, true, true, false, false, SharedText._MOVING_AVERAGE_ONLY_NORMAL);
    private static Map instances;
    private final boolean supportsCumulation;
    private final boolean directionAware;
    private final boolean requiresOverallResultTuples;
    private final boolean requiresUnrestrictedData;
    private final boolean keepsScalingAndDecimals;

    /**
     * Assigns each field by name, so the parameter order, not the field order, is what the
     * constant declarations must follow.
     */
    DetailCalculation(String constant, boolean supportsCumulation, boolean directionAware, boolean keepsScalingAndDecimals, boolean requiresOverallResultTuples, boolean requiresUnrestrictedData, String keyForLocalization)
    {
      super(constant, SharedText.class, keyForLocalization);
      if (instances == null) {
        instances = new TreeMap();
      }
      instances.put(constant, this);
      this.supportsCumulation = supportsCumulation;
      this.directionAware = directionAware;
      this.keepsScalingAndDecimals = keepsScalingAndDecimals;
      this.requiresOverallResultTuples = requiresOverallResultTuples;
      this.requiresUnrestrictedData = requiresUnrestrictedData;
    }

    public static DetailCalculation get(String name) {
      return ((DetailCalculation)instances.get(name));
    }

    public static DetailCalculation[] getAllConstants() {
      return ((DetailCalculation[])(DetailCalculation[])instances.values().toArray(new DetailCalculation[0]));
    }

    /**
     * True for NONE and the three normalizations, and false for every other constant listed.
     */
    public boolean supportsCumulation() {
      return this.supportsCumulation;
    }

    /**
     * False for NONE, HIDE and the two overall normalizations, and true for all the rest,
     * including the group normalization.
     */
    public boolean isDirectionAware() {
      return this.directionAware;
    }

    /**
     * Reads the fourth constructor argument, which is true only for NORMALIZE_OVERALL_RESULT and
     * NORMALIZE_GROUP_RESULT.
     */
    public boolean requriesOverallResultTuplesForCalculation() {
      return this.requiresOverallResultTuples;
    }

    /**
     * Reads the fifth constructor argument, which is true only for
     * NORMALIZE_UNRESTRICTED_OVERALL_RESULT.
     */
    public boolean requriesUnrestrictedDataForCalculation() {
      return this.requiresUnrestrictedData;
    }

    /**
     * Reads the third constructor argument. It is false for the three normalizations, both ranks
     * and both counters.
     */
    public boolean keepsScalingAndDecimals() {
      return this.keepsScalingAndDecimals;
    }
  }

  public static final class CalculationDirection extends Constant
  {
    public static final CalculationDirection DEFAULT = new CalculationDirection("DEFAULT");
    public static final CalculationDirection ROWS_AXIS = new CalculationDirection("ROWS_AXIS");
    public static final CalculationDirection COLUMNS_AXIS = new CalculationDirection("COLUMNS_AXIS");
    private static Map instances;

    CalculationDirection(String constant) {
      super(constant);
      if (instances == null) {
        instances = new TreeMap();
      }
      instances.put(constant, this);
    }

    /**
     * Accepts only DEFAULT, ROWS_AXIS or COLUMNS_AXIS, and returns null for any other string.
     */
    public static CalculationDirection get(String name) {
      return ((CalculationDirection)instances.get(name));
    }

    public static CalculationDirection[] getAllConstants() {
      return ((CalculationDirection[])(CalculationDirection[])instances.values().toArray(new CalculationDirection[0]));
    }
  }

  public static final class ZeroPresentation extends Constant
  {
    public static final ZeroPresentation NORMAL = new ZeroPresentation("NORMAL");

    /**
     * The lookup key is NO_CURRENCY_UNITS, so get("NO_CURRENCIES_UNITS") returns null.
     */
    public static final ZeroPresentation NO_CURRENCIES_UNITS = new ZeroPresentation("NO_CURRENCY_UNITS");

    public static final ZeroPresentation EMPTY_STRING = new ZeroPresentation("EMPTY_STRING");

    public static final ZeroPresentation CUSTOM_STRING = new ZeroPresentation("CUSTOM_STRING");
    private static Map instances;

    ZeroPresentation(String constant) {
      super(constant);
      if (instances == null) {
        instances = new TreeMap();
      }
      instances.put(constant, this);
    }

    public static ZeroPresentation get(String name) {
      return ((ZeroPresentation)instances.get(name));
    }

    public static ZeroPresentation[] getAllConstants() {
      return ((ZeroPresentation[])(ZeroPresentation[])instances.values().toArray(new ZeroPresentation[0]));
    }
  }

  /**
   * Each mode records whether it supports post aggregation. Only SUM, MAX, MIN and COUNT pass
   * true.
   */
  public static final class AggregationMode extends Constant
  {
    public static final AggregationMode SUM = new AggregationMode("SUM", true);
    public static final AggregationMode MAX = new AggregationMode("MAX", true);
    public static final AggregationMode MIN = new AggregationMode("MIN", true);

    public static final AggregationMode COUNT = new AggregationMode("COUNT", true);
    public static final AggregationMode AVERAGE = new AggregationMode("AVERAGE", false);
    public static final AggregationMode DEVIATION = new AggregationMode("DEVIATION", false);
    public static final AggregationMode VARIANCE = new AggregationMode("VARIANCE", false);

    public static final AggregationMode NO_AGGREGATION = new AggregationMode("NO_AGGREGATION", false);
    public static final AggregationMode MIXED = new AggregationMode("MIXED", false);

    public static final AggregationMode NO_POST_AGGREGATION = new AggregationMode("NO_POST_AGGREGATION", false);

    public static final AggregationMode UNKNOWN = new AggregationMode("UNKNOWN", false);

    private static Map instances;
    /**
     * Private and assigned only in the constructor, so each mode's flag is fixed once the mode is
     * built.
     */
    private boolean supportsPostAggregation;

    public boolean supportsPostAggregation()
    {
      return this.supportsPostAggregation;
    }

    AggregationMode(String constant, boolean supportsPostAggregation) {
      super(constant);
      if (instances == null) {
        instances = new TreeMap();
      }
      instances.put(constant, this);
      this.supportsPostAggregation = supportsPostAggregation;
    }

    public static AggregationMode get(String name) {
      // An unknown name gives null rather than the UNKNOWN constant.
      return ((AggregationMode)instances.get(name));
    }

    public static AggregationMode[] getAllConstants() {
      return ((AggregationMode[])(AggregationMode[])instances.values().toArray(new AggregationMode[0]));
    }
  }
}
