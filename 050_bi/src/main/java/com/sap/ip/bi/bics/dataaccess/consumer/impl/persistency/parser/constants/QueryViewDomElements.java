/*
 * Collects the XML element and attribute names of a query view document as static constants,
 * grouped by area: header data, variables, selection state, result set, data cells, object lists,
 * presentations, conditions, exceptions and structure members. Element names are upper case, and
 * most attribute names carry an ATTRIBUTE_ prefix with a lower camel case value. Every field
 * except the last is a compile-time String constant, so its value is inlined into callers, which
 * must be recompiled when a value changes.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.parser.constants;

/**
 * Abstract and without instance members, so it is never instantiated directly and its fields are
 * read statically.
 */
public abstract class QueryViewDomElements
{
  //GENERAL
  public static final String BICS_VIEW = "BICS_VIEW";
  /**
   * Names read from a parsed DOM are not guaranteed to be the interned literals, so compare them
   * against these constants with equals rather than ==.
   */
  public static final String SERVICE_DESCRIPTION = "SERVICE_DESCRIPTION";
  public static final String QUERY = "QUERY";
  public static final String INFO_PROVIDER = "INFO_PROVIDER";
  /**
   * Element form of the due date; the attribute form is ATTRIBUTE_DUE_DATE with the value
   * "dueDate", and case-sensitive XML lookups do not treat the two as the same name.
   */
  public static final String DUE_DATE  = "DUE_DATE";
  public static final String CREATED_BY  = "CREATED_BY";
  public static final String CREATED_ON  = "CREATED_ON";
  public static final String UPDATED_BY  = "UPDATED_BY"; 
  public static final String UPDATED_ON  = "UPDATED_ON"; 

  // == VARIABLE ======
  public static final String VARIABLES = "VARIABLES";
  /**
   * Singular partner of VARIABLES; the same plural and singular pairing recurs with
   * CHARACTERISTICS, MEMBERS, ATTRIBUTES, SELECTIONS, CONDITIONS, EXCEPTIONS, LEVELS and
   * THRESHOLDS, and the two names of a pair never match each other.
   */
  public static final String VARIABLE  = "VARIABLE";

  // == STATE ======
  public static final String SELECTION_STATE                      = "SELECTION_STATE";
  public static final String SELECTION_SPACE                      = "SELECTION_SPACE";
  /**
   * The _SORTING suffix builds a sorting name from a base name here and in
   * DRILL_DOWN_CHARACTERISTICS_SORTING, while the standalone SORTING name sits in the presentation
   * group.
   */
  public static final String SELECTION_STATE_SORTING              = "SELECTION_STATE_SORTING";
  public static final String SELECTION_SPACE_SORTING              = "SELECTION_SPACE_SORTING";
  public static final String CHARACTERISTICS                      = "CHARACTERISTICS";
  public static final String CHARACTERISTIC                       = "CHARACTERISTIC";
  public static final String AXES                                 = "AXES";
  public static final String DRILL_DOWN_CHARACTERISTICS_SORTING   = "DRILL_DOWN_CHARACTERISTICS_SORTING";
  public static final String VISUAL_SELECTION_STATE_FOR_RESULT_SET = "VISUAL_SELECTION_STATE_FOR_RESULT_SET";

  // ====================================================================================================
  // == RESULT_SET ======
  public static final String RESULT_SET = "RESULT_SET";
  /**
   * DATA_CELLS is a name in the result set group and also heads the data cell group, whose names
   * start at RESULT_POSITION.
   */
  public static final String DATA_CELLS = "DATA_CELLS";
  public static final String CURRENCY_TRANSLATION = "CURRENCY_TRANSLATION";
  public static final String RESULT_SET_SIZE_LIMIT = "RESULT_SET_SIZE_LIMIT";
  public static final String DRILL_OPERATIONS = "DRILL_OPERATIONS";
  public static final String EXCEPTIONS = "EXCEPTIONS";
  public static final String CONDITIONS = "CONDITIONS";
  /**
   * HIERARCHY is distinct from HIERARCHY_NODE further down; an exact name lookup for one never
   * returns the other.
   */
  public static final String HIERARCHY = "HIERARCHY";
  public static final String SYMMETRIC_DRILL_MODE = "SYMMETRIC_DRILL_MODE";

  // ====================================================================================================
  // == DATA_CELLS  ======
  public static final String RESULT_POSITION = "RESULT_POSITION";
  /**
   * The three ZERO_SUPPRESSION names are element names, whereas zero presentation appears as
   * attribute names under ATTRIBUTE_ZERO_PRESENTATION and
   * ATTRIBUTE_ZERO_PRESENTATION_CUSTOM_STRING.
   */
  public static final String ZERO_SUPPRESSION_MODE = "ZERO_SUPPRESSION_MODE";
  public static final String ZERO_SUPPRESSION_ON_DATA_ENTRY_ENABLED_DATA_CELLS = "ZERO_SUPPRESSION_ON_DATA_ENTRY_ENABLED_DATA_CELLS";
  public static final String ZERO_SUPPRESSION_GROUPING = "ZERO_SUPPRESSION_GROUPING";

  // ====================================================================================================
  // == OBJECT_LIST  ======
  public static final String DRILL_LEVEL  = "DRILL_LEVEL";
  public static final String ACTIVE       = "ACTIVE";
  public static final String IS_STRUCTURE = "IS_STRUCTURE";
  public static final String SELECTION    = "SELECTION";
  public static final String OBJECT_LIST  = "OBJECT_LIST";
  public static final String PRESENTATIONS= "PRESENTATIONS";
  public static final String MEMBERS      = "MEMBERS";
  public static final String MEMBER       = "MEMBER";
  public static final String SELECTIONS   = "SELECTIONS";
  /**
   * SINGLE_MEMBER has an exit variant, SINGLE_MEMBER_EXIT, just as MEMBERS has MEMBERS_EXIT; each
   * is a separate name.
   */
  public static final String SINGLE_MEMBER= "SINGLE_MEMBER";
  public static final String MEMBER_ACCESS= "MEMBER_ACCESS";

  //  == PRESENTATIONS ======
  public static final String SORTING                       = "SORTING";
  public static final String DIRECTION                     = "DIRECTION";
  public static final String PREDEFINED_MEMBERS_ORDER      = "PREDEFINED_MEMBERS_ORDER";
  public static final String RESULT_VISIBILITY             = "RESULT_VISIBILITY";
  public static final String VISUALIZATION_LEVEL           = "VISUALIZATION_LEVEL";
  public static final String ATTRIBUTES                    = "ATTRIBUTES";
  /**
   * This upper-case ATTRIBUTE is distinct from ATTRIBUTE_ATTRIBUTE, whose value is the lower-case
   * "attribute".
   */
  public static final String ATTRIBUTE                     = "ATTRIBUTE";
  public static final String EMPHASIZED                    = "EMPHASIZED";
  public static final String DECIMALS                      = "DECIMALS";
  public static final String SCALING_FACTOR                = "SCALING_FACTOR";
  public static final String SIGN_REVERSAL                 = "SIGN_REVERSAL";
  public static final String CUMULATION                    = "CUMULATION";
  public static final String APPLY_DETAIL_CALCULATION_TO_RESULTS = "APPLY_DETAIL_CALCULATION_TO_RESULTS";
  public static final String RESULT_CALCULATION            = "RESULT_CALCULATION";
  public static final String DETAIL_CALCULATION            = "DETAIL_CALCULATION";
  public static final String DETAIL_CALCULATION_DIRECTION  = "DETAIL_CALCULATION_DIRECTION";
  public static final String NODE_ALIGNMENT                = "NODE_ALIGNMENT";
  public static final String NODE_CONDENSATION             = "NODE_CONDENSATION";
  public static final String POSTED_NODES_MEMBER_VISIBILITY= "POSTED_NODES_MEMBER_VISIBILITY";
  /**
   * NODE_TYPES, NODE_TYPE and the attribute ATTRIBUTE_NODE_TYPE ("nodeType") are three different
   * names.
   */
  public static final String NODE_TYPES                    = "NODE_TYPES";
  public static final String LEVELS                        = "LEVELS";
  public static final String CUSTOM_PARAMETERS             = "CUSTOM_PARAMETERS";
  public static final String RESULT_SET_SELECTION_MODE     = "RESULT_SET_SELECTION_MODE";

  // Attributes
  public static final String ATTRIBUTE_NAME                   = "name";
  /**
   * Attribute values are lower camel case, unlike the upper-case element names, so each must be
   * looked up with its exact spelling.
   */
  public static final String ATTRIBUTE_DUE_DATE               = "dueDate";
  public static final String ATTRIBUTE_TYPE                   = "type";
  public static final String ATTRIBUTE_VALUE                  = "value";
  public static final String ATTRIBUTE_SIGN_PRESENTATION      = "signPresentation";
  public static final String ATTRIBUTE_ZERO_PRESENTATION      = "zeroPresentation";
  public static final String ATTRIBUTE_MODE                   = "mode";
  public static final String ATTRIBUTE_VISIBLE                = "visible";
  public static final String ATTRIBUTE_BINDING                = "binding";
  public static final String ATTRIBUTE_INDEX                   = "index";
  public static final String ATTRIBUTE_TEXT                    = "text";
  public static final String ATTRIBUTE_BREAK_HIERARCHY         = "breakHierarchy";
  public static final String ATTRIBUTE_ZERO_PRESENTATION_CUSTOM_STRING = "zeroPresentationCustomString";

  /**
   * STATE on its own matches neither SELECTION_STATE nor DRILL_STATE; each is looked up by its
   * full name.
   */
  public static final String STATE = "STATE";

  public static final String FROM_QUERY_DEFINITION = "FROM_QUERY_DEFINITION";

  public static final String DATA_CELL_CONDITIONS = "DATA_CELL_CONDITIONS";
  public static final String DATA_CELL_CONDITION  = "DATA_CELL_CONDITION";
  public static final String DATA_CELL            = "DATA_CELL";
  public static final String VALUE                = "VALUE";
  public static final String EVALUATE_AFTER_CALCULATIONS = "EVALUATE_AFTER_CALCULATIONS";

  public static final String APPLY_TO_DATA_CELL         = "APPLY_TO_DATA_CELL";
  public static final String AXIS_TO_APPLY_ALERT_LEVELS = "AXIS_TO_APPLY_ALERT_LEVELS";

  public static final String SOURCE     = "SOURCE";
  public static final String TARGET     = "TARGET";
  public static final String THRESHOLDS = "THRESHOLDS";
  public static final String ALERT_LEVEL= "ALERT_LEVEL";

  //Attributes
  public static final String ATTRIBUTE_DEFAULT_OPERATOR  = "defaultOperator";
  /**
   * ATTRIBUTE_DEFAULT_OPERATOR and ATTRIBUTE_OPERATOR are attribute names, while OPERATOR in the
   * structure member group is the upper-case element name.
   */
  public static final String ATTRIBUTE_OPERATOR          = "operator";
  public static final String ATTRIBUTE_ATTRIBUTE         = "attribute";

  public static final String LITERAL_MEMBER   = "LITERAL_MEMBER";
  public static final String PATH             = "PATH";
  public static final String PRESENTATION     = "PRESENTATION";
  public static final String MEMBERS_EXIT     = "MEMBERS_EXIT";

  //  selection state
  public static final String LOW_VALUE        = "LOW_VALUE";
  public static final String HIGH_VALUE       = "HIGH_VALUE";
  public static final String RANGE            = "RANGE";
  public static final String SIGN             = "SIGN";
  public static final String MEMBER_CONTEXT   = "MEMBER_CONTEXT";

  /**
   * Uses the DOM_ATTRIBUTE_ prefix of DomElements instead of ATTRIBUTE_, yet like the others it is
   * an attribute name with a lower camel case value.
   */
  public static final String DOM_ATTRIBUTE_DESCENDANTS_LEVEL = "descendantsLevel";
  public static final String DEFAULT                         = "DEFAULT";
  public static final String DRILL_STATE                     = "DRILL_STATE";

  public static final String HIERARCHY_NODE        = "HIERARCHY_NODE";
  /**
   * The attribute "characteristic" differs from CHARACTERISTIC only by case, and since XML names
   * are case-sensitive they are distinct.
   */
  public static final String ATTRIBUTE_CHARACTERISTIC     = "characteristic";
  public static final String OBJECT_TEXT           = "OBJECT_TEXT";

  // == STRUCTURE_MEMBER ======
  public static final String FORMULA_MEMBERS    = "FORMULA_MEMBERS";
  public static final String OPERATOR           = "OPERATOR";
  /**
   * VALUE_TYPE is the element form; ATTRIBUTE_VALUE_TYPE gives the attribute form "valueType".
   */
  public static final String VALUE_TYPE         = "VALUE_TYPE";
  public static final String ELEMENT            = "ELEMENT";
  public static final String ATTRIBUTE_VALUE_TYPE    = "valueType";
  public static final String OBJECT             = "OBJECT";
  public static final String CHARACTERISTIC_MEMBER      = "CHARACTERISTIC_MEMBER";
  public static final String NUMBER             = "NUMBER";
  public static final String FORMULA            = "FORMULA";

  // ====================================================================================================
  //== RESULT_SET ==
  public static final String TARGET_CURRENCY         = "TARGET_CURRENCY";
  public static final String APPLY_DEFAULT_TRANSLATION = "APPLY_DEFAULT_TRANSLATION";

  //Attributes
  public static final String ATTRIBUTE_PATH = "path";
  /**
   * Unlike the other attribute names, this value uses an underscore, "modification_type", rather
   * than lower camel case.
   */
  public static final String ATTRIBUTE_MODIFICATION_TYPE = "modification_type";
  public static final String ATTRIBUTE_IS_STATE_VARIABLE = "isStateVariable";

  public static final String RESULT                       = "RESULT";
  public static final String NODE_TYPE                    = "NODE_TYPE";
  public static final String SINGLE_MEMBER_EXIT        = "SINGLE_MEMBER_EXIT";
  public static final String ATTRIBUTE_ALTERNATIVE_NAME  = "alternativeName";
  public static final String ALL_MEMBERS                  = "ALL_MEMBERS";
  public static final String BICS_DRILL_MANAGER_STATE    = "BICS_DRILL_MANAGER_STATE";

  public static final String ATTRIBUTE_USE_HIERARCHY_SETTINGS  = "useHierarchySettings";
  public static final String ATTRIBUTE_NODE_TYPE               = "nodeType";

  public static final String GIS = "GIS";

  //  CURRENCY_AWARE
  public static final String CURRENCY_AWARE                    = "CURRENCY_AWARE";

  //  UNIT_AWARE
  public static final String UNIT_AWARE                        = "UNIT_AWARE";

  // time stamps
  public static final String ATTRIBUTE_CREATED_BY  = "CREATED_BY";
  /**
   * Like ATTRIBUTE_CREATED_BY above it and the two below, this attribute value is upper case,
   * unlike most ATTRIBUTE_ names, and equals the element constant with the same suffix character
   * for character.
   */
  public static final String ATTRIBUTE_CREATED_ON  = "CREATED_ON";
  public static final String ATTRIBUTE_UPDATED_BY  = "UPDATED_BY";
  public static final String ATTRIBUTE_UPDATED_ON  = "UPDATED_ON";



  public static final String LEVEL                    = "LEVEL";
  public static final String ATTRIBUTE_LEVEL          = "level";
  public static final String CONDITION                = "CONDITION";
  public static final String DRILL_OPERATION          = "DRILL_OPERATION";
  public static final String CONTAINS_KEYFIGURES      = "CONTAINS_KEYFIGURES";
  public static final String EXCEPTION                = "EXCEPTION";
  public static final String THRESHOLD                = "THRESHOLD";
  public static final String ATTRIBUTE_UNCOMPOUND_NAME = "uncompoundName";
  /**
   * Differs from APPLY_DETAIL_CALCULATION_TO_RESULTS in the presentation group only by the FORMER_
   * part.
   */
  public static final String APPLY_FORMER_DETAIL_CALCULATION_TO_RESULTS= "APPLY_FORMER_DETAIL_CALCULATION_TO_RESULTS";
  public static final String IS_INPUT_ENABLED="IS_INPUT_ENABLED";

  /**
   * Declared as Object, unlike every other field: it is not a compile-time constant and so is not
   * inlined, it equals the string "STRUCTURE_MEMBER" through equals, and a cast is needed wherever
   * a String is expected.
   */
  public static final Object STRUCTURE_MEMBER = "STRUCTURE_MEMBER";
  
  
}
