/*
 * Builds a static metadata registry: named parameters, the trees that nest them with their
 * selectable values, and command items that list the parameters they take, all registered on the
 * one instance created first. Java runs the static parts in textual order: the singleton, the
 * first static block filling the blank finals, every field initializer, then the closing static
 * block. That closing block wires parameter children and values, then registers the command items
 * and the reload command. Because the wiring reads fields declared near the end of the class, it
 * has to stay after every parameter declaration. getMdInstance hands the filled singleton to
 * callers.
 */
package com.sap.ip.bi.md.bics;

import com.sap.ip.bi.md.base.BaseMetadataProvider;
import com.sap.ip.bi.md.base.GroupsMetadataProvider;
import com.sap.ip.bi.metadata.IMdItem;
import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.metadata.IMdParameterReference;
import com.sap.ip.bi.metadata.MdItemClass;
import com.sap.ip.bi.metadata.MdParameterCategory;
import com.sap.ip.bi.metadata.MdParameterF4Type;
import com.sap.ip.bi.metadata.MdParameterType;
import com.sap.ip.bi.metadata.impl.design.MdDesignParameterReference;
import com.sap.ip.bi.metadata.impl.design.MdDesignParameterValue;
import com.sap.ip.bi.web.metadata.definition.AbstractMetadataProvider;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Final class with no declared constructor, so creating instance runs only the parent's
 * constructor. All registry state hangs off static fields and the singleton; nothing is built per
 * object, and each public parameter constant is one shared object seen by every reader.
 */
public final class BicsMetadataProvider extends AbstractMetadataProvider {

	/**
	 * Has to be the first static initializer: every addNewParameter and addNewItem call below
	 * passes it, and a static field declared after those calls would still be null when they ran.
	 * While the parent constructor runs for it, none of the parameter fields below is assigned
	 * yet.
	 */
	private static final BicsMetadataProvider instance = new BicsMetadataProvider();

	/**
	 * Text-typed atomic parameter offered as the ANY option under both CHARACTERISTIC_CONTEXT_TYPE
	 * and CHARACTERISTIC_CONTEXT_OPT; each of those references it and registers a value whose key
	 * is the same text as this parameter's name.
	 */
	public final static IMdParameter	ANY;

	/**
	 * Lower bound of INTERVAL_SELECTION. A choice among MEMBER_NAME, ATTRIBUTE_MEMBER_SELECTION,
	 * LITERAL_MEMBER and MEMBERS_EXIT, whose value keys repeat those parameters' names; the high
	 * bound INTERVAL_SELECTION_HIGH_MEMBER is wired with the same four.
	 */
	public final static IMdParameter	INTERVAL_SELECTION_LOW_MEMBER;

	/**
	 * Collection holding ITEM_REF and CHARACTERISTIC; it is the ITEM_CHARACTERISTIC branch of
	 * SELECTION_BINDING_TYPE.
	 */
	public final static IMdParameter	ITEM_CHARACTERISTIC;

	/**
	 * Collection holding only ITEM_REF. Both SELECTION_BINDING_TYPE and VARIABLE_TYPE offer it as
	 * a branch, so one object serves both trees and a change to it shows in both.
	 */
	public final static IMdParameter	ITEM_INPUT;

	/**
	 * Technical name with ITEM_REFERENCE value help, shared as the first child of
	 * ITEM_CHARACTERISTIC and the only child of ITEM_INPUT.
	 */
	public final static IMdParameter	ITEM_REF;

	/**
	 * Third branch of CUSTOMER_EXIT_TYPE, next to EXIT_ALIAS and ABAP_CLASS_NAME, registered there
	 * under the value key "JAVA_CLASS_NAME".
	 */
	public final static IMdParameter	JAVA_CLASS_NAME;

	public final static IMdParameter	LABEL_VISIBLE;

	/**
	 * Less-or-equal branch of RANGE_SELECTION_OPERATOR. Its operand is chosen among MEMBER_NAME,
	 * ATTRIBUTE_MEMBER_SELECTION, LITERAL_MEMBER and SINGLE_MEMBER_EXIT; the equal and comparison
	 * selections share that set, while the interval bounds use MEMBERS_EXIT in place of
	 * SINGLE_MEMBER_EXIT.
	 */
	public final static IMdParameter	LESS_EQUAL_SELECTION;

	/**
	 * Less-than branch of RANGE_SELECTION_OPERATOR, wired with the same four operand choices as
	 * LESS_EQUAL_SELECTION.
	 */
	public final static IMdParameter	LESS_THAN_SELECTION;

	/**
	 * Collection wrapping HIERARCHY_LEVEL_SELECTION, offered as the LEVEL option of
	 * CHARACTERISTIC_CONTEXT_TYPE; CHARACTERISTIC_CONTEXT_OPT does not offer it.
	 */
	public final static IMdParameter	LEVEL;

	/**
	 * Technical name with data-provider-reference value help; the element that
	 * LINKED_DATA_PROVIDER_REF_LIST is wired to hold.
	 */
	public final static IMdParameter	LINKED_DATA_PROVIDER_REF;

	/**
	 * Ordered list whose single registered child is LINKED_DATA_PROVIDER_REF.
	 */
	public final static IMdParameter	LINKED_DATA_PROVIDER_REF_LIST;

	/**
	 * Free-text value; together with MEMBER_PRESENTATION it makes up LITERAL_MEMBER.
	 */
	public final static IMdParameter	LITERAL;

	/**
	 * Collection of MEMBER_PRESENTATION plus LITERAL, offered wherever a literal stands in for a
	 * member: under INFO_OBJECT_ATTRIBUTE_MEMBER, SINGLE_MEMBER_SELECTION, both interval bounds,
	 * EQUAL_SELECTION and the four greater/less selections.
	 */
	public final static IMdParameter	LITERAL_MEMBER;

	/**
	 * Collection of DATA_PROVIDER_REF and CHARACTERISTIC.
	 */
	public final static IMdParameter	MEMBER_ACCESS_PROPERTIES;

	/**
	 * The most shared leaf: CHARACTERISTIC_MEMBER, HIERARCHY_NODE, STRUCTURE_CONTEXT_MEMBER,
	 * STRUCTURE_CONTEXT_TARGET and the member choices of the interval, equal, comparison and
	 * attribute selections all reference this one object, so changing its type or value help
	 * changes every one of them.
	 */
	public final static IMdParameter	MEMBER_NAME;

	/**
	 * Atomic presentation setting reused as a child of LITERAL_MEMBER, MEMBER_PRESENTATION_LIST,
	 * SORT_BY_CHARACTERISTIC_MEMBER and SORT_BY_ATTRIBUTE_MEMBER.
	 */
	public final static IMdParameter	MEMBER_PRESENTATION;

	/**
	 * Ordered list of MEMBER_PRESENTATION entries; SET_PRESENTATION takes it with the first flag
	 * of its reference set to true.
	 */
	public final static IMdParameter	MEMBER_PRESENTATION_LIST;

	/**
	 * Technical name offered as the exit option of SINGLE_MEMBER_SELECTION and both interval
	 * bounds; the single-operand selections and INFO_OBJECT_ATTRIBUTE_MEMBER use
	 * SINGLE_MEMBER_EXIT instead.
	 */
	public final static IMdParameter	MEMBERS_EXIT;

	/**
	 * Boolean input of EXPORT_XML, passed there with the first flag false.
	 */
	public final static IMdParameter	NAVIGATIONAL_STATE;

	/**
	 * Takes ACTIVE, INACTIVE or TOGGLE. Shared by SET_CONDITION_STATE and SET_EXCEPTION_STATE, so
	 * a value added to it appears in both commands.
	 */
	public final static IMdParameter	OBJECT_STATE;

	/**
	 * Free-text branch of RANGE_SELECTION_OPERATOR; unlike the other branches it is atomic and has
	 * no member sub-choice.
	 */
	public final static IMdParameter	PATTERN_SELECTION;

	/**
	 * Technical-text branch of VAR_TYPE, listed there under the key "PRECALCULATED_SET".
	 */
	public final static IMdParameter	PRECALCULATED_SET;

	/**
	 * Takes SELECTION, MEMBER_ACCESS, RESULT_SET or ALL. Shared by SET_ATTRIBUTES,
	 * SET_PRESENTATION and five sort collections, every SORT_BY_ parameter except SORT_BY_VALUE.
	 */
	public final static IMdParameter	PRESENTATION_AREA;

	/**
	 * Collection of VAR_VALUE_LOW_EXT and VAR_VALUE_HIGH_EXT, the RANGE branch of VAR_TYPE.
	 * SELECT_OPTION reuses the very same two bound objects.
	 */
	public final static IMdParameter	RANGE;

	/**
	 * Collection pairing RANGE_SELECTION_SIGN with RANGE_SELECTION_OPERATOR; it is the
	 * RANGE_SELECTION branch of SELECTION.
	 */
	public final static IMdParameter	RANGE_SELECTION;

	/**
	 * Chooses among the equal, greater, less, interval and pattern selections. Besides sitting
	 * inside RANGE_SELECTION it is passed straight to SET_SELECTION_STATE_SIMPLE.
	 */
	public final static IMdParameter	RANGE_SELECTION_OPERATOR;

	/**
	 * INCLUDING or EXCLUDING; appears inside RANGE_SELECTION and directly in
	 * SET_SELECTION_STATE_SIMPLE.
	 */
	public final static IMdParameter	RANGE_SELECTION_SIGN;

	/**
	 * Text option keyed "RESULT" under both CHARACTERISTIC_CONTEXT_TYPE and
	 * CHARACTERISTIC_CONTEXT_OPT, and the default of both.
	 */
	public final static IMdParameter	RESULT;

	/**
	 * TOP or BOTTOM; shared by SET_NODE_ALIGNMENT and SET_RESULT_ALIGNMENT, each passing it with
	 * the first flag true.
	 */
	public final static IMdParameter	RESULT_ALIGNMENT;

	/**
	 * Boolean input of SET_LIST_CALCULATION.
	 */
	public final static IMdParameter	RESULT_CALC_BASED_CALC_VALUES;

	/**
	 * Selects one aggregation from the value list wired in createParameterReferencesAndValues;
	 * input of SET_LIST_CALCULATION.
	 */
	public final static IMdParameter	RESULT_CALCULATION;

	/**
	 * Boolean input of EXPORT_XML beside NAVIGATIONAL_STATE.
	 */
	public final static IMdParameter	RESULT_SET;

	/**
	 * VISIBLE, HIDDEN or CONDITIONAL; input of SET_RESULT_VISIBILITY.
	 */
	public final static IMdParameter	RESULT_VISIBILITY;

	/**
	 * Technical name taken by the RRI command with the first flag true.
	 */
	public final static IMdParameter	RRI_RECEIVER;

	/**
	 * Boolean taken by SAVE_VIEW together with three parameters from BaseMetadataProvider.
	 */
	public final static IMdParameter	SAVE_VARIABLE_VALUES;

	/**
	 * Integer input of SET_DATA_CELL_PROPERITES.
	 */
	public final static IMdParameter	SCALING_FACTOR;

	/**
	 * Second operand of EXCHANGE, paired with FIRST_CHARACTERISTIC; both are passed with the first
	 * flag true.
	 */
	public final static IMdParameter	SECOND_CHARACTERISTIC;

	/**
	 * Mixed-case technical text with F4 help, the counterpart of FIRST_STRUC_MEMBER.
	 */
	public final static IMdParameter	SECOND_STRUC_MEMBER;

	/**
	 * Collection of VAR_SIGN, VAR_OPERATOR and the low and high extension values; the element
	 * SELECT_OPTION_LIST holds.
	 */
	public final static IMdParameter	SELECT_OPTION;

	/**
	 * Unordered list of SELECT_OPTION, offered as a VAR_TYPE branch.
	 */
	public final static IMdParameter	SELECT_OPTION_LIST;

	/**
	 * Central selection choice: input string, single member, interval, range or hierarchy level.
	 * It also references SELECTION_VALIDATE_AUTOCORRECT, which gets no matching value entry.
	 * SELECTIONS and INFO_OBJECT_MEMBER_VARIABLE both nest it.
	 */
	public final static IMdParameter	SELECTION;

	/**
	 * Boolean nested in SELECTION and also passed on its own to SET_SELECTION_STATE.
	 */
	public final static IMdParameter	SELECTION_VALIDATE_AUTOCORRECT;

	/**
	 * Collection of CHARACTERISTIC and SELECTION_BINDING_TYPE; the element SELECTION_BINDINGS
	 * holds.
	 */
	public final static IMdParameter	SELECTION_BINDING;

	/**
	 * Assigns the blank finals declared above. Java requires each to be assigned exactly once in a
	 * static initializer, so dropping a line here is a compile error rather than a silent null. It
	 * runs after instance exists and before any later field initializer, so these parameters are
	 * set when the later initializers and the closing block use them.
	 */
	static
	{
		// Like every call in this block, it passes 9000 and the parameter name suffixed with c and
		// d as the fifth and sixth arguments.
		ANY = addNewParameter(instance, "ANY", "", "", "ANYc", "ANYd", 9000, true,
		        GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE,
		        MdParameterType.TEXT);
		// The CHOICE default "MEMBER_NAME" is the key of the first value registered for this
		// parameter later; the link is by text only, so the compiler will not flag a mismatch if
		// either side is renamed.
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
		// Passes false where its neighbours pass true and is typed HIDDEN; the parameters in this
		// class that pass false are all typed HIDDEN.
		JAVA_CLASS_NAME = addNewParameter(instance, "JAVA_CLASS_NAME", "", "", "JAVA_CLASS_NAMEc", "JAVA_CLASS_NAMEd",
		        9000, false, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
		        MdParameterF4Type.NONE, MdParameterType.HIDDEN);
		LABEL_VISIBLE = addNewParameter(instance, "LABEL_VISIBLE", "", "", "LABEL_VISIBLEc", "LABEL_VISIBLEd", 9000,
		        true, GroupsMetadataProvider.PGR_ITEM_INNER_APPEARANCE, MdParameterCategory.ATOMIC, "",
		        MdParameterF4Type.NONE, MdParameterType.BOOL);
		// Same shape as LESS_THAN_SELECTION and INTERVAL_SELECTION_LOW_MEMBER: CHOICE, default
		// "MEMBER_NAME", list value help, technical text.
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
		// The only parameter here typed MdParameterType.ANY; its value help is F4HELP rather than
		// a fixed list.
		MEMBER_NAME = addNewParameter(instance, "MEMBER_NAME", "", "", "MEMBER_NAMEc", "MEMBER_NAMEd", 9000, true,
		        GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.F4HELP,
		        MdParameterType.ANY);
		// The default "KEY_COMP" is not among any registered values, since MEMBER_PRESENTATION is
		// given none in this class.
		MEMBER_PRESENTATION = addNewParameter(instance, "MEMBER_PRESENTATION", "", "", "MEMBER_PRESENTATIONc",
		        "MEMBER_PRESENTATIONd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
		        MdParameterCategory.ATOMIC, "KEY_COMP", MdParameterF4Type.NONE, MdParameterType.TECHNICAL_TEXT);
		// Placed in PGR_COMMAND, while most member-related entries in this block sit in
		// PGR_ITEM_DATABINDING.
		MEMBER_PRESENTATION_LIST = addNewParameter(instance, "MEMBER_PRESENTATION_LIST", "", "",
		        "MEMBER_PRESENTATION_LISTc", "MEMBER_PRESENTATION_LISTd", 9000, true,
		        GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ORDERED_LIST, "", MdParameterF4Type.NONE,
		        MdParameterType.NONE);
		MEMBERS_EXIT = addNewParameter(instance, "MEMBERS_EXIT", "", "", "MEMBERS_EXITc", "MEMBERS_EXITd", 9000, true,
		        GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE,
		        MdParameterType.TECHNICAL_NAME);
		// Boolean whose default is the text "X"; other booleans here default to "X", to empty
		// text, to "true" or to a single space.
		NAVIGATIONAL_STATE = addNewParameter(instance, "NAVIGATIONAL_STATE", "", "", "NAVIGATIONAL_STATEc",
		        "NAVIGATIONAL_STATEd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
		        MdParameterCategory.ATOMIC, "X", MdParameterF4Type.NONE, MdParameterType.BOOL);
		// The default "ACTIVE" is the first of the three values wired later.
		OBJECT_STATE = addNewParameter(instance, "OBJECT_STATE", "", "", "OBJECT_STATEc", "OBJECT_STATEd", 9000, true,
		        GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC, "ACTIVE", MdParameterF4Type.LIST,
		        MdParameterType.TECHNICAL_NAME);
		PATTERN_SELECTION = addNewParameter(instance, "PATTERN_SELECTION", "", "", "PATTERN_SELECTIONc",
		        "PATTERN_SELECTIONd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
		        MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TEXT);
		PRECALCULATED_SET = addNewParameter(instance, "PRECALCULATED_SET", "", "", "PRECALCULATED_SETc",
		        "PRECALCULATED_SETd", 9000, true, GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.ATOMIC, "",
		        MdParameterF4Type.NONE, MdParameterType.TECHNICAL_TEXT);
		// The default "ALL" is the last of the four values wired later.
		PRESENTATION_AREA = addNewParameter(instance, "PRESENTATION_AREA", "", "", "PRESENTATION_AREAc",
		        "PRESENTATION_AREAd", 9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC, "ALL",
		        MdParameterF4Type.LIST, MdParameterType.TECHNICAL_NAME);
		RANGE = addNewParameter(instance, "RANGE", "", "", "RANGEc", "RANGEd", 9000, true,
		        GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE,
		        MdParameterType.NONE);
		RANGE_SELECTION = addNewParameter(instance, "RANGE_SELECTION", "", "", "RANGE_SELECTIONc", "RANGE_SELECTIONd",
		        9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "",
		        MdParameterF4Type.NONE, MdParameterType.NONE);
		// The default "EQUAL_SELECTION" is both the key of the first registered value and the name
		// of the EQUAL_SELECTION parameter it selects.
		RANGE_SELECTION_OPERATOR = addNewParameter(instance, "RANGE_SELECTION_OPERATOR", "", "",
		        "RANGE_SELECTION_OPERATORc", "RANGE_SELECTION_OPERATORd", 9000, true,
		        GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.CHOICE, "EQUAL_SELECTION",
		        MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);
		// The default "INCLUDING" is the first of the two registered sign values.
		RANGE_SELECTION_SIGN = addNewParameter(instance, "RANGE_SELECTION_SIGN", "", "", "RANGE_SELECTION_SIGNc",
		        "RANGE_SELECTION_SIGNd", 9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC,
		        "INCLUDING", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_NAME);
		RESULT = addNewParameter(instance, "RESULT", "", "", "RESULTc", "RESULTd", 9000, true,
		        GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE,
		        MdParameterType.TEXT);
		// The default "BOTTOM" is the second of the two registered alignment values.
		RESULT_ALIGNMENT = addNewParameter(instance, "RESULT_ALIGNMENT", "", "", "RESULT_ALIGNMENTc",
		        "RESULT_ALIGNMENTd", 9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC,
		        "BOTTOM", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_NAME);
		RESULT_CALC_BASED_CALC_VALUES = addNewParameter(instance, "RESULT_CALC_BASED_CALC_VALUES", "", "",
		        "RESULT_CALC_BASED_CALC_VALUESc", "RESULT_CALC_BASED_CALC_VALUESd", 9000, true,
		        GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE,
		        MdParameterType.BOOL);
		// Offers list value help with an empty default; none of the keys registered for it later
		// is empty text.
		RESULT_CALCULATION = addNewParameter(instance, "RESULT_CALCULATION", "", "", "RESULT_CALCULATIONc",
		        "RESULT_CALCULATIONd", 9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC, "",
		        MdParameterF4Type.LIST, MdParameterType.TECHNICAL_NAME);
		RESULT_SET = addNewParameter(instance, "RESULT_SET", "", "", "RESULT_SETc", "RESULT_SETd", 9000, true,
		        GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE,
		        MdParameterType.BOOL);
		// The default "CONDITIONAL" is the last of the three registered visibility values.
		RESULT_VISIBILITY = addNewParameter(instance, "RESULT_VISIBILITY", "", "", "RESULT_VISIBILITYc",
		        "RESULT_VISIBILITYd", 9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC,
		        "CONDITIONAL", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_NAME);
		RRI_RECEIVER = addNewParameter(instance, "RRI_RECEIVER", "", "", "RRI_RECEIVERc", "RRI_RECEIVERd", 9000, true,
		        GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE,
		        MdParameterType.TECHNICAL_NAME);
		// Boolean whose default is the text "true", not the "X" used by most other booleans here.
		SAVE_VARIABLE_VALUES = addNewParameter(instance, "SAVE_VARIABLE_VALUES", "", "", "SAVE_VARIABLE_VALUESc",
		        "SAVE_VARIABLE_VALUESd", 9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC,
		        "true", MdParameterF4Type.NONE, MdParameterType.BOOL);
		// The integer default travels as the text "0", as all defaults here are strings.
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
		// Unordered list in PGR_UNASSIGNED, like SELECT_OPTION and RANGE, the other pieces of the
		// VAR_TYPE tree.
		SELECT_OPTION_LIST = addNewParameter(instance, "SELECT_OPTION_LIST", "", "", "SELECT_OPTION_LISTc",
		        "SELECT_OPTION_LISTd", 9000, true, GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.UNORDERED_LIST, "",
		        MdParameterF4Type.NONE, MdParameterType.NONE);
		// The default "SELECTION_INPUT_STRING" names both the first registered value and the
		// SELECTION_INPUT_STRING parameter, which is declared near the end of the class.
		SELECTION = addNewParameter(instance, "SELECTION", "", "", "SELECTIONc", "SELECTIONd", 9000, true,
		        GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.CHOICE, "SELECTION_INPUT_STRING",
		        MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);
		// The default is a single space character, distinct from the empty text other booleans
		// here pass.
		SELECTION_VALIDATE_AUTOCORRECT = addNewParameter(instance, "SELECTION_VALIDATE_AUTOCORRECT", "", "",
		        "SELECTION_VALIDATE_AUTOCORRECTc", "SELECTION_VALIDATE_AUTOCORRECTd", 9000, true,
		        GroupsMetadataProvider.PGR_ITEM_INNER_APPEARANCE, MdParameterCategory.ATOMIC, " ",
		        MdParameterF4Type.NONE, MdParameterType.BOOL);
		SELECTION_BINDING = addNewParameter(instance, "SELECTION_BINDING", "", "", "SELECTION_BINDINGc",
		        "SELECTION_BINDINGd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
		        MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);
	}

	/**
	 * Returns the shared singleton no matter which object it is called on; since instance is
	 * assigned before any other static runs, the result is set once the class is initialized.
	 */
	public AbstractMetadataProvider getMdInstance() {
		return instance;
	}

	/** Command item for reloading BICS data. */
	public static IMdItem COMMAND_RELOAD_DATA;

	/**
	 * Collection of LOW_VALUE and HIGH_VALUE, offered under both DATA_CELL_CONDITION_OPERATION and
	 * COMPARISON_OPERATION with key "BETWEEN". From here on parameters are ordinary field
	 * initializers, running in textual order after the block above.
	 */
	public static final IMdParameter BETWEEN = addNewParameter(instance,
			"BETWEEN", "", "", "BETWEENc", "BETWEENd", 9000, true,
			GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "",
			MdParameterF4Type.NONE, MdParameterType.NONE);

	/**
	 * Uses the very same LOW_VALUE and HIGH_VALUE objects as BETWEEN, under the same two operation
	 * choices.
	 */
	public static final IMdParameter NOT_BETWEEN = addNewParameter(instance,
			"NOT_BETWEEN", "", "", "NOT_BETWEENc", "NOT_BETWEENd", 9000, true,
			GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "",
			MdParameterF4Type.NONE, MdParameterType.NONE);

	/**
	 * Single NUMBER threshold for the EQUAL option; both COMPARISON_OPERATION and
	 * DATA_CELL_CONDITION_OPERATION default to the key "EQUAL".
	 */
	public static final IMdParameter EQUAL = addNewParameter(instance, "EQUAL",
			"", "", "EQUALc", "EQUALd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
			MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.NUMBER);

	/**
	 * Single NUMBER threshold, offered under both operation choices.
	 */
	public static final IMdParameter NOT_EQUAL = addNewParameter(instance,
			"NOT_EQUAL", "", "", "NOT_EQUALc", "NOT_EQUALd", 9000, true,
			GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.NUMBER);

	/**
	 * Single NUMBER threshold, offered under both operation choices.
	 */
	public static final IMdParameter GREATER_THAN = addNewParameter(instance,
			"GREATER_THAN", "", "", "GREATER_THANc", "GREATER_THANd", 9000,
			true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.NUMBER);

	/**
	 * Single NUMBER threshold, offered under both operation choices.
	 */
	public static final IMdParameter GREATER_EQUAL = addNewParameter(instance,
			"GREATER_EQUAL", "", "", "GREATER_EQUALc", "GREATER_EQUALd", 9000,
			true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.NUMBER);

	/**
	 * Single NUMBER threshold, offered under both operation choices.
	 */
	public static final IMdParameter LESS_THAN = addNewParameter(instance,
			"LESS_THAN", "", "", "LESS_THANc", "LESS_THANd", 9000, true,
			GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.NUMBER);

	/**
	 * Last of the eight operations both choices share; COMPARISON_OPERATION stops here, while
	 * DATA_CELL_CONDITION_OPERATION also offers the top and bottom entries below.
	 */
	public static final IMdParameter LESS_EQUAL = addNewParameter(instance,
			"LESS_EQUAL", "", "", "LESS_EQUALc", "LESS_EQUALd", 9000, true,
			GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.NUMBER);

	/**
	 * INTEGER with default "5", offered only by DATA_CELL_CONDITION_OPERATION; BOTTOM_COUNT has
	 * the same default.
	 */
	public static final IMdParameter TOP_COUNT = addNewParameter(instance,
			"TOP_COUNT", "", "", "TOP_COUNTc", "TOP_COUNTd", 9000, true,
			GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "5",
			MdParameterF4Type.NONE, MdParameterType.INTEGER);

	/**
	 * NUMBER threshold offered only by DATA_CELL_CONDITION_OPERATION.
	 */
	public static final IMdParameter TOP_SUM = addNewParameter(instance,
			"TOP_SUM", "", "", "TOP_SUMc", "TOP_SUMd", 9000, true,
			GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.NUMBER);

	/**
	 * NUMBER threshold offered only by DATA_CELL_CONDITION_OPERATION, under the value key
	 * "TOP_PERCENTAGE".
	 */
	public static final IMdParameter TOP_PERCENTAGE = addNewParameter(instance,
			"TOP_PERCENTAGE", "", "", "TOP_PERCENTAGEc", "TOP_PERCENTAGEd",
			9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.NUMBER);

	/**
	 * INTEGER with default "5", mirroring TOP_COUNT; offered only by
	 * DATA_CELL_CONDITION_OPERATION.
	 */
	public static final IMdParameter BOTTOM_COUNT = addNewParameter(instance,
			"BOTTOM_COUNT", "", "", "BOTTOM_COUNTc", "BOTTOM_COUNTd", 9000,
			true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "5",
			MdParameterF4Type.NONE, MdParameterType.INTEGER);

	/**
	 * NUMBER threshold offered only by DATA_CELL_CONDITION_OPERATION.
	 */
	public static final IMdParameter BOTTOM_PERCENTAGE = addNewParameter(
			instance, "BOTTOM_PERCENTAGE", "", "", "BOTTOM_PERCENTAGEc",
			"BOTTOM_PERCENTAGEd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
			MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.NUMBER);

	/**
	 * NUMBER threshold offered only by DATA_CELL_CONDITION_OPERATION.
	 */
	public static final IMdParameter BOTTOM_SUM = addNewParameter(instance,
			"BOTTOM_SUM", "", "", "BOTTOM_SUMc", "BOTTOM_SUMd", 9000, true,
			GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.NUMBER);

	/**
	 * Branch of CUSTOMER_EXIT_TYPE registered under the key "ABAP_CLASS_NAME".
	 */
	public static final IMdParameter ABAP_CLASS_NAME = addNewParameter(instance,
			"ABAP_CLASS_NAME", "", "", "ABAP_CLASS_NAMEc", "ABAP_CLASS_NAMEd",
			9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.TECHNICAL_NAME);

	/**
	 * Only child of CHANGED_DATA_SETTINGS; both sit in the item behaviour group.
	 */
	public static final IMdParameter AGGREGATION_LEVEL = addNewParameter(
			instance, "AGGREGATION_LEVEL", "", "", "AGGREGATION_LEVELc",
			"AGGREGATION_LEVELd", 9000, true, GroupsMetadataProvider.PGR_ITEM_BEHAVIOUR,
			MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TECHNICAL_TEXT);

	/**
	 * Collection whose only registered child is DATA_PROVIDER_REF.
	 */
	public static final IMdParameter ALL_DATA_CELLS_PROPERTIES = addNewParameter(
			instance, "ALL_DATA_CELLS_PROPERTIES", "", "",
			"ALL_DATA_CELLS_PROPERTIESc", "ALL_DATA_CELLS_PROPERTIESd", 9000,
			true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "",
			MdParameterF4Type.NONE, MdParameterType.NONE);

	/**
	 * Boolean appearance setting defaulting to "X".
	 */
	public static final IMdParameter ALL_VALUES_ENTRY_INCLUDED = addNewParameter(
			instance, "ALL_VALUES_ENTRY_INCLUDED", "", "",
			"ALL_VALUES_ENTRY_INCLUDEDc", "ALL_VALUES_ENTRY_INCLUDEDd", 9000,
			true, GroupsMetadataProvider.PGR_ITEM_INNER_APPEARANCE, MdParameterCategory.ATOMIC, "X",
			MdParameterF4Type.NONE, MdParameterType.BOOL);

	/**
	 * Boolean defaulting to "X"; SET_EXCEPTION takes it with the first flag true.
	 */
	public static final IMdParameter APPLY_ALERT_LVL_TO_DATA_CELLS = addNewParameter(
			instance, "APPLY_ALERT_LVL_TO_DATA_CELLS", "", "",
			"APPLY_ALERT_LVL_TO_DATA_CELLSc", "APPLY_ALERT_LVL_TO_DATA_CELLSd",
			9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC, "X",
			MdParameterF4Type.NONE, MdParameterType.BOOL);

	/**
	 * Input of SET_CURRENCY_TRANSLATION, where every reference, the target list included, passes
	 * the first flag false.
	 */
	public static final IMdParameter APPLY_DEFAULT_TRANSLATION = addNewParameter(
			instance, "APPLY_DEFAULT_TRANSLATION", "", "",
			"APPLY_DEFAULT_TRANSLATIONc", "APPLY_DEFAULT_TRANSLATIONd", 9000,
			true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.BOOL);

	/**
	 * Boolean input of SET_LIST_CALCULATION, one of six calculation settings there passed with the
	 * first flag false.
	 */
	public static final IMdParameter APPLY_DETAIL_CALC_TO_RESULTS = addNewParameter(
			instance, "APPLY_DETAIL_CALC_TO_RESULTS", "", "",
			"APPLY_DETAIL_CALC_TO_RESULTSc", "APPLY_DETAIL_CALC_TO_RESULTSd",
			9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.BOOL);

	/**
	 * Ordered list of INFO_OBJECT_ATTRIBUTE; SET_ATTRIBUTES takes both this list (first flag true)
	 * and a single INFO_OBJECT_ATTRIBUTE (first flag false).
	 */
	public static final IMdParameter ATTRIBUTE_LIST = addNewParameter(instance,
			"ATTRIBUTE_LIST", "", "", "ATTRIBUTE_LISTc", "ATTRIBUTE_LISTd",
			9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ORDERED_LIST, "",
			MdParameterF4Type.NONE, MdParameterType.NONE);

	/**
	 * Collection of INFO_OBJECT and INFO_OBJECT_ATTRIBUTE_MEMBER. That inner choice offers a
	 * member name, a literal or an exit but not another attribute selection, so this branch of the
	 * tree ends one level down.
	 */
	public static final IMdParameter ATTRIBUTE_MEMBER_SELECTION = addNewParameter(
			instance, "ATTRIBUTE_MEMBER_SELECTION", "", "",
			"ATTRIBUTE_MEMBER_SELECTIONc", "ATTRIBUTE_MEMBER_SELECTIONd", 9000,
			true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "",
			MdParameterF4Type.NONE, MdParameterType.NONE);

	/**
	 * Collection of the three include flags for rows, columns and free characteristics, each
	 * defaulting to "X".
	 */
	public static final IMdParameter AXES_SELECTIONS = addNewParameter(
			instance, "AXES_SELECTIONS", "", "", "AXES_SELECTIONSc",
			"AXES_SELECTIONSd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
			MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);

	/**
	 * Lower NUMBER bound shared by BETWEEN and NOT_BETWEEN.
	 */
	public static final IMdParameter LOW_VALUE = addNewParameter(instance,
			"LOW_VALUE", "", "", "LOW_VALUEc", "LOW_VALUEd", 9000, true,
			GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.NUMBER);

	/**
	 * Upper NUMBER bound shared by BETWEEN and NOT_BETWEEN.
	 */
	public static final IMdParameter HIGH_VALUE = addNewParameter(instance,
			"HIGH_VALUE", "", "", "HIGH_VALUEc", "HIGH_VALUEd", 9000, true,
			GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.NUMBER);

	/**
	 * Takes ROWS, COLUMNS or FREE, default ROWS. DRILL_DOWN passes it with the first flag true,
	 * and AXIS_PROPERTIES nests it; DRILL_AXIS is a separate parameter offering only ROWS and
	 * COLUMNS.
	 */
	public static final IMdParameter AXIS = addNewParameter(instance, "AXIS",
			"", "", "AXISc", "AXISd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
			MdParameterCategory.ATOMIC, "ROWS", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_NAME);

	/**
	 * Chooses between a CHARACTERISTIC and an INDEX, default CHARACTERISTIC. In DRILL_DOWN it is
	 * the only reference passed with the first flag false.
	 */
	public static final IMdParameter AXIS_POSITION = addNewParameter(instance,
			"AXIS_POSITION", "", "", "AXIS_POSITIONc", "AXIS_POSITIONd", 9000,
			true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.CHOICE, "CHARACTERISTIC",
			MdParameterF4Type.LIST, MdParameterType.TECHNICAL_NAME);

	/**
	 * Collection of DATA_PROVIDER_REF and AXIS.
	 */
	public static final IMdParameter AXIS_PROPERTIES = addNewParameter(
			instance, "AXIS_PROPERTIES", "", "", "AXIS_PROPERTIESc",
			"AXIS_PROPERTIESd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
			MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);

	/**
	 * Defaults to NONE, with COLUMNS, ROWS and BOTH as the other registered values; input of
	 * SET_EXCEPTION.
	 */
	public static final IMdParameter AXIS_TO_APPLY_ALERT_LEVELS = addNewParameter(
			instance, "AXIS_TO_APPLY_ALERT_LEVELS", "", "",
			"AXIS_TO_APPLY_ALERT_LEVELSc", "AXIS_TO_APPLY_ALERT_LEVELSd", 9000,
			true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC, "NONE",
			MdParameterF4Type.LIST, MdParameterType.TECHNICAL_NAME);

	/**
	 * Integer in PGR_UNASSIGNED with an empty default.
	 */
	public static final IMdParameter AXIS_TUPLE_INDEX = addNewParameter(
			instance, "AXIS_TUPLE_INDEX", "", "", "AXIS_TUPLE_INDEXc",
			"AXIS_TUPLE_INDEXd", 9000, true, GroupsMetadataProvider.PGR_UNASSIGNED,
			MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.INTEGER);

	/**
	 * Integer in PGR_UNASSIGNED with an empty default, alongside AXIS_TUPLE_INDEX.
	 */
	public static final IMdParameter AXIS_TUPLE_POS = addNewParameter(instance,
			"AXIS_TUPLE_POS", "", "", "AXIS_TUPLE_POSc", "AXIS_TUPLE_POSd",
			9000, true, GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.INTEGER);

	/**
	 * Mixed-case technical text in PGR_UNASSIGNED.
	 */
	public static final IMdParameter AXIS_TYPE = addNewParameter(instance,
			"AXIS_TYPE", "", "", "AXIS_TYPEc", "AXIS_TYPEd", 9000, true,
			GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.NONE, MdParameterType.MIXED_CASE_TECHNICAL_TEXT);

	/**
	 * Technical name with F4 help; first child of BI_VERI_LIST_ENTRY.
	 */
	public static final IMdParameter BI_VERI_DYNAMIC = addNewParameter(
			instance, "BI_VERI_DYNAMIC", "", "", "BI_VERI_DYNAMICc",
			"BI_VERI_DYNAMICd", 9000, true, GroupsMetadataProvider.PGR_ITEM_BEHAVIOUR,
			MdParameterCategory.ATOMIC, "", MdParameterF4Type.F4HELP, MdParameterType.TECHNICAL_NAME);

	/**
	 * Integer child of BI_VERI_LIST_ENTRY.
	 */
	public static final IMdParameter BI_VERI_INTEGER = addNewParameter(
			instance, "BI_VERI_INTEGER", "", "", "BI_VERI_INTEGERc",
			"BI_VERI_INTEGERd", 9000, true, GroupsMetadataProvider.PGR_ITEM_BEHAVIOUR,
			MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.INTEGER);

	/**
	 * Ordered list of BI_VERI_LIST_ENTRY.
	 */
	public static final IMdParameter BI_VERI_LIST = addNewParameter(instance,
			"BI_VERI_LIST", "", "", "BI_VERI_LISTc", "BI_VERI_LISTd", 9000,
			true, GroupsMetadataProvider.PGR_ITEM_BEHAVIOUR, MdParameterCategory.ORDERED_LIST, "",
			MdParameterF4Type.NONE, MdParameterType.NONE);

	/**
	 * Collection of BI_VERI_DYNAMIC, DATA_PROVIDER_REF, BI_VERI_INTEGER and CHARACTERISTIC.
	 */
	public static final IMdParameter BI_VERI_LIST_ENTRY = addNewParameter(
			instance, "BI_VERI_LIST_ENTRY", "", "", "BI_VERI_LIST_ENTRYc",
			"BI_VERI_LIST_ENTRYd", 9000, true, GroupsMetadataProvider.PGR_UNASSIGNED,
			MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);

	/**
	 * Collection of ALERT_LEVEL and COMPARISON_OPERATION. It is attached to
	 * EXCEPTION_THRESHOLD_LIST inside createItems, not in the reference routine, so that link
	 * exists only once createItems has run.
	 */
	public static final IMdParameter EXCEPTION_THRESHOLD = addNewParameter(
			instance, "EXCEPTION_THRESHOLD", "", "", "EXCEPTION_THRESHOLDc",
			"EXCEPTION_THRESHOLDd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
			MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);

	/**
	 * Collection whose only child is AGGREGATION_LEVEL.
	 */
	public static final IMdParameter CHANGED_DATA_SETTINGS = addNewParameter(
			instance, "CHANGED_DATA_SETTINGS", "", "", "CHANGED_DATA_SETTINGSc",
			"CHANGED_DATA_SETTINGSd", 9000, true, GroupsMetadataProvider.PGR_ITEM_BEHAVIOUR,
			MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);

	/**
	 * The most widely referenced parameter: many commands and collections nest this one object.
	 * Mixed-case technical text with F4 help.
	 */
	public static final IMdParameter CHARACTERISTIC = addNewParameter(instance,
			"CHARACTERISTIC", "", "", "CHARACTERISTICc", "CHARACTERISTICd",
			9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
			MdParameterF4Type.F4HELP, MdParameterType.MIXED_CASE_TECHNICAL_TEXT);

	/**
	 * Collection of CHARACTERISTIC and CHARACTERISTIC_CONTEXT_TYPE, the element of
	 * CHARACTERISTIC_CONTEXT_LIST.
	 */
	public static final IMdParameter CHARACTERISTIC_CONTEXT = addNewParameter(
			instance, "CHARACTERISTIC_CONTEXT", "", "",
			"CHARACTERISTIC_CONTEXTc", "CHARACTERISTIC_CONTEXTd", 9000, true,
			GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "",
			MdParameterF4Type.NONE, MdParameterType.NONE);

	/**
	 * Unordered list of CHARACTERISTIC_CONTEXT; SET_EXCEPTION takes it with the first flag false.
	 */
	public static final IMdParameter CHARACTERISTIC_CONTEXT_LIST = addNewParameter(
			instance, "CHARACTERISTIC_CONTEXT_LIST", "", "",
			"CHARACTERISTIC_CONTEXT_LISTc", "CHARACTERISTIC_CONTEXT_LISTd",
			9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.UNORDERED_LIST, "",
			MdParameterF4Type.NONE, MdParameterType.NONE);

	/**
	 * Offers only RESULT or ANY, narrower than CHARACTERISTIC_CONTEXT_TYPE, which adds LEVEL and
	 * SINGLE_MEMBER. SET_EXCEPTION takes it with the first flag true.
	 */
	public static final IMdParameter CHARACTERISTIC_CONTEXT_OPT = addNewParameter(
			instance, "CHARACTERISTIC_CONTEXT_OPT", "", "",
			"CHARACTERISTIC_CONTEXT_OPTc", "CHARACTERISTIC_CONTEXT_OPTd", 9000,
			true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.CHOICE, "RESULT",
			MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);

    /** Context type of the characteristic. */
    public static final IMdParameter CHARACTERISTIC_CONTEXT_TYPE = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "CHARACTERISTIC_CONTEXT_TYPE",
                    "",
                    "",
                    "CHARACTERISTIC_CONTEXT_TYPEc",
                    "CHARACTERISTIC_CONTEXT_TYPEd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.CHOICE,
                    "RESULT",
                    MdParameterF4Type.LIST,
                    MdParameterType.TECHNICAL_TEXT);

    /** Comparison operator. */
    public static final IMdParameter COMPARISON_OPERATION = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "COMPARISON_OPERATION",
                    "",
                    "",
                    "COMPARISON_OPERATIONc",
                    "COMPARISON_OPERATIONd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.CHOICE,
                    "EQUAL",
                    MdParameterF4Type.LIST,
                    MdParameterType.TECHNICAL_TEXT);

    /**
     * Values are the texts "1" to "9": 1 to 3 labelled good, 4 to 6 critical, 7 to 9 bad; the
     * default "8" is the value labelled Bad Value 2. Typed as technical name though the keys are
     * digits.
     */
    public static final IMdParameter ALERT_LEVEL = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "ALERT_LEVEL",
                    "",
                    "",
                    "ALERT_LEVELc",
                    "ALERT_LEVELd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.ATOMIC,
                    "8",
                    MdParameterF4Type.LIST,
                    MdParameterType.TECHNICAL_NAME);

    /**
     * Ordered list of CHARACTERISTIC. Input of CLEAR_SELECTION_STATES, and the default and only
     * reference of CHARACTERISTIC_SET.
     */
    public static final IMdParameter CHARACTERISTIC_LIST = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "CHARACTERISTIC_LIST",
                    "",
                    "",
                    "CHARACTERISTIC_LISTc",
                    "CHARACTERISTIC_LISTd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.ORDERED_LIST,
                    "",
                    MdParameterF4Type.NONE,
                    MdParameterType.NONE);

    /**
     * Collection pairing CHARACTERISTIC with MEMBER_NAME; the element DATA_CELL holds.
     */
    public static final IMdParameter CHARACTERISTIC_MEMBER = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "CHARACTERISTIC_MEMBER",
                    "",
                    "",
                    "CHARACTERISTIC_MEMBERc",
                    "CHARACTERISTIC_MEMBERd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.COLLECTION,
                    "",
                    MdParameterF4Type.NONE,
                    MdParameterType.NONE);

    /**
     * Pairs CHARACTERISTIC with a SELECTIONS list. A full path: CHARACTERISTICS_SELECTIONS, this,
     * SELECTIONS, SELECTION, RANGE_SELECTION, RANGE_SELECTION_OPERATOR, EQUAL_SELECTION,
     * MEMBER_NAME.
     */
    public static final IMdParameter CHARACTERISTIC_SELECTIONS = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "CHARACTERISTIC_SELECTIONS",
                    "",
                    "",
                    "CHARACTERISTIC_SELECTIONSc",
                    "CHARACTERISTIC_SELECTIONSd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.COLLECTION,
                    "",
                    MdParameterF4Type.NONE,
                    MdParameterType.NONE);

    /**
     * A CHOICE typed BOOL whose default names CHARACTERISTIC_LIST; it gets that one reference and
     * no value entries.
     */
    public static final IMdParameter CHARACTERISTIC_SET = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "CHARACTERISTIC_SET",
                    "",
                    "",
                    "CHARACTERISTIC_SETc",
                    "CHARACTERISTIC_SETd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.CHOICE,
                    "CHARACTERISTIC_LIST",
                    MdParameterF4Type.NONE,
                    MdParameterType.BOOL);

    /**
     * Collection of DATA_PROVIDER_REF and CHARACTERISTIC.
     */
    public static final IMdParameter CHARACTERISTIC_TEXT_BINDING = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "CHARACTERISTIC_TEXT_BINDING",
                    "",
                    "",
                    "CHARACTERISTIC_TEXT_BINDINGc",
                    "CHARACTERISTIC_TEXT_BINDINGd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.COLLECTION,
                    "",
                    MdParameterF4Type.NONE,
                    MdParameterType.NONE);

    /**
     * Unordered list of CHARACTERISTIC, offered as the CHARACTERISTICS option of DRILL_CONTEXT.
     */
    public static final IMdParameter CHARACTERISTICS = BicsMetadataProvider.addNewParameter(
            instance,
            "CHARACTERISTICS",
            "",
            "",
            "CHARACTERISTICSc",
            "CHARACTERISTICSd",
            9000,
            true,
            GroupsMetadataProvider.PGR_ITEM_DATABINDING,
            MdParameterCategory.UNORDERED_LIST,
            "",
            MdParameterF4Type.NONE,
            MdParameterType.NONE);

    /**
     * Unordered list of CHARACTERISTIC_SELECTIONS; ADD_SELECTION_STATE and SET_SELECTION_STATE
     * take it, both with the first flag false.
     */
    public static final IMdParameter CHARACTERISTICS_SELECTIONS = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "CHARACTERISTICS_SELECTIONS",
                    "",
                    "",
                    "CHARACTERISTICS_SELECTIONSc",
                    "CHARACTERISTICS_SELECTIONSd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.UNORDERED_LIST,
                    "",
                    MdParameterF4Type.NONE,
                    MdParameterType.NONE);

    /** Generic text element. */
    public static final IMdParameter GENERIC_TEXT_ELEMENT = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "GENERIC_TEXT_ELEMENT",
                    "",
                    "",
                    "GENERIC_TEXT_ELEMENTc",
                    "GENERIC_TEXT_ELEMENTd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.ATOMIC,
                    "QUERY",
                    MdParameterF4Type.LIST,
                    MdParameterType.TECHNICAL_TEXT);

    /**
     * Technical name with F4 help. SET_CONDITION passes it with the first flag false,
     * SET_CONDITION_STATE with true.
     */
    public static final IMdParameter CONDITION = BicsMetadataProvider.addNewParameter(instance,
            "CONDITION", "", "", "CONDITIONc", "CONDITIONd",
            9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
            MdParameterCategory.ATOMIC, "", MdParameterF4Type.F4HELP, MdParameterType.TECHNICAL_NAME);

    /**
     * Boolean input of SET_LIST_CALCULATION.
     */
    public static final IMdParameter CUMULATION = BicsMetadataProvider.addNewParameter(instance,
            "CUMULATION", "", "", "CUMULATIONc", "CUMULATIONd",
            9000, true, GroupsMetadataProvider.PGR_COMMAND,
            MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.BOOL);

    /**
     * Collection of CUSTOMER_EXIT_TYPE and the NAMED_PROPERTY_LIST from BaseMetadataProvider; the
     * element of CUSTOMER_EXIT_LIST.
     */
    public static final IMdParameter CUSTOMER_EXIT = BicsMetadataProvider.addNewParameter(
            instance,
            "CUSTOMER_EXIT",
            "",
            "",
            "CUSTOMER_EXITc",
            "CUSTOMER_EXITd",
            9000,
            true,
            GroupsMetadataProvider.PGR_ITEM_DATABINDING,
            MdParameterCategory.COLLECTION,
            "",
            MdParameterF4Type.NONE,
            MdParameterType.NONE);

    /** Reference to the query */
    public static final IMdParameter QUERY = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "QUERY",
                    "",
                    "",
                    "QUERYc",
                    "QUERYd",
                    1,
                    true,
                    GroupsMetadataProvider.PGR_DATABINDING,
                    MdParameterCategory.ATOMIC,
                    "",
                    MdParameterF4Type.OPEN_DIALOG,
                    MdParameterType.TECHNICAL_TEXT);

    /** Object to be selected. */
    public static final IMdParameter SELECTION_OBJECT = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "SELECTION_OBJECT",
                    "",
                    "",
                    "SELECTION_OBJECTc",
                    "SELECTION_OBJECTd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.ATOMIC,
                    "",
                    MdParameterF4Type.OPEN_DIALOG,
                    MdParameterType.TECHNICAL_NAME);

    /** Technical name of the selector view */
    public static final IMdParameter SELECTOR_VIEW = BicsMetadataProvider.addNewParameter(instance,
            "SELECTOR_VIEW", "", "", "SELECTOR_VIEWc", "SELECTOR_VIEWd",
            9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
            MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TECHNICAL_NAME);

    /**
     * Passes false and is typed HIDDEN, yet still offers F4 help; SET_DATA_PROVIDER_PARAMETERS
     * takes it with the first flag false.
     */
    public static final IMdParameter CUSTOMER_EXIT_LIST = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "CUSTOMER_EXIT_LIST",
                    "",
                    "",
                    "CUSTOMER_EXIT_LISTc",
                    "CUSTOMER_EXIT_LISTd",
                    9000,
                    false,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.ORDERED_LIST,
                    "",
                    MdParameterF4Type.F4HELP,
                    MdParameterType.HIDDEN);

    /** Exit type of the customer exit. */
    public static final IMdParameter CUSTOMER_EXIT_TYPE = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "CUSTOMER_EXIT_TYPE",
                    "",
                    "",
                    "CUSTOMER_EXIT_TYPEc",
                    "CUSTOMER_EXIT_TYPEd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.CHOICE,
                    "EXIT_ALIAS",
                    MdParameterF4Type.LIST,
                    MdParameterType.TECHNICAL_TEXT);

    /**
     * Unordered list of CHARACTERISTIC_MEMBER pairs. Used by SET_DATA_CELL_PROPERITES and
     * SET_LIST_CALCULATION (first flag true), and nested in DATA_CELL_CONDITION and SORT_BY_VALUE.
     */
    public static final IMdParameter DATA_CELL = BicsMetadataProvider.addNewParameter(instance,
            "DATA_CELL", "", "", "DATA_CELLc", "DATA_CELLd",
            9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
            MdParameterCategory.UNORDERED_LIST, "", MdParameterF4Type.NONE, MdParameterType.NONE);

    /**
     * Collection of DATA_CELL and DATA_CELL_CONDITION_OPERATION; the element of
     * DATA_CELL_CONDITIONS.
     */
    public static final IMdParameter DATA_CELL_CONDITION = BicsMetadataProvider.addNewParameter(
            instance,
            "DATA_CELL_CONDITION",
            "",
            "",
            "DATA_CELL_CONDITIONc",
            "DATA_CELL_CONDITIONd",
            9000,
            true,
            GroupsMetadataProvider.PGR_ITEM_DATABINDING,
            MdParameterCategory.COLLECTION,
            "",
            MdParameterF4Type.NONE,
            MdParameterType.NONE);

    /**
     * Fourteen options: the eight it shares with COMPARISON_OPERATION plus top and bottom count,
     * sum and percentage. Each option parameter is referenced and given a value whose key repeats
     * its name.
     */
    public static final IMdParameter DATA_CELL_CONDITION_OPERATION = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "DATA_CELL_CONDITION_OPERATION",
                    "",
                    "",
                    "DATA_CELL_CONDITION_OPERATIONc",
                    "DATA_CELL_CONDITION_OPERATIONd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.CHOICE,
                    "EQUAL",
                    MdParameterF4Type.LIST,
                    MdParameterType.TECHNICAL_TEXT);

    /**
     * Unordered list of DATA_CELL_CONDITION; SET_CONDITION takes it with the first flag false.
     */
    public static final IMdParameter DATA_CELL_CONDITIONS = BicsMetadataProvider.addNewParameter(
            instance, "DATA_CELL_CONDITIONS", "", "",
            "DATA_CELL_CONDITIONSc",
            "DATA_CELL_CONDITIONSd",
            9000, true, GroupsMetadataProvider.PGR_COMMAND,
            MdParameterCategory.UNORDERED_LIST, "", MdParameterF4Type.NONE, MdParameterType.NONE);

    /** Grid column number. */
    public static final IMdParameter DATA_COLUMN = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "DATA_COLUMN",
                    "",
                    "",
                    "DATA_COLUMNc",
                    "DATA_COLUMNd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.ATOMIC,
                    "-1",
                    MdParameterF4Type.NONE,
                    MdParameterType.INTEGER);

    /**
     * Integer with default "1", in the inner-appearance group.
     */
    public static final IMdParameter DATA_COLUMN_FROM = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "DATA_COLUMN_FROM",
                    "",
                    "",
                    "DATA_COLUMN_FROMc",
                    "DATA_COLUMN_FROMd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_INNER_APPEARANCE,
                    MdParameterCategory.ATOMIC,
                    "1",
                    MdParameterF4Type.NONE,
                    MdParameterType.INTEGER);

    /**
     * Integer with default "0", the partner of DATA_COLUMN_FROM.
     */
    public static final IMdParameter DATA_COLUMN_TO = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "DATA_COLUMN_TO",
                    "",
                    "",
                    "DATA_COLUMN_TOc",
                    "DATA_COLUMN_TOd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_INNER_APPEARANCE,
                    MdParameterCategory.ATOMIC,
                    "0",
                    MdParameterF4Type.NONE,
                    MdParameterType.INTEGER);

    /**
     * Boolean defaulting to "X". Offered under STRUCTURE_CONTEXT_MEMBER, whose default it is, and
     * under STRUCTURE_CONTEXT_TARGET.
     */
    public static final IMdParameter ALL_MEMBERS = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "ALL_MEMBERS",
                    "",
                    "",
                    "ALL_MEMBERSc",
                    "ALL_MEMBERSd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.ATOMIC,
                    "X",
                    MdParameterF4Type.NONE,
                    MdParameterType.BOOL);

    /**
     * Collection of DATA_PROVIDER_REF and CHARACTERISTIC; the default branch of
     * SELECTION_BINDING_TYPE.
     */
    public static final IMdParameter DATA_PROVIDER_CHARACTERISTIC = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "DATA_PROVIDER_CHARACTERISTIC",
                    "",
                    "",
                    "DATA_PROVIDER_CHARACTERISTICc",
                    "DATA_PROVIDER_CHARACTERISTICd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.COLLECTION,
                    "",
                    MdParameterF4Type.NONE,
                    MdParameterType.NONE);

    /**
     * Passes 1 and PGR_DATABINDING where nearly every other parameter passes 9000 and an item
     * group, like QUERY and DATA_PROVIDER_REF; offered under SELECTOR_INITIAL_STATE.
     */
    public static final IMdParameter INFOPROVIDER = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "INFOPROVIDER",
                    "",
                    "",
                    "INFOPROVIDERc",
                    "INFOPROVIDERd",
                    1,
                    true,
                    GroupsMetadataProvider.PGR_DATABINDING,
                    MdParameterCategory.ATOMIC,
                    "",
                    MdParameterF4Type.OPEN_DIALOG,
                    MdParameterType.TECHNICAL_TEXT);

    /** Reference to a data provider */
    public static final IMdParameter DATA_PROVIDER_REF = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "DATA_PROVIDER_REF",
                    "",
                    "",
                    "DATA_PROVIDER_REFc",
                    "DATA_PROVIDER_REFd",
                    1,
                    true,
                    GroupsMetadataProvider.PGR_DATABINDING,
                    MdParameterCategory.ATOMIC,
                    "",
                    MdParameterF4Type.DATAPROVIDER_REFERENCE,
                    MdParameterType.TECHNICAL_TEXT);

    /**
     * Same two children as DATA_PROVIDER_CHARACTERISTIC but a separate object, so the two
     * SELECTION_BINDING_TYPE branches can be changed independently.
     */
    public static final IMdParameter DATA_PROVIDER_RESULT_SET = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "DATA_PROVIDER_RESULT_SET",
                    "",
                    "",
                    "DATA_PROVIDER_RESULT_SETc",
                    "DATA_PROVIDER_RESULT_SETd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.COLLECTION,
                    "",
                    MdParameterF4Type.NONE,
                    MdParameterType.NONE);

    /** Type of data provider data binding. */
    public static final IMdParameter DATA_PROVIDER_TYPE = BicsMetadataProvider.addNewParameter(
            instance, "DATA_PROVIDER_TYPE", "", "",
            "DATA_PROVIDER_TYPEc",
            "DATA_PROVIDER_TYPEd",
            9000, true, GroupsMetadataProvider.PGR_ITEM_BEHAVIOUR,
            MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TECHNICAL_NAME);

    /**
     * Passes false and is typed HIDDEN; its values M, D and Q are registered with an empty second
     * text.
     */
    public static final IMdParameter DATA_READ_MODE = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "DATA_READ_MODE",
                    "",
                    "",
                    "DATA_READ_MODEc",
                    "DATA_READ_MODEd",
                    9000,
                    false,
                    GroupsMetadataProvider.PGR_UNASSIGNED,
                    MdParameterCategory.ATOMIC,
                    "",
                    MdParameterF4Type.LIST,
                    MdParameterType.HIDDEN);

    /** Grid row number. */
    public static final IMdParameter DATA_ROW = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "DATA_ROW",
                    "",
                    "",
                    "DATA_ROWc",
                    "DATA_ROWd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.ATOMIC,
                    "-1",
                    MdParameterF4Type.NONE,
                    MdParameterType.INTEGER);

    /** Number of decimal places to display. */
    public static final IMdParameter DECIMAL_PLACES = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "DECIMAL_PLACES",
                    "",
                    "",
                    "DECIMAL_PLACESc",
                    "DECIMAL_PLACESd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_COMMAND,
                    MdParameterCategory.ATOMIC,
                    "-1",
                    MdParameterF4Type.NONE,
                    MdParameterType.INTEGER);

    /** Method of calculation for the details. */
    public static final IMdParameter DETAIL_CALCULATION = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "DETAIL_CALCULATION",
                    "",
                    "",
                    "DETAIL_CALCULATIONc",
                    "DETAIL_CALCULATIONd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_COMMAND,
                    MdParameterCategory.ATOMIC,
                    "",
                    MdParameterF4Type.LIST,
                    MdParameterType.TECHNICAL_NAME);

    /** Direction of calculation for the details. */
    public static final IMdParameter DETAIL_CALCULATION_DIRECTION = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "DETAIL_CALCULATION_DIRECTION",
                    "",
                    "",
                    "DETAIL_CALCULATION_DIRECTIONc",
                    "DETAIL_CALCULATION_DIRECTIONd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_COMMAND,
                    MdParameterCategory.ATOMIC,
                    "DEFAULT",
                    MdParameterF4Type.LIST,
                    MdParameterType.TECHNICAL_NAME);

    /**
     * Hidden option of DRILL_CONTEXT, passing false like DETAILS_ON_ROWS.
     */
    public static final IMdParameter DETAILS_ON_COLUMNS = BicsMetadataProvider.addNewParameter(
            instance, "DETAILS_ON_COLUMNS", "", "",
            "DETAILS_ON_COLUMNSc",
            "DETAILS_ON_COLUMNSd",
            9000, false, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
            MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.HIDDEN);

    /**
     * Hidden option of DRILL_CONTEXT, passing false like DETAILS_ON_COLUMNS.
     */
    public static final IMdParameter DETAILS_ON_ROWS = BicsMetadataProvider.addNewParameter(
            instance, "DETAILS_ON_ROWS", "", "",
            "DETAILS_ON_ROWSc",
            "DETAILS_ON_ROWSd",
            9000, false, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
            MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.HIDDEN);

    /**
     * ASCENDING or DESCENDING; shared by four sort collections, every SORT_BY_ parameter except
     * SORT_BY_HIERARCHY.
     */
    public static final IMdParameter DIRECTION = BicsMetadataProvider.addNewParameter(instance,
            "DIRECTION", "", "", "DIRECTIONc", "DIRECTIONd",
            9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
            MdParameterCategory.ATOMIC, "ASCENDING", MdParameterF4Type.LIST,
            MdParameterType.TECHNICAL_NAME);

    /**
     * Boolean defaulting to "X".
     */
    public static final IMdParameter DISPLAY_SINGLE_FILTER_ENTRY = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "DISPLAY_SINGLE_FILTER_ENTRY",
                    "",
                    "",
                    "DISPLAY_SINGLE_FILTER_ENTRYc",
                    "DISPLAY_SINGLE_FILTER_ENTRYd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.ATOMIC,
                    "X",
                    MdParameterF4Type.NONE,
                    MdParameterType.BOOL);

    /** Drill Axis. */
    public static final IMdParameter DRILL_AXIS = BicsMetadataProvider.addNewParameter(instance,
            "DRILL_AXIS", "", "", "DRILL_AXISc", "DRILL_AXISd",
            9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
            MdParameterCategory.ATOMIC, "ROWS", MdParameterF4Type.LIST,
            MdParameterType.TECHNICAL_NAME);

    /**
     * Defaults to INDEPENDENT; references INDEPENDENT, both DETAILS_ON entries and the
     * CHARACTERISTICS list. SET_CONDITION takes it with the first flag true.
     */
    public static final IMdParameter DRILL_CONTEXT = BicsMetadataProvider.addNewParameter(instance,
            "DRILL_CONTEXT", "", "", "DRILL_CONTEXTc", "DRILL_CONTEXTd",
            9000, true, GroupsMetadataProvider.PGR_COMMAND,
            MdParameterCategory.CHOICE, "INDEPENDENT", MdParameterF4Type.LIST,
            MdParameterType.TECHNICAL_TEXT);

	/**
	 * Integer default "1"; SET_DRILL_STATE takes it with the first flag false.
	 */
	public static final IMdParameter DRILL_LEVEL = addNewParameter(instance, "DRILL_LEVEL", "", "", "DRILL_LEVELc", "DRILL_LEVELd", 9000
	, true,GroupsMetadataProvider.PGR_COMMAND,MdParameterCategory.ATOMIC, "1", MdParameterF4Type.NONE, MdParameterType.INTEGER);

	/**
	 * Defaults to EXPANDED, the first of four registered drill states; input of SET_DRILL_STATE.
	 */
	public static final IMdParameter DRILL_STATE = addNewParameter(instance, "DRILL_STATE", "", "", "DRILL_STATEc", "DRILL_STATEd", 9000
	, true,GroupsMetadataProvider.PGR_COMMAND,MdParameterCategory.ATOMIC, "EXPANDED", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_NAME);

	/**
	 * Boolean input of SET_DATA_CELL_PROPERITES.
	 */
	public static final IMdParameter EMPHASIZED = addNewParameter(instance, "EMPHASIZED", "", "", "EMPHASIZEDc", "EMPHASIZEDd", 9000
	, true,GroupsMetadataProvider.PGR_COMMAND,MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.BOOL);

	/**
	 * Equal branch of RANGE_SELECTION_OPERATOR, which defaults to it; operand chosen among member
	 * name, attribute selection, literal or SINGLE_MEMBER_EXIT.
	 */
	public static final IMdParameter EQUAL_SELECTION = addNewParameter(instance, "EQUAL_SELECTION", "", "", "EQUAL_SELECTIONc", "EQUAL_SELECTIONd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.CHOICE, "MEMBER_NAME", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);

	/**
	 * Boolean taken by SET_EXCEPTION with the first flag true.
	 */
	public static final IMdParameter EVALUATION_AFTER_CALCULATION = addNewParameter(instance, "EVALUATION_AFTER_CALCULATION", "", "", "EVALUATION_AFTER_CALCULATIONc", "EVALUATION_AFTER_CALCULATIONd", 9000
	, true,GroupsMetadataProvider.PGR_COMMAND,MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.BOOL);

	/**
	 * Technical name with F4 help. SET_EXCEPTION passes it with the first flag false,
	 * SET_EXCEPTION_STATE with true.
	 */
	public static final IMdParameter EXCEPTION = addNewParameter(instance, "EXCEPTION", "", "", "EXCEPTIONc", "EXCEPTIONd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "", MdParameterF4Type.F4HELP, MdParameterType.TECHNICAL_NAME);

	/**
	 * Ordered list whose child EXCEPTION_THRESHOLD is attached in createItems right after
	 * SET_EXCEPTION_STATE is registered.
	 */
	public static final IMdParameter EXCEPTION_THRESHOLD_LIST = addNewParameter(instance, "EXCEPTION_THRESHOLD_LIST", "", "", "EXCEPTION_THRESHOLD_LISTc", "EXCEPTION_THRESHOLD_LISTd", 9000
	, true,GroupsMetadataProvider.PGR_COMMAND,MdParameterCategory.ORDERED_LIST, "", MdParameterF4Type.NONE, MdParameterType.NONE);

	/**
	 * Default branch of CUSTOMER_EXIT_TYPE.
	 */
	public static final IMdParameter EXIT_ALIAS = addNewParameter(instance, "EXIT_ALIAS", "", "", "EXIT_ALIASc", "EXIT_ALIASd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TECHNICAL_NAME);

	/**
	 * First operand of EXCHANGE.
	 */
	public static final IMdParameter FIRST_CHARACTERISTIC = addNewParameter(instance, "FIRST_CHARACTERISTIC", "", "", "FIRST_CHARACTERISTICc", "FIRST_CHARACTERISTICd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TECHNICAL_TEXT);

	/**
	 * Mixed-case technical text with F4 help, the counterpart of SECOND_STRUC_MEMBER.
	 */
	public static final IMdParameter FIRST_STRUC_MEMBER = addNewParameter(instance, "FIRST_STRUC_MEMBER", "", "", "FIRST_STRUC_MEMBERc", "FIRST_STRUC_MEMBERd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "", MdParameterF4Type.F4HELP, MdParameterType.MIXED_CASE_TECHNICAL_TEXT);

	/**
	 * NUMBER with default "0"; a branch of VARIABLE_TYPE.
	 */
	public static final IMdParameter FORMULA_VARIABLE = addNewParameter(instance, "FORMULA_VARIABLE", "", "", "FORMULA_VARIABLEc", "FORMULA_VARIABLEd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "0", MdParameterF4Type.NONE, MdParameterType.NUMBER);

	/**
	 * Collection of DATA_PROVIDER_REF and GENERIC_TEXT_ELEMENT.
	 */
	public static final IMdParameter GENERIC_TEXT_BINDING = addNewParameter(instance, "GENERIC_TEXT_BINDING", "", "", "GENERIC_TEXT_BINDINGc", "GENERIC_TEXT_BINDINGd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);

	/**
	 * Collection of the GENERIC_NAME and VALUE parameters from BaseMetadataProvider.
	 */
	public static final IMdParameter GENERIC_PROPERTY = addNewParameter(instance, "GENERIC_PROPERTY", "", "", "GENERIC_PROPERTYc", "GENERIC_PROPERTYd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);

	/**
	 * Unordered list of GENERIC_PROPERTY in the inner-appearance group, with F4 help.
	 */
	public static final IMdParameter GENERIC_PROPERTY_LIST = addNewParameter(instance, "GENERIC_PROPERTY_LIST", "", "", "GENERIC_PROPERTY_LISTc", "GENERIC_PROPERTY_LISTd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_INNER_APPEARANCE,MdParameterCategory.UNORDERED_LIST, "", MdParameterF4Type.F4HELP, MdParameterType.NONE);

	/**
	 * Greater-or-equal branch of RANGE_SELECTION_OPERATOR, wired with the same four operand
	 * choices as EQUAL_SELECTION.
	 */
	public static final IMdParameter GREATER_EQUAL_SELECTION = addNewParameter(instance, "GREATER_EQUAL_SELECTION", "", "", "GREATER_EQUAL_SELECTIONc", "GREATER_EQUAL_SELECTIONd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.CHOICE, "MEMBER_NAME", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);

	/**
	 * Greater-than branch of RANGE_SELECTION_OPERATOR, wired with the same four operand choices as
	 * EQUAL_SELECTION.
	 */
	public static final IMdParameter GREATER_THAN_SELECTION = addNewParameter(instance, "GREATER_THAN_SELECTION", "", "", "GREATER_THAN_SELECTIONc", "GREATER_THAN_SELECTIONd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.CHOICE, "MEMBER_NAME", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);

	/**
	 * Passes false and is typed HIDDEN.
	 */
	public static final IMdParameter HIERARCHY_DATE = addNewParameter(instance, "HIERARCHY_DATE", "", "", "HIERARCHY_DATEc", "HIERARCHY_DATEd", 9000
	, false,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.HIDDEN);

	/**
	 * Integer defaulting to "0".
	 */
	public static final IMdParameter HIERARCHY_EXPAND_TO_LEVEL = addNewParameter(instance, "HIERARCHY_EXPAND_TO_LEVEL", "", "", "HIERARCHY_EXPAND_TO_LEVELc", "HIERARCHY_EXPAND_TO_LEVELd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "0", MdParameterF4Type.NONE, MdParameterType.INTEGER);

	/**
	 * Collection of HIERARCHY_NAME (first flag true) and the VERSION and DUEDATE parameters from
	 * BaseMetadataProvider (false); SET_HIERARCHY takes it.
	 */
	public static final IMdParameter HIERARCHY_ID = addNewParameter(instance, "HIERARCHY_ID", "", "", "HIERARCHY_IDc", "HIERARCHY_IDd", 9000
	, true,GroupsMetadataProvider.PGR_COMMAND,MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);

	/**
	 * Ordered list whose only child is CHARACTERISTIC.
	 */
	public static final IMdParameter HIERARCHY_INFORMATION_LIST = addNewParameter(instance, "HIERARCHY_INFORMATION_LIST", "", "", "HIERARCHY_INFORMATION_LISTc", "HIERARCHY_INFORMATION_LISTd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ORDERED_LIST, "", MdParameterF4Type.NONE, MdParameterType.NONE);

	/**
	 * Integer default "1". Offered as a SELECTION branch and wrapped by LEVEL, so the same object
	 * serves both trees.
	 */
	public static final IMdParameter HIERARCHY_LEVEL_SELECTION = addNewParameter(instance, "HIERARCHY_LEVEL_SELECTION", "", "", "HIERARCHY_LEVEL_SELECTIONc", "HIERARCHY_LEVEL_SELECTIONd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "1", MdParameterF4Type.NONE, MdParameterType.INTEGER);

	/**
	 * Collection of CHARACTERISTIC, STRUCTURE_CONTEXT_MEMBER and STRUCTURE_CONTEXT_TARGET; the
	 * element of STRUCTURE_CONTEXT_LIST.
	 */
	public static final IMdParameter STRUCTURE_CONTEXT = addNewParameter(instance, "STRUCTURE_CONTEXT", "", "", "STRUCTURE_CONTEXTc", "STRUCTURE_CONTEXTd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);

	/**
	 * ALL_MEMBERS (the default) or MEMBER_NAME.
	 */
	public static final IMdParameter STRUCTURE_CONTEXT_MEMBER = addNewParameter(instance, "STRUCTURE_CONTEXT_MEMBER", "", "", "STRUCTURE_CONTEXT_MEMBERc", "STRUCTURE_CONTEXT_MEMBERd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.CHOICE, "ALL_MEMBERS", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);

	/**
	 * NONE (the default, wired to BaseMetadataProvider.NONE), ALL_MEMBERS or MEMBER_NAME.
	 */
	public static final IMdParameter STRUCTURE_CONTEXT_TARGET = addNewParameter(instance, "STRUCTURE_CONTEXT_TARGET", "", "", "STRUCTURE_CONTEXT_TARGETc", "STRUCTURE_CONTEXT_TARGETd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.CHOICE, "NONE", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);

	/**
	 * Technical text with F4 help; HIERARCHY_ID nests it with the first flag true.
	 */
	public static final IMdParameter HIERARCHY_NAME = addNewParameter(instance, "HIERARCHY_NAME", "", "", "HIERARCHY_NAMEc", "HIERARCHY_NAMEd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "", MdParameterF4Type.F4HELP, MdParameterType.TECHNICAL_TEXT);

	/**
	 * Collection of INFO_OBJECT and MEMBER_NAME, both with the first flag true; offered by
	 * SINGLE_MEMBER_SELECTION and VAR_TYPE.
	 */
	public static final IMdParameter HIERARCHY_NODE = addNewParameter(instance, "HIERARCHY_NODE", "", "", "HIERARCHY_NODEc", "HIERARCHY_NODEd", 9000
	, true,GroupsMetadataProvider.PGR_UNASSIGNED,MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);

	/**
	 * Technical text that SET_PRESENTATION takes with the first flag false.
	 */
	public static final IMdParameter HIERARCHY_NODE_TYPE = addNewParameter(instance, "HIERARCHY_NODE_TYPE", "", "", "HIERARCHY_NODE_TYPEc", "HIERARCHY_NODE_TYPEd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TECHNICAL_TEXT);

	/**
	 * Boolean with an empty default.
	 */
	public static final IMdParameter HIERARCHY_RESTRICT_TO_LEVEL = addNewParameter(instance, "HIERARCHY_RESTRICT_TO_LEVEL", "", "", "HIERARCHY_RESTRICT_TO_LEVELc", "HIERARCHY_RESTRICT_TO_LEVELd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.BOOL);

	/**
	 * Technical name offered as a VARIABLE_TYPE branch.
	 */
	public static final IMdParameter HIERARCHY_VARIABLE = addNewParameter(instance, "HIERARCHY_VARIABLE", "", "", "HIERARCHY_VARIABLEc", "HIERARCHY_VARIABLEd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TECHNICAL_NAME);

	/**
	 * Passes false and is typed HIDDEN.
	 */
	public static final IMdParameter HIERARCHY_VERSION = addNewParameter(instance, "HIERARCHY_VERSION", "", "", "HIERARCHY_VERSIONc", "HIERARCHY_VERSIONd", 9000
	, false,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.HIDDEN);

	/**
	 * Boolean default "X"; one of the three AXES_SELECTIONS flags.
	 */
	public static final IMdParameter INCLUDE_COLUMN_CHARS = addNewParameter(instance, "INCLUDE_COLUMN_CHARS", "", "", "INCLUDE_COLUMN_CHARSc", "INCLUDE_COLUMN_CHARSd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_APPEARANCE,MdParameterCategory.ATOMIC, "X", MdParameterF4Type.NONE, MdParameterType.BOOL);

	/**
	 * Boolean default "X"; one of the three AXES_SELECTIONS flags.
	 */
	public static final IMdParameter INCLUDE_FREE_CHARS = addNewParameter(instance, "INCLUDE_FREE_CHARS", "", "", "INCLUDE_FREE_CHARSc", "INCLUDE_FREE_CHARSd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_APPEARANCE,MdParameterCategory.ATOMIC, "X", MdParameterF4Type.NONE, MdParameterType.BOOL);

	/**
	 * Boolean default "X"; one of the three AXES_SELECTIONS flags.
	 */
	public static final IMdParameter INCLUDE_ROW_CHARS = addNewParameter(instance, "INCLUDE_ROW_CHARS", "", "", "INCLUDE_ROW_CHARSc", "INCLUDE_ROW_CHARSd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_APPEARANCE,MdParameterCategory.ATOMIC, "X", MdParameterF4Type.NONE, MdParameterType.BOOL);

	/**
	 * Passes false and is typed HIDDEN, yet it is the default option of DRILL_CONTEXT.
	 */
	public static final IMdParameter INDEPENDENT = addNewParameter(instance, "INDEPENDENT", "", "", "INDEPENDENTc", "INDEPENDENTd", 9000
	, false,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.HIDDEN);

	/**
	 * Technical name nested in ATTRIBUTE_MEMBER_SELECTION and, with the first flag true, in
	 * HIERARCHY_NODE.
	 */
	public static final IMdParameter INFO_OBJECT = addNewParameter(instance, "INFO_OBJECT", "", "", "INFO_OBJECTc", "INFO_OBJECTd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TECHNICAL_NAME);

	/**
	 * Nested in ATTRIBUTE_LIST and SORT_BY_ATTRIBUTE_MEMBER, and passed to SET_ATTRIBUTES and
	 * SET_PRESENTATION with the first flag false.
	 */
	public static final IMdParameter INFO_OBJECT_ATTRIBUTE = addNewParameter(instance, "INFO_OBJECT_ATTRIBUTE", "", "", "INFO_OBJECT_ATTRIBUTEc", "INFO_OBJECT_ATTRIBUTEd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TECHNICAL_NAME);

	/**
	 * Chooses MEMBER_NAME, LITERAL_MEMBER or SINGLE_MEMBER_EXIT, default MEMBER_NAME; the inner
	 * half of ATTRIBUTE_MEMBER_SELECTION.
	 */
	public static final IMdParameter INFO_OBJECT_ATTRIBUTE_MEMBER = addNewParameter(instance, "INFO_OBJECT_ATTRIBUTE_MEMBER", "", "", "INFO_OBJECT_ATTRIBUTE_MEMBERc", "INFO_OBJECT_ATTRIBUTE_MEMBERd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.CHOICE, "MEMBER_NAME", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);

	/**
	 * Ordered list wrapping SELECTION, offered as a VARIABLE_TYPE branch.
	 */
	public static final IMdParameter INFO_OBJECT_MEMBER_VARIABLE = addNewParameter(instance, "INFO_OBJECT_MEMBER_VARIABLE", "", "", "INFO_OBJECT_MEMBER_VARIABLEc", "INFO_OBJECT_MEMBER_VARIABLEd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.ORDERED_LIST, "", MdParameterF4Type.NONE, MdParameterType.NONE);

	/**
	 * Integer default "0"; SET_AXIS_HIERARCHY and SET_HIERARCHY take it with the first flag false.
	 */
	public static final IMdParameter INITIAL_DRILL_LEVEL = addNewParameter(instance, "INITIAL_DRILL_LEVEL", "", "", "INITIAL_DRILL_LEVELc", "INITIAL_DRILL_LEVELd", 9000
	, true,GroupsMetadataProvider.PGR_COMMAND,MdParameterCategory.ATOMIC, "0", MdParameterF4Type.NONE, MdParameterType.INTEGER);

	/**
	 * Collection of the low and high member choices; offered under SELECTION and
	 * RANGE_SELECTION_OPERATOR.
	 */
	public static final IMdParameter INTERVAL_SELECTION = addNewParameter(instance, "INTERVAL_SELECTION", "", "", "INTERVAL_SELECTIONc", "INTERVAL_SELECTIONd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);

	/**
	 * Upper bound of INTERVAL_SELECTION, wired with the same four choices as the lower bound.
	 */
	public static final IMdParameter INTERVAL_SELECTION_HIGH_MEMBER = addNewParameter(instance, "INTERVAL_SELECTION_HIGH_MEMBER", "", "", "INTERVAL_SELECTION_HIGH_MEMBERc", "INTERVAL_SELECTION_HIGH_MEMBERd", 9000
	, true,GroupsMetadataProvider.PGR_ITEM_DATABINDING,MdParameterCategory.CHOICE, "MEMBER_NAME", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);

  /**
   * Registers every command item except RELOAD_DATA on instance. Each block builds a fresh list of
   * references, then hands addNewItem an exactly sized array. Every reference passes true as the
   * second flag and 9000; only the first flag varies. Runs once from the closing static block,
   * after all parameter fields are set.
   */
  private static void createItems()
  {
    // Declared as Collection, since the blocks only use add, size and toArray.
    Collection<IMdParameterReference> parameterReferences = new ArrayList<IMdParameterReference>();
    // Each reference wraps one shared parameter object plus two flags and 9000; here both target
    // forms are passed with the first flag false.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF, false, true, 9000));
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, false,
                                                           true, 9000));

    // The array is sized to the list, so toArray fills and returns that array instead of
    // allocating another.
    addNewItem(instance,
               "BACK_TO_INITIAL_DP_STATE", "", "", 
               "BACK_TO_INITIAL_DP_STATEc", "BACK_TO_INITIAL_DP_STATEd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_BASIC, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // BACK_TO_PREVIOUS_DP_STATE
    parameterReferences = new ArrayList<IMdParameterReference>();
    // A new list, so the previous item's references do not carry over; the reference objects are
    // new too, though the parameters they wrap are shared.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF, false, true, 9000));
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, false,
                                                           true, 9000));

    addNewItem(instance,
               "BACK_TO_PREVIOUS_DP_STATE", "", "", 
               "BACK_TO_PREVIOUS_DP_STATEc", "BACK_TO_PREVIOUS_DP_STATEd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_BASIC, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // ADD_SELECTION_STATE
    parameterReferences = new ArrayList<IMdParameterReference>();
    // Only the list target form, plus CHARACTERISTICS_SELECTIONS with its nested selection tree.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTICS_SELECTIONS, false,
                                                           true, 9000));

    // Empty fifth and sixth texts, false and CGR_HIDDEN set this item apart; the other CGR_HIDDEN
    // items also pass false but keep their c and d texts.
    addNewItem(instance,
               "ADD_SELECTION_STATE", "", "", 
               "", "", 9000, false, 
               GroupsMetadataProvider.CGR_HIDDEN, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // CLEAR_ALL_SELECTION_STATES
    parameterReferences = new ArrayList<IMdParameterReference>();
    // From here on most commands take the target list with the first flag true, where the three
    // items before pass false.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));

    addNewItem(instance,
               "CLEAR_ALL_SELECTION_STATES", "", "", 
               "CLEAR_ALL_SELECTION_STATESc", "CLEAR_ALL_SELECTION_STATESd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_SELECTION_STATE, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // CLEAR_SELECTION_STATE
    parameterReferences = new ArrayList<IMdParameterReference>();
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    // Names one CHARACTERISTIC, where CLEAR_SELECTION_STATES below takes a CHARACTERISTIC_LIST.
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC, false,
                                                           true, 9000));

    addNewItem(instance,
               "CLEAR_SELECTION_STATE", "", "", 
               "CLEAR_SELECTION_STATEc", "CLEAR_SELECTION_STATEd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_SELECTION_STATE, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // CLEAR_SELECTION_STATES
    parameterReferences = new ArrayList<IMdParameterReference>();
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    // The plural form: a CHARACTERISTIC_LIST, whose element is the same CHARACTERISTIC object.
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC_LIST, false,
                                                           true, 9000));

    addNewItem(instance,
               "CLEAR_SELECTION_STATES", "", "", 
               "CLEAR_SELECTION_STATESc", "CLEAR_SELECTION_STATESd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_SELECTION_STATE, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // DRILL_DOWN
    parameterReferences = new ArrayList<IMdParameterReference>();    
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(AXIS, true,
                                                           true, 9000));
    // The only DRILL_DOWN reference with the first flag false; AXIS_POSITION itself chooses
    // between a characteristic and an index.
    parameterReferences.add(new MdDesignParameterReference(AXIS_POSITION, false,
                                                           true, 9000)); 

    addNewItem(instance,
               "DRILL_DOWN", "", "", 
               "DRILL_DOWNc", "DRILL_DOWNd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_AXIS, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // EXCHANGE
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // EXCHANGE takes two separate characteristic parameters, both with the first flag true.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(FIRST_CHARACTERISTIC, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(SECOND_CHARACTERISTIC, true,
                                                           true, 9000));

    addNewItem(instance,
               "EXCHANGE", "", "", 
               "EXCHANGEc", "EXCHANGEd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_AXIS, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    

    // CONTINUE_FILTER_EXECUTION
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // Single target form with the first flag false; the item is hidden and passes false.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF, false,
                                                           true, 9000));

    addNewItem(instance,
               "CONTINUE_FILTER_EXECUTION", "", "", 
               "CONTINUE_FILTER_EXECUTIONc", "CONTINUE_FILTER_EXECUTIONd", 9000, false, 
               GroupsMetadataProvider.CGR_HIDDEN, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // EXPORT_XML
    parameterReferences = new ArrayList<IMdParameterReference>();    
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(NAVIGATIONAL_STATE, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(RESULT_SET, false,
                                                           true, 9000));
    // REDIRECT_URL is declared at the very end of the class; it is set here only because the
    // closing static block runs after its initializer.
    parameterReferences.add(new MdDesignParameterReference(REDIRECT_URL, false,
                                                           true, 9000));

    addNewItem(instance,
               "EXPORT_XML", "", "", 
               "EXPORT_XMLc", "EXPORT_XMLd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_BASIC, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // LOCK_DATA_CELL_VALUE
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // DATA_ROW and DATA_COLUMN go in with the first flag false here, and ACTIVE from
    // BaseMetadataProvider with true.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DATA_ROW, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DATA_COLUMN, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.ACTIVE, true,
                                                           true, 9000));

    addNewItem(instance,
               "LOCK_DATA_CELL_VALUE", "", "", 
               "LOCK_DATA_CELL_VALUEc", "LOCK_DATA_CELL_VALUEd", 9000, false, 
               GroupsMetadataProvider.CGR_HIDDEN, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // REMOVE_DRILL_DOWN
    parameterReferences = new ArrayList<IMdParameterReference>();    
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC, true,
                                                           true, 9000));

    addNewItem(instance,
               "REMOVE_DRILL_DOWN", "", "", 
               "REMOVE_DRILL_DOWNc", "REMOVE_DRILL_DOWNd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_AXIS, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // RESET_DATA_CELL_VALUE
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // Same cell coordinates as LOCK_DATA_CELL_VALUE, but here all three references pass the first
    // flag true.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DATA_ROW, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DATA_COLUMN, true,
                                                           true, 9000));

    addNewItem(instance,
               "RESET_DATA_CELL_VALUE", "", "", 
               "RESET_DATA_CELL_VALUEc", "RESET_DATA_CELL_VALUEd", 9000, false, 
               GroupsMetadataProvider.CGR_HIDDEN, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // RRI
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // RRI takes the single target form, the receiver, the cell coordinates and a characteristic;
    // only the first two pass true.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(RRI_RECEIVER, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DATA_ROW, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DATA_COLUMN, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC, false,
                                                           true, 9000));

    addNewItem(instance,
               "RRI", "", "", 
               "RRIc", "RRId", 9000, true, 
               GroupsMetadataProvider.CGR_DP_BASIC, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // SAVE_VIEW
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // All five SAVE_VIEW references pass true; three come from BaseMetadataProvider.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.TECH_NAME, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.DESCRIPTION, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.OVERWRITE, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(SAVE_VARIABLE_VALUES, true,
                                                           true, 9000));

    addNewItem(instance,
               "SAVE_VIEW", "", "", 
               "SAVE_VIEWc", "SAVE_VIEWd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_OPENSAVE, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // SET_ATTRIBUTES
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // SET_ATTRIBUTES takes a single attribute with the first flag false and the ATTRIBUTE_LIST
    // with true.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(INFO_OBJECT_ATTRIBUTE, false,
                                                           true, 9000));
    
    parameterReferences.add(new MdDesignParameterReference(PRESENTATION_AREA, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(ATTRIBUTE_LIST, true,
                                                           true, 9000));

    addNewItem(instance,
               "SET_ATTRIBUTES", "", "", 
               "SET_ATTRIBUTESc", "SET_ATTRIBUTESd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_CHARACTERISTIC, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // SET_AXIS_HIERARCHY
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // Uses DRILL_AXIS (rows or columns only) instead of AXIS.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DRILL_AXIS, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.ACTIVE, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.DESCRIPTION, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(INITIAL_DRILL_LEVEL, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_AXIS_HIERARCHY", "", "", 
               "SET_AXIS_HIERARCHYc", "SET_AXIS_HIERARCHYd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_AXIS, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // SET_CONDITION
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // CONDITION passes false here but true in SET_CONDITION_STATE below.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CONDITION, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.DESCRIPTION, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.ACTIVE, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DRILL_CONTEXT, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DATA_CELL_CONDITIONS, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_CONDITION", "", "", 
               "SET_CONDITIONc", "SET_CONDITIONd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_EXCEPTION_CONDITION, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // SET_CONDITION_STATE
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // Condition and state, both true; OBJECT_STATE is the same object SET_EXCEPTION_STATE uses.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CONDITION, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(OBJECT_STATE, true,
                                                           true, 9000));

    addNewItem(instance,
               "SET_CONDITION_STATE", "", "", 
               "SET_CONDITION_STATEc", "SET_CONDITION_STATEd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_EXCEPTION_CONDITION, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // SET_CURRENCY_TRANSLATION
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // Every reference of this command passes the first flag false, the target list included.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(TRANSLATION_MODE, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(TARGET_CURRENCY, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(APPLY_DEFAULT_TRANSLATION, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_CURRENCY_TRANSLATION", "", "", 
               "SET_CURRENCY_TRANSLATIONc", "SET_CURRENCY_TRANSLATIONd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_BASIC, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()]));  

    // SET_DATA_CELL_PROPERITES
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // DATA_CELL passes true; the three display settings pass false.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DATA_CELL, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DECIMAL_PLACES, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(SCALING_FACTOR, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(EMPHASIZED, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_DATA_CELL_PROPERITES", "", "", 
               "SET_DATA_CELL_PROPERITESc", "SET_DATA_CELL_PROPERITESd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_DATACELL, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // SET_DATA_ENTRY_MODE
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // Only item in CGR_PLANNING; ACTIVE passes false.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.ACTIVE, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_DATA_ENTRY_MODE", "", "", 
               "SET_DATA_ENTRY_MODEc", "SET_DATA_ENTRY_MODEd", 9000, true, 
               GroupsMetadataProvider.CGR_PLANNING, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // SET_DATA_PROVIDER_PARAMETERS
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // Single target form with the first flag true, followed by four references all false.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.INIT_PARAMETERS, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DATA_PROVIDER_TYPE, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.SYSTEM, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CUSTOMER_EXIT_LIST, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_DATA_PROVIDER_PARAMETERS", "", "", 
               "SET_DATA_PROVIDER_PARAMETERSc", "SET_DATA_PROVIDER_PARAMETERSd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_BASIC, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // SET_LIST_CALCULATION
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // Eight references: target list and DATA_CELL true, then six calculation settings all false.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DATA_CELL, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CUMULATION, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DETAIL_CALCULATION, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DETAIL_CALCULATION_DIRECTION, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(APPLY_DETAIL_CALC_TO_RESULTS, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(RESULT_CALCULATION, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(RESULT_CALC_BASED_CALC_VALUES, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_LIST_CALCULATION", "", "", 
               "SET_LIST_CALCULATIONc", "SET_LIST_CALCULATIONd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_DATACELL, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()]));     
    
    // SET_NODE_ALIGNMENT
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // Aligns by CHARACTERISTIC in the hierarchies group; SET_RESULT_ALIGNMENT below aligns by
    // DRILL_AXIS with the same RESULT_ALIGNMENT object.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(RESULT_ALIGNMENT, true,
                                                           true, 9000));

    addNewItem(instance,
               "SET_NODE_ALIGNMENT", "", "", 
               "SET_NODE_ALIGNMENTc", "SET_NODE_ALIGNMENTd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_HIERARCHIES, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // SET_PRESENTATION
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // Same shape as SET_ATTRIBUTES, with HIERARCHY_NODE_TYPE added and MEMBER_PRESENTATION_LIST in
    // place of ATTRIBUTE_LIST.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(HIERARCHY_NODE_TYPE, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(INFO_OBJECT_ATTRIBUTE, false,
                                                           true, 9000));
    
    parameterReferences.add(new MdDesignParameterReference(PRESENTATION_AREA, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(MEMBER_PRESENTATION_LIST, true,
                                                           true, 9000));

    addNewItem(instance,
               "SET_PRESENTATION", "", "", 
               "SET_PRESENTATIONc", "SET_PRESENTATIONd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_CHARACTERISTIC, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()]));

    // SET_RESULT_ALIGNMENT
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // DRILL_AXIS and RESULT_ALIGNMENT, both true.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DRILL_AXIS, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(RESULT_ALIGNMENT, true,
                                                           true, 9000));

    addNewItem(instance,
               "SET_RESULT_ALIGNMENT", "", "", 
               "SET_RESULT_ALIGNMENTc", "SET_RESULT_ALIGNMENTd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_AXIS, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // SET_RESULT_VISIBILITY
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // CHARACTERISTIC and RESULT_VISIBILITY, both true.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(RESULT_VISIBILITY, true,
                                                           true, 9000));

    addNewItem(instance,
               "SET_RESULT_VISIBILITY", "", "", 
               "SET_RESULT_VISIBILITYc", "SET_RESULT_VISIBILITYd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_CHARACTERISTIC, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // SET_SELECTION_STATE
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // The full selection tree through CHARACTERISTICS_SELECTIONS plus the autocorrect flag, both
    // false.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTICS_SELECTIONS, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(SELECTION_VALIDATE_AUTOCORRECT, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_SELECTION_STATE", "", "", 
               "SET_SELECTION_STATEc", "SET_SELECTION_STATEd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_SELECTION_STATE, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // SET_SELECTION_STATE_BY_BINDING
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // SELECTION_BINDINGS is declared after createParameterReferencesAndValues, so it is set only
    // because this routine runs from the closing static block.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(SELECTION_BINDINGS, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_SELECTION_STATE_BY_BINDING", "", "", 
               "SET_SELECTION_STATE_BY_BINDINGc", "SET_SELECTION_STATE_BY_BINDINGd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_SELECTION_STATE, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // SET_SELECTION_STATE_BY_FILTER
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // Four inputs, all false: the initial-state choice and three variable settings.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(SELECTOR_INITIAL_STATE, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(VARIABLE_VARIANT, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(VARIABLE_VALUES, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(VARIABLE_SCREEN, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_SELECTION_STATE_BY_FILTER", "", "", 
               "SET_SELECTION_STATE_BY_FILTERc", "SET_SELECTION_STATE_BY_FILTERd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_SELECTION_STATE, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // SET_SELECTION_STATE_SIMPLE
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // Flat form: characteristic, sign and operator given directly rather than through the nested
    // SELECTION tree.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(RANGE_SELECTION_SIGN, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(RANGE_SELECTION_OPERATOR, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_SELECTION_STATE_SIMPLE", "", "", 
               "SET_SELECTION_STATE_SIMPLEc", "SET_SELECTION_STATE_SIMPLEd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_SELECTION_STATE, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // SET_SIGN_PRESENTATION
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // Sign display choice, passed with the first flag false.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(SIGN_PRESENTATION, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_SIGN_PRESENTATION", "", "", 
               "SET_SIGN_PRESENTATIONc", "SET_SIGN_PRESENTATIONd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_BASIC, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // SET_SORTING
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // CHARACTERISTIC and SORTING_TYPE, both true; SORTING_TYPE branches into the six SORT_BY_
    // collections.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(SORTING_TYPE, true,
                                                           true, 9000));

    addNewItem(instance,
               "SET_SORTING", "", "", 
               "SET_SORTINGc", "SET_SORTINGd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_CHARACTERISTIC, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // SET_ZERO_PRESENTATION
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // Display mode plus a custom text, both false.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(ZERO_PRESENTATION, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(ZERO_PRESENTATION_STRING, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_ZERO_PRESENTATION", "", "", 
               "SET_ZERO_PRESENTATIONc", "SET_ZERO_PRESENTATIONd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_BASIC, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // SWAP_AXES
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // Takes only the target list.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));

    addNewItem(instance,
               "SWAP_AXES", "", "", 
               "SWAP_AXESc", "SWAP_AXESd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_AXIS, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // SET_DRILL_STATE
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // Four references true (target list, axis, characteristic, INDEX) and two false (state and
    // level).
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DRILL_AXIS, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.INDEX, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DRILL_STATE, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DRILL_LEVEL, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_DRILL_STATE", "", "", 
               "SET_DRILL_STATEc", "SET_DRILL_STATEd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_HIERARCHIES, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // SET_EXCEPTION
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // Eleven references. The list and context inputs CHARACTERISTIC_CONTEXT_LIST and
    // STRUCTURE_CONTEXT_LIST pass false; the rest pass true.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(EXCEPTION, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.DESCRIPTION, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.ACTIVE, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(EVALUATION_AFTER_CALCULATION, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(EXCEPTION_THRESHOLD_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC_CONTEXT_LIST, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC_CONTEXT_OPT, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(STRUCTURE_CONTEXT_LIST, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(AXIS_TO_APPLY_ALERT_LEVELS, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(APPLY_ALERT_LVL_TO_DATA_CELLS, true,
                                                           true, 9000));

    addNewItem(instance,
               "SET_EXCEPTION", "", "", 
               "SET_EXCEPTIONc", "SET_EXCEPTIONd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_EXCEPTION_CONDITION, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // SET_EXCEPTION_STATE
    parameterReferences = new ArrayList<IMdParameterReference>();    
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(EXCEPTION, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(OBJECT_STATE, true,
                                                           true, 9000));

    addNewItem(instance,
               "SET_EXCEPTION_STATE", "", "", 
               "SET_EXCEPTION_STATEc", "SET_EXCEPTION_STATEd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_EXCEPTION_CONDITION, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()]));
    
    // The only parameter wiring done in this routine; EXCEPTION_THRESHOLD_LIST gains its child
    // only once createItems has run, not after createParameterReferencesAndValues alone.
    EXCEPTION_THRESHOLD_LIST.addParameterReference(instance, 
                                                   new MdDesignParameterReference(EXCEPTION_THRESHOLD, 
                                                                                  false, true, 9000));
    
    // SET_HIERARCHY
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // CHARACTERISTIC true; ACTIVE, HIERARCHY_ID and INITIAL_DRILL_LEVEL false.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.ACTIVE, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(HIERARCHY_ID, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(INITIAL_DRILL_LEVEL, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_HIERARCHY", "", "", 
               "SET_HIERARCHYc", "SET_HIERARCHYd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_HIERARCHIES, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // VALUES_CHECK
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // Single target form, first flag false; a hidden item passing false.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF, false,
                                                           true, 9000));

    addNewItem(instance,
               "VALUES_CHECK", "", "", 
               "VALUES_CHECKc", "VALUES_CHECKd", 9000, false, 
               GroupsMetadataProvider.CGR_HIDDEN, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()]));  
  }

  /**
   * Registers the RELOAD_DATA command with one TARGET_DATA_PROVIDER_REF reference and keeps the
   * returned item in COMMAND_RELOAD_DATA, the only item this class stores in a field. That field
   * is null until this runs, and as it is not final any code may replace it later.
   */
  private static void createCommandReloadData()
  {
    ArrayList<IMdParameterReference> parameterReferences = new ArrayList<IMdParameterReference>();
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF, true, true, 9000));
   
    COMMAND_RELOAD_DATA = addNewItem(instance,
                                                                        "RELOAD_DATA", "", "", 
                                                                        "RELOAD_DATAc", "RELOAD_DATAd", 
                                                                        9000, true, 
                                                                        GroupsMetadataProvider.CGR_DP_BASIC, 
                                                                        MdItemClass.CMD,
                                                                        parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()]));   		
  }

  /**
   * Empty: this class adds nothing to release; whatever the parent holds is left as is.
   */
  public void destroy() {
  }

  /**
   * Registers the parameter references and the selectable values that link the
   * BICS parameters to one another.
   */
  private static void createParameterReferencesAndValues() {
    
    // Each line attaches a child reference or a selectable value to a shared parent. It runs from
    // the closing static block, so every field read here, SINGLE_MEMBER_SELECTION and SELECTIONS
    // included, is set. Method bodies escape Java's forward-reference check, so an earlier call
    // would compile and pass nulls.
    TARGET_DATA_PROVIDER_REF_LIST.addParameterReference(instance, new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF, false, true, 9000));
    CHARACTERISTICS_SELECTIONS.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC_SELECTIONS, false, true, 9000));
    ATTRIBUTE_LIST.addParameterReference(instance, new MdDesignParameterReference(INFO_OBJECT_ATTRIBUTE, false, true, 9000));
    // LITERAL_MEMBER gets its two parts: a presentation and the literal text.
    LITERAL_MEMBER.addParameterReference(instance, new MdDesignParameterReference(MEMBER_PRESENTATION, false, true, 9000));
    LITERAL_MEMBER.addParameterReference(instance, new MdDesignParameterReference(LITERAL, false, true, 9000));
    // Three references, then three values whose keys repeat the referenced parameters' names.
    INFO_OBJECT_ATTRIBUTE_MEMBER.addParameterReference(instance, new MdDesignParameterReference(MEMBER_NAME, false, true, 9000));
    INFO_OBJECT_ATTRIBUTE_MEMBER.addParameterReference(instance, new MdDesignParameterReference(LITERAL_MEMBER, false, true, 9000));
    INFO_OBJECT_ATTRIBUTE_MEMBER.addParameterReference(instance, new MdDesignParameterReference(SINGLE_MEMBER_EXIT, false, true, 9000));
    // A value takes its owner, the key, two display texts, true, 9000 and two more keys, here the
    // name suffixed with c and d.
    INFO_OBJECT_ATTRIBUTE_MEMBER.addParameterValue(instance, new MdDesignParameterValue(INFO_OBJECT_ATTRIBUTE_MEMBER, "MEMBER_NAME", "Member Name", "Technical Name of a Member", true, 9000, "MEMBER_NAMEc", "MEMBER_NAMEd"));
    INFO_OBJECT_ATTRIBUTE_MEMBER.addParameterValue(instance, new MdDesignParameterValue(INFO_OBJECT_ATTRIBUTE_MEMBER, "LITERAL_MEMBER", "Literal as Member", "Usage of a Literal as a Kind of Member, e.g. for Interval Selections", true, 9000, "LITERAL_MEMBERc", "LITERAL_MEMBERd"));
    INFO_OBJECT_ATTRIBUTE_MEMBER.addParameterValue(instance, new MdDesignParameterValue(INFO_OBJECT_ATTRIBUTE_MEMBER, "SINGLE_MEMBER_EXIT", "Exit Variable", "Usage of an Exit Variable as Placeholder for a Member", true, 9000, "SINGLE_MEMBER_EXITc", "SINGLE_MEMBER_EXITd"));
    // ATTRIBUTE_MEMBER_SELECTION: the info object, then the member choice within it.
    ATTRIBUTE_MEMBER_SELECTION.addParameterReference(instance, new MdDesignParameterReference(INFO_OBJECT, false, true, 9000));
    ATTRIBUTE_MEMBER_SELECTION.addParameterReference(instance, new MdDesignParameterReference(INFO_OBJECT_ATTRIBUTE_MEMBER, false, true, 9000));
    // AXIS gets three plain values and no references, so choosing one selects no further inputs.
    AXIS.addParameterValue(instance, new MdDesignParameterValue(AXIS, "ROWS", "Rows", "Rows", true, 9000, "vROWSc", "vROWSd"));
    AXIS.addParameterValue(instance, new MdDesignParameterValue(AXIS, "COLUMNS", "Columns", "Columns", true, 9000, "vCOLUMNSc", "vCOLUMNSd"));
    AXIS.addParameterValue(instance, new MdDesignParameterValue(AXIS, "FREE", "Free Characteristics", "Free Characteristics", true, 9000, "vFREEc", "vFREEd"));
    // Two references and two values with matching keys; "INDEX" points at
    // BaseMetadataProvider.INDEX.
    AXIS_POSITION.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    AXIS_POSITION.addParameterReference(instance, new MdDesignParameterReference(BaseMetadataProvider.INDEX, false, true, 9000));
    AXIS_POSITION.addParameterValue(instance, new MdDesignParameterValue(AXIS_POSITION, "CHARACTERISTIC", "Characteristic", "Reference to a Characteristic by Technical Name", true, 9000, "vCHARACTERISTICc", "vCHARACTERISTICd"));
    AXIS_POSITION.addParameterValue(instance, new MdDesignParameterValue(AXIS_POSITION, "INDEX", "Position Index of the Object", "Position Index of the Object", true, 9000, "vINDEXc", "vINDEXd"));
    // Four values, the first being the default NONE.
    AXIS_TO_APPLY_ALERT_LEVELS.addParameterValue(instance, new MdDesignParameterValue(AXIS_TO_APPLY_ALERT_LEVELS, "NONE", "None", "Do not apply to any axis", true, 9000, "vNONEc", "vNONEd"));
    AXIS_TO_APPLY_ALERT_LEVELS.addParameterValue(instance, new MdDesignParameterValue(AXIS_TO_APPLY_ALERT_LEVELS, "COLUMNS", "Columns", "Apply to Axis Tuples of the Columns", true, 9000, "_6DA1793F30451FCE9E6CCAD27B2616c", "_6DA1793F30451FCE9E6CCAD27B2616d"));
    AXIS_TO_APPLY_ALERT_LEVELS.addParameterValue(instance, new MdDesignParameterValue(AXIS_TO_APPLY_ALERT_LEVELS, "ROWS", "Rows", "Apply to Axis Tuples of the Rows", true, 9000, "_6E26F55CC11A9F1360C5BBF55E0904c", "_6E26F55CC11A9F1360C5BBF55E0904d"));
    AXIS_TO_APPLY_ALERT_LEVELS.addParameterValue(instance, new MdDesignParameterValue(AXIS_TO_APPLY_ALERT_LEVELS, "BOTH", "Both", "Apply to Axis Tuples of Both Axes", true, 9000, "vBOTHc", "vBOTHd"));
    // Nine values keyed "1" to "9"; the parameter default "8" is the eighth added.
    ALERT_LEVEL.addParameterValue(instance, new MdDesignParameterValue(ALERT_LEVEL, "1", "Good Value 1", "Good Value 1", true, 9000, "ALERT_LEVELv1c", "ALERT_LEVELv1d"));
    ALERT_LEVEL.addParameterValue(instance, new MdDesignParameterValue(ALERT_LEVEL, "2", "Good Value 2", "Good Value 2", true, 9000, "ALERT_LEVELv2c", "ALERT_LEVELv2d"));
    ALERT_LEVEL.addParameterValue(instance, new MdDesignParameterValue(ALERT_LEVEL, "3", "Good Value 3", "Good Value 3", true, 9000, "ALERT_LEVELv3c", "ALERT_LEVELv3d"));
    ALERT_LEVEL.addParameterValue(instance, new MdDesignParameterValue(ALERT_LEVEL, "4", "Critical Value 1", "Critical Value 1", true, 9000, "ALERT_LEVELv4c", "ALERT_LEVELv4d"));
    ALERT_LEVEL.addParameterValue(instance, new MdDesignParameterValue(ALERT_LEVEL, "5", "Critical Value 2", "Critical Value 2", true, 9000, "ALERT_LEVELv5c", "ALERT_LEVELv5d"));
    ALERT_LEVEL.addParameterValue(instance, new MdDesignParameterValue(ALERT_LEVEL, "6", "Critical Value 3", "Critical Value 3", true, 9000, "ALERT_LEVELv6c", "ALERT_LEVELv6d"));
    ALERT_LEVEL.addParameterValue(instance, new MdDesignParameterValue(ALERT_LEVEL, "7", "Bad Value 1", "Bad Value 1", true, 9000, "ALERT_LEVELv7c", "ALERT_LEVELv7d"));
    ALERT_LEVEL.addParameterValue(instance, new MdDesignParameterValue(ALERT_LEVEL, "8", "Bad Value 2", "Bad Value 2", true, 9000, "ALERT_LEVELv8c", "ALERT_LEVELv8d"));
    ALERT_LEVEL.addParameterValue(instance, new MdDesignParameterValue(ALERT_LEVEL, "9", "Bad Value 3", "Bad Value 3", true, 9000, "ALERT_LEVELv9c", "ALERT_LEVELv9d"));
    // CHANGED_DATA_SETTINGS holds only AGGREGATION_LEVEL.
    CHANGED_DATA_SETTINGS.addParameterReference(instance, new MdDesignParameterReference(AGGREGATION_LEVEL, false, true, 9000));
    CHARACTERISTICS.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    // Both HIERARCHY_NODE children pass the first flag true, unlike most references in this
    // routine.
    HIERARCHY_NODE.addParameterReference(instance, new MdDesignParameterReference(INFO_OBJECT, true, true, 9000));
    HIERARCHY_NODE.addParameterReference(instance, new MdDesignParameterReference(MEMBER_NAME, true, true, 9000));
    // Five references and five values with matching keys; MEMBERS_EXIT rather than
    // SINGLE_MEMBER_EXIT serves as the exit choice here.
    SINGLE_MEMBER_SELECTION.addParameterReference(instance, new MdDesignParameterReference(MEMBER_NAME, false, true, 9000));
    SINGLE_MEMBER_SELECTION.addParameterReference(instance, new MdDesignParameterReference(HIERARCHY_NODE, false, true, 9000));
    SINGLE_MEMBER_SELECTION.addParameterReference(instance, new MdDesignParameterReference(ATTRIBUTE_MEMBER_SELECTION, false, true, 9000));
    SINGLE_MEMBER_SELECTION.addParameterReference(instance, new MdDesignParameterReference(LITERAL_MEMBER, false, true, 9000));
    SINGLE_MEMBER_SELECTION.addParameterReference(instance, new MdDesignParameterReference(MEMBERS_EXIT, false, true, 9000));
    SINGLE_MEMBER_SELECTION.addParameterValue(instance, new MdDesignParameterValue(SINGLE_MEMBER_SELECTION, "MEMBER_NAME", "Member Name", "Technical Name of a Member", true, 9000, "MEMBER_NAMEc", "MEMBER_NAMEd"));
    SINGLE_MEMBER_SELECTION.addParameterValue(instance, new MdDesignParameterValue(SINGLE_MEMBER_SELECTION, "HIERARCHY_NODE", "Hierarchy Node", "Hierarchy Node Selection", true, 9000, "HIERARCHY_NODEc", "HIERARCHY_NODEd"));
    SINGLE_MEMBER_SELECTION.addParameterValue(instance, new MdDesignParameterValue(SINGLE_MEMBER_SELECTION, "ATTRIBUTE_MEMBER_SELECTION", "Attribute Member Selection", "Attribute Member Selection", true, 9000, "ATTRIBUTE_MEMBER_SELECTIONc", "ATTRIBUTE_MEMBER_SELECTIONd"));
    SINGLE_MEMBER_SELECTION.addParameterValue(instance, new MdDesignParameterValue(SINGLE_MEMBER_SELECTION, "LITERAL_MEMBER", "Literal as Member", "Usage of a Literal as a Kind of Member, e.g. for Interval Selections", true, 9000, "LITERAL_MEMBERc", "LITERAL_MEMBERd"));
    SINGLE_MEMBER_SELECTION.addParameterValue(instance, new MdDesignParameterValue(SINGLE_MEMBER_SELECTION, "MEMBERS_EXIT", "Exit Variable", "Usage of an Exit Variable as Placeholder for a Member Selection", true, 9000, "_43CC787A816DE72DBE9DA97D0AB070c", "_43CC787A816DE72DBE9DA97D0AB070d"));
    // Fourteen operation references: the eight shared with COMPARISON_OPERATION, then the top and
    // bottom variants.
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(BETWEEN, false, true, 9000));
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(NOT_BETWEEN, false, true, 9000));
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(EQUAL, false, true, 9000));
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(NOT_EQUAL, false, true, 9000));
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(GREATER_THAN, false, true, 9000));
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(GREATER_EQUAL, false, true, 9000));
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(LESS_THAN, false, true, 9000));
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(LESS_EQUAL, false, true, 9000));
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(TOP_COUNT, false, true, 9000));
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(BOTTOM_COUNT, false, true, 9000));
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(TOP_SUM, false, true, 9000));
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(BOTTOM_SUM, false, true, 9000));
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(TOP_PERCENTAGE, false, true, 9000));
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(BOTTOM_PERCENTAGE, false, true, 9000));
    // Values in the order BETWEEN, NOT_BETWEEN, the six comparisons, then count, sum and
    // percentage pairs; the key "EQUAL" matches the parameter default.
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "BETWEEN", "Between", "Between (in the Interval)", true, 9000, "BETWEENc", "BETWEENd"));
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "NOT_BETWEEN", "Not Between", "Not Between (Not in the Interval)", true, 9000, "NOT_BETWEENc", "NOT_BETWEENd"));
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "EQUAL", "Equal To", "Value Is Equal To", true, 9000, "EQUALc", "EQUALd"));
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "NOT_EQUAL", "Not Equal To", "Value is Not equal To", true, 9000, "_0A972D650D40B1740B8BAAEA5B21F9c", "_0A972D650D40B1740B8BAAEA5B21F9d"));
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "GREATER_THAN", "Greater Than", "Value is Greater Than a Threshold", true, 9000, "GREATER_THANc", "GREATER_THANd"));
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "GREATER_EQUAL", "Greater Than Or Equal To", "Value Is Greater or Equal to a Threshold", true, 9000, "GREATER_EQUALc", "GREATER_EQUALd"));
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "LESS_THAN", "Less Than", "Value Is Less Than a Treshold", true, 9000, "LESS_THANc", "LESS_THANd"));
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "LESS_EQUAL", "Less Than or Equal To", "Value Is Less or Equal to a Threshold", true, 9000, "LESS_EQUALc", "LESS_EQUALd"));
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "TOP_COUNT", "Top N", "Top N", true, 9000, "TOP_COUNTc", "TOP_COUNTd"));
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "BOTTOM_COUNT", "Bottom N", "Bottom N", true, 9000, "BOTTOM_COUNTc", "BOTTOM_COUNTd"));
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "TOP_SUM", "Top Sum", "The Top Values Aggregate Up to the Specified Value", true, 9000, "TOP_SUMc", "TOP_SUMd"));
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "BOTTOM_SUM", "Bottom Sum", "The Lowest Values Aggregate up to the Specified Value", true, 9000, "BOTTOM_SUMc", "BOTTOM_SUMd"));
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "TOP_PERCENTAGE", "Top %", "Top Percent", true, 9000, "vTOP_PERCENTAGEc", "vTOP_PERCENTAGEd"));
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "BOTTOM_PERCENTAGE", "Bottom %", "Bottom Percent", true, 9000, "vBOTTOM_PERCENTAGEc", "vBOTTOM_PERCENTAGEd"));
    // Lower interval bound: four references, then four values with the same keys.
    INTERVAL_SELECTION_LOW_MEMBER.addParameterReference(instance, new MdDesignParameterReference(MEMBER_NAME, false, true, 9000));
    INTERVAL_SELECTION_LOW_MEMBER.addParameterReference(instance, new MdDesignParameterReference(ATTRIBUTE_MEMBER_SELECTION, false, true, 9000));
    INTERVAL_SELECTION_LOW_MEMBER.addParameterReference(instance, new MdDesignParameterReference(LITERAL_MEMBER, false, true, 9000));
    INTERVAL_SELECTION_LOW_MEMBER.addParameterReference(instance, new MdDesignParameterReference(MEMBERS_EXIT, false, true, 9000));
    INTERVAL_SELECTION_LOW_MEMBER.addParameterValue(instance, new MdDesignParameterValue(INTERVAL_SELECTION_LOW_MEMBER, "MEMBER_NAME", "Member Name", "Technical Name of a Member", true, 9000, "MEMBER_NAMEc", "MEMBER_NAMEd"));
    INTERVAL_SELECTION_LOW_MEMBER.addParameterValue(instance, new MdDesignParameterValue(INTERVAL_SELECTION_LOW_MEMBER, "ATTRIBUTE_MEMBER_SELECTION", "Attribute Member Selection", "Attribute Member Selection", true, 9000, "ATTRIBUTE_MEMBER_SELECTIONc", "ATTRIBUTE_MEMBER_SELECTIONd"));
    INTERVAL_SELECTION_LOW_MEMBER.addParameterValue(instance, new MdDesignParameterValue(INTERVAL_SELECTION_LOW_MEMBER, "LITERAL_MEMBER", "Literal as Member", "Usage of a Literal as a Kind of Member, e.g. for Interval Selections", true, 9000, "LITERAL_MEMBERc", "LITERAL_MEMBERd"));
    INTERVAL_SELECTION_LOW_MEMBER.addParameterValue(instance, new MdDesignParameterValue(INTERVAL_SELECTION_LOW_MEMBER, "MEMBERS_EXIT", "Exit Variable", "Usage of an Exit Variable as Placeholder for a Member Selection", true, 9000, "_CAFE7968AB8C7BCB502DA7A38705DBc", "_CAFE7968AB8C7BCB502DA7A38705DBd"));
    // Upper bound, wired exactly like the lower one.
    INTERVAL_SELECTION_HIGH_MEMBER.addParameterReference(instance, new MdDesignParameterReference(MEMBER_NAME, false, true, 9000));
    INTERVAL_SELECTION_HIGH_MEMBER.addParameterReference(instance, new MdDesignParameterReference(ATTRIBUTE_MEMBER_SELECTION, false, true, 9000));
    INTERVAL_SELECTION_HIGH_MEMBER.addParameterReference(instance, new MdDesignParameterReference(LITERAL_MEMBER, false, true, 9000));
    INTERVAL_SELECTION_HIGH_MEMBER.addParameterReference(instance, new MdDesignParameterReference(MEMBERS_EXIT, false, true, 9000));
    INTERVAL_SELECTION_HIGH_MEMBER.addParameterValue(instance, new MdDesignParameterValue(INTERVAL_SELECTION_HIGH_MEMBER, "MEMBER_NAME", "Member Name", "Technical Name of a Member", true, 9000, "MEMBER_NAMEc", "MEMBER_NAMEd"));
    INTERVAL_SELECTION_HIGH_MEMBER.addParameterValue(instance, new MdDesignParameterValue(INTERVAL_SELECTION_HIGH_MEMBER, "ATTRIBUTE_MEMBER_SELECTION", "Attribute Member Selection", "Attribute Member Selection", true, 9000, "ATTRIBUTE_MEMBER_SELECTIONc", "ATTRIBUTE_MEMBER_SELECTIONd"));
    INTERVAL_SELECTION_HIGH_MEMBER.addParameterValue(instance, new MdDesignParameterValue(INTERVAL_SELECTION_HIGH_MEMBER, "LITERAL_MEMBER", "Literal as Member", "Usage of a Literal as a Kind of Member, e.g. for Interval Selections", true, 9000, "LITERAL_MEMBERc", "LITERAL_MEMBERd"));
    INTERVAL_SELECTION_HIGH_MEMBER.addParameterValue(instance, new MdDesignParameterValue(INTERVAL_SELECTION_HIGH_MEMBER, "MEMBERS_EXIT", "Exit Variable", "Usage of an Exit Variable as Placeholder for a Member Selection", true, 9000, "vMEMBERS_EXITc", "vMEMBERS_EXITd"));
    // INTERVAL_SELECTION gets just its two bounds and no values.
    INTERVAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(INTERVAL_SELECTION_LOW_MEMBER, false, true, 9000));
    INTERVAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(INTERVAL_SELECTION_HIGH_MEMBER, false, true, 9000));
    // Two sign values; "INCLUDING" is the default.
    RANGE_SELECTION_SIGN.addParameterValue(instance, new MdDesignParameterValue(RANGE_SELECTION_SIGN, "INCLUDING", "Including", "Including", true, 9000, "vINCLUDINGc", "vINCLUDINGd"));
    RANGE_SELECTION_SIGN.addParameterValue(instance, new MdDesignParameterValue(RANGE_SELECTION_SIGN, "EXCLUDING", "Excluding", "Excluding", true, 9000, "vEXCLUDINGc", "vEXCLUDINGd"));
    // Equal selection: the same four operand references and values that the greater and less
    // selections repeat below.
    EQUAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(MEMBER_NAME, false, true, 9000));
    EQUAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(ATTRIBUTE_MEMBER_SELECTION, false, true, 9000));
    EQUAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(LITERAL_MEMBER, false, true, 9000));
    EQUAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(SINGLE_MEMBER_EXIT, false, true, 9000));
    EQUAL_SELECTION.addParameterValue(instance, new MdDesignParameterValue(EQUAL_SELECTION, "MEMBER_NAME", "Member Name", "Technical Name of a Member", true, 9000, "MEMBER_NAMEc", "MEMBER_NAMEd"));
    EQUAL_SELECTION.addParameterValue(instance, new MdDesignParameterValue(EQUAL_SELECTION, "ATTRIBUTE_MEMBER_SELECTION", "Attribute Member Selection", "Attribute Member Selection", true, 9000, "ATTRIBUTE_MEMBER_SELECTIONc", "ATTRIBUTE_MEMBER_SELECTIONd"));
    EQUAL_SELECTION.addParameterValue(instance, new MdDesignParameterValue(EQUAL_SELECTION, "LITERAL_MEMBER", "Literal as Member", "Usage of a Literal as a Kind of Member, e.g. for Interval Selections", true, 9000, "vLITERAL_MEMBERc", "vLITERAL_MEMBERd"));
    EQUAL_SELECTION.addParameterValue(instance, new MdDesignParameterValue(EQUAL_SELECTION, "SINGLE_MEMBER_EXIT", "Exit Variable", "Usage of an Exit Variable as Placeholder for a Member", true, 9000, "SINGLE_MEMBER_EXITc", "SINGLE_MEMBER_EXITd"));
    // Greater-than selection with the equal selection's four operands.
    GREATER_THAN_SELECTION.addParameterReference(instance, new MdDesignParameterReference(MEMBER_NAME, false, true, 9000));
    GREATER_THAN_SELECTION.addParameterReference(instance, new MdDesignParameterReference(ATTRIBUTE_MEMBER_SELECTION, false, true, 9000));
    GREATER_THAN_SELECTION.addParameterReference(instance, new MdDesignParameterReference(LITERAL_MEMBER, false, true, 9000));
    GREATER_THAN_SELECTION.addParameterReference(instance, new MdDesignParameterReference(SINGLE_MEMBER_EXIT, false, true, 9000));
    GREATER_THAN_SELECTION.addParameterValue(instance, new MdDesignParameterValue(GREATER_THAN_SELECTION, "MEMBER_NAME", "Member Name", "Technical Name of a Member", true, 9000, "MEMBER_NAMEc", "MEMBER_NAMEd"));
    GREATER_THAN_SELECTION.addParameterValue(instance, new MdDesignParameterValue(GREATER_THAN_SELECTION, "ATTRIBUTE_MEMBER_SELECTION", "Attribute Member Selection", "Attribute Member Selection", true, 9000, "ATTRIBUTE_MEMBER_SELECTIONc", "ATTRIBUTE_MEMBER_SELECTIONd"));
    GREATER_THAN_SELECTION.addParameterValue(instance, new MdDesignParameterValue(GREATER_THAN_SELECTION, "LITERAL_MEMBER", "Literal as Member", "Usage of a Literal as a Kind of Member, e.g. for Interval Selections", true, 9000, "_FB82F01D7841319CFED377AB693F29c", "_FB82F01D7841319CFED377AB693F29d"));
    GREATER_THAN_SELECTION.addParameterValue(instance, new MdDesignParameterValue(GREATER_THAN_SELECTION, "SINGLE_MEMBER_EXIT", "Exit Variable", "Usage of an Exit Variable as Placeholder for a Member", true, 9000, "SINGLE_MEMBER_EXITc", "SINGLE_MEMBER_EXITd"));
    // Greater-or-equal selection with the same four operands.
    GREATER_EQUAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(MEMBER_NAME, false, true, 9000));
    GREATER_EQUAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(ATTRIBUTE_MEMBER_SELECTION, false, true, 9000));
    GREATER_EQUAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(LITERAL_MEMBER, false, true, 9000));
    GREATER_EQUAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(SINGLE_MEMBER_EXIT, false, true, 9000));
    GREATER_EQUAL_SELECTION.addParameterValue(instance, new MdDesignParameterValue(GREATER_EQUAL_SELECTION, "MEMBER_NAME", "Member Name", "Technical Name of a Member", true, 9000, "MEMBER_NAMEc", "MEMBER_NAMEd"));
    GREATER_EQUAL_SELECTION.addParameterValue(instance, new MdDesignParameterValue(GREATER_EQUAL_SELECTION, "ATTRIBUTE_MEMBER_SELECTION", "Attribute Member Selection", "Attribute Member Selection", true, 9000, "ATTRIBUTE_MEMBER_SELECTIONc", "ATTRIBUTE_MEMBER_SELECTIONd"));
    GREATER_EQUAL_SELECTION.addParameterValue(instance, new MdDesignParameterValue(GREATER_EQUAL_SELECTION, "LITERAL_MEMBER", "Literal as Member", "Usage of a Literal as a Kind of Member, e.g. for Interval Selections", true, 9000, "_8FAD8D02BAA3FFD5292E2A5D7FF093c", "_8FAD8D02BAA3FFD5292E2A5D7FF093d"));
    GREATER_EQUAL_SELECTION.addParameterValue(instance, new MdDesignParameterValue(GREATER_EQUAL_SELECTION, "SINGLE_MEMBER_EXIT", "Exit Variable", "Usage of an Exit Variable as Placeholder for a Member", true, 9000, "SINGLE_MEMBER_EXITc", "SINGLE_MEMBER_EXITd"));
    // Less-than selection with the same four operands.
    LESS_THAN_SELECTION.addParameterReference(instance, new MdDesignParameterReference(MEMBER_NAME, false, true, 9000));
    LESS_THAN_SELECTION.addParameterReference(instance, new MdDesignParameterReference(ATTRIBUTE_MEMBER_SELECTION, false, true, 9000));
    LESS_THAN_SELECTION.addParameterReference(instance, new MdDesignParameterReference(LITERAL_MEMBER, false, true, 9000));
    LESS_THAN_SELECTION.addParameterReference(instance, new MdDesignParameterReference(SINGLE_MEMBER_EXIT, false, true, 9000));
    LESS_THAN_SELECTION.addParameterValue(instance, new MdDesignParameterValue(LESS_THAN_SELECTION, "MEMBER_NAME", "Member Name", "Technical Name of a Member", true, 9000, "MEMBER_NAMEc", "MEMBER_NAMEd"));
    LESS_THAN_SELECTION.addParameterValue(instance, new MdDesignParameterValue(LESS_THAN_SELECTION, "ATTRIBUTE_MEMBER_SELECTION", "Attribute Member Selection", "Attribute Member Selection", true, 9000, "ATTRIBUTE_MEMBER_SELECTIONc", "ATTRIBUTE_MEMBER_SELECTIONd"));
    LESS_THAN_SELECTION.addParameterValue(instance, new MdDesignParameterValue(LESS_THAN_SELECTION, "LITERAL_MEMBER", "Literal as Member", "Usage of a Literal as a Kind of Member, e.g. for Interval Selections", true, 9000, "_BBACCA1D9E0FCD14340F90713ABAF2c", "_BBACCA1D9E0FCD14340F90713ABAF2d"));
    LESS_THAN_SELECTION.addParameterValue(instance, new MdDesignParameterValue(LESS_THAN_SELECTION, "SINGLE_MEMBER_EXIT", "Exit Variable", "Usage of an Exit Variable as Placeholder for a Member", true, 9000, "SINGLE_MEMBER_EXITc", "SINGLE_MEMBER_EXITd"));
    // Less-or-equal selection with the same four operands.
    LESS_EQUAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(MEMBER_NAME, false, true, 9000));
    LESS_EQUAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(ATTRIBUTE_MEMBER_SELECTION, false, true, 9000));
    LESS_EQUAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(LITERAL_MEMBER, false, true, 9000));
    LESS_EQUAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(SINGLE_MEMBER_EXIT, false, true, 9000));
    LESS_EQUAL_SELECTION.addParameterValue(instance, new MdDesignParameterValue(LESS_EQUAL_SELECTION, "MEMBER_NAME", "Member Name", "Technical Name of a Member", true, 9000, "MEMBER_NAMEc", "MEMBER_NAMEd"));
    LESS_EQUAL_SELECTION.addParameterValue(instance, new MdDesignParameterValue(LESS_EQUAL_SELECTION, "ATTRIBUTE_MEMBER_SELECTION", "Attribute Member Selection", "Attribute Member Selection", true, 9000, "ATTRIBUTE_MEMBER_SELECTIONc", "ATTRIBUTE_MEMBER_SELECTIONd"));
    LESS_EQUAL_SELECTION.addParameterValue(instance, new MdDesignParameterValue(LESS_EQUAL_SELECTION, "LITERAL_MEMBER", "Literal as Member", "Usage of a Literal as a Kind of Member, e.g. for Interval Selections", true, 9000, "_F303F277B77060B99AC46AA2E63AA6c", "_F303F277B77060B99AC46AA2E63AA6d"));
    LESS_EQUAL_SELECTION.addParameterValue(instance, new MdDesignParameterValue(LESS_EQUAL_SELECTION, "SINGLE_MEMBER_EXIT", "Exit Variable", "Usage of an Exit Variable as Placeholder for a Member", true, 9000, "SINGLE_MEMBER_EXITc", "SINGLE_MEMBER_EXITd"));
    // Seven operator references, then seven values with matching keys; "EQUAL_SELECTION" is the
    // default.
    RANGE_SELECTION_OPERATOR.addParameterReference(instance, new MdDesignParameterReference(EQUAL_SELECTION, false, true, 9000));
    RANGE_SELECTION_OPERATOR.addParameterReference(instance, new MdDesignParameterReference(GREATER_THAN_SELECTION, false, true, 9000));
    RANGE_SELECTION_OPERATOR.addParameterReference(instance, new MdDesignParameterReference(GREATER_EQUAL_SELECTION, false, true, 9000));
    RANGE_SELECTION_OPERATOR.addParameterReference(instance, new MdDesignParameterReference(LESS_THAN_SELECTION, false, true, 9000));
    RANGE_SELECTION_OPERATOR.addParameterReference(instance, new MdDesignParameterReference(LESS_EQUAL_SELECTION, false, true, 9000));
    RANGE_SELECTION_OPERATOR.addParameterReference(instance, new MdDesignParameterReference(INTERVAL_SELECTION, false, true, 9000));
    RANGE_SELECTION_OPERATOR.addParameterReference(instance, new MdDesignParameterReference(PATTERN_SELECTION, false, true, 9000));
    RANGE_SELECTION_OPERATOR.addParameterValue(instance, new MdDesignParameterValue(RANGE_SELECTION_OPERATOR, "EQUAL_SELECTION", "Equals", "Equals operator", true, 9000, "EQUAL_SELECTIONc", "EQUAL_SELECTIONd"));
    RANGE_SELECTION_OPERATOR.addParameterValue(instance, new MdDesignParameterValue(RANGE_SELECTION_OPERATOR, "GREATER_THAN_SELECTION", "Greater than", "Greater than", true, 9000, "GREATER_THAN_SELECTIONc", "GREATER_THAN_SELECTIONd"));
    RANGE_SELECTION_OPERATOR.addParameterValue(instance, new MdDesignParameterValue(RANGE_SELECTION_OPERATOR, "GREATER_EQUAL_SELECTION", "Greater equal", "Greater equal", true, 9000, "GREATER_EQUAL_SELECTIONc", "GREATER_EQUAL_SELECTIONd"));
    RANGE_SELECTION_OPERATOR.addParameterValue(instance, new MdDesignParameterValue(RANGE_SELECTION_OPERATOR, "LESS_THAN_SELECTION", "Less than", "Less than", true, 9000, "LESS_THAN_SELECTIONc", "LESS_THAN_SELECTIONd"));
    RANGE_SELECTION_OPERATOR.addParameterValue(instance, new MdDesignParameterValue(RANGE_SELECTION_OPERATOR, "LESS_EQUAL_SELECTION", "Less equal", "Less equal", true, 9000, "LESS_EQUAL_SELECTIONc", "LESS_EQUAL_SELECTIONd"));
    RANGE_SELECTION_OPERATOR.addParameterValue(instance, new MdDesignParameterValue(RANGE_SELECTION_OPERATOR, "INTERVAL_SELECTION", "Interval Selection", "Interval Selection", true, 9000, "INTERVAL_SELECTIONc", "INTERVAL_SELECTIONd"));
    RANGE_SELECTION_OPERATOR.addParameterValue(instance, new MdDesignParameterValue(RANGE_SELECTION_OPERATOR, "PATTERN_SELECTION", "Pattern", "Pattern", true, 9000, "PATTERN_SELECTIONc", "PATTERN_SELECTIONd"));
    // RANGE_SELECTION pairs sign and operator.
    RANGE_SELECTION.addParameterReference(instance, new MdDesignParameterReference(RANGE_SELECTION_SIGN, false, true, 9000));
    RANGE_SELECTION.addParameterReference(instance, new MdDesignParameterReference(RANGE_SELECTION_OPERATOR, false, true, 9000));
    // Six references but only five values: SELECTION_VALIDATE_AUTOCORRECT is referenced with no
    // value key.
    SELECTION.addParameterReference(instance, new MdDesignParameterReference(SELECTION_INPUT_STRING, false, true, 9000));
    SELECTION.addParameterReference(instance, new MdDesignParameterReference(SELECTION_VALIDATE_AUTOCORRECT, false, true, 9000));
    SELECTION.addParameterReference(instance, new MdDesignParameterReference(SINGLE_MEMBER_SELECTION, false, true, 9000));
    SELECTION.addParameterReference(instance, new MdDesignParameterReference(INTERVAL_SELECTION, false, true, 9000));
    SELECTION.addParameterReference(instance, new MdDesignParameterReference(RANGE_SELECTION, false, true, 9000));
    SELECTION.addParameterReference(instance, new MdDesignParameterReference(HIERARCHY_LEVEL_SELECTION, false, true, 9000));
    SELECTION.addParameterValue(instance, new MdDesignParameterValue(SELECTION, "SELECTION_INPUT_STRING", "Input String for Filter Value", "Input String for Filter Value", true, 9000, "SELECTION_INPUT_STRINGc", "SELECTION_INPUT_STRINGd"));
    SELECTION.addParameterValue(instance, new MdDesignParameterValue(SELECTION, "SINGLE_MEMBER_SELECTION", "Single Member", "Single Member Selection", true, 9000, "SINGLE_MEMBER_SELECTIONc", "SINGLE_MEMBER_SELECTIONd"));
    SELECTION.addParameterValue(instance, new MdDesignParameterValue(SELECTION, "INTERVAL_SELECTION", "Interval Selection", "Interval Selection", true, 9000, "INTERVAL_SELECTIONc", "INTERVAL_SELECTIONd"));
    SELECTION.addParameterValue(instance, new MdDesignParameterValue(SELECTION, "RANGE_SELECTION", "Range selection", "Range selection like greater than or excluding a member", true, 9000, "RANGE_SELECTIONc", "RANGE_SELECTIONd"));
    SELECTION.addParameterValue(instance, new MdDesignParameterValue(SELECTION, "HIERARCHY_LEVEL_SELECTION", "Hierarchy level", "Selection based on a hierarchy level", true, 9000, "HIERARCHY_LEVEL_SELECTIONc", "HIERARCHY_LEVEL_SELECTIONd"));
    // GENERIC_TEXT_BINDING: a data provider reference and which text element to show.
    GENERIC_TEXT_BINDING.addParameterReference(instance, new MdDesignParameterReference(DATA_PROVIDER_REF, false, true, 9000));
    GENERIC_TEXT_BINDING.addParameterReference(instance, new MdDesignParameterReference(GENERIC_TEXT_ELEMENT, false, true, 9000));
    // SELECTIONS holds SELECTION; CHARACTERISTIC_SELECTIONS then pairs a CHARACTERISTIC with that
    // list.
    SELECTIONS.addParameterReference(instance, new MdDesignParameterReference(SELECTION, false, true, 9000));
    CHARACTERISTIC_SELECTIONS.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    CHARACTERISTIC_SELECTIONS.addParameterReference(instance, new MdDesignParameterReference(SELECTIONS, false, true, 9000));
    // A threshold is an alert level plus a comparison operation.
    EXCEPTION_THRESHOLD.addParameterReference(instance, new MdDesignParameterReference(ALERT_LEVEL, false, true, 9000));
    EXCEPTION_THRESHOLD.addParameterReference(instance, new MdDesignParameterReference(COMPARISON_OPERATION, false, true, 9000));
    // Eight operation references, then eight values with matching keys.
    COMPARISON_OPERATION.addParameterReference(instance, new MdDesignParameterReference(BETWEEN, false, true, 9000));
    COMPARISON_OPERATION.addParameterReference(instance, new MdDesignParameterReference(NOT_BETWEEN, false, true, 9000));
    COMPARISON_OPERATION.addParameterReference(instance, new MdDesignParameterReference(EQUAL, false, true, 9000));
    COMPARISON_OPERATION.addParameterReference(instance, new MdDesignParameterReference(NOT_EQUAL, false, true, 9000));
    COMPARISON_OPERATION.addParameterReference(instance, new MdDesignParameterReference(GREATER_THAN, false, true, 9000));
    COMPARISON_OPERATION.addParameterReference(instance, new MdDesignParameterReference(GREATER_EQUAL, false, true, 9000));
    COMPARISON_OPERATION.addParameterReference(instance, new MdDesignParameterReference(LESS_THAN, false, true, 9000));
    COMPARISON_OPERATION.addParameterReference(instance, new MdDesignParameterReference(LESS_EQUAL, false, true, 9000));
    COMPARISON_OPERATION.addParameterValue(instance, new MdDesignParameterValue(COMPARISON_OPERATION, "BETWEEN", "Between", "Between (in the Interval)", true, 9000, "BETWEENc", "BETWEENd"));
    COMPARISON_OPERATION.addParameterValue(instance, new MdDesignParameterValue(COMPARISON_OPERATION, "NOT_BETWEEN", "Not Between", "Not Between (Not in the Interval)", true, 9000, "NOT_BETWEENc", "NOT_BETWEENd"));
    COMPARISON_OPERATION.addParameterValue(instance, new MdDesignParameterValue(COMPARISON_OPERATION, "EQUAL", "Equal To", "Value Is Equal To", true, 9000, "EQUALc", "EQUALd"));
    COMPARISON_OPERATION.addParameterValue(instance, new MdDesignParameterValue(COMPARISON_OPERATION, "NOT_EQUAL", "Not Equal To", "Value is Not equal To", true, 9000, "vNOT_EQUALc", "vNOT_EQUALd"));
    COMPARISON_OPERATION.addParameterValue(instance, new MdDesignParameterValue(COMPARISON_OPERATION, "GREATER_THAN", "Greater Than", "Value is Greater Than a Threshold", true, 9000, "GREATER_THANc", "GREATER_THANd"));
    COMPARISON_OPERATION.addParameterValue(instance, new MdDesignParameterValue(COMPARISON_OPERATION, "GREATER_EQUAL", "Greater Than Or Equal To", "Value Is Greater or Equal to a Threshold", true, 9000, "GREATER_EQUALc", "GREATER_EQUALd"));
    COMPARISON_OPERATION.addParameterValue(instance, new MdDesignParameterValue(COMPARISON_OPERATION, "LESS_THAN", "Less Than", "Value Is Less Than a Treshold", true, 9000, "LESS_THANc", "LESS_THANd"));
    COMPARISON_OPERATION.addParameterValue(instance, new MdDesignParameterValue(COMPARISON_OPERATION, "LESS_EQUAL", "Less Than or Equal To", "Value Is Less or Equal to a Threshold", true, 9000, "LESS_EQUALc", "LESS_EQUALd"));
    // LEVEL wraps HIERARCHY_LEVEL_SELECTION.
    LEVEL.addParameterReference(instance, new MdDesignParameterReference(HIERARCHY_LEVEL_SELECTION, false, true, 9000));
    // SINGLE_MEMBER wraps the SELECTIONS list.
    SINGLE_MEMBER.addParameterReference(instance, new MdDesignParameterReference(SELECTIONS, false, true, 9000));
    // Two direction values; "ASCENDING" is the default.
    DIRECTION.addParameterValue(instance, new MdDesignParameterValue(DIRECTION, "ASCENDING", "Ascending", "Ascending", true, 9000, "vASCENDINGc", "vASCENDINGd"));
    DIRECTION.addParameterValue(instance, new MdDesignParameterValue(DIRECTION, "DESCENDING", "Descending", "Descending", true, 9000, "vDESCENDINGc", "vDESCENDINGd"));
    // Four context types as references and values; the keys "RESULT", "LEVEL", "SINGLE_MEMBER" and
    // "ANY" repeat parameter names.
    CHARACTERISTIC_CONTEXT_TYPE.addParameterReference(instance, new MdDesignParameterReference(RESULT, false, true, 9000));
    CHARACTERISTIC_CONTEXT_TYPE.addParameterReference(instance, new MdDesignParameterReference(LEVEL, false, true, 9000));
    CHARACTERISTIC_CONTEXT_TYPE.addParameterReference(instance, new MdDesignParameterReference(SINGLE_MEMBER, false, true, 9000));
    CHARACTERISTIC_CONTEXT_TYPE.addParameterReference(instance, new MdDesignParameterReference(ANY, false, true, 9000));
    CHARACTERISTIC_CONTEXT_TYPE.addParameterValue(instance, new MdDesignParameterValue(CHARACTERISTIC_CONTEXT_TYPE, "RESULT", "Result", "Only Aggregated Values (No Selection State Restriction)", true, 9000, "RESULTc", "RESULTd"));
    CHARACTERISTIC_CONTEXT_TYPE.addParameterValue(instance, new MdDesignParameterValue(CHARACTERISTIC_CONTEXT_TYPE, "LEVEL", "Level", "Hierarchy Level", true, 9000, "LEVELc", "LEVELd"));
    CHARACTERISTIC_CONTEXT_TYPE.addParameterValue(instance, new MdDesignParameterValue(CHARACTERISTIC_CONTEXT_TYPE, "SINGLE_MEMBER", "Single Member", "Only Single Member of the Characteristic", true, 9000, "vSINGLE_MEMBERc", "vSINGLE_MEMBERd"));
    CHARACTERISTIC_CONTEXT_TYPE.addParameterValue(instance, new MdDesignParameterValue(CHARACTERISTIC_CONTEXT_TYPE, "ANY", "Any", "Any Kind of Member, No Restrictions", true, 9000, "ANYc", "ANYd"));
    // CHARACTERISTIC_CONTEXT pairs a characteristic with its context type.
    CHARACTERISTIC_CONTEXT.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    CHARACTERISTIC_CONTEXT.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC_CONTEXT_TYPE, false, true, 9000));
    CHARACTERISTIC_CONTEXT_LIST.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC_CONTEXT, false, true, 9000));
    // Only RESULT and ANY, a subset of CHARACTERISTIC_CONTEXT_TYPE.
    CHARACTERISTIC_CONTEXT_OPT.addParameterReference(instance, new MdDesignParameterReference(RESULT, false, true, 9000));
    CHARACTERISTIC_CONTEXT_OPT.addParameterReference(instance, new MdDesignParameterReference(ANY, false, true, 9000));
    CHARACTERISTIC_CONTEXT_OPT.addParameterValue(instance, new MdDesignParameterValue(CHARACTERISTIC_CONTEXT_OPT, "RESULT", "Result", "Only Aggregated Values (No Selection State Restriction)", true, 9000, "RESULTc", "RESULTd"));
    CHARACTERISTIC_CONTEXT_OPT.addParameterValue(instance, new MdDesignParameterValue(CHARACTERISTIC_CONTEXT_OPT, "ANY", "Any", "Any Kind of Member, No Restrictions", true, 9000, "ANYc", "ANYd"));
    // CHARACTERISTIC_LIST and CHARACTERISTIC_MEMBER both hold the shared CHARACTERISTIC object.
    CHARACTERISTIC_LIST.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    CHARACTERISTIC_MEMBER.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    CHARACTERISTIC_MEMBER.addParameterReference(instance, new MdDesignParameterReference(MEMBER_NAME, false, true, 9000));
    // The three include flags for AXES_SELECTIONS.
    AXES_SELECTIONS.addParameterReference(instance, new MdDesignParameterReference(INCLUDE_ROW_CHARS, false, true, 9000));
    AXES_SELECTIONS.addParameterReference(instance, new MdDesignParameterReference(INCLUDE_COLUMN_CHARS, false, true, 9000));
    AXES_SELECTIONS.addParameterReference(instance, new MdDesignParameterReference(INCLUDE_FREE_CHARS, false, true, 9000));
    // AXIS_PROPERTIES and ALL_DATA_CELLS_PROPERTIES both start from DATA_PROVIDER_REF.
    AXIS_PROPERTIES.addParameterReference(instance, new MdDesignParameterReference(DATA_PROVIDER_REF, false, true, 9000));
    AXIS_PROPERTIES.addParameterReference(instance, new MdDesignParameterReference(AXIS, false, true, 9000));
    ALL_DATA_CELLS_PROPERTIES.addParameterReference(instance, new MdDesignParameterReference(DATA_PROVIDER_REF, false, true, 9000));
    // BI_VERI_LIST_ENTRY gets four children, then BI_VERI_LIST holds it.
    BI_VERI_LIST_ENTRY.addParameterReference(instance, new MdDesignParameterReference(BI_VERI_DYNAMIC, false, true, 9000));
    BI_VERI_LIST_ENTRY.addParameterReference(instance, new MdDesignParameterReference(DATA_PROVIDER_REF, false, true, 9000));
    BI_VERI_LIST_ENTRY.addParameterReference(instance, new MdDesignParameterReference(BI_VERI_INTEGER, false, true, 9000));
    BI_VERI_LIST_ENTRY.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    BI_VERI_LIST.addParameterReference(instance, new MdDesignParameterReference(BI_VERI_LIST_ENTRY, false, true, 9000));
    // Member access is described by data provider and characteristic.
    MEMBER_ACCESS_PROPERTIES.addParameterReference(instance, new MdDesignParameterReference(DATA_PROVIDER_REF, false, true, 9000));
    MEMBER_ACCESS_PROPERTIES.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    MEMBER_PRESENTATION_LIST.addParameterReference(instance, new MdDesignParameterReference(MEMBER_PRESENTATION, false, true, 9000));
    // Two values; "BOTTOM" is the default.
    RESULT_ALIGNMENT.addParameterValue(instance, new MdDesignParameterValue(RESULT_ALIGNMENT, "TOP", "Top / Left", "Top / Left", true, 9000, "RESULT_ALIGNMENTvTOPc", "RESULT_ALIGNMENTvTOPd"));
    RESULT_ALIGNMENT.addParameterValue(instance, new MdDesignParameterValue(RESULT_ALIGNMENT, "BOTTOM", "Bottom / Right", "Bottom / Right", true, 9000, "RESULT_ALIGNMENTvBOTTOMc", "RESULT_ALIGNMENTvBOTTOMd"));
    // Aggregation choices; plain keys for NONE to MIN and SUM_ROUNDED, and ONLY_NORMAL variants
    // for several aggregations.
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "NONE", "(Nothing Defined)", "(Nothing Defined)", true, 9000, "RESULT_CALCULATIONvNONEc", "RESULT_CALCULATIONvNONEd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "HIDE", "Hide", "Hide Result Row", true, 9000, "RESULT_CALCULATIONvHIDEc", "RESULT_CALCULATIONvHIDEd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "SUM", "Sum", "Sum", true, 9000, "RESULT_CALCULATIONvSUMc", "RESULT_CALCULATIONvSUMd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "MAX", "Maximum", "Maximum", true, 9000, "RESULT_CALCULATIONvMAXc", "RESULT_CALCULATIONvMAXd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "MIN", "Minimum", "Minimum", true, 9000, "RESULT_CALCULATIONvMINc", "RESULT_CALCULATIONvMINd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "FIRST", "First Value", "First Value", true, 9000, "vFIRSTc", "vFIRSTd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "FIRST_ONLY_NORMAL", "First Value That Is Not Zero, Null, or Error", "First Value That Is Not Zero, Null, or Error", true, 9000, "vFIRST_ONLY_NORMALc", "vFIRST_ONLY_NORMALd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "LAST", "Last Value", "Last Value", true, 9000, "vLASTc", "vLASTd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "LAST_ONLY_NORMAL", "Last Value That Is Not Zero, Null, or Error", "Last Value That Is Not Zero, Null, or Error", true, 9000, "vLAST_ONLY_NORMALc", "vLAST_ONLY_NORMALd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "COUNT", "Counter for All Detailed Values", "Counter for All Detailed Values", true, 9000, "vCOUNTc", "vCOUNTd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "COUNT_ONLY_NORMAL", "Counter for All Detailed Values That Are Not Zero, Null", "Counter for All Detailed Values That Are Not Zero, Null, or Error", true, 9000, "vCOUNT_ONLY_NORMALc", "vCOUNT_ONLY_NORMALd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "AVERAGE", "Average", "Average", true, 9000, "vAVERAGEc", "vAVERAGEd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "AVERAGE_ONLY_NORMAL", "Average of Detailed Values That Are Not Zero, Null, or Error", "Average of Detailed Values That Are Not Zero, Null, or Error", true, 9000, "vAVERAGE_ONLY_NORMALc", "vAVERAGE_ONLY_NORMALd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "MEDIAN", "Median", "Median", true, 9000, "vMEDIANc", "vMEDIANd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "MEDIAN_ONLY_NORMAL", "Median of Detailed Values That Are Not Zero, Null, or Error", "Median of Detailed Values That Are Not Zero, Null, or Error", true, 9000, "vMEDIAN_ONLY_NORMALc", "vMEDIAN_ONLY_NORMALd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "VARIANCE", "Variance", "Variance", true, 9000, "vVARIANCEc", "vVARIANCEd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "DEVIATION", "Standard Deviation", "Standard Deviation", true, 9000, "vDEVIATIONc", "vDEVIATIONd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "SUM_ROUNDED", "Summation of Rounded Values", "Summation of Rounded Values", true, 9000, "RESULT_CALCULATIONvSUM_ROUNDEDc", "RESULT_CALCULATIONvSUM_ROUNDEDd"));
    // Three values; "CONDITIONAL" is the default.
    RESULT_VISIBILITY.addParameterValue(instance, new MdDesignParameterValue(RESULT_VISIBILITY, "VISIBLE", "Visible", "Visible", true, 9000, "vVISIBLEc", "vVISIBLEd"));
    RESULT_VISIBILITY.addParameterValue(instance, new MdDesignParameterValue(RESULT_VISIBILITY, "HIDDEN", "Hidden", "Hidden", true, 9000, "vHIDDENc", "vHIDDENd"));
    RESULT_VISIBILITY.addParameterValue(instance, new MdDesignParameterValue(RESULT_VISIBILITY, "CONDITIONAL", "Conditional", "Conditional", true, 9000, "vCONDITIONALc", "vCONDITIONALd"));
    // GENERIC_PROPERTY is a name and value pair from BaseMetadataProvider, held in
    // GENERIC_PROPERTY_LIST.
    GENERIC_PROPERTY.addParameterReference(instance, new MdDesignParameterReference(BaseMetadataProvider.GENERIC_NAME, false, true, 9000));
    GENERIC_PROPERTY.addParameterReference(instance, new MdDesignParameterReference(BaseMetadataProvider.VALUE, false, true, 9000));
    GENERIC_PROPERTY_LIST.addParameterReference(instance, new MdDesignParameterReference(GENERIC_PROPERTY, false, true, 9000));
    // Text element values; "QUERY" is first and is the default.
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "QUERY", "Query Name", "Name of Query", true, 9000, "vQUERYc", "vQUERYd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "QUERY_DESCRIPTION", "Query Description", "Description of the Query", true, 9000, "vQUERY_DESCRIPTIONc", "vQUERY_DESCRIPTIONd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "INFOPROVIDER", "InfoProvider Name", "Name of InfoProvider", true, 9000, "_373DCD6F7BBFE1F36ADEE50074F26Ac", "_373DCD6F7BBFE1F36ADEE50074F26Ad"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "INFOPROVIDER_DESCRIPTION", "InfoProvider Description", "Description of InfoProvider", true, 9000, "vINFOPROVIDER_DESCRIPTIONc", "vINFOPROVIDER_DESCRIPTIONd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "QUERY_KEYDATE", "Key Date", "Key Date of Query", true, 9000, "vQUERY_KEYDATEc", "vQUERY_KEYDATEd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "ROLLUPTIME", "Last Data Update", "Last Data Update", true, 9000, "vROLLUPTIMEc", "vROLLUPTIMEd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "AUTHOR", "Author", "Author", true, 9000, "GENERIC_TEXT_ELEMENTvAUTHORc", "GENERIC_TEXT_ELEMENTvAUTHORd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "CHANGED_AT", "Changed At", "Changed At", true, 9000, "vCHANGED_ATc", "vCHANGED_ATd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "CHANGED_BY", "Changed By", "Last Changed By", true, 9000, "vCHANGED_BYc", "vCHANGED_BYd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "CURRENT_USER", "Current User", "Current User", true, 9000, "vCURRENT_USERc", "vCURRENT_USERd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "LAST_REFRESHED", "Last Refresh", "Last Refresh", true, 9000, "vLAST_REFRESHEDc", "vLAST_REFRESHEDd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "TEMPLATE", "Web Template", "Web Template Name", true, 9000, "GENERIC_TEXT_ELEMENTvTEMPLATEc", "GENERIC_TEXT_ELEMENTvTEMPLATEd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "SYSTEM", "System", "System Name", true, 9000, "vSYSTEMc", "vSYSTEMd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "ROLLUPTIME_MAX", "Latest Data Update", "Latest Data Update", true, 9000, "vROLLUPTIME_MAXc", "vROLLUPTIME_MAXd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "MAIN_OBJECT_NAME", "Main Object Name", "Main Object Name", true, 9000, "vMAIN_OBJECT_NAMEc", "vMAIN_OBJECT_NAMEd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "MAIN_OBJECT_DESCRIPTION", "Main Object Description", "Main Object Description", true, 9000, "vMAIN_OBJECT_DESCRIPTIONc", "vMAIN_OBJECT_DESCRIPTIONd"));
    // STRUCTURE_CONTEXT_LIST holds STRUCTURE_CONTEXT.
    STRUCTURE_CONTEXT_LIST.addParameterReference(instance, new MdDesignParameterReference(STRUCTURE_CONTEXT, false, true, 9000));
    // Two choices, ALL_MEMBERS first as in its default.
    STRUCTURE_CONTEXT_MEMBER.addParameterReference(instance, new MdDesignParameterReference(ALL_MEMBERS, false, true, 9000));
    STRUCTURE_CONTEXT_MEMBER.addParameterReference(instance, new MdDesignParameterReference(MEMBER_NAME, false, true, 9000));
    STRUCTURE_CONTEXT_MEMBER.addParameterValue(instance, new MdDesignParameterValue(STRUCTURE_CONTEXT_MEMBER, "ALL_MEMBERS", "All Members", "All Members", true, 9000, "ALL_MEMBERSc", "ALL_MEMBERSd"));
    STRUCTURE_CONTEXT_MEMBER.addParameterValue(instance, new MdDesignParameterValue(STRUCTURE_CONTEXT_MEMBER, "MEMBER_NAME", "Member Name", "Technical Name of a Member", true, 9000, "MEMBER_NAMEc", "MEMBER_NAMEd"));
    // Three choices; the NONE reference comes from BaseMetadataProvider, not from this class.
    STRUCTURE_CONTEXT_TARGET.addParameterReference(instance, new MdDesignParameterReference(BaseMetadataProvider.NONE, false, true, 9000));
    STRUCTURE_CONTEXT_TARGET.addParameterReference(instance, new MdDesignParameterReference(ALL_MEMBERS, false, true, 9000));
    STRUCTURE_CONTEXT_TARGET.addParameterReference(instance, new MdDesignParameterReference(MEMBER_NAME, false, true, 9000));
    STRUCTURE_CONTEXT_TARGET.addParameterValue(instance, new MdDesignParameterValue(STRUCTURE_CONTEXT_TARGET, "NONE", "None", "None", true, 9000, "NONEc", "NONEd"));
    STRUCTURE_CONTEXT_TARGET.addParameterValue(instance, new MdDesignParameterValue(STRUCTURE_CONTEXT_TARGET, "ALL_MEMBERS", "All Members", "All Members", true, 9000, "ALL_MEMBERSc", "ALL_MEMBERSd"));
    STRUCTURE_CONTEXT_TARGET.addParameterValue(instance, new MdDesignParameterValue(STRUCTURE_CONTEXT_TARGET, "MEMBER_NAME", "Member Name", "Technical Name of a Member", true, 9000, "MEMBER_NAMEc", "MEMBER_NAMEd"));
    // STRUCTURE_CONTEXT combines a characteristic with its member and target choices.
    STRUCTURE_CONTEXT.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    STRUCTURE_CONTEXT.addParameterReference(instance, new MdDesignParameterReference(STRUCTURE_CONTEXT_MEMBER, false, true, 9000));
    STRUCTURE_CONTEXT.addParameterReference(instance, new MdDesignParameterReference(STRUCTURE_CONTEXT_TARGET, false, true, 9000));
    // Hierarchy name passes the first flag true, version and due date false.
    HIERARCHY_ID.addParameterReference(instance, new MdDesignParameterReference(HIERARCHY_NAME, true, true, 9000));
    HIERARCHY_ID.addParameterReference(instance, new MdDesignParameterReference(BaseMetadataProvider.VERSION, false, true, 9000));
    HIERARCHY_ID.addParameterReference(instance, new MdDesignParameterReference(BaseMetadataProvider.DUEDATE, false, true, 9000));
    // HIERARCHY_INFORMATION_LIST holds CHARACTERISTIC.
    HIERARCHY_INFORMATION_LIST.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    // Three sign displays, with examples in their second texts: -123.45, 123.45- and (123.45).
    SIGN_PRESENTATION.addParameterValue(instance, new MdDesignParameterValue(SIGN_PRESENTATION, "BEFORE_NUMBER", "Before the Number", "Before the Number: -123.45", true, 9000, "vBEFORE_NUMBERc", "vBEFORE_NUMBERd"));
    SIGN_PRESENTATION.addParameterValue(instance, new MdDesignParameterValue(SIGN_PRESENTATION, "AFTER_NUMBER", "After the Number", "After the Number: 123.45-", true, 9000, "vAFTER_NUMBERc", "vAFTER_NUMBERd"));
    SIGN_PRESENTATION.addParameterValue(instance, new MdDesignParameterValue(SIGN_PRESENTATION, "BRACKETS", "In Parentheses", "In Parentheses: (123.45)", true, 9000, "vBRACKETSc", "vBRACKETSd"));
    // Six references but five values: SORT_BY_DEFAULT is referenced without a value key.
    SORTING_TYPE.addParameterReference(instance, new MdDesignParameterReference(SORT_BY_CHARACTERISTIC_MEMBER, false, true, 9000));
    SORTING_TYPE.addParameterReference(instance, new MdDesignParameterReference(SORT_BY_ATTRIBUTE_MEMBER, false, true, 9000));
    SORTING_TYPE.addParameterReference(instance, new MdDesignParameterReference(SORT_BY_VALUE, false, true, 9000));
    SORTING_TYPE.addParameterReference(instance, new MdDesignParameterReference(SORT_BY_SELECTION, false, true, 9000));
    SORTING_TYPE.addParameterReference(instance, new MdDesignParameterReference(SORT_BY_HIERARCHY, false, true, 9000));
    SORTING_TYPE.addParameterReference(instance, new MdDesignParameterReference(SORT_BY_DEFAULT, false, true, 9000));
    SORTING_TYPE.addParameterValue(instance, new MdDesignParameterValue(SORTING_TYPE, "SORT_BY_CHARACTERISTIC_MEMBER", "Sort By Characteristic Member", "Sort By Characteristic Member", true, 9000, "SORT_BY_CHARACTERISTIC_MEMBERc", "SORT_BY_CHARACTERISTIC_MEMBERd"));
    SORTING_TYPE.addParameterValue(instance, new MdDesignParameterValue(SORTING_TYPE, "SORT_BY_ATTRIBUTE_MEMBER", "Sort By Attribute Member", "Sort By Attribute Member", true, 9000, "SORT_BY_ATTRIBUTE_MEMBERc", "SORT_BY_ATTRIBUTE_MEMBERd"));
    SORTING_TYPE.addParameterValue(instance, new MdDesignParameterValue(SORTING_TYPE, "SORT_BY_VALUE", "Sort By Value", "Sort By Value", true, 9000, "SORT_BY_VALUEc", "SORT_BY_VALUEd"));
    SORTING_TYPE.addParameterValue(instance, new MdDesignParameterValue(SORTING_TYPE, "SORT_BY_SELECTION", "Sort By Selection", "Sort By Selection", true, 9000, "SORT_BY_SELECTIONc", "SORT_BY_SELECTIONd"));
    SORTING_TYPE.addParameterValue(instance, new MdDesignParameterValue(SORTING_TYPE, "SORT_BY_HIERARCHY", "Sort By Hierarchy", "Sort By Hierarchy", true, 9000, "SORT_BY_HIERARCHYc", "SORT_BY_HIERARCHYd"));
    // Three object states; "ACTIVE" is the default.
    OBJECT_STATE.addParameterValue(instance, new MdDesignParameterValue(OBJECT_STATE, "ACTIVE", "Active", "Active", true, 9000, "OBJECT_STATEvACTIVEc", "OBJECT_STATEvACTIVEd"));
    OBJECT_STATE.addParameterValue(instance, new MdDesignParameterValue(OBJECT_STATE, "INACTIVE", "Inactive", "Inactive", true, 9000, "OBJECT_STATEvINACTIVEc", "OBJECT_STATEvINACTIVEd"));
    OBJECT_STATE.addParameterValue(instance, new MdDesignParameterValue(OBJECT_STATE, "TOGGLE", "Toggle", "Toggle", true, 9000, "OBJECT_STATEvTOGGLEc", "OBJECT_STATEvTOGGLEd"));
    // Four areas; "ALL" is the default.
    PRESENTATION_AREA.addParameterValue(instance, new MdDesignParameterValue(PRESENTATION_AREA, "SELECTION", "Selection", "Selection", true, 9000, "vSELECTIONc", "vSELECTIONd"));
    PRESENTATION_AREA.addParameterValue(instance, new MdDesignParameterValue(PRESENTATION_AREA, "MEMBER_ACCESS", "Member Access", "Member Access", true, 9000, "vMEMBER_ACCESSc", "vMEMBER_ACCESSd"));
    PRESENTATION_AREA.addParameterValue(instance, new MdDesignParameterValue(PRESENTATION_AREA, "RESULT_SET", "Result Set", "Result Set", true, 9000, "vRESULT_SETc", "vRESULT_SETd"));
    PRESENTATION_AREA.addParameterValue(instance, new MdDesignParameterValue(PRESENTATION_AREA, "ALL", "All Areas", "All Areas", true, 9000, "vALLc", "vALLd"));
    // SELECTION_BINDINGS holds SELECTION_BINDING.
    SELECTION_BINDINGS.addParameterReference(instance, new MdDesignParameterReference(SELECTION_BINDING, false, true, 9000));
    // CHARACTERISTIC_TEXT_BINDING: data provider and characteristic.
    CHARACTERISTIC_TEXT_BINDING.addParameterReference(instance, new MdDesignParameterReference(DATA_PROVIDER_REF, false, true, 9000));
    CHARACTERISTIC_TEXT_BINDING.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    // A binding is a characteristic plus its binding type.
    SELECTION_BINDING.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    SELECTION_BINDING.addParameterReference(instance, new MdDesignParameterReference(SELECTION_BINDING_TYPE, false, true, 9000));
    // Six binding types as references, then six values; "DATA_PROVIDER_CHARACTERISTIC" is the
    // default.
    SELECTION_BINDING_TYPE.addParameterReference(instance, new MdDesignParameterReference(SELECTIONS, false, true, 9000));
    SELECTION_BINDING_TYPE.addParameterReference(instance, new MdDesignParameterReference(DATA_PROVIDER_CHARACTERISTIC, false, true, 9000));
    SELECTION_BINDING_TYPE.addParameterReference(instance, new MdDesignParameterReference(DATA_PROVIDER_RESULT_SET, false, true, 9000));
    SELECTION_BINDING_TYPE.addParameterReference(instance, new MdDesignParameterReference(VARIABLE, false, true, 9000));
    SELECTION_BINDING_TYPE.addParameterReference(instance, new MdDesignParameterReference(ITEM_CHARACTERISTIC, false, true, 9000));
    SELECTION_BINDING_TYPE.addParameterReference(instance, new MdDesignParameterReference(ITEM_INPUT, false, true, 9000));
    SELECTION_BINDING_TYPE.addParameterValue(instance, new MdDesignParameterValue(SELECTION_BINDING_TYPE, "SELECTIONS", "Selections", "Selections", true, 9000, "SELECTIONSc", "SELECTIONSd"));
    SELECTION_BINDING_TYPE.addParameterValue(instance, new MdDesignParameterValue(SELECTION_BINDING_TYPE, "DATA_PROVIDER_CHARACTERISTIC", "Data Provider Selection", "Data Provider Selection", true, 9000, "DATA_PROVIDER_CHARACTERISTICc", "DATA_PROVIDER_CHARACTERISTICd"));
    SELECTION_BINDING_TYPE.addParameterValue(instance, new MdDesignParameterValue(SELECTION_BINDING_TYPE, "DATA_PROVIDER_RESULT_SET", "Characteristic Members of the Result Set", "Characteristic Members of the Result Set", true, 9000, "vDATA_PROVIDER_RESULT_SETc", "vDATA_PROVIDER_RESULT_SETd"));
    SELECTION_BINDING_TYPE.addParameterValue(instance, new MdDesignParameterValue(SELECTION_BINDING_TYPE, "VARIABLE", "Variable", "Variable", true, 9000, "VARIABLEc", "VARIABLEd"));
    SELECTION_BINDING_TYPE.addParameterValue(instance, new MdDesignParameterValue(SELECTION_BINDING_TYPE, "ITEM_CHARACTERISTIC", "Item Selection", "Item Selection", true, 9000, "vITEM_CHARACTERISTICc", "vITEM_CHARACTERISTICd"));
    SELECTION_BINDING_TYPE.addParameterValue(instance, new MdDesignParameterValue(SELECTION_BINDING_TYPE, "ITEM_INPUT", "Web Item With Manual Input", "Web Item With Manual Input", true, 9000, "vITEM_INPUTc", "vITEM_INPUTd"));
    // ITEM_CHARACTERISTIC: an item reference and a characteristic.
    ITEM_CHARACTERISTIC.addParameterReference(instance, new MdDesignParameterReference(ITEM_REF, false, true, 9000));
    ITEM_CHARACTERISTIC.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    // Three calculation directions; "DEFAULT" is the default.
    DETAIL_CALCULATION_DIRECTION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION_DIRECTION, "DEFAULT", "Default", "Default", true, 9000, "_7B22EA4590252E03236786BAD9769Bc", "_7B22EA4590252E03236786BAD9769Bd"));
    DETAIL_CALCULATION_DIRECTION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION_DIRECTION, "COLUMNS_AXIS", "Calculate Along Columns", "Calculate Along Columns", true, 9000, "vCOLUMNS_AXISc", "vCOLUMNS_AXISd"));
    DETAIL_CALCULATION_DIRECTION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION_DIRECTION, "ROWS_AXIS", "Calculate Along Rows", "Calculate Along Rows", true, 9000, "vROWS_AXISc", "vROWS_AXISd"));
    // The sort collections: member sorts take presentation, direction and area.
    SORT_BY_CHARACTERISTIC_MEMBER.addParameterReference(instance, new MdDesignParameterReference(MEMBER_PRESENTATION, false, true, 9000));
    SORT_BY_CHARACTERISTIC_MEMBER.addParameterReference(instance, new MdDesignParameterReference(DIRECTION, false, true, 9000));
    SORT_BY_CHARACTERISTIC_MEMBER.addParameterReference(instance, new MdDesignParameterReference(PRESENTATION_AREA, false, true, 9000));
    SORT_BY_ATTRIBUTE_MEMBER.addParameterReference(instance, new MdDesignParameterReference(INFO_OBJECT_ATTRIBUTE, false, true, 9000));
    SORT_BY_ATTRIBUTE_MEMBER.addParameterReference(instance, new MdDesignParameterReference(MEMBER_PRESENTATION, false, true, 9000));
    SORT_BY_ATTRIBUTE_MEMBER.addParameterReference(instance, new MdDesignParameterReference(DIRECTION, false, true, 9000));
    SORT_BY_ATTRIBUTE_MEMBER.addParameterReference(instance, new MdDesignParameterReference(PRESENTATION_AREA, false, true, 9000));
    // SORT_BY_VALUE takes a DATA_CELL and direction but no PRESENTATION_AREA.
    SORT_BY_VALUE.addParameterReference(instance, new MdDesignParameterReference(DATA_CELL, false, true, 9000));
    SORT_BY_VALUE.addParameterReference(instance, new MdDesignParameterReference(DIRECTION, false, true, 9000));
    // SORT_BY_SELECTION and SORT_BY_DEFAULT take direction and area; SORT_BY_HIERARCHY takes only
    // area.
    SORT_BY_SELECTION.addParameterReference(instance, new MdDesignParameterReference(DIRECTION, false, true, 9000));
    SORT_BY_SELECTION.addParameterReference(instance, new MdDesignParameterReference(PRESENTATION_AREA, false, true, 9000));
    SORT_BY_HIERARCHY.addParameterReference(instance, new MdDesignParameterReference(PRESENTATION_AREA, false, true, 9000));
    SORT_BY_DEFAULT.addParameterReference(instance, new MdDesignParameterReference(DIRECTION, false, true, 9000));
    SORT_BY_DEFAULT.addParameterReference(instance, new MdDesignParameterReference(PRESENTATION_AREA, false, true, 9000));
    // Two values with empty extra keys, matching SORT_TARGET's own empty c and d texts.
    SORT_TARGET.addParameterValue(instance, new MdDesignParameterValue(SORT_TARGET, "CHARACTERISTIC", "Dummy Value", "Dummy Value", true, 9000, "", ""));
    SORT_TARGET.addParameterValue(instance, new MdDesignParameterValue(SORT_TARGET, "ATTRIBUTE", "Dummy Value", "Dummy Value", true, 9000, "", ""));
    // Eight variable types as references, then eight values; "VARIABLE_INPUT_STRING" is the
    // default.
    VARIABLE_TYPE.addParameterReference(instance, new MdDesignParameterReference(VARIABLE_INPUT_STRING, false, true, 9000));
    VARIABLE_TYPE.addParameterReference(instance, new MdDesignParameterReference(INFO_OBJECT_MEMBER_VARIABLE, false, true, 9000));
    VARIABLE_TYPE.addParameterReference(instance, new MdDesignParameterReference(HIERARCHY_VARIABLE, false, true, 9000));
    VARIABLE_TYPE.addParameterReference(instance, new MdDesignParameterReference(VALUE_SET_VARIABLE, false, true, 9000));
    VARIABLE_TYPE.addParameterReference(instance, new MdDesignParameterReference(TEXT_VARIABLE, false, true, 9000));
    VARIABLE_TYPE.addParameterReference(instance, new MdDesignParameterReference(FORMULA_VARIABLE, false, true, 9000));
    VARIABLE_TYPE.addParameterReference(instance, new MdDesignParameterReference(SELECTION_BINDING_TYPE, false, true, 9000));
    VARIABLE_TYPE.addParameterReference(instance, new MdDesignParameterReference(ITEM_INPUT, false, true, 9000));
    VARIABLE_TYPE.addParameterValue(instance, new MdDesignParameterValue(VARIABLE_TYPE, "VARIABLE_INPUT_STRING", "Input String for Variable", "Input String for Variable", true, 9000, "VARIABLE_INPUT_STRINGc", "VARIABLE_INPUT_STRINGd"));
    VARIABLE_TYPE.addParameterValue(instance, new MdDesignParameterValue(VARIABLE_TYPE, "INFO_OBJECT_MEMBER_VARIABLE", "Characteristic Member Variable", "Characteristic Member Variable", true, 9000, "INFO_OBJECT_MEMBER_VARIABLEc", "INFO_OBJECT_MEMBER_VARIABLEd"));
    VARIABLE_TYPE.addParameterValue(instance, new MdDesignParameterValue(VARIABLE_TYPE, "HIERARCHY_VARIABLE", "Hierarchy Variable", "Hierarchy Variable", true, 9000, "HIERARCHY_VARIABLEc", "HIERARCHY_VARIABLEd"));
    VARIABLE_TYPE.addParameterValue(instance, new MdDesignParameterValue(VARIABLE_TYPE, "VALUE_SET_VARIABLE", "Value Set Variable", "Value Set Variable", true, 9000, "VALUE_SET_VARIABLEc", "VALUE_SET_VARIABLEd"));
    VARIABLE_TYPE.addParameterValue(instance, new MdDesignParameterValue(VARIABLE_TYPE, "TEXT_VARIABLE", "Text Variable", "Text Variable", true, 9000, "TEXT_VARIABLEc", "TEXT_VARIABLEd"));
    VARIABLE_TYPE.addParameterValue(instance, new MdDesignParameterValue(VARIABLE_TYPE, "FORMULA_VARIABLE", "Formula Variable", "Formula Variable", true, 9000, "FORMULA_VARIABLEc", "FORMULA_VARIABLEd"));
    VARIABLE_TYPE.addParameterValue(instance, new MdDesignParameterValue(VARIABLE_TYPE, "SELECTION_BINDING_TYPE", "Binding Type", "Binding Type", true, 9000, "SELECTION_BINDING_TYPEc", "SELECTION_BINDING_TYPEd"));
    VARIABLE_TYPE.addParameterValue(instance, new MdDesignParameterValue(VARIABLE_TYPE, "ITEM_INPUT", "Web Item With Manual Input", "Web Item With Manual Input", true, 9000, "VARIABLE_TYPEvITEM_INPUTc", "VARIABLE_TYPEvITEM_INPUTd"));
    // VARIABLE_VALUE pairs VARIABLE with VARIABLE_TYPE; VARIABLE_VALUES holds it.
    VARIABLE_VALUE.addParameterReference(instance, new MdDesignParameterReference(VARIABLE, false, true, 9000));
    VARIABLE_VALUE.addParameterReference(instance, new MdDesignParameterReference(VARIABLE_TYPE, false, true, 9000));
    VARIABLE_VALUES.addParameterReference(instance, new MdDesignParameterReference(VARIABLE_VALUE, false, true, 9000));
    // Five VAR_TYPE branches; the values below list them in a different order than these
    // references.
    VAR_TYPE.addParameterReference(instance, new MdDesignParameterReference(VAR_VALUE, false, true, 9000));
    VAR_TYPE.addParameterReference(instance, new MdDesignParameterReference(RANGE, false, true, 9000));
    VAR_TYPE.addParameterReference(instance, new MdDesignParameterReference(HIERARCHY_NODE, false, true, 9000));
    VAR_TYPE.addParameterReference(instance, new MdDesignParameterReference(PRECALCULATED_SET, false, true, 9000));
    VAR_TYPE.addParameterReference(instance, new MdDesignParameterReference(SELECT_OPTION_LIST, false, true, 9000));
    VAR_TYPE.addParameterValue(instance, new MdDesignParameterValue(VAR_TYPE, "VAR_VALUE", "Low Value", "Low Value", true, 9000, "vVAR_VALUEc", "vVAR_VALUEd"));
    VAR_TYPE.addParameterValue(instance, new MdDesignParameterValue(VAR_TYPE, "RANGE", "Simple Range", "Simple Range", true, 9000, "vRANGEc", "vRANGEd"));
    VAR_TYPE.addParameterValue(instance, new MdDesignParameterValue(VAR_TYPE, "SELECT_OPTION_LIST", "Select option list", "Select option list", true, 9000, "vSELECT_OPTION_LISTc", "vSELECT_OPTION_LISTd"));
    VAR_TYPE.addParameterValue(instance, new MdDesignParameterValue(VAR_TYPE, "PRECALCULATED_SET", "Precalculated Value Set", "Precalculated Value Set", true, 9000, "vPRECALCULATED_SETc", "vPRECALCULATED_SETd"));
    VAR_TYPE.addParameterValue(instance, new MdDesignParameterValue(VAR_TYPE, "HIERARCHY_NODE", "Hierarchy Node", "Hierarchy Node Selection", true, 9000, "vHIERARCHY_NODEc", "vHIERARCHY_NODEd"));
    // DRILL_AXIS offers only ROWS and COLUMNS, unlike AXIS.
    DRILL_AXIS.addParameterValue(instance, new MdDesignParameterValue(DRILL_AXIS, "ROWS", "Rows", "Rows", true, 9000, "DRILL_AXISvROWSc", "DRILL_AXISvROWSd"));
    DRILL_AXIS.addParameterValue(instance, new MdDesignParameterValue(DRILL_AXIS, "COLUMNS", "Columns", "Columns", true, 9000, "DRILL_AXISvCOLUMNSc", "DRILL_AXISvCOLUMNSd"));
    // Four references and four values; the hidden INDEPENDENT option is the default.
    DRILL_CONTEXT.addParameterReference(instance, new MdDesignParameterReference(INDEPENDENT, false, true, 9000));
    DRILL_CONTEXT.addParameterReference(instance, new MdDesignParameterReference(DETAILS_ON_ROWS, false, true, 9000));
    DRILL_CONTEXT.addParameterReference(instance, new MdDesignParameterReference(DETAILS_ON_COLUMNS, false, true, 9000));
    DRILL_CONTEXT.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTICS, false, true, 9000));
    DRILL_CONTEXT.addParameterValue(instance, new MdDesignParameterValue(DRILL_CONTEXT, "INDEPENDENT", "Independent", "Each Drill Characteristic Independent", true, 9000, "vINDEPENDENTc", "vINDEPENDENTd"));
    DRILL_CONTEXT.addParameterValue(instance, new MdDesignParameterValue(DRILL_CONTEXT, "DETAILS_ON_ROWS", "Details On Rows", "Most Detailed Data on the Rows Axis", true, 9000, "vDETAILS_ON_ROWSc", "vDETAILS_ON_ROWSd"));
    DRILL_CONTEXT.addParameterValue(instance, new MdDesignParameterValue(DRILL_CONTEXT, "DETAILS_ON_COLUMNS", "Details On Columns", "Most Detailed Data on the Columns Axis", true, 9000, "vDETAILS_ON_COLUMNSc", "vDETAILS_ON_COLUMNSd"));
    DRILL_CONTEXT.addParameterValue(instance, new MdDesignParameterValue(DRILL_CONTEXT, "CHARACTERISTICS", "Characteristics", "Special Characteristic or Characteristics Combination", true, 9000, "vCHARACTERISTICSc", "vCHARACTERISTICSd"));
    // Four drill states; "EXPANDED" is the default.
    DRILL_STATE.addParameterValue(instance, new MdDesignParameterValue(DRILL_STATE, "EXPANDED", "Expanded", "Expanded", true, 9000, "vEXPANDEDc", "vEXPANDEDd"));
    DRILL_STATE.addParameterValue(instance, new MdDesignParameterValue(DRILL_STATE, "COLLAPSED", "Collapsed", "Hiearchy node collapsed", true, 9000, "vCOLLAPSEDc", "vCOLLAPSEDd"));
    DRILL_STATE.addParameterValue(instance, new MdDesignParameterValue(DRILL_STATE, "DRILL_DOWN", "Drilldown According to next Object on Axis", "Drilldown According to next Object on Axis", true, 9000, "vDRILL_DOWNc", "vDRILL_DOWNd"));
    DRILL_STATE.addParameterValue(instance, new MdDesignParameterValue(DRILL_STATE, "TOGGLED", "Toggle Drill State", "Toggle Drill State", true, 9000, "vTOGGLEDc", "vTOGGLEDd"));
    // CUSTOMER_EXIT_LIST holds CUSTOMER_EXIT, which holds an exit type and a named property list.
    CUSTOMER_EXIT_LIST.addParameterReference(instance, new MdDesignParameterReference(CUSTOMER_EXIT, false, true, 9000));
    CUSTOMER_EXIT.addParameterReference(instance, new MdDesignParameterReference(CUSTOMER_EXIT_TYPE, false, true, 9000));
    CUSTOMER_EXIT.addParameterReference(instance, new MdDesignParameterReference(BaseMetadataProvider.NAMED_PROPERTY_LIST, false, true, 9000));
    // Three exit type branches; "EXIT_ALIAS" is the default.
    CUSTOMER_EXIT_TYPE.addParameterReference(instance, new MdDesignParameterReference(EXIT_ALIAS, false, true, 9000));
    CUSTOMER_EXIT_TYPE.addParameterReference(instance, new MdDesignParameterReference(ABAP_CLASS_NAME, false, true, 9000));
    CUSTOMER_EXIT_TYPE.addParameterReference(instance, new MdDesignParameterReference(JAVA_CLASS_NAME, false, true, 9000));
    CUSTOMER_EXIT_TYPE.addParameterValue(instance, new MdDesignParameterValue(CUSTOMER_EXIT_TYPE, "EXIT_ALIAS", "Alias Of The Exit", "Alias Of The Exit", true, 9000, "EXIT_ALIASc", "EXIT_ALIASd"));
    CUSTOMER_EXIT_TYPE.addParameterValue(instance, new MdDesignParameterValue(CUSTOMER_EXIT_TYPE, "ABAP_CLASS_NAME", "Abap Class Name", "Abap Class Name", true, 9000, "ABAP_CLASS_NAMEc", "ABAP_CLASS_NAMEd"));
    CUSTOMER_EXIT_TYPE.addParameterValue(instance, new MdDesignParameterValue(CUSTOMER_EXIT_TYPE, "JAVA_CLASS_NAME", "Java Class Name", "Do not use! Internal Usage Only!", true, 9000, "vJAVA_CLASS_NAMEc", "vJAVA_CLASS_NAMEd"));
    // CHARACTERISTIC_SET's single reference, matching its default text.
    CHARACTERISTIC_SET.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC_LIST, false, true, 9000));
    // Three read modes with empty second texts.
    DATA_READ_MODE.addParameterValue(instance, new MdDesignParameterValue(DATA_READ_MODE, "M", "Master Data Table", "", true, 9000, "DATA_READ_MODEvMc", "DATA_READ_MODEvMd"));
    DATA_READ_MODE.addParameterValue(instance, new MdDesignParameterValue(DATA_READ_MODE, "D", "Dimension Table", "", true, 9000, "DATA_READ_MODEvDc", "DATA_READ_MODEvDd"));
    DATA_READ_MODE.addParameterValue(instance, new MdDesignParameterValue(DATA_READ_MODE, "Q", "Posted Values", "", true, 9000, "DATA_READ_MODEvQc", "DATA_READ_MODEvQd"));
    // LINKED_DATA_PROVIDER_REF_LIST holds LINKED_DATA_PROVIDER_REF.
    LINKED_DATA_PROVIDER_REF_LIST.addParameterReference(instance, new MdDesignParameterReference(LINKED_DATA_PROVIDER_REF, false, true, 9000));
    // DATA_CELL holds CHARACTERISTIC_MEMBER pairs.
    DATA_CELL.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC_MEMBER, false, true, 9000));
    ITEM_INPUT.addParameterReference(instance, new MdDesignParameterReference(ITEM_REF, false, true, 9000));
    // A condition is a data cell plus an operation; DATA_CELL_CONDITIONS holds it.
    DATA_CELL_CONDITION.addParameterReference(instance, new MdDesignParameterReference(DATA_CELL, false, true, 9000));
    DATA_CELL_CONDITION.addParameterReference(instance, new MdDesignParameterReference(DATA_CELL_CONDITION_OPERATION, false, true, 9000));
    DATA_CELL_CONDITIONS.addParameterReference(instance, new MdDesignParameterReference(DATA_CELL_CONDITION, false, true, 9000));
    // DATA_PROVIDER_CHARACTERISTIC and DATA_PROVIDER_RESULT_SET get the same two children.
    DATA_PROVIDER_CHARACTERISTIC.addParameterReference(instance, new MdDesignParameterReference(DATA_PROVIDER_REF, false, true, 9000));
    DATA_PROVIDER_CHARACTERISTIC.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    DATA_PROVIDER_RESULT_SET.addParameterReference(instance, new MdDesignParameterReference(DATA_PROVIDER_REF, false, true, 9000));
    DATA_PROVIDER_RESULT_SET.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    // Detail calculations; "NONE" is first, though the parameter default is empty.
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "NONE", "(Nothing Defined)", "(Nothing Defined)", true, 9000, "DETAIL_CALCULATIONvNONEc", "DETAIL_CALCULATIONvNONEd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "HIDE", "Hide", "Hide Detail Values", true, 9000, "vHIDEc", "vHIDEd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "NORMALIZE_OVERALL_RESULT", "Normalize According to Overall Result", "Normalize According to Overall Result", true, 9000, "vNORMALIZE_OVERALL_RESULTc", "vNORMALIZE_OVERALL_RESULTd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "NORMALIZE_GROUP_RESULT", "Normalize According to Next Group Level Result", "Normalize According to Next Group Level Result", true, 9000, "vNORMALIZE_GROUP_RESULTc", "vNORMALIZE_GROUP_RESULTd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "NORMALIZE_UNRESTRICTED_OVERALL_RESULT", "Normalize According to Unrestricted Overall Result", "Normalize According to Unrestricted Overall Result", true, 9000, "_F5B60F6B3D67D5B07DF346A9D4846Ac", "_F5B60F6B3D67D5B07DF346A9D4846Ad"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "RANK", "Rank Number", "Rank Number", true, 9000, "vRANKc", "vRANKd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "RANK_OLYMPIC", "Olympic Rank Number", "Olympic Rank Number", true, 9000, "vRANK_OLYMPICc", "vRANK_OLYMPICd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "SUM", "Sum", "Sum", true, 9000, "vSUMc", "vSUMd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "SUM_ROUNDED", "Summation of Rounded Values", "Summation of Rounded Values", true, 9000, "vSUM_ROUNDEDc", "vSUM_ROUNDEDd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "MIN", "Minimum", "Minimum", true, 9000, "vMINc", "vMINd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "MIN_ONLY_NORMAL", "Minimum of Values That Are Not Zero, Null, or Error", "Minimum of Values That Are Not Zero, Null, or Error", true, 9000, "vMIN_ONLY_NORMALc", "vMIN_ONLY_NORMALd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "MAX", "Maximum", "Maximum", true, 9000, "vMAXc", "vMAXd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "MAX_ONLY_NORMAL", "Maximum of Values That Are Not Zero, Null, or Error", "Maximum of Values That Are Not Zero, Null, or Error", true, 9000, "vMAX_ONLY_NORMALc", "vMAX_ONLY_NORMALd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "MOVING_MIN", "Moving Minimum Value", "Moving Minimum Value", true, 9000, "vMOVING_MINc", "vMOVING_MINd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "MOVING_MAX", "Moving Maximum Value", "Moving Maximum Value", true, 9000, "vMOVING_MAXc", "vMOVING_MAXd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "COUNTER", "Counter for All Values", "Counter for All Values", true, 9000, "vCOUNTERc", "vCOUNTERd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "COUNTER_ONLY_NORMAL", "Counter for All Values That Are Not Zero, Null, or Error", "Counter for All Values That Are Not Zero, Null, or Error", true, 9000, "vCOUNTER_ONLY_NORMALc", "vCOUNTER_ONLY_NORMALd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "MOVING_AVERAGE", "Moving Average", "Moving Average", true, 9000, "vMOVING_AVERAGEc", "vMOVING_AVERAGEd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "MOVING_AVERAGE_ONLY_NORMAL", "Moving Average That Is Not Zero, Null, or Error", "Moving Average That Is Not Zero, Null, or Error", true, 9000, "vMOVING_AVERAGE_ONLY_NORMALc", "vMOVING_AVERAGE_ONLY_NORMALd"));
    // RANGE holds the low and high extension values, the same objects SELECT_OPTION uses.
    RANGE.addParameterReference(instance, new MdDesignParameterReference(VAR_VALUE_LOW_EXT, false, true, 9000));
    RANGE.addParameterReference(instance, new MdDesignParameterReference(VAR_VALUE_HIGH_EXT, false, true, 9000));
    // INFO_OBJECT_MEMBER_VARIABLE wraps SELECTION.
    INFO_OBJECT_MEMBER_VARIABLE.addParameterReference(instance, new MdDesignParameterReference(SELECTION, false, true, 9000));
    // BETWEEN and NOT_BETWEEN each get the shared LOW_VALUE and HIGH_VALUE.
    BETWEEN.addParameterReference(instance, new MdDesignParameterReference(LOW_VALUE, false, true, 9000));
    BETWEEN.addParameterReference(instance, new MdDesignParameterReference(HIGH_VALUE, false, true, 9000));
    NOT_BETWEEN.addParameterReference(instance, new MdDesignParameterReference(LOW_VALUE, false, true, 9000));
    NOT_BETWEEN.addParameterReference(instance, new MdDesignParameterReference(HIGH_VALUE, false, true, 9000));
    // SELECT_OPTION: sign, operator, low and high.
    SELECT_OPTION.addParameterReference(instance, new MdDesignParameterReference(VAR_SIGN, false, true, 9000));
    SELECT_OPTION.addParameterReference(instance, new MdDesignParameterReference(VAR_OPERATOR, false, true, 9000));
    SELECT_OPTION.addParameterReference(instance, new MdDesignParameterReference(VAR_VALUE_LOW_EXT, false, true, 9000));
    SELECT_OPTION.addParameterReference(instance, new MdDesignParameterReference(VAR_VALUE_HIGH_EXT, false, true, 9000));
    // Two sign values, "I" the default.
    VAR_SIGN.addParameterValue(instance, new MdDesignParameterValue(VAR_SIGN, "I", "Including", "Including", true, 9000, "VAR_SIGNvIc", "VAR_SIGNvId"));
    VAR_SIGN.addParameterValue(instance, new MdDesignParameterValue(VAR_SIGN, "E", "Excluding", "Excluding", true, 9000, "VAR_SIGNvEc", "VAR_SIGNvEd"));
    // Four zero displays; "NORMAL" is the default and "CUSTOM_STRING" pairs with
    // ZERO_PRESENTATION_STRING in SET_ZERO_PRESENTATION.
    ZERO_PRESENTATION.addParameterValue(instance, new MdDesignParameterValue(ZERO_PRESENTATION, "NORMAL", "Zero with Currency/Unit", "Display Zero Values with Currency/Unit", true, 9000, "ZERO_PRESENTATIONvNORMALc", "ZERO_PRESENTATIONvNORMALd"));
    ZERO_PRESENTATION.addParameterValue(instance, new MdDesignParameterValue(ZERO_PRESENTATION, "NO_CURRENCIES_UNITS", "Zero without Currency/Unit", "Display Zero Values Without Currency/Unit", true, 9000, "vNO_CURRENCIES_UNITSc", "vNO_CURRENCIES_UNITSd"));
    ZERO_PRESENTATION.addParameterValue(instance, new MdDesignParameterValue(ZERO_PRESENTATION, "EMPTY_STRING", "Zero as Space", "Display Zero Values as Space", true, 9000, "vEMPTY_STRINGc", "vEMPTY_STRINGd"));
    ZERO_PRESENTATION.addParameterValue(instance, new MdDesignParameterValue(ZERO_PRESENTATION, "CUSTOM_STRING", "Custom Text", "Use Custom Text for Zero Value Display", true, 9000, "vCUSTOM_STRINGc", "vCUSTOM_STRINGd"));
    // Five operator values; "SIMPLE" is the default.
    VAR_OPERATOR.addParameterValue(instance, new MdDesignParameterValue(VAR_OPERATOR, "SIMPLE", "Equal", "Equal", true, 9000, "vSIMPLEc", "vSIMPLEd"));
    VAR_OPERATOR.addParameterValue(instance, new MdDesignParameterValue(VAR_OPERATOR, "BT", "In Between", "In Between", true, 9000, "VAR_OPERATORvBTc", "VAR_OPERATORvBTd"));
    VAR_OPERATOR.addParameterValue(instance, new MdDesignParameterValue(VAR_OPERATOR, "LE", "Less or Equal", "Less or Equal", true, 9000, "VAR_OPERATORvLEc", "VAR_OPERATORvLEd"));
    VAR_OPERATOR.addParameterValue(instance, new MdDesignParameterValue(VAR_OPERATOR, "LT", "Less Than", "Less Than", true, 9000, "VAR_OPERATORvLTc", "VAR_OPERATORvLTd"));
    VAR_OPERATOR.addParameterValue(instance, new MdDesignParameterValue(VAR_OPERATOR, "GE", "Greater or Equal", "Greater or Equal", true, 9000, "VAR_OPERATORvGEc", "VAR_OPERATORvGEd"));
    // SELECT_OPTION_LIST holds SELECT_OPTION.
    SELECT_OPTION_LIST.addParameterReference(instance, new MdDesignParameterReference(SELECT_OPTION, false, true, 9000));
    // Six references and six values; two come from BaseMetadataProvider, and "SELECTION_OBJECT" is
    // the default.
    SELECTOR_INITIAL_STATE.addParameterReference(instance, new MdDesignParameterReference(QUERY, false, true, 9000));
    SELECTOR_INITIAL_STATE.addParameterReference(instance, new MdDesignParameterReference(SELECTION_OBJECT, false, true, 9000));
    SELECTOR_INITIAL_STATE.addParameterReference(instance, new MdDesignParameterReference(INFOPROVIDER, false, true, 9000));
    SELECTOR_INITIAL_STATE.addParameterReference(instance, new MdDesignParameterReference(SELECTOR_VIEW, false, true, 9000));
    SELECTOR_INITIAL_STATE.addParameterReference(instance, new MdDesignParameterReference(BaseMetadataProvider.NAMED_PROPERTY_LIST, false, true, 9000));
    SELECTOR_INITIAL_STATE.addParameterReference(instance, new MdDesignParameterReference(BaseMetadataProvider.EMPTY, false, true, 9000));
    SELECTOR_INITIAL_STATE.addParameterValue(instance, new MdDesignParameterValue(SELECTOR_INITIAL_STATE, "QUERY", "Query", "Query", true, 9000, "QUERYc", "QUERYd"));
    SELECTOR_INITIAL_STATE.addParameterValue(instance, new MdDesignParameterValue(SELECTOR_INITIAL_STATE, "SELECTION_OBJECT", "Filter", "Filter", true, 9000, "SELECTION_OBJECTc", "SELECTION_OBJECTd"));
    SELECTOR_INITIAL_STATE.addParameterValue(instance, new MdDesignParameterValue(SELECTOR_INITIAL_STATE, "INFOPROVIDER", "Infoprovider", "Infoprovider", true, 9000, "_E7B1F03D19553BF9414097B7738907c", "_E7B1F03D19553BF9414097B7738907d"));
    SELECTOR_INITIAL_STATE.addParameterValue(instance, new MdDesignParameterValue(SELECTOR_INITIAL_STATE, "SELECTOR_VIEW", "Selector view", "Selector view", true, 9000, "vSELECTOR_VIEWc", "vSELECTOR_VIEWd"));
    SELECTOR_INITIAL_STATE.addParameterValue(instance, new MdDesignParameterValue(SELECTOR_INITIAL_STATE, "NAMED_PROPERTY_LIST", "Properties List", "Properties List", true, 9000, "_8DDC8FBB58F9EB106D7305E58D5CECc", "_8DDC8FBB58F9EB106D7305E58D5CECd"));
    SELECTOR_INITIAL_STATE.addParameterValue(instance, new MdDesignParameterValue(SELECTOR_INITIAL_STATE, "EMPTY", "Empty", "Not initialized dataprovider", true, 9000, "EMPTYc", "EMPTYd"));
  
  
  }

  /**
   * Declared after the method that wires it; set in time only because that method runs from the
   * closing static block.
   */
  public static final IMdParameter SELECTION_BINDING_TYPE = BicsMetadataProvider.addNewParameter(instance, "SELECTION_BINDING_TYPE", "", "",
      "SELECTION_BINDING_TYPEc", "SELECTION_BINDING_TYPEd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
      MdParameterCategory.CHOICE, "DATA_PROVIDER_CHARACTERISTIC", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);

  /**
   * Unordered list of SELECTION_BINDING; SET_SELECTION_STATE_BY_BINDING takes it with the first
   * flag false.
   */
  public static final IMdParameter SELECTION_BINDINGS = BicsMetadataProvider.addNewParameter(instance, "SELECTION_BINDINGS", "", "",
      "SELECTION_BINDINGSc", "SELECTION_BINDINGSd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.UNORDERED_LIST, "",
      MdParameterF4Type.NONE, MdParameterType.NONE);

  /**
   * Free text; the default branch of SELECTION.
   */
  public static final IMdParameter SELECTION_INPUT_STRING = BicsMetadataProvider.addNewParameter(instance, "SELECTION_INPUT_STRING", "", "",
      "SELECTION_INPUT_STRINGc", "SELECTION_INPUT_STRINGd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
      MdParameterF4Type.NONE, MdParameterType.TEXT);

  /**
   * Ordered list of SELECTION, nested in CHARACTERISTIC_SELECTIONS, SINGLE_MEMBER and
   * SELECTION_BINDING_TYPE.
   */
  public static final IMdParameter SELECTIONS = BicsMetadataProvider.addNewParameter(instance, "SELECTIONS", "", "", "SELECTIONSc", "SELECTIONSd", 9000,
      true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ORDERED_LIST, "", MdParameterF4Type.NONE, MdParameterType.NONE);

  /**
   * Chooses the starting state for SET_SELECTION_STATE_BY_FILTER; default "SELECTION_OBJECT".
   */
  public static final IMdParameter SELECTOR_INITIAL_STATE = BicsMetadataProvider.addNewParameter(instance, "SELECTOR_INITIAL_STATE", "", "",
      "SELECTOR_INITIAL_STATEc", "SELECTOR_INITIAL_STATEd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.CHOICE,
      "SELECTION_OBJECT", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);

  /**
   * Default "BEFORE_NUMBER", the first of three registered values.
   */
  public static final IMdParameter SIGN_PRESENTATION = BicsMetadataProvider.addNewParameter(instance, "SIGN_PRESENTATION", "", "",
      "SIGN_PRESENTATIONc", "SIGN_PRESENTATIONd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "BEFORE_NUMBER",
      MdParameterF4Type.LIST, MdParameterType.TECHNICAL_NAME);

  /**
   * Collection wrapping SELECTIONS; offered under CHARACTERISTIC_CONTEXT_TYPE.
   */
  public static final IMdParameter SINGLE_MEMBER = BicsMetadataProvider.addNewParameter(instance, "SINGLE_MEMBER", "", "", "SINGLE_MEMBERc",
      "SINGLE_MEMBERd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE,
      MdParameterType.NONE);

  /**
   * Exit option of INFO_OBJECT_ATTRIBUTE_MEMBER and of the equal and comparison selections.
   */
  public static final IMdParameter SINGLE_MEMBER_EXIT = BicsMetadataProvider.addNewParameter(instance, "SINGLE_MEMBER_EXIT", "", "",
      "SINGLE_MEMBER_EXITc", "SINGLE_MEMBER_EXITd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
      MdParameterF4Type.NONE, MdParameterType.TECHNICAL_NAME);

  /**
   * Chooses member name, hierarchy node, attribute selection, literal or MEMBERS_EXIT; default
   * "MEMBER_NAME".
   */
  public static final IMdParameter SINGLE_MEMBER_SELECTION = BicsMetadataProvider.addNewParameter(instance, "SINGLE_MEMBER_SELECTION", "", "",
      "SINGLE_MEMBER_SELECTIONc", "SINGLE_MEMBER_SELECTIONd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.CHOICE,
      "MEMBER_NAME", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);

  /**
   * Sort by attribute: attribute, presentation, direction and area.
   */
  public static final IMdParameter SORT_BY_ATTRIBUTE_MEMBER = BicsMetadataProvider.addNewParameter(instance, "SORT_BY_ATTRIBUTE_MEMBER", "", "",
      "SORT_BY_ATTRIBUTE_MEMBERc", "SORT_BY_ATTRIBUTE_MEMBERd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION,
      "", MdParameterF4Type.NONE, MdParameterType.NONE);

  /**
   * Sort by member: presentation, direction and area.
   */
  public static final IMdParameter SORT_BY_CHARACTERISTIC_MEMBER = BicsMetadataProvider.addNewParameter(instance, "SORT_BY_CHARACTERISTIC_MEMBER", "",
      "", "SORT_BY_CHARACTERISTIC_MEMBERc", "SORT_BY_CHARACTERISTIC_MEMBERd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
      MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);

  /**
   * Sort default: direction and area, referenced by SORTING_TYPE with no value key.
   */
  public static final IMdParameter SORT_BY_DEFAULT = BicsMetadataProvider.addNewParameter(instance, "SORT_BY_DEFAULT", "", "", "SORT_BY_DEFAULTc",
      "SORT_BY_DEFAULTd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE,
      MdParameterType.NONE);

  /**
   * Sort by hierarchy: area only.
   */
  public static final IMdParameter SORT_BY_HIERARCHY = BicsMetadataProvider.addNewParameter(instance, "SORT_BY_HIERARCHY", "", "", "SORT_BY_HIERARCHYc",
      "SORT_BY_HIERARCHYd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE,
      MdParameterType.NONE);

  /**
   * Sort by selection: direction and area.
   */
  public static final IMdParameter SORT_BY_SELECTION = BicsMetadataProvider.addNewParameter(instance, "SORT_BY_SELECTION", "", "", "SORT_BY_SELECTIONc",
      "SORT_BY_SELECTIONd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE,
      MdParameterType.NONE);

  /**
   * Sort by value: data cell and direction.
   */
  public static final IMdParameter SORT_BY_VALUE = BicsMetadataProvider.addNewParameter(instance, "SORT_BY_VALUE", "", "", "SORT_BY_VALUEc",
      "SORT_BY_VALUEd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE,
      MdParameterType.NONE);

  /**
   * Empty fifth and sixth texts; default "CHARACTERISTIC", one of its two values.
   */
  public static final IMdParameter SORT_TARGET = BicsMetadataProvider.addNewParameter(instance, "SORT_TARGET", "", "", "", "", 9000, true,
      GroupsMetadataProvider.PGR_ITEM_BEHAVIOUR, MdParameterCategory.ATOMIC, "CHARACTERISTIC", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_NAME);

  /**
   * Boolean default "X" in the inner-appearance group.
   */
  public static final IMdParameter SORTED_ALPHABETICALLY = BicsMetadataProvider.addNewParameter(instance, "SORTED_ALPHABETICALLY", "", "",
      "SORTED_ALPHABETICALLYc", "SORTED_ALPHABETICALLYd", 9000, true, GroupsMetadataProvider.PGR_ITEM_INNER_APPEARANCE, MdParameterCategory.ATOMIC, "X",
      MdParameterF4Type.NONE, MdParameterType.BOOL);

  /**
   * Six sort branches; default "SORT_BY_CHARACTERISTIC_MEMBER".
   */
  public static final IMdParameter SORTING_TYPE = BicsMetadataProvider.addNewParameter(instance, "SORTING_TYPE", "", "", "SORTING_TYPEc",
      "SORTING_TYPEd", 9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.CHOICE, "SORT_BY_CHARACTERISTIC_MEMBER", MdParameterF4Type.LIST,
      MdParameterType.TECHNICAL_TEXT);

  /**
   * Unordered list of STRUCTURE_CONTEXT; SET_EXCEPTION takes it with the first flag false.
   */
  public static final IMdParameter STRUCTURE_CONTEXT_LIST = BicsMetadataProvider.addNewParameter(instance, "STRUCTURE_CONTEXT_LIST", "", "",
      "STRUCTURE_CONTEXT_LISTc", "STRUCTURE_CONTEXT_LISTd", 9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.UNORDERED_LIST, "",
      MdParameterF4Type.NONE, MdParameterType.NONE);

  /**
   * Technical name; SET_CURRENCY_TRANSLATION input.
   */
  public static final IMdParameter TARGET_CURRENCY = BicsMetadataProvider.addNewParameter(instance, "TARGET_CURRENCY", "", "", "TARGET_CURRENCYc",
      "TARGET_CURRENCYd", 9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE,
      MdParameterType.TECHNICAL_NAME);

  /**
   * Single target form in PGR_COMMAND_TARGET, typed TECHMASK; the element of
   * TARGET_DATA_PROVIDER_REF_LIST and used directly by several commands.
   */
  public static final IMdParameter TARGET_DATA_PROVIDER_REF = BicsMetadataProvider.addNewParameter(instance, "TARGET_DATA_PROVIDER_REF", "", "",
      "TARGET_DATA_PROVIDER_REFc", "TARGET_DATA_PROVIDER_REFd", 9000, true, GroupsMetadataProvider.PGR_COMMAND_TARGET, MdParameterCategory.ATOMIC, "",
      MdParameterF4Type.DATAPROVIDER_REFERENCE, MdParameterType.TECHMASK);

  /**
   * Ordered list of TARGET_DATA_PROVIDER_REF; the target most commands here take.
   */
  public static final IMdParameter TARGET_DATA_PROVIDER_REF_LIST = BicsMetadataProvider.addNewParameter(instance, "TARGET_DATA_PROVIDER_REF_LIST", "",
      "", "TARGET_DATA_PROVIDER_REF_LISTc", "TARGET_DATA_PROVIDER_REF_LISTd", 9000, true, GroupsMetadataProvider.PGR_COMMAND_TARGET,
      MdParameterCategory.ORDERED_LIST, "", MdParameterF4Type.NONE, MdParameterType.NONE);

  /**
   * Text branch of VARIABLE_TYPE.
   */
  public static final IMdParameter TEXT_VARIABLE = BicsMetadataProvider.addNewParameter(instance, "TEXT_VARIABLE", "", "", "TEXT_VARIABLEc",
      "TEXT_VARIABLEd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE,
      MdParameterType.TEXT);

  /**
   * Technical name; SET_CURRENCY_TRANSLATION input.
   */
  public static final IMdParameter TRANSLATION_MODE = BicsMetadataProvider.addNewParameter(instance, "TRANSLATION_MODE", "", "", "TRANSLATION_MODEc",
      "TRANSLATION_MODEd", 9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE,
      MdParameterType.TECHNICAL_NAME);

  /**
   * Technical name branch of VARIABLE_TYPE.
   */
  public static final IMdParameter VALUE_SET_VARIABLE = BicsMetadataProvider.addNewParameter(instance, "VALUE_SET_VARIABLE", "", "",
      "VALUE_SET_VARIABLEc", "VALUE_SET_VARIABLEd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
      MdParameterF4Type.NONE, MdParameterType.TECHNICAL_NAME);

  /**
   * Default "SIMPLE", the first of its five registered values.
   */
  public static final IMdParameter VAR_OPERATOR = BicsMetadataProvider.addNewParameter(instance, "VAR_OPERATOR", "", "", "VAR_OPERATORc",
      "VAR_OPERATORd", 9000, true, GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.ATOMIC, "SIMPLE", MdParameterF4Type.LIST,
      MdParameterType.MIXED_CASE_TECHNICAL_TEXT);

  /**
   * Default "I", the first of its two registered values.
   */
  public static final IMdParameter VAR_SIGN = BicsMetadataProvider.addNewParameter(instance, "VAR_SIGN", "", "", "VAR_SIGNc", "VAR_SIGNd", 9000, true,
      GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.ATOMIC, "I", MdParameterF4Type.LIST, MdParameterType.MIXED_CASE_TECHNICAL_TEXT);

  /**
   * Default "VAR_VALUE", naming its first branch.
   */
  public static final IMdParameter VAR_TYPE = BicsMetadataProvider.addNewParameter(instance, "VAR_TYPE", "", "", "VAR_TYPEc", "VAR_TYPEd", 9000, true,
      GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.CHOICE, "VAR_VALUE", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);

  /**
   * Mixed-case text; the default VAR_TYPE branch.
   */
  public static final IMdParameter VAR_VALUE = BicsMetadataProvider.addNewParameter(instance, "VAR_VALUE", "", "", "VAR_VALUEc", "VAR_VALUEd", 9000,
      true, GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.MIXED_CASE_TECHNICAL_TEXT);

  /**
   * Upper value shared by RANGE and SELECT_OPTION.
   */
  public static final IMdParameter VAR_VALUE_HIGH_EXT = BicsMetadataProvider.addNewParameter(instance, "VAR_VALUE_HIGH_EXT", "", "",
      "VAR_VALUE_HIGH_EXTc", "VAR_VALUE_HIGH_EXTd", 9000, true, GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.ATOMIC, "",
      MdParameterF4Type.NONE, MdParameterType.MIXED_CASE_TECHNICAL_TEXT);

  /**
   * Lower value shared by RANGE and SELECT_OPTION.
   */
  public static final IMdParameter VAR_VALUE_LOW_EXT = BicsMetadataProvider.addNewParameter(instance, "VAR_VALUE_LOW_EXT", "", "",
      "VAR_VALUE_LOW_EXTc", "VAR_VALUE_LOW_EXTd", 9000, true, GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.ATOMIC, "",
      MdParameterF4Type.NONE, MdParameterType.MIXED_CASE_TECHNICAL_TEXT);

  /**
   * Technical name with F4 help; nested in SELECTION_BINDING_TYPE and VARIABLE_VALUE.
   */
  public static final IMdParameter VARIABLE = BicsMetadataProvider.addNewParameter(instance, "VARIABLE", "", "", "VARIABLEc", "VARIABLEd", 9000, true,
      GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.F4HELP, MdParameterType.TECHNICAL_NAME);

  /**
   * Free text; the default VARIABLE_TYPE branch.
   */
  public static final IMdParameter VARIABLE_INPUT_STRING = BicsMetadataProvider.addNewParameter(instance, "VARIABLE_INPUT_STRING", "", "",
      "VARIABLE_INPUT_STRINGc", "VARIABLE_INPUT_STRINGd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
      MdParameterF4Type.NONE, MdParameterType.TEXT);

  /**
   * Boolean; SET_SELECTION_STATE_BY_FILTER input.
   */
  public static final IMdParameter VARIABLE_SCREEN = BicsMetadataProvider.addNewParameter(instance, "VARIABLE_SCREEN", "", "", "VARIABLE_SCREENc",
      "VARIABLE_SCREENd", 9000, true, GroupsMetadataProvider.PGR_ITEM_BEHAVIOUR, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE,
      MdParameterType.BOOL);

  /**
   * The only INTERNAL_PARAMETER here; empty fifth and sixth texts, false and HIDDEN.
   */
  public static final IMdParameter VARIABLE_SUBMIT_TARGET = BicsMetadataProvider.addNewParameter(instance, "VARIABLE_SUBMIT_TARGET", "", "", "", "", 9000,
      false, GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.INTERNAL_PARAMETER, "", MdParameterF4Type.NONE, MdParameterType.HIDDEN);

  /**
   * Eight variable branches; it also offers SELECTION_BINDING_TYPE and ITEM_INPUT, shared with the
   * binding tree.
   */
  public static final IMdParameter VARIABLE_TYPE = BicsMetadataProvider.addNewParameter(instance, "VARIABLE_TYPE", "", "", "VARIABLE_TYPEc",
      "VARIABLE_TYPEd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.CHOICE, "VARIABLE_INPUT_STRING",
      MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);

  /**
   * Collection of VARIABLE and VARIABLE_TYPE.
   */
  public static final IMdParameter VARIABLE_VALUE = BicsMetadataProvider.addNewParameter(instance, "VARIABLE_VALUE", "", "", "VARIABLE_VALUEc",
      "VARIABLE_VALUEd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE,
      MdParameterType.NONE);

  /**
   * Ordered list of VARIABLE_VALUE; SET_SELECTION_STATE_BY_FILTER input.
   */
  public static final IMdParameter VARIABLE_VALUES = BicsMetadataProvider.addNewParameter(instance, "VARIABLE_VALUES", "", "", "VARIABLE_VALUESc",
      "VARIABLE_VALUESd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ORDERED_LIST, "", MdParameterF4Type.NONE,
      MdParameterType.NONE);

  /**
   * Technical name; SET_SELECTION_STATE_BY_FILTER input.
   */
  public static final IMdParameter VARIABLE_VARIANT = BicsMetadataProvider.addNewParameter(instance, "VARIABLE_VARIANT", "", "", "VARIABLE_VARIANTc",
      "VARIABLE_VARIANTd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE,
      MdParameterType.TECHNICAL_NAME);

  /**
   * Default "NORMAL", the first of four registered values.
   */
  public static final IMdParameter ZERO_PRESENTATION = BicsMetadataProvider.addNewParameter(instance, "ZERO_PRESENTATION", "", "", "ZERO_PRESENTATIONc",
      "ZERO_PRESENTATIONd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "NORMAL", MdParameterF4Type.LIST,
      MdParameterType.TECHNICAL_NAME);

  /**
   * Free text used with the CUSTOM_STRING zero display.
   */
  public static final IMdParameter ZERO_PRESENTATION_STRING = BicsMetadataProvider.addNewParameter(instance, "ZERO_PRESENTATION_STRING", "", "",
      "ZERO_PRESENTATION_STRINGc", "ZERO_PRESENTATION_STRINGd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
      MdParameterF4Type.NONE, MdParameterType.TEXT);

  /**
   * Typed URN; EXPORT_XML takes it with the first flag false.
   */
  public static final IMdParameter REDIRECT_URL = BicsMetadataProvider.addNewParameter(instance, "REDIRECT_URL", "", "", "REDIRECT_URLc",
      "REDIRECT_URLd", 9000, true, GroupsMetadataProvider.PGR_ITEM_BEHAVIOUR, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE,
      MdParameterType.URN);

  // Runs once all parameters above exist, since the setup routines refer to them.
  static {
    // Wires all parameter children and values first, after every parameter exists.
    BicsMetadataProvider.createParameterReferencesAndValues();
    // Registers the command items and the threshold list link.
    BicsMetadataProvider.createItems();
    // Last step: COMMAND_RELOAD_DATA stays null until this call returns.
    BicsMetadataProvider.createCommandReloadData();
  }

}
