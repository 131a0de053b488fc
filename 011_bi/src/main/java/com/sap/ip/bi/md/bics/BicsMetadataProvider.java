package com.sap.ip.bi.md.bics;

import com.sap.ip.bi.md.base.GroupsMetadataProvider;
import com.sap.ip.bi.metadata.IMdItem;
import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.metadata.MdParameterCategory;
import com.sap.ip.bi.metadata.MdParameterF4Type;
import com.sap.ip.bi.metadata.MdParameterType;
import com.sap.ip.bi.web.metadata.definition.AbstractMetadataProvider;

/*
 * Metadata provider for BICS. It holds the singleton instance, the reload command item
 * and the parameter definitions, each registered through addNewParameter.
 */
public final class BicsMetadataProvider extends AbstractMetadataProvider {

	/**
	 * Declared before every parameter field on purpose. Static initializers run in textual order,
	 * so each addNewParameter call below receives this object. Moving this line beneath any
	 * parameter would hand that call null instead.
	 */
	private static final BicsMetadataProvider instance = new BicsMetadataProvider();

	/**
	 * Every call returns the same object, created once at class load. It is the one that each
	 * parameter below was passed to.
	 */
	public AbstractMetadataProvider getMdInstance() {
		return instance;
	}

	/** Command item for reloading BICS data. */
	public static IMdItem COMMAND_RELOAD_DATA;

	/**
	 * Every parameter follows one argument pattern. The name string equals the field name, and two
	 * more keys append "c" and "d" to it. For example, "BETWEEN" gives "BETWEENc" and "BETWEENd".
	 * Keep all three in step when renaming. The calls run in declaration order during class
	 * initialisation, so reordering fields changes the order in which addNewParameter sees them.
	 */
	public static final IMdParameter BETWEEN = addNewParameter(instance,
			"BETWEEN", "", "", "BETWEENc", "BETWEENd", 9000, true,
			GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "",
			MdParameterF4Type.NONE, MdParameterType.NONE);

	public static final IMdParameter NOT_BETWEEN = addNewParameter(instance,
			"NOT_BETWEEN", "", "", "NOT_BETWEENc", "NOT_BETWEENd", 9000, true,
			GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "",
			MdParameterF4Type.NONE, MdParameterType.NONE);

	/**
	 * The single-value comparisons from here through LESS_EQUAL are ATOMIC with type NUMBER.
	 * BETWEEN and NOT_BETWEEN above are instead COLLECTION with type NONE.
	 */
	public static final IMdParameter EQUAL = addNewParameter(instance, "EQUAL",
			"", "", "EQUALc", "EQUALd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
			MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.NUMBER);

	public static final IMdParameter NOT_EQUAL = addNewParameter(instance,
			"NOT_EQUAL", "", "", "NOT_EQUALc", "NOT_EQUALd", 9000, true,
			GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.NUMBER);

	public static final IMdParameter GREATER_THAN = addNewParameter(instance,
			"GREATER_THAN", "", "", "GREATER_THANc", "GREATER_THANd", 9000,
			true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.NUMBER);

	public static final IMdParameter GREATER_EQUAL = addNewParameter(instance,
			"GREATER_EQUAL", "", "", "GREATER_EQUALc", "GREATER_EQUALd", 9000,
			true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.NUMBER);

	public static final IMdParameter LESS_THAN = addNewParameter(instance,
			"LESS_THAN", "", "", "LESS_THANc", "LESS_THANd", 9000, true,
			GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.NUMBER);

	public static final IMdParameter LESS_EQUAL = addNewParameter(instance,
			"LESS_EQUAL", "", "", "LESS_EQUALc", "LESS_EQUALd", 9000, true,
			GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.NUMBER);

	/**
	 * The count variants are INTEGER with a default of "5", passed as a string like every default
	 * here. The sum and percentage variants are NUMBER and pass an empty default string.
	 */
	public static final IMdParameter TOP_COUNT = addNewParameter(instance,
			"TOP_COUNT", "", "", "TOP_COUNTc", "TOP_COUNTd", 9000, true,
			GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "5",
			MdParameterF4Type.NONE, MdParameterType.INTEGER);

	public static final IMdParameter TOP_SUM = addNewParameter(instance,
			"TOP_SUM", "", "", "TOP_SUMc", "TOP_SUMd", 9000, true,
			GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.NUMBER);

	public static final IMdParameter TOP_PERCENTAGE = addNewParameter(instance,
			"TOP_PERCENTAGE", "", "", "TOP_PERCENTAGEc", "TOP_PERCENTAGEd",
			9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.NUMBER);

	public static final IMdParameter BOTTOM_COUNT = addNewParameter(instance,
			"BOTTOM_COUNT", "", "", "BOTTOM_COUNTc", "BOTTOM_COUNTd", 9000,
			true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "5",
			MdParameterF4Type.NONE, MdParameterType.INTEGER);

	public static final IMdParameter BOTTOM_PERCENTAGE = addNewParameter(
			instance, "BOTTOM_PERCENTAGE", "", "", "BOTTOM_PERCENTAGEc",
			"BOTTOM_PERCENTAGEd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
			MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.NUMBER);

	public static final IMdParameter BOTTOM_SUM = addNewParameter(instance,
			"BOTTOM_SUM", "", "", "BOTTOM_SUMc", "BOTTOM_SUMd", 9000, true,
			GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.NUMBER);

	public static final IMdParameter ABAP_CLASS_NAME = addNewParameter(instance,
			"ABAP_CLASS_NAME", "", "", "ABAP_CLASS_NAMEc", "ABAP_CLASS_NAMEd",
			9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.TECHNICAL_NAME);

	public static final IMdParameter AGGREGATION_LEVEL = addNewParameter(
			instance, "AGGREGATION_LEVEL", "", "", "AGGREGATION_LEVELc",
			"AGGREGATION_LEVELd", 9000, true, GroupsMetadataProvider.PGR_ITEM_BEHAVIOUR,
			MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TECHNICAL_TEXT);

	public static final IMdParameter ALL_DATA_CELLS_PROPERTIES = addNewParameter(
			instance, "ALL_DATA_CELLS_PROPERTIES", "", "",
			"ALL_DATA_CELLS_PROPERTIESc", "ALL_DATA_CELLS_PROPERTIESd", 9000,
			true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "",
			MdParameterF4Type.NONE, MdParameterType.NONE);

	/**
	 * This is one of the two BOOL parameters in this class whose default is "X". The other is
	 * APPLY_ALERT_LVL_TO_DATA_CELLS. The remaining BOOL entries pass an empty string.
	 */
	public static final IMdParameter ALL_VALUES_ENTRY_INCLUDED = addNewParameter(
			instance, "ALL_VALUES_ENTRY_INCLUDED", "", "",
			"ALL_VALUES_ENTRY_INCLUDEDc", "ALL_VALUES_ENTRY_INCLUDEDd", 9000,
			true, GroupsMetadataProvider.PGR_ITEM_INNER_APPEARANCE, MdParameterCategory.ATOMIC, "X",
			MdParameterF4Type.NONE, MdParameterType.BOOL);

	public static final IMdParameter ANY = addNewParameter(instance,
			"ANY", "", "", "ANYc", "ANYd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
			MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TEXT);

	public static final IMdParameter APPLY_ALERT_LVL_TO_DATA_CELLS = addNewParameter(
			instance, "APPLY_ALERT_LVL_TO_DATA_CELLS", "", "",
			"APPLY_ALERT_LVL_TO_DATA_CELLSc", "APPLY_ALERT_LVL_TO_DATA_CELLSd",
			9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC, "X",
			MdParameterF4Type.NONE, MdParameterType.BOOL);

	public static final IMdParameter APPLY_DEFAULT_TRANSLATION = addNewParameter(
			instance, "APPLY_DEFAULT_TRANSLATION", "", "",
			"APPLY_DEFAULT_TRANSLATIONc", "APPLY_DEFAULT_TRANSLATIONd", 9000,
			true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.BOOL);

	public static final IMdParameter APPLY_DETAIL_CALC_TO_RESULTS = addNewParameter(
			instance, "APPLY_DETAIL_CALC_TO_RESULTS", "", "",
			"APPLY_DETAIL_CALC_TO_RESULTSc", "APPLY_DETAIL_CALC_TO_RESULTSd",
			9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.BOOL);

	public static final IMdParameter ATTRIBUTE_LIST = addNewParameter(instance,
			"ATTRIBUTE_LIST", "", "", "ATTRIBUTE_LISTc", "ATTRIBUTE_LISTd",
			9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ORDERED_LIST, "",
			MdParameterF4Type.NONE, MdParameterType.NONE);

	public static final IMdParameter ATTRIBUTE_MEMBER_SELECTION = addNewParameter(
			instance, "ATTRIBUTE_MEMBER_SELECTION", "", "",
			"ATTRIBUTE_MEMBER_SELECTIONc", "ATTRIBUTE_MEMBER_SELECTIONd", 9000,
			true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "",
			MdParameterF4Type.NONE, MdParameterType.NONE);

	public static final IMdParameter AXES_SELECTIONS = addNewParameter(
			instance, "AXES_SELECTIONS", "", "", "AXES_SELECTIONSc",
			"AXES_SELECTIONSd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
			MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);

	public static final IMdParameter LOW_VALUE = addNewParameter(instance,
			"LOW_VALUE", "", "", "LOW_VALUEc", "LOW_VALUEd", 9000, true,
			GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.NUMBER);

	public static final IMdParameter HIGH_VALUE = addNewParameter(instance,
			"HIGH_VALUE", "", "", "HIGH_VALUEc", "HIGH_VALUEd", 9000, true,
			GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.NUMBER);

	/**
	 * AXIS has both a non-empty default, "ROWS", and LIST value help.
	 */
	public static final IMdParameter AXIS = addNewParameter(instance, "AXIS",
			"", "", "AXISc", "AXISd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
			MdParameterCategory.ATOMIC, "ROWS", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_NAME);

	/**
	 * The default "CHARACTERISTIC" is a plain string literal, not a reference to the
	 * CHARACTERISTIC constant below. Renaming that parameter therefore leaves this default
	 * unchanged. The same holds for "RESULT" in CHARACTERISTIC_CONTEXT_OPT.
	 */
	public static final IMdParameter AXIS_POSITION = addNewParameter(instance,
			"AXIS_POSITION", "", "", "AXIS_POSITIONc", "AXIS_POSITIONd", 9000,
			true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.CHOICE, "CHARACTERISTIC",
			MdParameterF4Type.LIST, MdParameterType.TECHNICAL_NAME);

	public static final IMdParameter AXIS_PROPERTIES = addNewParameter(
			instance, "AXIS_PROPERTIES", "", "", "AXIS_PROPERTIESc",
			"AXIS_PROPERTIESd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
			MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);

	public static final IMdParameter AXIS_TO_APPLY_ALERT_LEVELS = addNewParameter(
			instance, "AXIS_TO_APPLY_ALERT_LEVELS", "", "",
			"AXIS_TO_APPLY_ALERT_LEVELSc", "AXIS_TO_APPLY_ALERT_LEVELSd", 9000,
			true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC, "NONE",
			MdParameterF4Type.LIST, MdParameterType.TECHNICAL_NAME);

	/**
	 * The AXIS_TUPLE_* parameters and AXIS_TYPE sit in PGR_UNASSIGNED, as BI_VERI_LIST_ENTRY does
	 * below. Their neighbours use named groups.
	 */
	public static final IMdParameter AXIS_TUPLE_INDEX = addNewParameter(
			instance, "AXIS_TUPLE_INDEX", "", "", "AXIS_TUPLE_INDEXc",
			"AXIS_TUPLE_INDEXd", 9000, true, GroupsMetadataProvider.PGR_UNASSIGNED,
			MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.INTEGER);

	public static final IMdParameter AXIS_TUPLE_POS = addNewParameter(instance,
			"AXIS_TUPLE_POS", "", "", "AXIS_TUPLE_POSc", "AXIS_TUPLE_POSd",
			9000, true, GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.INTEGER);

	public static final IMdParameter AXIS_TYPE = addNewParameter(instance,
			"AXIS_TYPE", "", "", "AXIS_TYPEc", "AXIS_TYPEd", 9000, true,
			GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.MIXED_CASE_TECHNICAL_TEXT);

	public static final IMdParameter BI_VERI_DYNAMIC = addNewParameter(
			instance, "BI_VERI_DYNAMIC", "", "", "BI_VERI_DYNAMICc",
			"BI_VERI_DYNAMICd", 9000, true, GroupsMetadataProvider.PGR_ITEM_BEHAVIOUR,
			MdParameterCategory.ATOMIC, "", MdParameterF4Type.F4HELP, MdParameterType.TECHNICAL_NAME);

	public static final IMdParameter BI_VERI_INTEGER = addNewParameter(
			instance, "BI_VERI_INTEGER", "", "", "BI_VERI_INTEGERc",
			"BI_VERI_INTEGERd", 9000, true, GroupsMetadataProvider.PGR_ITEM_BEHAVIOUR,
			MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.INTEGER);

	public static final IMdParameter BI_VERI_LIST = addNewParameter(instance,
			"BI_VERI_LIST", "", "", "BI_VERI_LISTc", "BI_VERI_LISTd", 9000,
			true, GroupsMetadataProvider.PGR_ITEM_BEHAVIOUR, MdParameterCategory.ORDERED_LIST, "",
			MdParameterF4Type.NONE, MdParameterType.NONE);

	public static final IMdParameter BI_VERI_LIST_ENTRY = addNewParameter(
			instance, "BI_VERI_LIST_ENTRY", "", "", "BI_VERI_LIST_ENTRYc",
			"BI_VERI_LIST_ENTRYd", 9000, true, GroupsMetadataProvider.PGR_UNASSIGNED,
			MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);

	public static final IMdParameter EXCEPTION_THRESHOLD = addNewParameter(
			instance, "EXCEPTION_THRESHOLD", "", "", "EXCEPTION_THRESHOLDc",
			"EXCEPTION_THRESHOLDd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
			MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);

	public static final IMdParameter CHANGED_DATA_SETTINGS = addNewParameter(
			instance, "CHANGED_DATA_SETTINGS", "", "", "CHANGED_DATA_SETTINGSc",
			"CHANGED_DATA_SETTINGSd", 9000, true, GroupsMetadataProvider.PGR_ITEM_BEHAVIOUR,
			MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);

	/**
	 * CHARACTERISTIC and BI_VERI_DYNAMIC are the only parameters here with F4HELP value help. All
	 * others use NONE or LIST.
	 */
	public static final IMdParameter CHARACTERISTIC = addNewParameter(instance,
			"CHARACTERISTIC", "", "", "CHARACTERISTICc", "CHARACTERISTICd",
			9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.F4HELP, MdParameterType.MIXED_CASE_TECHNICAL_TEXT);

	public static final IMdParameter CHARACTERISTIC_CONTEXT = addNewParameter(
			instance, "CHARACTERISTIC_CONTEXT", "", "",
			"CHARACTERISTIC_CONTEXTc", "CHARACTERISTIC_CONTEXTd", 9000, true,
			GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "",
			MdParameterF4Type.NONE, MdParameterType.NONE);

	public static final IMdParameter CHARACTERISTIC_CONTEXT_LIST = addNewParameter(
			instance, "CHARACTERISTIC_CONTEXT_LIST", "", "",
			"CHARACTERISTIC_CONTEXT_LISTc", "CHARACTERISTIC_CONTEXT_LISTd",
			9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.UNORDERED_LIST, "",
			MdParameterF4Type.NONE, MdParameterType.NONE);

	public static final IMdParameter CHARACTERISTIC_CONTEXT_OPT = addNewParameter(
			instance, "CHARACTERISTIC_CONTEXT_OPT", "", "",
			"CHARACTERISTIC_CONTEXT_OPTc", "CHARACTERISTIC_CONTEXT_OPTd", 9000,
			true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.CHOICE, "RESULT",
			MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);

}
