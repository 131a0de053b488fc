/*
 * Collects the string keys and enumerated string values used in command parameter lists: command
 * names, parameter names grouped by feature (hierarchies, sorting, filtering, exceptions,
 * presentation, navigational state), and the allowed values for some of those parameters. Because
 * the interface extends ICommandProcessor, any class implementing it can use these names
 * unqualified. Every field is implicitly public, static and final, and each is a compile-time
 * constant. The Java compiler therefore copies the string into every class that reads it, so after
 * a value changes, each using class must be recompiled or it keeps the old text.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.command;

import com.sap.ip.bi.base.command.ICommandProcessor;

/**
 *         The static constants in this interface are the command names,
 *         parameter names and parameter values used for commands.
 */
public interface ICommand3xProcessor extends ICommandProcessor {

    /**
     * Top-level keys. Per the interface comment, the CMD_* strings below are command names, which
     * fit as values under the "CMD" key.
     */
    static String PARAMETER_SUBCMD = "SUBCMD";
    static String PARAMETER_CMD = "CMD";

    /*
     * Commands
     */

    static String CMD_COLLAPS = "COLLAPS";

    /**
     * Code comparing these strings sees the value, not the Java name, and the two differ in
     * places. CMD_SWITCH_AXIS holds "SWITCH_AXES", CMD_DISPLAY_DOCUMENTS holds "DOCUMENTS" and
     * CMD_SET_NODE_SUPPRESSION holds "SET_HIERARCHY_NODE_SUPP", so refer to the constant rather
     * than retyping its text.
     */
    static String CMD_BACK = "BACK";
    static String CMD_FORWARD = "FORWARD";
    static String CMD_SWITCH_AXIS = "SWITCH_AXES";
    static String CMD_EXPAND = "EXPAND";
    /**
     * "COLLAPSE" here and "COLLAPS" in CMD_COLLAPS are two different strings, and equals never
     * matches one against the other.
     */
    static String CMD_COLLAPSE = "COLLAPSE";
    static String CMD_DRILL_TO_LEVEL = "DRILL_TO_LEVEL";
    static String CMD_EXCHANGE = "EXCHANGE";
    static String CMD_SORT = "SORT";
    static String CMD_CURRENCY_CONVERSION = "CURRENCY_CONVERSION";
    static String CMD_SET_NORMALIZATION = "SET_NORMALIZATION";
    static String CMD_RESET = "RESET";
    static String CMD_DISPLAY_DOCUMENTS = "DOCUMENTS";
    static String CMD_SAVE_VIEW = "SAVE_VIEW";
    static String CMD_REMOVE_FILTER = "REMOVE_FILTER";
    static String CMD_REMOVE_CONDITION = "REMOVE_CONDITION";
    static String CMD_REMOVE_EXCEPTION = "REMOVE_EXCEPTION";
    static String CMD_SET_CALC_MEMBER = "SET_CALCULATED_MEMBER";
    static String CMD_SET_CONDITION = "SET_CONDITION";
    static String CMD_SET_CONDITION_STATE = "SET_CONDITION_STATE";
    static String CMD_SET_CUMULATION = "SET_CUMULATION";
    static String CMD_SET_LIST_CALCULATION = "SET_LIST_CALCULATION";
    static String CMD_SET_DRILL_STATE = "SET_DRILL_STATE";
    static String CMD_SET_EXCEPTION = "SET_EXCEPTION";
    static String CMD_SET_EXCEPTION_STATE = "SET_EXCEPTION_STATE";
    static String CMD_SET_HIERARCHY = "SET_HIERARCHY";
    static String CMD_SET_HRY_STATE = "SET_HIERARCHY_STATE";
    static String CMD_SET_NAVIGATIONAL_STATE = "SET_NAV_STATE";
    static String CMD_SET_PRESENTATION = "SET_PRESENTATION";
    static String CMD_SET_VALUE_PROPERTIES = "SET_VALUE_PROPERTIES";
    /**
     * The value is "SET_SUPPRESSION", while the keys PARAMETER_SUPPRESSION and
     * PARAMETER_RESULT_SUPPRESSION are "SUPPRESSION" and "RESULT_SUPPRESSION", giving three
     * distinct strings.
     */
    static String CMD_SET_RESULT_SUPPRESSION = "SET_SUPPRESSION";
    static String CMD_SET_RESULT_POSITION = "SET_RESULT_POSITION";
    static String CMD_SET_ATTRIBUTE = "SET_ATTRIBUTE";
    static String CMD_SET_NODE_SUPPRESSION = "SET_HIERARCHY_NODE_SUPP";


    static String PARAMETER_TECH_NAME = "TECH_NAME";
    static String PARAMETER_TARGET_CURRENCY = "TARGET_CURRENCY";
    static String PARAMETER_CUR_CONV_TYPE = "CUR_CONV_TYPE";
    static String PARAMETER_CUR_CONV_METHOD = "CUR_CONV_METHOD";
    static String PARAMETER_NORMALIZATION = "NORMALIZATION";
    /**
     * Names and values drift apart here. PARAMETER_SHOWFORMAT is "SHOW_SCALING_FACTORS",
     * PARAMETER_NUM_SCALE is "SCALING_FACTOR" and PARAMETER_NUM_PREC is "DECIMAL_PLACES".
     */
    static String PARAMETER_SHOWFORMAT = "SHOW_SCALING_FACTORS";
    static String PARAMETER_NUM_SCALE = "SCALING_FACTOR";
    static String PARAMETER_NUM_PREC = "DECIMAL_PLACES";
    static String PARAMETER_ZEROPRSNT = "ZERO_PRESENTATION";
    static String PARAMETER_ZEROTEXT = "ZERO_TEXT";
    static String PARAMETER_ZEROSUPPRESSION = "ZERO_SUPPRESSION";
    static String PARAMETER_POSITION = "POSITION";
    static String PARAMETER_LA_VALUE = "VALUE_CALCULATION";
    static String PARAMETER_LA_RESULT = "RESULT_CALCULATION";
    static String PARAMETER_LA_CUMULATION = "CUMULATION";
    static String PARAMETER_SIGN_PRESENTATION = "SIGN_PRESENTATION";
    /**
     * Despite the plural name, PARAMETER_AXES holds "CUMULATION_AXIS", a different key from
     * PARAMETER_AXIS ("AXIS") on the next line.
     */
    static String PARAMETER_AXES="CUMULATION_AXIS";
    static String PARAMETER_AXIS = "AXIS";

    /* Properties to Control Hierarchies */
    static String PARAMETER_HIENM = "HIERARCHY_NAME";
    static String PARAMETER_VERSION = "HIERARCHY_VERSION";
    static String PARAMETER_DATETO = "HIERARCHY_DATE";
    static String PARAMETER_PARENT_IOBJNM = "PARENT_IOBJNM";

    /* Properties to Control Sort Order */
    static String PARAMETER_SORT_DIR = "SORT_DIRECTION";
    static String PARAMETER_SORT_TYPE = "SORT_TYPE";

    /*
     * Properties to Control Filtering
     */
    static String PARAMETER_EXCEPTION_ID = "EXCEPTION_ID";
    static String PARAMETER_CONDITION_ID = "CONDITION_ID";
    static String PARAMETER_FILTER_SIGN = "FILTER_SIGN";
    static String PARAMETER_FILTER_OPERATOR = "FILTER_OPERATOR";
    static String PARAMETER_FILTER_COLLAPS = "FILTER_COLLAPS";
    /**
     * FILTER_COLLAPS and FILTER_COLLAPSE are separate keys, so an entry stored under one is not
     * found by a lookup under the other.
     */
    static String PARAMETER_FILTER_COLLAPSE = "FILTER_COLLAPSE";
    static String PARAMETER_FILTER_IOBJNM = "FILTER_IOBJNM";
    static String PARAMETER_FILTER_VALUE = "FILTER_VALUE";
    static String PARAMETER_FILTER_VALUE_LOW = "FILTER_VALUE_LOW";
    static String PARAMETER_FILTER_VALUE_HIGH = "FILTER_VALUE_HIGH";
    static String PARAMETER_FILTER_VALUE_TYPE = "FILTER_VALUE_TYPE";

    /* Properties to Control Exceptions */
    static String PARAMETER_OPERATOR = "OPERATOR";
    /**
     * "VALUE" is also the text of FILTER_VALUE_TYPE_VALUE, which is used as a value rather than a
     * key, so the same string can appear in both roles.
     */
    static String PARAMETER_VALUE = "VALUE";
    static String PARAMETER_VALUE_LOW = "VALUE_LOW";
    static String PARAMETER_VALUE_HIGH = "VALUE_HIGH";
    /**
     * PARAMETER_CELL_OPERATOR holds the short "OPT", not "OPERATOR" as PARAMETER_OPERATOR does.
     */
    static String PARAMETER_CELL_OPERATOR = "OPT";
    static String PARAMETER_RELATIVE_VALUES = "RELATIVE_VALUES";
    static String PARAMETER_EXCABSREL = "EXCABSREL";
    static String PARAMETER_DESCRIPTION = "DESCRIPTION";


    /* Properties to Control Drill State */
    static String PARAMETER_DRILL_STATE = "DRILL_STATE";

    /* Properties to Control Alert State */
    static String PARAMETER_LEVEL = "LEVEL";
    static String PARAMETER_ALERT_LEVEL = "ALERT_LEVEL";

    /* Properties of Properties Commands */
    static String PARAMETER_DATA_ROW = "DATA_ROW";
    static String PARAMETER_DATA_COLUMN = "DATA_COLUMN";
    static String PARAMETER_IOBJNM = "IOBJNM";
    static String PARAMETER_ALL = "ALL";
    static String PARAMETER_ALL_IOBJNM = "ALL_IOBJNM";
    static String PARAMETER_ATTRINM = "ATTRINM";
    static String PARAMETER_SHOW_MAST_DOCS = "SHOW_MAST_DOCUMENTS";
    static String PARAMETER_SHOW_META_DOCS = "SHOW_META_DOCUMENTS";
    /**
     * PARAMETER_SHOW_DATA_DOCS holds "SHOW_TRAN_DOCUMENTS", which does not follow the pattern of
     * the constant names around it.
     */
    static String PARAMETER_SHOW_DATA_DOCS = "SHOW_TRAN_DOCUMENTS";
    static String PARAMETER_SHOW_DOCUMENTS = "SHOW_DOCUMENTS";
    static String PARAMETER_SHOW_DR_LINKS = "SHOW_DR_LINKS";
    static String PARAMETER_SHOW_BOR_OBJECTS = "SHOW_BOR_OBJECTS";

    /* Properties for exception filtering */
    static String FILTER_VALUE_TYPE_VALUE = "VALUE";
    /**
     * Together with FILTER_VALUE_TYPE_VALUE ("VALUE"), this gives the value set for the
     * "FILTER_VALUE_TYPE" key.
     */
    static String FILTER_VALUE_TYPE_EXIT = "VARIABLE_EXIT";
    static String PARAMETER_FILTER_VALUE_L_X = "FILTER_VALUE_LOW_EXT";
    static String PARAMETER_FILTER_VALUE_H_X = "FILTER_VALUE_HIGH_EXT";
    static String PARAMETER_FILTER_VALUE_EXT = "FILTER_VALUE_EXT";

    /*
     * Properties to Control Presentation
     */
    static String PARAMETER_PRESENTATION = "PRESENTATION";
    static String PARAMETER_STRUCTURE_NAME = "STRUCTURE_NAME";
    static String PARAMETER_STRUCTURE_MEMBER = "STRUCTURE_MEMBER";

    static String PARAMETER_FULL_CONCAT_KEYS = "FULL_CONCAT_KEYS";

    /* Enumerated Values */
    static String PARAMETER_SUPPRESSION = "SUPPRESSION";
    /**
     * The PRSNT_* constants are values, not keys. Orderings such as "KEY_TEXT" and "TEXT_KEY" are
     * distinct strings.
     */
    static String PRSNT_NONE = "NONE";
    static String PRSNT_KEY_TEXT = "KEY_TEXT";
    static String PRSNT_KEY_TEXT_LG = "KEY_TEXT_LG";
    static String PRSNT_KEY_TEXT_MD = "KEY_TEXT_MD";
    static String PRSNT_KEY_TEXT_SH = "KEY_TEXT_SH";
    static String PRSNT_KEY = "KEY";
    static String PRSNT_TEXT_KEY_LG = "TEXT_KEY_LG";
    static String PRSNT_TEXT_KEY_MD = "TEXT_KEY_MD";
    static String PRSNT_TEXT_KEY_SH = "TEXT_KEY_SH";
    static String PRSNT_TEXT_SH = "TEXT_SH";
    static String PRSNT_TEXT_LG = "TEXT_LG";
    static String PRSNT_TEXT_MD = "TEXT_MD";
    static String PRSNT_TEXT = "TEXT";
    static String PRSNT_TEXT_KEY = "TEXT_KEY";

    // Values
    static String PARAMETER_RESULT_POSITION = "RESULT_POSITION";
    /**
     * TOP and BOTTOM are values for the "RESULT_POSITION" key, which differs from the command name
     * "SET_RESULT_POSITION".
     */
    static String RESULT_POSITION_TOP = "TOP";
    static String RESULT_POSITION_BOTTOM = "BOTTOM";
    static String PARAMETER_RESULT_SUPPRESSION = "RESULT_SUPPRESSION";
    /**
     * ALWAYS, CONDITIONAL and NEVER are values for the "RESULT_SUPPRESSION" key.
     */
    static String RESULT_SUPPRESSION_ALWAYS = "ALWAYS";
    static String RESULT_SUPPRESSION_COND = "CONDITIONAL";
    static String RESULT_SUPPRESSION_NEVER = "NEVER";
    // Settings for the "Apply To Column/Row Totals" property
    static String PARAMETER_LA_APPLY_TO_RESULT = "APPLY_TO_RESULTS";

    /* Properties of NavigationalState */
    static String PARAMETER_NAV_STATE = "NAVIGATIONAL_STATE";
    static String PARAMETER_NODE_IOBJNM = "NODE_IOBJNM";
    static String PARAMETER_NODE_SID = "NODE_SID";
    static String PARAMETER_NODE_NAME = "NODE_NAME";
    static String PARAMETER_NODE_P = "NODE_POSITION";
    static String PARAMETER_TOGGLE_STATE = "TOGGLE_STATE";
    static String PARAMETER_FILTER_NODE_IOBJNM = "FILTER_NODE_IOBJNM";

    /* Properties for UNIFORMHIERARCHY */
    static String PARAMETER_ACTIVE = "ACTIVE";
    static String PARAMETER_UHRY_CAPTION_COLS = "UHRY_CAPTION_COLUMNS";
    static String PARAMETER_UHRY_CAPTION_ROWS = "UHRY_CAPTION_ROWS";
    static String PARAMETER_UHRY_ACTIVE_COLS = "UHRY_ACTIVE_COLUMNS";
    static String PARAMETER_UHRY_ACTIVE_ROWS = "UHRY_ACTIVE_ROWS";
    static String PARAMETER_UHRY_LEVEL_COLUMNS = "UHRY_LEVEL_COLUMNS";
    static String PARAMETER_UHRY_LEVEL_ROWS = "UHRY_LEVEL_ROWS";

    static String PARAMETER_EMPHASIS = "EMPHASIS";

    /** Filter CMD and Values **/
    static String FILTER_REMOVE = "!ALL";

    static String PARAMETER_OVERWRITE = "OVERWRITE";
    static String PARAMETER_SUMPOSIT = "SUM_POSITION";

    /**
     * Together with FILTER_REMOVE ("!ALL"), this is one of only two constants whose value begins
     * with "!".
     */
    static String FILTER_UNCHANGED = "!UNCHANGED";

    static String PARAMETER_NOZERO="SUPPRESS_ZEROS";
    static String PARAMETER_FLAT_LIST="FLAT_LIST";

    static String EMPTY = "";

}
