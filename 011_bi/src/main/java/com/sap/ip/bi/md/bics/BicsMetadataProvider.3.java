package com.sap.ip.bi.md.bics;

import com.sap.ip.bi.md.base.GroupsMetadataProvider;
import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.metadata.MdParameterCategory;
import com.sap.ip.bi.metadata.MdParameterF4Type;
import com.sap.ip.bi.metadata.MdParameterType;
import com.sap.ip.bi.web.metadata.definition.AbstractMetadataProvider;

/**
 * Holds the singleton instance and a series of public static parameter constants, each
 * registered through addNewParameter with its group, category, default value, F4 type and
 * data type.
 */
public final class BicsMetadataProvider extends AbstractMetadataProvider {
	/**
	 * This must stay above every constant. Static fields initialize in textual order, so a
	 * constant declared before this line would pass a null provider to addNewParameter. Each
	 * constant below registers with this one instance, in the order the fields appear.
	 */
	private static final BicsMetadataProvider instance = new BicsMetadataProvider();
	/**
	 * Every entry has the same shape: the name, two empty strings, the name with "c" and with "d"
	 * appended (here "DRILL_LEVELc" and "DRILL_LEVELd"), 9000, a flag, then group, category,
	 * default, F4 type and data type. A new entry should keep the name and the two derived keys in
	 * step. Integer defaults are given as strings, "1" here.
	 */
	public static final IMdParameter DRILL_LEVEL = addNewParameter(instance, "DRILL_LEVEL", "", "", "DRILL_LEVELc", "DRILL_LEVELd", 9000
	, true,GroupsMetadataProvider.PGR_COMMAND,MdParameterCategory.ATOMIC, "1", MdParameterF4Type.NONE, MdParameterType.INTEGER);
	/**
	 * DRILL_STATE is the one ATOMIC entry with a LIST F4 type, and its default "EXPANDED" is a
	 * TECHNICAL_NAME.
	 */
	public static final IMdParameter DRILL_STATE = addNewParameter(instance, "DRILL_STATE", "", "", "DRILL_STATEc", "DRILL_STATEd", 9000
	, true,GroupsMetadataProvider.PGR_COMMAND,MdParameterCategory.ATOMIC, "EXPANDED", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_NAME);
	/**
	 * BOOL defaults in this class are written as "" or "X", never as "true" or "false".
	 */
	public static final IMdParameter EMPHASIZED = addNewParameter(instance, "EMPHASIZED", "", "", "EMPHASIZEDc", "EMPHASIZEDd", 9000
	, true,GroupsMetadataProvider.PGR_COMMAND,MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.BOOL);
	/**
	 * Every CHOICE entry in this class pairs a LIST F4 type with TECHNICAL_TEXT and a non-empty
	 * default.
	 */
	public static final IMdParameter EQUAL_SELECTION = addNewParameter(instance, "EQUAL_SELECTION", "", "", "EQUAL_SELECTIONc", "EQUAL_SELECTIONd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.CHOICE, "MEMBER_NAME", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);
	public static final IMdParameter EVALUATION_AFTER_CALCULATION = addNewParameter(instance, "EVALUATION_AFTER_CALCULATION", "", "", "EVALUATION_AFTER_CALCULATIONc", "EVALUATION_AFTER_CALCULATIONd", 9000
	, true,GroupsMetadataProvider.PGR_COMMAND,MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.BOOL);
	public static final IMdParameter EXCEPTION = addNewParameter(instance, "EXCEPTION", "", "", "EXCEPTIONc", "EXCEPTIONd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "", MdParameterF4Type.F4HELP, MdParameterType.TECHNICAL_NAME);
	/**
	 * COLLECTION, ORDERED_LIST and UNORDERED_LIST entries all take MdParameterType.NONE and an
	 * empty default.
	 */
	public static final IMdParameter EXCEPTION_THRESHOLD_LIST = addNewParameter(instance, "EXCEPTION_THRESHOLD_LIST", "", "", "EXCEPTION_THRESHOLD_LISTc", "EXCEPTION_THRESHOLD_LISTd", 9000
	, true,GroupsMetadataProvider.PGR_COMMAND,MdParameterCategory.ORDERED_LIST, "", MdParameterF4Type.NONE, MdParameterType.NONE);
	public static final IMdParameter EXIT_ALIAS = addNewParameter(instance, "EXIT_ALIAS", "", "", "EXIT_ALIASc", "EXIT_ALIASd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TECHNICAL_NAME);
	public static final IMdParameter FIRST_CHARACTERISTIC = addNewParameter(instance, "FIRST_CHARACTERISTIC", "", "", "FIRST_CHARACTERISTICc", "FIRST_CHARACTERISTICd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TECHNICAL_TEXT);
	public static final IMdParameter FIRST_STRUC_MEMBER = addNewParameter(instance, "FIRST_STRUC_MEMBER", "", "", "FIRST_STRUC_MEMBERc", "FIRST_STRUC_MEMBERd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "", MdParameterF4Type.F4HELP, MdParameterType.MIXED_CASE_TECHNICAL_TEXT);
	/**
	 * This is the only NUMBER entry; like the INTEGER ones, its default is a numeric string, "0".
	 */
	public static final IMdParameter FORMULA_VARIABLE = addNewParameter(instance, "FORMULA_VARIABLE", "", "", "FORMULA_VARIABLEc", "FORMULA_VARIABLEd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "0", MdParameterF4Type.NONE, MdParameterType.NUMBER);
	public static final IMdParameter GENERIC_TEXT_BINDING = addNewParameter(instance, "GENERIC_TEXT_BINDING", "", "", "GENERIC_TEXT_BINDINGc", "GENERIC_TEXT_BINDINGd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);
	public static final IMdParameter GENERIC_PROPERTY = addNewParameter(instance, "GENERIC_PROPERTY", "", "", "GENERIC_PROPERTYc", "GENERIC_PROPERTYd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);
	/**
	 * This is the only UNORDERED_LIST entry and the only one in PGR_ITEM_INNER_APPEARANCE. It is
	 * also the only list-like entry with an F4HELP type.
	 */
	public static final IMdParameter GENERIC_PROPERTY_LIST = addNewParameter(instance, "GENERIC_PROPERTY_LIST", "", "", "GENERIC_PROPERTY_LISTc", "GENERIC_PROPERTY_LISTd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_INNER_APPEARANCE,MdParameterCategory.UNORDERED_LIST, "", MdParameterF4Type.F4HELP, MdParameterType.NONE);
	public static final IMdParameter GREATER_EQUAL_SELECTION = addNewParameter(instance, "GREATER_EQUAL_SELECTION", "", "", "GREATER_EQUAL_SELECTIONc", "GREATER_EQUAL_SELECTIONd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.CHOICE, "MEMBER_NAME", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);
	public static final IMdParameter GREATER_THAN_SELECTION = addNewParameter(instance, "GREATER_THAN_SELECTION", "", "", "GREATER_THAN_SELECTIONc", "GREATER_THAN_SELECTIONd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.CHOICE, "MEMBER_NAME", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);
	/**
	 * The flag is false only here, for HIERARCHY_VERSION and for INDEPENDENT. These three are also
	 * the only HIDDEN entries, so the two settings go together.
	 */
	public static final IMdParameter HIERARCHY_DATE = addNewParameter(instance, "HIERARCHY_DATE", "", "", "HIERARCHY_DATEc", "HIERARCHY_DATEd", 9000
	, false,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.HIDDEN);
	public static final IMdParameter HIERARCHY_EXPAND_TO_LEVEL = addNewParameter(instance, "HIERARCHY_EXPAND_TO_LEVEL", "", "", "HIERARCHY_EXPAND_TO_LEVELc", "HIERARCHY_EXPAND_TO_LEVELd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "0", MdParameterF4Type.NONE, MdParameterType.INTEGER);
	public static final IMdParameter HIERARCHY_ID = addNewParameter(instance, "HIERARCHY_ID", "", "", "HIERARCHY_IDc", "HIERARCHY_IDd", 9000
	, true,GroupsMetadataProvider.PGR_COMMAND,MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);
	public static final IMdParameter HIERARCHY_INFORMATION_LIST = addNewParameter(instance, "HIERARCHY_INFORMATION_LIST", "", "", "HIERARCHY_INFORMATION_LISTc", "HIERARCHY_INFORMATION_LISTd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ORDERED_LIST, "", MdParameterF4Type.NONE, MdParameterType.NONE);
	public static final IMdParameter HIERARCHY_LEVEL_SELECTION = addNewParameter(instance, "HIERARCHY_LEVEL_SELECTION", "", "", "HIERARCHY_LEVEL_SELECTIONc", "HIERARCHY_LEVEL_SELECTIONd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "1", MdParameterF4Type.NONE, MdParameterType.INTEGER);
	/**
	 * The three STRUCTURE_CONTEXT entries break the otherwise alphabetical run of field names.
	 * Their position here only affects the order in which they register.
	 */
	public static final IMdParameter STRUCTURE_CONTEXT = addNewParameter(instance, "STRUCTURE_CONTEXT", "", "", "STRUCTURE_CONTEXTc", "STRUCTURE_CONTEXTd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);
	public static final IMdParameter STRUCTURE_CONTEXT_MEMBER = addNewParameter(instance, "STRUCTURE_CONTEXT_MEMBER", "", "", "STRUCTURE_CONTEXT_MEMBERc", "STRUCTURE_CONTEXT_MEMBERd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.CHOICE, "ALL_MEMBERS", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);
	public static final IMdParameter STRUCTURE_CONTEXT_TARGET = addNewParameter(instance, "STRUCTURE_CONTEXT_TARGET", "", "", "STRUCTURE_CONTEXT_TARGETc", "STRUCTURE_CONTEXT_TARGETd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.CHOICE, "NONE", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);
	public static final IMdParameter HIERARCHY_NAME = addNewParameter(instance, "HIERARCHY_NAME", "", "", "HIERARCHY_NAMEc", "HIERARCHY_NAMEd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "", MdParameterF4Type.F4HELP, MdParameterType.TECHNICAL_TEXT);
	/**
	 * This is the only entry in PGR_UNASSIGNED.
	 */
	public static final IMdParameter HIERARCHY_NODE = addNewParameter(instance, "HIERARCHY_NODE", "", "", "HIERARCHY_NODEc", "HIERARCHY_NODEd", 9000
	, true,GroupsMetadataProvider.PGR_UNASSIGNED,MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);
	public static final IMdParameter HIERARCHY_NODE_TYPE = addNewParameter(instance, "HIERARCHY_NODE_TYPE", "", "", "HIERARCHY_NODE_TYPEc", "HIERARCHY_NODE_TYPEd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TECHNICAL_TEXT);
	public static final IMdParameter HIERARCHY_RESTRICT_TO_LEVEL = addNewParameter(instance, "HIERARCHY_RESTRICT_TO_LEVEL", "", "", "HIERARCHY_RESTRICT_TO_LEVELc", "HIERARCHY_RESTRICT_TO_LEVELd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.BOOL);
	public static final IMdParameter HIERARCHY_VARIABLE = addNewParameter(instance, "HIERARCHY_VARIABLE", "", "", "HIERARCHY_VARIABLEc", "HIERARCHY_VARIABLEd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TECHNICAL_NAME);
	public static final IMdParameter HIERARCHY_VERSION = addNewParameter(instance, "HIERARCHY_VERSION", "", "", "HIERARCHY_VERSIONc", "HIERARCHY_VERSIONd", 9000
	, false,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.HIDDEN);
	/**
	 * "X" is the non-empty BOOL default, and the three INCLUDE_*_CHARS entries are the only BOOL
	 * ones that use it.
	 */
	public static final IMdParameter INCLUDE_COLUMN_CHARS = addNewParameter(instance, "INCLUDE_COLUMN_CHARS", "", "", "INCLUDE_COLUMN_CHARSc", "INCLUDE_COLUMN_CHARSd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_APPEARANCE,MdParameterCategory.ATOMIC, "X", MdParameterF4Type.NONE, MdParameterType.BOOL);
	public static final IMdParameter INCLUDE_FREE_CHARS = addNewParameter(instance, "INCLUDE_FREE_CHARS", "", "", "INCLUDE_FREE_CHARSc", "INCLUDE_FREE_CHARSd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_APPEARANCE,MdParameterCategory.ATOMIC, "X", MdParameterF4Type.NONE, MdParameterType.BOOL);
	public static final IMdParameter INCLUDE_ROW_CHARS = addNewParameter(instance, "INCLUDE_ROW_CHARS", "", "", "INCLUDE_ROW_CHARSc", "INCLUDE_ROW_CHARSd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_APPEARANCE,MdParameterCategory.ATOMIC, "X", MdParameterF4Type.NONE, MdParameterType.BOOL);
	public static final IMdParameter INDEPENDENT = addNewParameter(instance, "INDEPENDENT", "", "", "INDEPENDENTc", "INDEPENDENTd", 9000
	, false,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.HIDDEN);
	public static final IMdParameter INFO_OBJECT = addNewParameter(instance, "INFO_OBJECT", "", "", "INFO_OBJECTc", "INFO_OBJECTd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TECHNICAL_NAME);
	public static final IMdParameter INFO_OBJECT_ATTRIBUTE = addNewParameter(instance, "INFO_OBJECT_ATTRIBUTE", "", "", "INFO_OBJECT_ATTRIBUTEc", "INFO_OBJECT_ATTRIBUTEd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TECHNICAL_NAME);
	public static final IMdParameter INFO_OBJECT_ATTRIBUTE_MEMBER = addNewParameter(instance, "INFO_OBJECT_ATTRIBUTE_MEMBER", "", "", "INFO_OBJECT_ATTRIBUTE_MEMBERc", "INFO_OBJECT_ATTRIBUTE_MEMBERd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.CHOICE, "MEMBER_NAME", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);
	public static final IMdParameter INFO_OBJECT_MEMBER_VARIABLE = addNewParameter(instance, "INFO_OBJECT_MEMBER_VARIABLE", "", "", "INFO_OBJECT_MEMBER_VARIABLEc", "INFO_OBJECT_MEMBER_VARIABLEd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ORDERED_LIST, "", MdParameterF4Type.NONE, MdParameterType.NONE);
	public static final IMdParameter INITIAL_DRILL_LEVEL = addNewParameter(instance, "INITIAL_DRILL_LEVEL", "", "", "INITIAL_DRILL_LEVELc", "INITIAL_DRILL_LEVELd", 9000
	, true,GroupsMetadataProvider.PGR_COMMAND,MdParameterCategory.ATOMIC, "0", MdParameterF4Type.NONE, MdParameterType.INTEGER);
	public static final IMdParameter INTERVAL_SELECTION = addNewParameter(instance, "INTERVAL_SELECTION", "", "", "INTERVAL_SELECTIONc", "INTERVAL_SELECTIONd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);
	public static final IMdParameter INTERVAL_SELECTION_HIGH_MEMBER = addNewParameter(instance, "INTERVAL_SELECTION_HIGH_MEMBER", "", "", "INTERVAL_SELECTION_HIGH_MEMBERc", "INTERVAL_SELECTION_HIGH_MEMBERd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.CHOICE, "MEMBER_NAME", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);
}
