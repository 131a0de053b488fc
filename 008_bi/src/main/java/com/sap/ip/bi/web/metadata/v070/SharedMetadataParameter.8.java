package com.sap.ip.bi.web.metadata.v070;

import com.sap.ip.bi.metadata.MdParameterF4Type;
import com.sap.ip.bi.web.metadata.IMetadataF4;
import com.sap.ip.bi.web.metadata.IMetadataParameter;
import com.sap.ip.bi.web.metadata.impl.MetadataF4;
import com.sap.ip.bi.web.metadata.impl.MetadataParameterDefinition;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * These are shared parameter definitions, all in the item data-binding group. Each is created once
 * during class initialization and exposed as a constant.
 */
public class SharedMetadataParameter {

	/**
	 * The parameters below are static fields that reference one another. Any parameter passed into
	 * a factory call must be declared above that call. Otherwise the reference is still null when
	 * this class initializes, for example CHARACTERISTIC before DRILL_CONTEXT_CHARACTERISTICS.
	 */
	public static final IMetadataParameter CHARACTERISTIC = MetadataParameterDefinition
    .createTechnicalTextMixedCase("CHARACTERISTIC", Localization._CHARACTERISTIC_CAP, Localization._CHARACTERISTIC_DESC,
                                  MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * Each DATA_CELL list entry is built from CHARACTERISTIC_MEMBER, which falls under the same
	 * declaration-order rule as the other nested parameters.
	 */
	public static final IMetadataParameter DATA_CELL = MetadataParameterDefinition
    .createUnorderedList("DATA_CELL", Localization._DATA_CELL_CAP, Localization._DATA_CELL_DESC,
                         SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, SharedMetadataParameter.CHARACTERISTIC_MEMBER);

	/**
	 * Selectable values for RESULT_CALCULATION. Each constant pairs a technical name with
	 * localized caption and description keys and is reachable by name through get.
	 */
	public static final class RESULT_CALCULATION_Value extends MetadataF4 {

	    /**
	     * This map must stay declared above the F4 constants. Static fields initialize in textual
	     * order, so if it moved below them, each constructor would call put on a still-null map
	     * and class initialization would fail with a NullPointerException.
	     */
	    private static final Map s_collection = new HashMap();

	    public static final RESULT_CALCULATION_Value F4_NONE = new RESULT_CALCULATION_Value("NONE",
		    Localization._NO_LIST_CALCULATION_CAP, Localization._NO_LIST_CALCULATION_DESC);
	    public static final RESULT_CALCULATION_Value F4_HIDE = new RESULT_CALCULATION_Value("HIDE",
		    Localization._HIDE_VALUE_CAP, Localization._HIDE_VALUE_DESC);
	    public static final RESULT_CALCULATION_Value F4_SUM = new RESULT_CALCULATION_Value("SUM", Localization._SUMMATION_CAP,
		    Localization._SUMMATION_DESC);
	    public static final RESULT_CALCULATION_Value F4_MAX = new RESULT_CALCULATION_Value("MAX", Localization._MAX_DETAIL_CAP,
		    Localization._MAX_DETAIL_DESC);
	    public static final RESULT_CALCULATION_Value F4_MIN = new RESULT_CALCULATION_Value("MIN", Localization._MIN_DETAIL_CAP,
		    Localization._MIN_DETAIL_DESC);
	    public static final RESULT_CALCULATION_Value F4_FIRST = new RESULT_CALCULATION_Value("FIRST", Localization._FIRST_VALUE_CAP,
		    Localization._FIRST_VALUE_DESC);
	    public static final RESULT_CALCULATION_Value F4_FIRST_ONLY_NORMAL = new RESULT_CALCULATION_Value("FIRST_ONLY_NORMAL",
		    Localization._FIRST_NORMAL_VALUE_CAP, Localization._FIRST_NORMAL_VALUE_DESC);
	    public static final RESULT_CALCULATION_Value F4_LAST = new RESULT_CALCULATION_Value("LAST", Localization._LAST_VALUE_CAP,
		    Localization._LAST_VALUE_DESC);
	    public static final RESULT_CALCULATION_Value F4_LAST_ONLY_NORMAL = new RESULT_CALCULATION_Value("LAST_ONLY_NORMAL",
		    Localization._LAST_NORMAL_VALUE_CAP, Localization._LAST_NORMAL_VALUE_DESC);
	    public static final RESULT_CALCULATION_Value F4_COUNT = new RESULT_CALCULATION_Value("COUNT",
		    Localization._COUNT_ALL_DETAILED_CAP, Localization._COUNT_ALL_DETAILED_DESC);
	    public static final RESULT_CALCULATION_Value F4_COUNT_ONLY_NORMAL = new RESULT_CALCULATION_Value("COUNT_ONLY_NORMAL",
		    Localization._COUNT_ALL_NORM_DET_CAP, Localization._COUNT_NORM_DETAILED_DESC);
	    public static final RESULT_CALCULATION_Value F4_AVERAGE = new RESULT_CALCULATION_Value("AVERAGE", Localization._AVERAGE_CAP,
		    Localization._AVERAGE_DESC);
	    public static final RESULT_CALCULATION_Value F4_AVERAGE_ONLY_NORMAL = new RESULT_CALCULATION_Value(
		    "AVERAGE_ONLY_NORMAL", Localization._AVERAGE_NORMAL_CAP, Localization._AVERAGE_NORMAL_DESC);
	    public static final RESULT_CALCULATION_Value F4_MEDIAN = new RESULT_CALCULATION_Value("MEDIAN", Localization._MEDIAN_CAP,
		    Localization._MEDIAN_DESC);
	    public static final RESULT_CALCULATION_Value F4_MEDIAN_ONLY_NORMAL = new RESULT_CALCULATION_Value("MEDIAN_ONLY_NORMAL",
		    Localization._MEDIAN_NORMAL_CAP, Localization._MEDIAN_NORMAL_DESC);
	    public static final RESULT_CALCULATION_Value F4_VARIANCE = new RESULT_CALCULATION_Value("VARIANCE",
		    Localization._VARIANCE_CAP, Localization._VARIANCE_DESC);
	    public static final RESULT_CALCULATION_Value F4_DEVIATION = new RESULT_CALCULATION_Value("DEVIATION",
		    Localization._DEVIATION_CAP, Localization._DEVIATION_DESC);

	    /**
	     * Every instance registers itself under its exact name, so creating one is enough to make
	     * it reachable through get. A second instance with the same name replaces the first in the
	     * map, while any field still holding the first keeps it.
	     */
	    public RESULT_CALCULATION_Value(String name, String caption, String description) {
	        super(name, Localization.class, caption, description);
	        s_collection.put(name, this);
	    }

	    /**
	     * Lookup is case-insensitive only because every registered name here is upper case. A key
	     * registered with lower-case letters could never be found. Locale.ENGLISH keeps the
	     * mapping fixed, so "inactive" becomes "INACTIVE" even under a Turkish default locale,
	     * where plain toUpperCase would give a dotted capital I. A null name throws
	     * NullPointerException, and an unknown name returns null.
	     */
	    public static final RESULT_CALCULATION_Value get(String name) {
	        return (RESULT_CALCULATION_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
	    }
	}

	/**
	 * The array holds every RESULT_CALCULATION_Value constant. A new constant is only offered here
	 * if it is added to this array as well as to the class.
	 */
	public static final IMetadataParameter RESULT_CALCULATION = MetadataParameterDefinition.createChoiceTechnicalName(
    "RESULT_CALCULATION", Localization._RESULT_CALCULATION_CAP, Localization._RESULT_CALCULATION_DESC,
    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataF4[] { RESULT_CALCULATION_Value.F4_NONE,
        RESULT_CALCULATION_Value.F4_HIDE, RESULT_CALCULATION_Value.F4_SUM, RESULT_CALCULATION_Value.F4_MAX,
        RESULT_CALCULATION_Value.F4_MIN, RESULT_CALCULATION_Value.F4_FIRST, RESULT_CALCULATION_Value.F4_FIRST_ONLY_NORMAL,
        RESULT_CALCULATION_Value.F4_LAST, RESULT_CALCULATION_Value.F4_LAST_ONLY_NORMAL, RESULT_CALCULATION_Value.F4_COUNT,
        RESULT_CALCULATION_Value.F4_COUNT_ONLY_NORMAL, RESULT_CALCULATION_Value.F4_AVERAGE,
        RESULT_CALCULATION_Value.F4_AVERAGE_ONLY_NORMAL, RESULT_CALCULATION_Value.F4_MEDIAN,
        RESULT_CALCULATION_Value.F4_MEDIAN_ONLY_NORMAL, RESULT_CALCULATION_Value.F4_VARIANCE,
        RESULT_CALCULATION_Value.F4_DEVIATION }, RESULT_CALCULATION_Value.F4_NONE);

	public static final IMetadataParameter RESULT_CALC_BASED_CALC_VALUES = MetadataParameterDefinition.createBoolean(
    "RESULT_CALC_BASED_CALC_VALUES", Localization._RESULT_CALC_ON_VALUE_CAP, Localization._RESULT_CALC_ON_VALUE_DESC,
    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, false);

	public static final IMetadataParameter INITIAL_DRILL_LEVEL = MetadataParameterDefinition.createInteger(
    "INITIAL_DRILL_LEVEL", Localization._INITIAL_DRILL_LEVEL_CAP, Localization._INITIAL_DRILL_LEVEL_DESC,
    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);

	/**
	 * The technical name is "INDEPENDENT", not the field name. Code that reads or writes this
	 * option matches on the string.
	 */
	public static final IMetadataParameter DRILL_CONTEXT_INDEPENDENT = MetadataParameterDefinition.createText("INDEPENDENT",
    Localization._INDEPENDENT_CAP, Localization._INDEPENDENT_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");
	public static final IMetadataParameter DRILL_CONTEXT_DETAILS_ON_ROWS = MetadataParameterDefinition.createText(
    "DETAILS_ON_ROWS", Localization._DETAILS_ON_ROWS_CAP, Localization._DETAILS_ON_ROWS_DESC,
    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");
	public static final IMetadataParameter DRILL_CONTEXT_DETAILS_ON_COLUMNS = MetadataParameterDefinition.createText(
    "DETAILS_ON_COLUMNS", Localization._DETAILS_ON_COLUMNS_CAP, Localization._DETAILS_ON_COLUMNS_DESC,
    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");
	public static final IMetadataParameter DRILL_CONTEXT_CHARACTERISTICS = MetadataParameterDefinition
    .createUnorderedList("CHARACTERISTICS", Localization._CHARACTERISTICS_CAP, Localization._CHARACTERISTICS_DESC,
                         SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, CHARACTERISTIC);
	/**
	 * The four alternatives are separate parameters, and only DRILL_CONTEXT_CHARACTERISTICS
	 * carries nested content, a list of CHARACTERISTIC.
	 */
	public static final IMetadataParameter DRILL_CONTEXT = MetadataParameterDefinition.createChoice("DRILL_CONTEXT",
    Localization._DRILL_CONTEXT_CAP, Localization._DRILL_CONTEXT_DESC,
    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { DRILL_CONTEXT_INDEPENDENT,
        DRILL_CONTEXT_DETAILS_ON_ROWS, DRILL_CONTEXT_DETAILS_ON_COLUMNS, DRILL_CONTEXT_CHARACTERISTICS },
    DRILL_CONTEXT_INDEPENDENT);

	/**
	 * Selectable values for CONDITION_STATE. The registration and lookup rules are the same as in
	 * RESULT_CALCULATION_Value.
	 */
	public static final class CONDITION_STATE_Value extends MetadataF4 {

	    /**
	     * Each nested value class has its own private map. "ACTIVE" here, and "NONE" in the
	     * result-calculation and axis classes, therefore never collide across types.
	     */
	    private static final Map s_collection = new HashMap();

	    public static final CONDITION_STATE_Value F4_ACTIVE = new CONDITION_STATE_Value("ACTIVE", Localization._ACTIVE_CAP,
		    Localization._ACTIVE_DESC);
	    public static final CONDITION_STATE_Value F4_INACTIVE = new CONDITION_STATE_Value("INACTIVE",
		    Localization._INACTIVE_CAP, Localization._INACTIVE_DESC);
	    public static final CONDITION_STATE_Value F4_LIST_GEOMETRY = new CONDITION_STATE_Value("GEOMETRY",
		    Localization._GEOMETRY_CAP, Localization._GEOMETRY_DESC);
	    public static final CONDITION_STATE_Value F4_COMPETITION = new CONDITION_STATE_Value("COMPETITION",
		    Localization._COMPLETION_CAP, Localization._COMPLETION_DESC);
	    public static final CONDITION_STATE_Value F4_INCOMPLETE = new CONDITION_STATE_Value("INCOMPLETE",
		    Localization._INCOMPLETE_CAP, Localization._INCOMPLETE_DESC);

	    public CONDITION_STATE_Value(String name, String caption, String description) {
	        super(name, Localization.class, caption, description);
	        s_collection.put(name, this);
	    }

	    /**
	     * The rules are the same as in RESULT_CALCULATION_Value.get: upper-cased English lookup,
	     * null for unknown names, and an exception for null.
	     */
	    public static final CONDITION_STATE_Value get(String name) {
	        return (CONDITION_STATE_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
	    }
	}

	public static final IMetadataParameter CONDITION_STATE = MetadataParameterDefinition.createChoiceTechnicalName(
    "CONDITION_STATE", Localization._CONDITION_STATE_CAP, Localization._CONDITION_STATE_DESC,
    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataF4[] { CONDITION_STATE_Value.F4_ACTIVE,
        CONDITION_STATE_Value.F4_INACTIVE, CONDITION_STATE_Value.F4_LIST_GEOMETRY, CONDITION_STATE_Value.F4_COMPETITION,
        CONDITION_STATE_Value.F4_INCOMPLETE }, CONDITION_STATE_Value.F4_ACTIVE);

	/**
	 * The comparison operators each take a single number with 0 as their value.
	 */
	public static final IMetadataParameter OPERATOR_EQUAL = MetadataParameterDefinition.createNumber("EQUAL",
    Localization._EQUAL_CAP, Localization._EQUAL_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);
	public static final IMetadataParameter OPERATOR_NOT_EQUAL = MetadataParameterDefinition.createNumber("NOT_EQUAL",
    Localization._NOT_EQUAL_CAP, Localization._NOT_EQUAL_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);
	public static final IMetadataParameter OPERATOR_GREATER_THAN = MetadataParameterDefinition.createNumber("GREATER_THAN",
    Localization._GREATER_CAP, Localization._GREATER_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);
	public static final IMetadataParameter OPERATOR_GREATER_EQUAL = MetadataParameterDefinition.createNumber("GREATER_EQUAL",
    Localization._GREATER_OR_EQUAL_CAP, Localization._GREATER_OR_EQUAL_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
    0);
	public static final IMetadataParameter OPERATOR_LESS_THAN = MetadataParameterDefinition.createNumber("LESS_THAN",
    Localization._LESS_CAP, Localization._LESS_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);
	public static final IMetadataParameter OPERATOR_LESS_EQUAL = MetadataParameterDefinition.createNumber("LESS_EQUAL",
    Localization._LESS_OR_EQUAL_CAP, Localization._LESS_OR_EQUAL_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);
	/**
	 * Count operators are integers with 5 as their value, unlike the sum and percentage operators,
	 * which are numbers with 0.
	 */
	public static final IMetadataParameter OPERATOR_TOP_COUNT = MetadataParameterDefinition.createInteger("TOP_COUNT",
    Localization._TOP_N_VALUES_CAP, Localization._TOP_N_VALUES_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 5);
	public static final IMetadataParameter OPERATOR_BOTTOM_COUNT = MetadataParameterDefinition.createInteger("BOTTOM_COUNT",
    Localization._BOTTOM_N_VALUES_CAP, Localization._BOTTOM_N_VALUES_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
    5);
	public static final IMetadataParameter OPERATOR_TOP_SUM = MetadataParameterDefinition.createNumber("TOP_SUM",
    Localization._TOP_SUM_VALUES_CAP, Localization._TOP_SUM_VALUES_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);
	public static final IMetadataParameter OPERATOR_BOTTOM_SUM = MetadataParameterDefinition.createNumber("BOTTOM_SUM",
    Localization._BOTTOM_SUM_VALUES_CAP, Localization._BOTTOM_SUM_VALUES_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
    0);
	public static final IMetadataParameter OPERATOR_TOP_PERCENTAGE = MetadataParameterDefinition.createNumber("TOP_PERCENTAGE",
    Localization._TOP_PERCENT_VALUES_CAP, Localization._TOP_PERCENT_VALUES_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
    0);
	public static final IMetadataParameter OPERATOR_BOTTOM_PERCENTAGE = MetadataParameterDefinition.createNumber(
    "BOTTOM_PERCENTAGE", Localization._BOTTOM_PRCENT_VALUES_CAP, Localization._BOTTOM_PRCENT_VALUES_DESC,
    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);
	public static final IMetadataParameter LOW_VALUE = MetadataParameterDefinition.createNumber("LOW_VALUE",
    Localization._LOW_VALUE_CAP, Localization._LOW_VALUE_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);
	public static final IMetadataParameter HIGH_VALUE = MetadataParameterDefinition.createNumber("HIGH_VALUE",
    Localization._HIGH_VALUE_CAP, Localization._HIGH_VALUE_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);

	/**
	 * LOW_VALUE and HIGH_VALUE are the same instances in BETWEEN and NOT_BETWEEN. Any change to
	 * either bound definition affects both operators.
	 */
	public static final IMetadataParameter OPERATOR_BETWEEN = MetadataParameterDefinition.createCollection("BETWEEN",
    Localization._BETWEEN_CAP, Localization._BETWEEN_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] {
        LOW_VALUE, HIGH_VALUE });

	public static final IMetadataParameter OPERATOR_NOT_BETWEEN = MetadataParameterDefinition.createCollection("NOT_BETWEEN",
    Localization._NOT_BETWEEN_CAP, Localization._NOT_BETWEEN_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] {
        LOW_VALUE, HIGH_VALUE });

	/**
	 * OPERATOR_EQUAL appears both in the list and as the last argument. Any replacement for that
	 * argument should be one of the listed operators.
	 */
	public static final IMetadataParameter DATA_CELL_CONDITION_OPERATION = MetadataParameterDefinition.createChoice(
    "DATA_CELL_CONDITION_OPERATION", Localization._DATA_CELL_COND_OPER_CAP, Localization._DATA_CELL_COND_OPER_DESC,
    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { OPERATOR_BETWEEN, OPERATOR_NOT_BETWEEN,
        OPERATOR_EQUAL, OPERATOR_NOT_EQUAL, OPERATOR_GREATER_THAN, OPERATOR_GREATER_EQUAL, OPERATOR_LESS_THAN, OPERATOR_LESS_EQUAL,
        OPERATOR_TOP_COUNT, OPERATOR_BOTTOM_COUNT, OPERATOR_TOP_SUM, OPERATOR_BOTTOM_SUM, OPERATOR_TOP_PERCENTAGE,
        OPERATOR_BOTTOM_PERCENTAGE }, OPERATOR_EQUAL);

	/**
	 * Both members are required inputs of the collection, so DATA_CELL and
	 * DATA_CELL_CONDITION_OPERATION must be initialized above.
	 */
	public static final IMetadataParameter DATA_CELL_CONDITION = MetadataParameterDefinition.createCollection(
    "DATA_CELL_CONDITION", Localization._DATA_CELL_CONDITION_CAP, Localization._DATA_CELL_CONDITION_DESC,
    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { DATA_CELL, DATA_CELL_CONDITION_OPERATION });

	/**
	 * The nesting is a list of conditions. Each condition pairs a DATA_CELL list with one operator
	 * choice, and the range operators carry a low and high number.
	 */
	public static final IMetadataParameter DATA_CELL_CONDITIONS = MetadataParameterDefinition.createUnorderedList(
    "DATA_CELL_CONDITIONS", Localization._LIST_OF_DATACELL_COND_CAP,
    Localization._LIST_OF_DATACELL_COND_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, DATA_CELL_CONDITION);

	public static final IMetadataParameter EVALUATION_AFTER_CALCULATION = MetadataParameterDefinition.createBoolean(
    "EVALUATION_AFTER_CALCULATION", Localization._EVAL_AFTER_CALC_CAP, Localization._EVAL_AFTER_CALC_DESC,
    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, false);

	public static final IMetadataParameter APPLY_ALERT_LVL_TO_DATA_CELLS = MetadataParameterDefinition.createBoolean(
    "APPLY_ALERT_LVL_TO_DATA_CELLS", Localization._APPLY_ALLEV_TO_CELLS_CAP, Localization._APPLY_ALLEV_TO_CELLS_DESC,
    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, true);

	/**
	 * Selectable values for the axis that alert levels apply to. The registration and lookup rules
	 * are the same as in the other value classes.
	 */
	public static final class AXIS_TO_APPLY_ALERT_LEVELS_Value extends MetadataF4 {

	    /**
	     * Like the other value maps, this must precede the constants that fill it.
	     */
	    private static final Map s_collection = new HashMap();

	    public static final AXIS_TO_APPLY_ALERT_LEVELS_Value F4_NONE = new AXIS_TO_APPLY_ALERT_LEVELS_Value("NONE",
		    Localization._AXIS_TO_APPLY_NONE_CAP, Localization._AXIS_TO_APPLY_NONE_DESC);
	    public static final AXIS_TO_APPLY_ALERT_LEVELS_Value F4_ROWS = new AXIS_TO_APPLY_ALERT_LEVELS_Value("ROWS",
		    Localization._AXIS_TO_APPLY_ROWS_CAP, Localization._AXIS_TO_APPLY_ROWS_DESC);
	    public static final AXIS_TO_APPLY_ALERT_LEVELS_Value F4_COLUMNS = new AXIS_TO_APPLY_ALERT_LEVELS_Value("COLUMNS",
		    Localization._AXIS_TO_APPLY_COLUMNS_CAP, Localization._AXIS_TO_APPLY_COLUMNS_DESC);
	    public static final AXIS_TO_APPLY_ALERT_LEVELS_Value F4_BOTH = new AXIS_TO_APPLY_ALERT_LEVELS_Value("BOTH",
		    Localization._AXIS_TO_APPLY_BOTH_CAP, Localization._AXIS_TO_APPLY_BOTH_DESC);

	    public AXIS_TO_APPLY_ALERT_LEVELS_Value(String name, String caption, String description) {
	        super(name, Localization.class, caption, description);
	        s_collection.put(name, this);
	    }

	    /**
	     * The rules are the same as in the other get methods, so "rows" and "ROWS" both find
	     * F4_ROWS.
	     */
	    public static final AXIS_TO_APPLY_ALERT_LEVELS_Value get(String name) {
	        return (AXIS_TO_APPLY_ALERT_LEVELS_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
	    }
	}

}
