/*
 * Holds the DOM element and attribute names for query-view state as public static strings, adding
 * to the names inherited from SeDomConstants. No method here reads or writes them; each value is
 * simply the exact text that a DOM name must carry. The fields are static but not final, so
 * whatever value one caller sees is the value every caller sees.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

/**
 * This class defines DOM element and attribute names.
 */
public class QvDomConstants extends SeDomConstants {
    /**
     * Defines the zero presentation.
     */
    public static String DOM_ATTRIBUTE_ZERO_PRESENTATION = "zeroPresentation";
    /**
    * Defines the zero presentation custom string.
    */
   public static String DOM_ATTRIBUTE_ZERO_PRESENTATION_CUSTOM_STRING = "zeroPresentationCustomString";
    /**
     * Defines the sign presentation.
     */
    public static String DOM_ATTRIBUTE_SIGN_PRESENTATION = "signPresentation";

    /**
     * Defines an optional base / clone relation for characteristics.
     */
    public static String DOM_ATTRIBUTE_CHARACTERISTIC_CLONE_PARENT = "characteristicCloneParent";

    /**
     * The attribute values above are camelCase, but this name and those below use upper case with
     * underscores. Each string is used exactly as written, so its case matters.
     */
    public static String DOM_CURRENCY_UNIT_VALUE = "CURRENCY_UNIT_VALUE";

    /**
     * Defines a store of query conditions.
     */
    public static String DOM_CONDITIONS = "CONDITIONS";
    /**
     * Defines a query condition.
     */
    public static String DOM_CONDITION = "CONDITION";

    /**
     * Defines a store of data cell specific conditions. 
     */
    public static String DOM_DATA_CELL_CONDITIONS = "DATA_CELL_CONDITIONS";
    /**
     * Defines a data cell specific condition.
     */
    public static String DOM_DATA_CELL_CONDITION = "DATA_CELL_CONDITION";

    /**
     * Plural and singular names come in pairs here, like DOM_CONDITIONS and DOM_CONDITION above.
     */
    public static String DOM_AXES = "AXES";
    public static String DOM_AXIS = "AXIS";

    public static String DOM_VISUAL_SELECTION_STATE_FOR_RESULT_SET = "VISUAL_SELECTION_STATE_FOR_RESULT_SET";

    /**
     * Data cell names come as a plural and a singular pair, plus names for the cell's value type
     * and for alert levels.
     */
    public static String DOM_DATA_CELLS = "DATA_CELLS";
    public static String DOM_DATA_CELL = "DATA_CELL";
    public static String DOM_DATA_CELL_VALUE_TYPE = "DATA_CELL_VALUE_TYPE";
    public static String DOM_APPLY_TO_DATA_CELL = "APPLY_TO_DATA_CELL";
    public static String DOM_AXIS_TO_APPLY_ALERT_LEVELS = "AXIS_TO_APPLY_ALERT_LEVELS";
    public static String DOM_ALERT_LEVEL = "ALERT_LEVEL";

    public static String DOM_CURRENCY_AWARE = "CURRENCY_AWARE";

    /**
     * The FORMER variant is a name of its own, distinct from APPLY_DETAIL_CALCULATION_TO_RESULTS.
     */
    public static String DOM_DETAIL_CALCULATION = "DETAIL_CALCULATION";
    public static String DOM_APPLY_DETAIL_CALCULATION_TO_RESULTS = "APPLY_DETAIL_CALCULATION_TO_RESULTS";
    public static String DOM_APPLY_FORMER_DETAIL_CALCULATION_TO_RESULTS = "APPLY_FORMER_DETAIL_CALCULATION_TO_RESULTS";
    public static String DOM_DETAIL_CALCULATION_DIRECTION = "DETAIL_CALCULATION_DIRECTION";
    public static String DOM_CUMULATION = "CUMULATION";

    public static String DOM_CURRENCY_TRANSLATION = "CURRENCY_TRANSLATION"; 
    public static String DOM_APPLY_DEFAULT_TRANSLATION = "APPLY_DEFAULT_TRANSLATION";

    /**
     * Exceptions and thresholds each have a plural and a singular name.
     */
    public static String DOM_EXCEPTIONS = "EXCEPTIONS";
    public static String DOM_THRESHOLDS = "THRESHOLDS";
    public static String DOM_THRESHOLD = "THRESHOLD";
    public static String DOM_EXCEPTION = "EXCEPTION";

    /**
     * There are three separate zero suppression names, including one limited to data cells enabled
     * for data entry.
     */
    public static String DOM_ZERO_SUPPRESSION_MODE = "ZERO_SUPPRESSION_MODE";
    public static String DOM_ZERO_SUPPRESSION_GROUPING = "ZERO_SUPPRESSION_GROUPING";
    public static String DOM_ZERO_SUPPRESSION_ON_DATA_ENTRY_ENABLED_DATA_CELLS = "ZERO_SUPPRESSION_ON_DATA_ENTRY_ENABLED_DATA_CELLS";
    
    
    /**
     * Drill state is named by one element, and drill operations by a plural and singular pair.
     */
    public static String DOM_DRILL_STATE = "DRILL_STATE";
    public static String DOM_DRILL_OPERATIONS = "DRILL_OPERATIONS";
    public static String DOM_DRILL_OPERATION = "DRILL_OPERATION";
    public static String DOM_RESULT_SET_SELECTION_MODE = "RESULT_SET_SELECTION_MODE";
    
    public static String DOM_SYMMETRIC_DRILL_MODE = "SYMMETRIC_DRILL_MODE";
    

    public static String DOM_PATH = "PATH";
    public static String DOM_POSTED_NODES_MEMBER_VISIBILITY = "POSTED_NODES_MEMBER_VISIBILITY";
    /**
     * The constant's name is shortened, but its value is spelled out, so the DOM name is
     * "EVALUATE_AFTER_CALCULATIONS" rather than "EVALUATE_AFTER_CALC".
     */
    public static String DOM_EVALUATE_AFTER_CALC = "EVALUATE_AFTER_CALCULATIONS";
    public static String DOM_RESULT_VISIBILITY = "RESULT_VISIBILITY";
    public static String DOM_RESULT_POSITION = "RESULT_POSITION";
    public static String DOM_OPERATOR = "OPERATOR";
    public static String DOM_OPERANDS = "OPERANDS";
    public static String DOM_SCALING_FACTOR = "SCALING_FACTOR";
    public static String DOM_QUERY = "QUERY";
    public static String DOM_RESULT_SET_SIZE_LIMIT = "RESULT_SET_SIZE_LIMIT";
    public static String DOM_RESULT_CALCULATION = "RESULT_CALCULATION";
    public static String DOM_TARGET_CURRENCY = "TARGET_CURRENCY";
    public static String DOM_DRILL_DOWN_CHARACTERISTICS_SORTING = "DRILL_DOWN_CHARACTERISTICS_SORTING";

    /**
     * These are a source and target pair, spelled as plain words with no prefix.
     */
    public static String DOM_SOURCE = "SOURCE";
    public static String DOM_TARGET = "TARGET";
    
    public static String DOM_FORMATTED_VALUE = "FORMATTED_VALUE";

    /**
     * Active and inactive formula members use separate names.
     */
    public static String DOM_FORMULA_MEMBERS = "FORMULA_MEMBERS";
    public static String DOM_INACTIVE_FORMULA_MEMBERS = "INACTIVE_FORMULA_MEMBERS";

    /**
     * Decimals and sign reversal each have a name of their own.
     */
    public static String DOM_DECIMALS = "DECIMALS";
    public static String DOM_SIGN_REVERSAL = "SIGN_REVERSAL";

    public static String DOM_EMPHASIZED = "EMPHASIZED";
    public static String DOM_STATE = "STATE";

    public static String DOM_IS_INPUT_ENABLED = "IS_INPUT_ENABLED";

    public static String DOM_UNIT_AWARE = "UNIT_AWARE";

    /**
     * The constructor is protected, so only subclasses and this package can create instances.
     * Callers read the names through the class itself, not through an object.
     */
    protected QvDomConstants() {
        super();
    }
}
