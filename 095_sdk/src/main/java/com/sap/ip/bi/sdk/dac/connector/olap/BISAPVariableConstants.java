/*
 * A constant holder whose private constructor blocks instances. The strings name a rowset and the
 * columns read from it, so each must match the data source's spelling exactly, case included.
 */
package com.sap.ip.bi.sdk.dac.connector.olap;

/**
 * The variables rowset of a BI backend system's query cubes: its name and
 * its columns.
 */
public class BISAPVariableConstants {

	/** The provider-specific schema rowset of the variables. */
	public static final String MDSCHEMA_SAP_VARIABLES = "SAP_VARIABLES";

	/**
	 * Each of these strings is the exact column name in the rowset, not a display label.
	 */
	public static final String VARIABLE_NAME = "VARIABLE_NAME";
	public static final String VARIABLE_UID = "VARIABLE_UID";
	public static final String VARIABLE_CAPTION = "VARIABLE_CAPTION";
	public static final String VARIABLE_ORDINAL = "VARIABLE_ORDINAL";
	public static final String VARIABLE_TYPE = "VARIABLE_TYPE";
	public static final String DATA_TYPE = "DATA_TYPE";
	public static final String CHARACTER_MAXIMUM_LENGTH = "CHARACTER_MAXIMUM_LENGTH";
	public static final String VARIABLE_PROCESSING_TYPE = "VARIABLE_PROCESSING_TYPE";
	public static final String VARIABLE_SELECTION_TYPE = "VARIABLE_SELECTION_TYPE";
	public static final String VARIABLE_ENTRY_TYPE = "VARIABLE_ENTRY_TYPE";
	public static final String REFERENCE_DIMENSION = "REFERENCE_DIMENSION";
	public static final String REFERENCE_HIERARCHY = "REFERENCE_HIERARCHY";
	/**
	 * Three default columns: a low value and captions for low and high; no DEFAULT_HIGH constant
	 * is defined here.
	 */
	public static final String DEFAULT_LOW = "DEFAULT_LOW";
	public static final String DEFAULT_LOW_CAP = "DEFAULT_LOW_CAP";
	public static final String DEFAULT_HIGH_CAP = "DEFAULT_HIGH_CAP";

	private BISAPVariableConstants() {
	}
}
