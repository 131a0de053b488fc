package com.sap.ip.bi.md.bics;
import com.sap.ip.bi.md.base.GroupsMetadataProvider;
import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.metadata.MdParameterCategory;
import com.sap.ip.bi.metadata.MdParameterF4Type;
import com.sap.ip.bi.metadata.MdParameterType;
import com.sap.ip.bi.web.metadata.definition.AbstractMetadataProvider;

/**
 * Registers the parameter definitions of this package against one shared provider. Each public
 * constant holds the handle that addNewParameter returns for it, and every constant is filled in
 * once, when the class is initialized.
 */
public final class BicsMetadataProvider extends AbstractMetadataProvider
{
	/**
	 * This declaration must stay above the static block. Java runs static initializers in textual
	 * order, so moving it below would pass null as the provider to every addNewParameter call.
	 */
	private static final BicsMetadataProvider instance = new BicsMetadataProvider();

	/**
	 * Each constant below is a blank static final. The static block must assign it exactly once,
	 * or compilation fails. A new constant therefore needs a matching addNewParameter call.
	 */
	public final static IMdParameter	ANY;

	public final static IMdParameter	INTERVAL_SELECTION_LOW_MEMBER;

	public final static IMdParameter	ITEM_CHARACTERISTIC;

	public final static IMdParameter	ITEM_INPUT;

	public final static IMdParameter	ITEM_REF;

	public final static IMdParameter	JAVA_CLASS_NAME;

	public final static IMdParameter	LABEL_VISIBLE;

	public final static IMdParameter	LESS_EQUAL_SELECTION;

	public final static IMdParameter	LESS_THAN_SELECTION;

	public final static IMdParameter	LEVEL;

	public final static IMdParameter	LINKED_DATA_PROVIDER_REF;

	public final static IMdParameter	LINKED_DATA_PROVIDER_REF_LIST;

	public final static IMdParameter	LITERAL;

	public final static IMdParameter	LITERAL_MEMBER;

	public final static IMdParameter	MEMBER_ACCESS_PROPERTIES;

	public final static IMdParameter	MEMBER_NAME;

	public final static IMdParameter	MEMBER_PRESENTATION;

	public final static IMdParameter	MEMBER_PRESENTATION_LIST;

	public final static IMdParameter	MEMBERS_EXIT;

	public final static IMdParameter	NAVIGATIONAL_STATE;

	public final static IMdParameter	OBJECT_STATE;

	public final static IMdParameter	PATTERN_SELECTION;

	public final static IMdParameter	PRECALCULATED_SET;

	public final static IMdParameter	PRESENTATION_AREA;

	public final static IMdParameter	RANGE;

	public final static IMdParameter	RANGE_SELECTION;

	public final static IMdParameter	RANGE_SELECTION_OPERATOR;

	public final static IMdParameter	RANGE_SELECTION_SIGN;

	public final static IMdParameter	RESULT;

	public final static IMdParameter	RESULT_ALIGNMENT;

	public final static IMdParameter	RESULT_CALC_BASED_CALC_VALUES;

	public final static IMdParameter	RESULT_CALCULATION;

	public final static IMdParameter	RESULT_SET;

	public final static IMdParameter	RESULT_VISIBILITY;

	public final static IMdParameter	RRI_RECEIVER;

	public final static IMdParameter	SAVE_VARIABLE_VALUES;

	public final static IMdParameter	SCALING_FACTOR;

	public final static IMdParameter	SECOND_CHARACTERISTIC;

	public final static IMdParameter	SECOND_STRUC_MEMBER;

	public final static IMdParameter	SELECT_OPTION;

	public final static IMdParameter	SELECT_OPTION_LIST;

	public final static IMdParameter	SELECTION;

	public final static IMdParameter	SELECTION_VALIDATE_AUTOCORRECT;

	public final static IMdParameter	SELECTION_BINDING;

	/**
	 * Every call follows the same shape: the parameter name, two empty strings, the name with "c"
	 * and with "d" appended, 9000, a boolean, a group, a category, a string value, an F4 type and
	 * a parameter type. When renaming a parameter, change the name and both suffixed strings
	 * together so they stay in step. For example, "LEVEL" goes with "LEVELc" and "LEVELd".
	 */
	static
	{
		ANY = addNewParameter(instance, "ANY", "", "", "ANYc", "ANYd", 9000, true,
		        GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE,
		        MdParameterType.TEXT);
		// This CHOICE parameter passes "MEMBER_NAME" as its string value. That string matches the
		// name registered for MEMBER_NAME below, so a rename there must be carried over here and
		// into the other CHOICE calls that use it.
		INTERVAL_SELECTION_LOW_MEMBER = addNewParameter(instance, "INTERVAL_SELECTION_LOW_MEMBER", "", "",
		        "INTERVAL_SELECTION_LOW_MEMBERc", "INTERVAL_SELECTION_LOW_MEMBERd", 9000, true,
		        GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.CHOICE, "MEMBER_NAME",
		        MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);
		ITEM_CHARACTERISTIC = addNewParameter(instance, "ITEM_CHARACTERISTIC", "", "", "ITEM_CHARACTERISTICc",
		        "ITEM_CHARACTERISTICd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
		        MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);
		ITEM_INPUT = addNewParameter(instance, "ITEM_INPUT", "", "", "ITEM_INPUTc", "ITEM_INPUTd", 9000, true,
		        GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE,
		        MdParameterType.NONE);
		ITEM_REF = addNewParameter(instance, "ITEM_REF", "", "", "ITEM_REFc", "ITEM_REFd", 9000, true,
		        GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
		        MdParameterF4Type.ITEM_REFERENCE, MdParameterType.TECHNICAL_NAME);
		// This is the only call here that passes false for the boolean argument. It is also the
		// only one typed HIDDEN.
		JAVA_CLASS_NAME = addNewParameter(instance, "JAVA_CLASS_NAME", "", "", "JAVA_CLASS_NAMEc", "JAVA_CLASS_NAMEd",
		        9000, false, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
		        MdParameterF4Type.NONE, MdParameterType.HIDDEN);
		LABEL_VISIBLE = addNewParameter(instance, "LABEL_VISIBLE", "", "", "LABEL_VISIBLEc", "LABEL_VISIBLEd", 9000,
		        true, GroupsMetadataProvider.PGR_ITEM_INNER_APPEARANCE, MdParameterCategory.ATOMIC, "",
		        MdParameterF4Type.NONE, MdParameterType.BOOL);
		LESS_EQUAL_SELECTION = addNewParameter(instance, "LESS_EQUAL_SELECTION", "", "", "LESS_EQUAL_SELECTIONc",
		        "LESS_EQUAL_SELECTIONd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
		        MdParameterCategory.CHOICE, "MEMBER_NAME", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);
		LESS_THAN_SELECTION = addNewParameter(instance, "LESS_THAN_SELECTION", "", "", "LESS_THAN_SELECTIONc",
		        "LESS_THAN_SELECTIONd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
		        MdParameterCategory.CHOICE, "MEMBER_NAME", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);
		LEVEL = addNewParameter(instance, "LEVEL", "", "", "LEVELc", "LEVELd", 9000, true,
		        GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE,
		        MdParameterType.NONE);
		LINKED_DATA_PROVIDER_REF = addNewParameter(instance, "LINKED_DATA_PROVIDER_REF", "", "",
		        "LINKED_DATA_PROVIDER_REFc", "LINKED_DATA_PROVIDER_REFd", 9000, true,
		        GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
		        MdParameterF4Type.DATAPROVIDER_REFERENCE, MdParameterType.TECHNICAL_NAME);
		LINKED_DATA_PROVIDER_REF_LIST = addNewParameter(instance, "LINKED_DATA_PROVIDER_REF_LIST", "", "",
		        "LINKED_DATA_PROVIDER_REF_LISTc", "LINKED_DATA_PROVIDER_REF_LISTd", 9000, true,
		        GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ORDERED_LIST, "",
		        MdParameterF4Type.NONE, MdParameterType.NONE);
		LITERAL = addNewParameter(instance, "LITERAL", "", "", "LITERALc", "LITERALd", 9000, true,
		        GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE,
		        MdParameterType.TEXT);
		LITERAL_MEMBER = addNewParameter(instance, "LITERAL_MEMBER", "", "", "LITERAL_MEMBERc", "LITERAL_MEMBERd",
		        9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "",
		        MdParameterF4Type.NONE, MdParameterType.NONE);
		MEMBER_ACCESS_PROPERTIES = addNewParameter(instance, "MEMBER_ACCESS_PROPERTIES", "", "",
		        "MEMBER_ACCESS_PROPERTIESc", "MEMBER_ACCESS_PROPERTIESd", 9000, true,
		        GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE,
		        MdParameterType.NONE);
		// Other registrations refer to this parameter by its literal name, "MEMBER_NAME". They do
		// not go through the constant, so the compiler will not catch a change in the spelling.
		MEMBER_NAME = addNewParameter(instance, "MEMBER_NAME", "", "", "MEMBER_NAMEc", "MEMBER_NAMEd", 9000, true,
		        GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.F4HELP,
		        MdParameterType.ANY);
		MEMBER_PRESENTATION = addNewParameter(instance, "MEMBER_PRESENTATION", "", "", "MEMBER_PRESENTATIONc",
		        "MEMBER_PRESENTATIONd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
		        MdParameterCategory.ATOMIC, "KEY_COMP", MdParameterF4Type.NONE, MdParameterType.TECHNICAL_TEXT);
		MEMBER_PRESENTATION_LIST = addNewParameter(instance, "MEMBER_PRESENTATION_LIST", "", "",
		        "MEMBER_PRESENTATION_LISTc", "MEMBER_PRESENTATION_LISTd", 9000, true,
		        GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ORDERED_LIST, "", MdParameterF4Type.NONE,
		        MdParameterType.NONE);
		MEMBERS_EXIT = addNewParameter(instance, "MEMBERS_EXIT", "", "", "MEMBERS_EXITc", "MEMBERS_EXITd", 9000, true,
		        GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE,
		        MdParameterType.TECHNICAL_NAME);
		// This BOOL parameter passes "X" as its string value. Other BOOL parameters pass "",
		// "true" or a single space, so the form of this value is not uniform across the class.
		NAVIGATIONAL_STATE = addNewParameter(instance, "NAVIGATIONAL_STATE", "", "", "NAVIGATIONAL_STATEc",
		        "NAVIGATIONAL_STATEd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
		        MdParameterCategory.ATOMIC, "X", MdParameterF4Type.NONE, MdParameterType.BOOL);
		OBJECT_STATE = addNewParameter(instance, "OBJECT_STATE", "", "", "OBJECT_STATEc", "OBJECT_STATEd", 9000, true,
		        GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC, "ACTIVE", MdParameterF4Type.LIST,
		        MdParameterType.TECHNICAL_NAME);
		PATTERN_SELECTION = addNewParameter(instance, "PATTERN_SELECTION", "", "", "PATTERN_SELECTIONc",
		        "PATTERN_SELECTIONd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
		        MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TEXT);
		PRECALCULATED_SET = addNewParameter(instance, "PRECALCULATED_SET", "", "", "PRECALCULATED_SETc",
		        "PRECALCULATED_SETd", 9000, true, GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.ATOMIC, "",
		        MdParameterF4Type.NONE, MdParameterType.TECHNICAL_TEXT);
		PRESENTATION_AREA = addNewParameter(instance, "PRESENTATION_AREA", "", "", "PRESENTATION_AREAc",
		        "PRESENTATION_AREAd", 9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC, "ALL",
		        MdParameterF4Type.LIST, MdParameterType.TECHNICAL_NAME);
		RANGE = addNewParameter(instance, "RANGE", "", "", "RANGEc", "RANGEd", 9000, true,
		        GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE,
		        MdParameterType.NONE);
		RANGE_SELECTION = addNewParameter(instance, "RANGE_SELECTION", "", "", "RANGE_SELECTIONc", "RANGE_SELECTIONd",
		        9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "",
		        MdParameterF4Type.NONE, MdParameterType.NONE);
		// "EQUAL_SELECTION" is not among the parameter names registered in this class. The
		// neighbouring LESS_EQUAL_SELECTION and LESS_THAN_SELECTION calls use "MEMBER_NAME" here
		// instead.
		RANGE_SELECTION_OPERATOR = addNewParameter(instance, "RANGE_SELECTION_OPERATOR", "", "",
		        "RANGE_SELECTION_OPERATORc", "RANGE_SELECTION_OPERATORd", 9000, true,
		        GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.CHOICE, "EQUAL_SELECTION",
		        MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);
		RANGE_SELECTION_SIGN = addNewParameter(instance, "RANGE_SELECTION_SIGN", "", "", "RANGE_SELECTION_SIGNc",
		        "RANGE_SELECTION_SIGNd", 9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC,
		        "INCLUDING", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_NAME);
		RESULT = addNewParameter(instance, "RESULT", "", "", "RESULTc", "RESULTd", 9000, true,
		        GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE,
		        MdParameterType.TEXT);
		RESULT_ALIGNMENT = addNewParameter(instance, "RESULT_ALIGNMENT", "", "", "RESULT_ALIGNMENTc",
		        "RESULT_ALIGNMENTd", 9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC,
		        "BOTTOM", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_NAME);
		RESULT_CALC_BASED_CALC_VALUES = addNewParameter(instance, "RESULT_CALC_BASED_CALC_VALUES", "", "",
		        "RESULT_CALC_BASED_CALC_VALUESc", "RESULT_CALC_BASED_CALC_VALUESd", 9000, true,
		        GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE,
		        MdParameterType.BOOL);
		RESULT_CALCULATION = addNewParameter(instance, "RESULT_CALCULATION", "", "", "RESULT_CALCULATIONc",
		        "RESULT_CALCULATIONd", 9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC, "",
		        MdParameterF4Type.LIST, MdParameterType.TECHNICAL_NAME);
		RESULT_SET = addNewParameter(instance, "RESULT_SET", "", "", "RESULT_SETc", "RESULT_SETd", 9000, true,
		        GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE,
		        MdParameterType.BOOL);
		RESULT_VISIBILITY = addNewParameter(instance, "RESULT_VISIBILITY", "", "", "RESULT_VISIBILITYc",
		        "RESULT_VISIBILITYd", 9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC,
		        "CONDITIONAL", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_NAME);
		RRI_RECEIVER = addNewParameter(instance, "RRI_RECEIVER", "", "", "RRI_RECEIVERc", "RRI_RECEIVERd", 9000, true,
		        GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE,
		        MdParameterType.TECHNICAL_NAME);
		// This BOOL parameter passes the string "true" rather than a boolean, because the argument
		// in that position is a String in every call.
		SAVE_VARIABLE_VALUES = addNewParameter(instance, "SAVE_VARIABLE_VALUES", "", "", "SAVE_VARIABLE_VALUESc",
		        "SAVE_VARIABLE_VALUESd", 9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC,
		        "true", MdParameterF4Type.NONE, MdParameterType.BOOL);
		// The only INTEGER parameter here. Its string value "0" must stay a parseable integer
		// literal if it is read against that type.
		SCALING_FACTOR = addNewParameter(instance, "SCALING_FACTOR", "", "", "SCALING_FACTORc", "SCALING_FACTORd",
		        9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC, "0", MdParameterF4Type.NONE,
		        MdParameterType.INTEGER);
		SECOND_CHARACTERISTIC = addNewParameter(instance, "SECOND_CHARACTERISTIC", "", "", "SECOND_CHARACTERISTICc",
		        "SECOND_CHARACTERISTICd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
		        MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TECHNICAL_TEXT);
		SECOND_STRUC_MEMBER = addNewParameter(instance, "SECOND_STRUC_MEMBER", "", "", "SECOND_STRUC_MEMBERc",
		        "SECOND_STRUC_MEMBERd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
		        MdParameterCategory.ATOMIC, "", MdParameterF4Type.F4HELP, MdParameterType.MIXED_CASE_TECHNICAL_TEXT);
		SELECT_OPTION = addNewParameter(instance, "SELECT_OPTION", "", "", "SELECT_OPTIONc", "SELECT_OPTIONd", 9000,
		        true, GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE,
		        MdParameterType.NONE);
		// This is the only UNORDERED_LIST registration. LINKED_DATA_PROVIDER_REF_LIST and
		// MEMBER_PRESENTATION_LIST use ORDERED_LIST.
		SELECT_OPTION_LIST = addNewParameter(instance, "SELECT_OPTION_LIST", "", "", "SELECT_OPTION_LISTc",
		        "SELECT_OPTION_LISTd", 9000, true, GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.UNORDERED_LIST, "",
		        MdParameterF4Type.NONE, MdParameterType.NONE);
		SELECTION = addNewParameter(instance, "SELECTION", "", "", "SELECTIONc", "SELECTIONd", 9000, true,
		        GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.CHOICE, "SELECTION_INPUT_STRING",
		        MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);
		// The string value here is a single space, not an empty string. Trimming it would make it
		// indistinguishable from the "" passed by RESULT_SET and RESULT_CALC_BASED_CALC_VALUES.
		SELECTION_VALIDATE_AUTOCORRECT = addNewParameter(instance, "SELECTION_VALIDATE_AUTOCORRECT", "", "",
		        "SELECTION_VALIDATE_AUTOCORRECTc", "SELECTION_VALIDATE_AUTOCORRECTd", 9000, true,
		        GroupsMetadataProvider.PGR_ITEM_INNER_APPEARANCE, MdParameterCategory.ATOMIC, " ",
		        MdParameterF4Type.NONE, MdParameterType.BOOL);
		// This call comes last, after SELECTION_VALIDATE_AUTOCORRECT, although the rest of the
		// block follows the order of the field declarations. The compiler only requires that each
		// final field is assigned once, and SELECTION_BINDING does not depend on any field
		// registered here.
		SELECTION_BINDING = addNewParameter(instance, "SELECTION_BINDING", "", "", "SELECTION_BINDINGc",
		        "SELECTION_BINDINGd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
		        MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);
	}
}
