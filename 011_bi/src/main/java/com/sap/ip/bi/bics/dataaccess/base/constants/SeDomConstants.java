/*
 * Holds the base set of XML element and attribute names, which QvDomConstants extends with further
 * names. Attribute names are lower camel case and element names upper snake case. Because XML is
 * case-sensitive, pairs such as characteristic and CHARACTERISTIC are distinct names. Every field
 * is a compile-time constant inlined into the classes that use it, so a changed value reaches a
 * caller only after that caller is recompiled, and XML written earlier still carries the old
 * string.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

/**
 * All the dom string constants that are used for XML serialization and deserialization
 * are declared in this class.
 * 
 * ATTENTION!!! Any change in this class may affect the XML serialization layout.
 * We must ensure that no change which might break the XML serialization injected. 
 * 
 *
 */
public class SeDomConstants {
	
	//Attributes
	public static final String DOM_ATTRIBUTE_CHARACTERISTIC = "characteristic";
	public static final String DOM_ATTRIBUTE_NODE_TYPE = "nodeType";
	/**
	 * The value is uncompoundName, and readers must match this spelling rather than the field
	 * name.
	 */
	public static final String DOM_ATTRIBUTE_NOT_COMPOUND_NAME = "uncompoundName";
	public static final String DOM_ATTRIBUTE_ATTRIBUTE = "attribute";
	public static final String DOM_ATTRIBUTE_DESCENDANTS_LEVEL = "descendantsLevel";
	/**
	 * This attribute is spelled dueDate; DOM_DUE_DATE below is a separate element named DUE_DATE.
	 */
	public static final String DOM_ATTRIBUTE_DUEDATE = "dueDate";	
	
	//Elements
	public static final String DOM_CHARACTERISTICS = "CHARACTERISTICS";
	public static final String DOM_CHARACTERISTIC = "CHARACTERISTIC";
	public static final String DOM_ATTRIBUTES = "ATTRIBUTES";
	/**
	 * DOM_ATTRIBUTES and DOM_ATTRIBUTE are element names in capitals, while the XML attribute
	 * named attribute is DOM_ATTRIBUTE_ATTRIBUTE above.
	 */
	public static final String DOM_ATTRIBUTE = "ATTRIBUTE";
	/**
	 * Although listed among the elements, this value and the next two are lower camel case like
	 * the attribute names.
	 */
	public static final String DOM_ATTRIBUTE_BINDING = "binding";
	public static final String DOM_ATTRIBUTE_GIS_KEY = "gisKey";
	public static final String DOM_ATTRIBUTE_USE_HIERARCHY_SETTINGS = "useHierarchySettings";
	/**
	 * The field name and its value differ, and the serialized element is BICS_VIEW.
	 */
	public static final String DOM_OBJECT_VIEW = "BICS_VIEW";	
	public static final String DOM_SELECTION_SPACE = "SELECTION_SPACE";
	public static final String DOM_SELECTION_STATE = "SELECTION_STATE";
	public static final String DOM_SELECTION = "SELECTION";
	public static final String DOM_SELECTIONS = "SELECTIONS";
	public static final String DOM_PRESENTATIONS = "PRESENTATIONS";
	public static final String DOM_PRESENTATION = "PRESENTATION";
	public static final String DOM_HIERARCHY = "HIERARCHY";
	public static final String DOM_DRILL_LEVEL = "DRILL_LEVEL";
	public static final String DOM_NODE_TYPE = "NODE_TYPE";
	public static final String DOM_NODE_TYPES = "NODE_TYPES";
	public static final String DOM_NODE_ALIGNMENT = "NODE_ALIGNMENT";
	public static final String DOM_NODE_CONDENSATION = "NODE_CONDENSATION";
	public static final String DOM_FROM_QUERY_DEFINITION = "FROM_QUERY_DEFINITION";
	public static final String DOM_GIS = "GIS";
	public static final String DOM_MEMBER_ACCESS = "MEMBER_ACCESS";
	public static final String DOM_SIGN = "SIGN";
	/**
	 * LOW_VALUE and HIGH_VALUE are separate elements, so each is read and written under its own
	 * name.
	 */
	public static final String DOM_LOW_VALUE = "LOW_VALUE";
	public static final String DOM_HIGH_VALUE = "HIGH_VALUE";
	public static final String DOM_LEVEL = "LEVEL";
	public static final String DOM_LEVELS = "LEVELS";
	public static final String DOM_PREDEFINED_MEMBERS_ORDER = "PREDEFINED_MEMBERS_ORDER";
	public static final String DOM_MEMBERS = "MEMBERS";
	public static final String DOM_MEMBER_CONTEXT = "MEMBER_CONTEXT";
	public static final String DOM_MEMBER = "MEMBER";
	public static final String DOM_PARENT_MEMBER = "PARENT_MEMBER";
	public static final String DOM_PREVIOUS_MEMBER = "PREVIOUS_MEMBER";	
	public static final String DOM_SELECTION_OBJECT = "SELECTION_OBJECT";	
	public static final String DOM_INFO_PROVIDER = "INFO_PROVIDER";	
	public static final String DOM_DUE_DATE = "DUE_DATE";	
	public static final String DOM_CREATED_BY = "CREATED_BY";	
	public static final String DOM_CREATED_ON = "CREATED_ON";	
	public static final String DOM_UPDATED_BY = "UPDATED_BY";	
	public static final String DOM_UPDATED_ON = "UPDATED_ON";	
	public static final String DOM_SHIFT = "SHIFT";
	public static final String DOM_SORTING = "SORTING";
	public static final String DOM_DIRECTION = "DIRECTION";
	public static final String DOM_IS_STRUCTURE = "IS_STRUCTURE";
	public static final String DOM_CONTAINS_KEYFIGURES = "CONTAINS_KEYFIGURES";
	public static final String DOM_VISUALIZATION_LEVEL = "VISUALIZATION_LEVEL";
	
	/**
	 * SELECTION_SPACE_SORTING and SELECTION_STATE_SORTING differ from SORTING and must each be
	 * matched exactly.
	 */
	public static final String DOM_SELECTION_SPACE_SORTING = "SELECTION_SPACE_SORTING";
	public static final String DOM_SELECTION_STATE_SORTING = "SELECTION_STATE_SORTING";	
	
	/**
	 * mode and operator are attribute names; the element OPERATOR in QvDomConstants differs from
	 * operator only by case.
	 */
	public static final String DOM_ATTRIBUTE_MODE = "mode";
	public static final String DOM_ATTRIBUTE_OPERATOR = "operator";	
	
	public static final String DOM_ATTRIBUTE_DEFAULT_OPERATOR = "defaultOperator";	
	
	//constants for version control
	public static final String DOM_ATTRIBUTE_VERSION = "version";
	
	/* Utility class. */
	protected SeDomConstants(){}

}
