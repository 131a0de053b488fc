/*
 * Names the element and attribute strings of a DOM tree that describes a view and its selections.
 * Uppercase values name elements and camel-case values name attributes. The class holds only these
 * string fields, and its protected constructor allows instances only from its package or a
 * subclass.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

public class SeDomConstants {

	 
   /***************************************************************
         * DOM Attributes - constants
         */
    public static String DOM_ATTRIBUTE_CHARACTERISTIC = "characteristic";
    /**
     * Attribute names are camel case and differ from the uppercase element names below. For
     * example, DOM_ATTRIBUTE_NODE_TYPE is "nodeType" while DOM_NODE_TYPE is "NODE_TYPE".
     */
    public static String DOM_ATTRIBUTE_NODE_TYPE      = "nodeType";
    public static String DOM_ATTRIBUTE_NOT_COMPOUND_NAME = "uncompoundName";
    public static String DOM_ATTRIBUTE_ATTRIBUTE      = "attribute";
    public static String DOM_ATTRIBUTE_DESCENDANTS_LEVEL = "descendantsLevel";
    public static String DOM_ATTRIBUTE_DUEDATE        = "dueDate";

    /*    
    * DOM Elements - constants
    */
   public static String DOM_CHARACTERISTICS    = "CHARACTERISTICS";
   /**
    * Element names. Most fields here are not final, so they are read at run time and can be
    * reassigned, and callers see their current value rather than the literal.
    */
   public static String DOM_CHARACTERISTIC     = "CHARACTERISTIC";
   public static String DOM_ATTRIBUTES         = "ATTRIBUTES";
   public static String DOM_ATTRIBUTE          = "ATTRIBUTE";
   /**
    * Listed with the elements but holds a camel-case attribute name, like the other DOM_ATTRIBUTE_
    * fields.
    */
   public static String DOM_ATTRIBUTE_BINDING  = "binding";
   /**
    * This field and the next are the only final ones. As compile-time constants their literals are
    * copied into the classes that use them, so changing a literal requires recompiling those
    * classes.
    */
   public static final String DOM_ATTRIBUTE_GIS_KEY = "gisKey";
   public static final String DOM_ATTRIBUTE_USE_HIERARCHY_SETTINGS = "useHierarchySettings";
   public static String DOM_OBJECT_VIEW        = "BICS_VIEW";
   /**
    * This value and DOM_SELECTION_STATE equal the names of SelectionType constants, so
    * SelectionType.get on such an element name returns the matching constant.
    */
   public static String DOM_SELECTION_SPACE    = "SELECTION_SPACE";
   public static String DOM_SELECTION_STATE    = "SELECTION_STATE";
   public static String DOM_SELECTION          = "SELECTION";
   public static String DOM_SELECTIONS         = "SELECTIONS";
   public static String DOM_PRESENTATIONS      = "PRESENTATIONS";
   public static String DOM_PRESENTATION       = "PRESENTATION";
   public static String DOM_HIERARCHY          = "HIERARCHY";
   public static String DOM_DRILL_LEVEL        = "DRILL_LEVEL";
   public static String DOM_NODE_TYPE          = "NODE_TYPE";
   public static String DOM_NODE_TYPES         = "NODE_TYPES";
   public static String DOM_NODE_ALIGNMENT     = "NODE_ALIGNMENT";
   public static String DOM_NODE_CONDENSATION  = "NODE_CONDENSATION";
   public static String DOM_FROM_QUERY_DEFINITION = "FROM_QUERY_DEFINITION";
   public static String DOM_GIS                = "GIS";
   public static String DOM_MEMBER_ACCESS      = "MEMBER_ACCESS";
   public static String DOM_SIGN               = "SIGN";
   public static String DOM_LOW_VALUE          = "LOW_VALUE";
   public static String DOM_HIGH_VALUE         = "HIGH_VALUE";
   public static String DOM_LEVEL              = "LEVEL";
   public static String DOM_LEVELS             = "LEVELS";
   public static String DOM_PREDEFINED_MEMBERS_ORDER = "PREDEFINED_MEMBERS_ORDER";
   public static String DOM_MEMBERS            = "MEMBERS";
   public static String DOM_MEMBER_CONTEXT     = "MEMBER_CONTEXT";
   public static String DOM_MEMBER             = "MEMBER";
   public static String DOM_PARENT_MEMBER      = "PARENT_MEMBER";
   public static String DOM_SELECTION_OBJECT   = "SELECTION_OBJECT";
   public static String DOM_INFO_PROVIDER      = "INFO_PROVIDER";
   public static String DOM_DUE_DATE           = "DUE_DATE";
   public static String DOM_CREATED_BY         = "CREATED_BY";
   public static String DOM_CREATED_ON         = "CREATED_ON";
   public static String DOM_UPDATED_BY         = "UPDATED_BY";
   public static String DOM_UPDATED_ON         = "UPDATED_ON";
   public static String DOM_SHIFT              = "SHIFT";
   public static String DOM_SORTING            = "SORTING";
   public static String DOM_DIRECTION          = "DIRECTION";
   public static String DOM_IS_STRUCTURE       = "IS_STRUCTURE";
   public static String DOM_CONTAINS_KEYFIGURES= "CONTAINS_KEYFIGURES";
   public static String DOM_VISUALIZATION_LEVEL = "VISUALIZATION_LEVEL";
   public static String DOM_SELECTION_SPACE_SORTING = "SELECTION_SPACE_SORTING";
   public static String DOM_SELECTION_STATE_SORTING = "SELECTION_STATE_SORTING";
   /**
    * Camel-case attribute names again, even though they follow the element names.
    */
   public static String DOM_ATTRIBUTE_MODE     = "mode";
   public static String DOM_ATTRIBUTE_OPERATOR = "operator";
   public static String DOM_ATTRIBUTE_DEFAULT_OPERATOR = "defaultOperator";
   public static String DOM_ATTRIBUTE_VERSION  = "version";
    
    /**
     * Empty, because the class only holds static names.
     */
    protected SeDomConstants()
    {}    

}
