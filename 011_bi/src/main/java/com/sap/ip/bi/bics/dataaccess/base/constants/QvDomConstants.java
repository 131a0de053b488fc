/*
 * Holds the XML element and attribute names that are added on top of those inherited from
 * SeDomConstants, so any name referred to through QvDomConstants resolves to either set. Element
 * names are written in upper snake case and attribute names in lower camel case. XML matching is
 * case-sensitive, so the exact spelling and case of each value is part of the serialized layout.
 * Every field is a compile-time constant that Java copies into each class using it, so a changed
 * value reaches a caller only after that caller is recompiled, and XML written earlier still
 * carries the old string.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

/**
 * All the dom string constants that are used for XML serialization and deserialization
 * are declared in this class.
 * (Only the new ones which do not exist in its base class SeDomConstants.)
 * 
 * ATTENTION!!! Any change in this class may affect the XML serialization layout.
 * We must ensure that no change which might break the XML serialization injected. 
 *
 */
public class QvDomConstants extends SeDomConstants {
	
	//Attributes
	public static final String DOM_ATTRIBUTE_ZERO_PRESENTATION = "zeroPresentation";
	public static final String DOM_ATTRIBUTE_ZERO_PRESENTATION_CUSTOM_STRING = "zeroPresentationCustomString";	
	
	public static final String DOM_ATTRIBUTE_CHARACTERISTIC_CLONE_PARENT = "characteristicCloneParent";
	
	//Elements
	public static final String DOM_CURRENCY_UNIT_VALUE = "CURRENCY_UNIT_VALUE";
	/**
	 * Plural and singular names come in pairs here and below, such as CONDITIONS and CONDITION,
	 * AXES and AXIS, DATA_CELLS and DATA_CELL, THRESHOLDS and THRESHOLD, and FACETS and FACET.
	 * Each pair differs only by its trailing S, so swapping one for the other still yields a valid
	 * but different name.
	 */
	public static final String DOM_CONDITIONS = "CONDITIONS";
	public static final String DOM_CONDITION = "CONDITION";
	public static final String DOM_DATA_CELL_CONDITIONS = "DATA_CELL_CONDITIONS";
	public static final String DOM_DATA_CELL_CONDITION = "DATA_CELL_CONDITION";
	public static final String DOM_AXES = "AXES";
	public static final String DOM_AXIS = "AXIS";
	public static final String DOM_VISUAL_SELECTION_STATE_FOR_RESULT_SET = "VISUAL_SELECTION_STATE_FOR_RESULT_SET";
	public static final String DOM_DATA_CELLS = "DATA_CELLS";
	public static final String DOM_DATA_CELL = "DATA_CELL";
	public static final String DOM_DATA_CELL_VALUE_TYPE = "DATA_CELL_VALUE_TYPE";
	public static final String DOM_APPLY_TO_DATA_CELL = "APPLY_TO_DATA_CELL";
	public static final String DOM_AXIS_TO_APPLY_ALERT_LEVELS = "AXIS_TO_APPLY_ALERT_LEVELS";
	public static final String DOM_ALERT_LEVEL = "ALERT_LEVEL";
	public static final String DOM_CURRENCY_AWARE = "CURRENCY_AWARE";
	public static final String DOM_DETAIL_CALCULATION = "DETAIL_CALCULATION";
	public static final String DOM_APPLY_DETAIL_CALCULATION_TO_RESULTS = "APPLY_DETAIL_CALCULATION_TO_RESULTS";	
	public static final String DOM_APPLY_FORMER_DETAIL_CALCULATION_TO_RESULTS = "APPLY_FORMER_DETAIL_CALCULATION_TO_RESULTS";  	
	public static final String DOM_DETAIL_CALCULATION_DIRECTION = "DETAIL_CALCULATION_DIRECTION";
	public static final String DOM_CUMULATION = "CUMULATION";
	public static final String DOM_CURRENCY_TRANSLATION = "CURRENCY_TRANSLATION";
	public static final String DOM_APPLY_DEFAULT_TRANSLATION = "APPLY_DEFAULT_TRANSLATION";
	public static final String DOM_EXCEPTIONS = "EXCEPTIONS";
	public static final String DOM_THRESHOLDS = "THRESHOLDS";
	public static final String DOM_THRESHOLD = "THRESHOLD";
	public static final String DOM_EXCEPTION = "EXCEPTION";
	public static final String DOM_ZERO_SUPPRESSION_MODE = "ZERO_SUPPRESSION_MODE";
	public static final String DOM_ZERO_SUPPRESSION_GROUPING = "ZERO_SUPPRESSION_GROUPING";
	public static final String DOM_ZERO_SUPPRESSION_ON_DATA_ENTRY_ENABLED_DATA_CELLS = "ZERO_SUPPRESSION_ON_DATA_ENTRY_ENABLED_DATA_CELLS";
	public static final String DOM_ZERO_SUPPRESSION_TARGET = "ZERO_SUPPRESSION_TARGET";
	public static final String DOM_DRILL_STATE = "DRILL_STATE";
	public static final String DOM_DRILL_OPERATIONS = "DRILL_OPERATIONS";
	public static final String DOM_DRILL_OPERATION = "DRILL_OPERATION";
	public static final String DOM_RESULT_SET_SELECTION_MODE = "RESULT_SET_SELECTION_MODE";
	public static final String DOM_SYMMETRIC_DRILL_MODE = "SYMMETRIC_DRILL_MODE";
	public static final String DOM_PATH = "PATH";
	public static final String DOM_POSTED_NODES_MEMBER_VISIBILITY = "POSTED_NODES_MEMBER_VISIBILITY";
	/**
	 * The field name is shortened, but the serialized element is EVALUATE_AFTER_CALCULATIONS, so
	 * existing XML must be matched on this value.
	 */
	public static final String DOM_EVALUATE_AFTER_CALC = "EVALUATE_AFTER_CALCULATIONS";
	public static final String DOM_RESULT_VISIBILITY = "RESULT_VISIBILITY";
	public static final String DOM_RESULT_POSITION = "RESULT_POSITION";
	public static final String DOM_OPERATOR = "OPERATOR";
	public static final String DOM_OPERANDS = "OPERANDS";
	public static final String DOM_SCALING_FACTOR = "SCALING_FACTOR";
	public static final String DOM_QUERY = "QUERY";
	public static final String DOM_RESULT_SET_SIZE_LIMIT = "RESULT_SET_SIZE_LIMIT";	
	public static final String DOM_RESULT_CALCULATION = "RESULT_CALCULATION";
	public static final String DOM_TARGET_CURRENCY = "TARGET_CURRENCY";
	public static final String DOM_DRILL_DOWN_CHARACTERISTICS_SORTING = "DRILL_DOWN_CHARACTERISTICS_SORTING";
	/**
	 * Although it is listed among the elements, this value is lower camel case like the attribute
	 * names, in line with its DOM_ATTRIBUTE_ prefix.
	 */
	public static final String DOM_ATTRIBUTE_SIGN_PRESENTATION = "signPresentation";	  
	public static final String DOM_SOURCE = "SOURCE";
	public static final String DOM_TARGET = "TARGET";
	public static final String DOM_FORMATTED_VALUE = "FORMATTED_VALUE";
	public static final String DOM_FORMULA_MEMBERS = "FORMULA_MEMBERS";
	public static final String DOM_INACTIVE_FORMULA_MEMBERS = "INACTIVE_FORMULA_MEMBERS";
	public static final String DOM_DECIMALS = "DECIMALS";
	public static final String DOM_SIGN_REVERSAL = "SIGN_REVERSAL";
	public static final String DOM_EMPHASIZED = "EMPHASIZED";
	public static final String DOM_STATE = "STATE";
	public static final String DOM_IS_INPUT_ENABLED = "IS_INPUT_ENABLED";
	public static final String DOM_UNIT_AWARE = "UNIT_AWARE";
	public static final String DOM_FACET_MANAGER_STATE = "FACET_MANAGER_STATE";
	public static final String DOM_FACETS = "FACETS";
	public static final String DOM_FACET = "FACET";
	public static final String DOM_FACET_ENTRY_LIMIT = "FACET_ENTRY_LIMIT";
	/**
	 * FACET_ENTRY_LIMIT and FACET_LIMIT are separate names, and changing either one breaks reading
	 * of XML already written with it.
	 */
	public static final String DOM_FACET_LIMIT = "FACET_LIMIT";
	
	/**
	 * The value is keyfigure, all lower case, unlike the camel case of the other attribute names,
	 * and readers must match it exactly.
	 */
	public static final String DOM_ATTRIBUTE_KEY_FIGURE = "keyfigure";
	public static final String DOM_SHOW_REST_VALUE = "SHOW_REST_VALUE";
	/**
	 * A field declared here with the same name as one in SeDomConstants would hide the base field
	 * for every reference made through QvDomConstants, so new names must not reuse base field
	 * names.
	 */
	public static final String DOM_SEARCH_PATTERN = "SEARCH_PATTERN";
	
	/* Utility class. */
	protected QvDomConstants(){}
}
