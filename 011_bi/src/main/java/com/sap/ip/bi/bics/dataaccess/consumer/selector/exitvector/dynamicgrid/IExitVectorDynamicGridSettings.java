/*
 * Declares a settings contract built from four parts: String keys, matching int codes, typed
 * getters, and setters that take text. Most options exist in two forms. One is a String constant
 * whose text is the option's name. The other is a small int code, numbered within its own group.
 * Setters receive text while getters return ints, int or String arrays, or booleans, so the text
 * is turned into codes somewhere between writing and reading. Options that hold several entries
 * are parallel arrays addressed by an index j; they can be filled one slot at a time or through
 * the composite setIfThen, setIfThenElse and setGet methods.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.dynamicgrid;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorSettings;

import java.util.List;
import java.util.Map;

/**
 * Four String constants do not equal their own names: DATA_CELL_CURRENCY_NAME,
 * DATA_CELL_BASE_VALUE_STRING, EMPTY_STRING and RESULT_NAME. Every other String constant does, so
 * the same text can serve as a key in getProperties and as a value passed to a setter.
 */
public interface IExitVectorDynamicGridSettings extends IExitVectorSettings {
    
  // ----------------------------------------------------------------------------------------------------------
  // property key 
  // ----------------------------------------------------------------------------------------------------------
   
  // operation 
  static final String NAME = "NAME";
  /**
   * Keys for the free-text name and description, read back through getName, getDescription and
   * getDefaultDescription and written through setName and setDescription.
   */
  static final String DESCRIPTION = "DESCRIPTION";
  /**
   * The OPERATION key takes one of the four words that follow. Each word pairs by name with an int
   * code further down; for example, the word INSERT corresponds to OPERATION_INSERT, which is 2.
   */
  static final String OPERATION = "OPERATION";
  static final String CHANGE = "CHANGE";
  static final String INSERT = "INSERT";
  static final String HIDE = "HIDE";
  static final String MOVE = "MOVE";
  /**
   * POSITION takes BEFORE or AFTER, which pair with POSITION_BEFORE (0) and POSITION_AFTER (1).
   * getPosition returns the int form.
   */
  static final String POSITION = "POSITION";
  static final String BEFORE = "BEFORE";
  static final String AFTER = "AFTER";
  /**
   * AXES takes one of the three axis words. They pair with AXES_BOTH_AXES, AXES_ROWS_ONLY and
   * AXES_COLUMNS_ONLY, which are 0, 1 and 2.
   */
  static final String AXES = "AXES";
  static final String BOTH_AXES = "BOTH_AXES";
  static final String ROWS_ONLY = "ROWS_ONLY";
  static final String COLUMNS_ONLY = "COLUMNS_ONLY";
  /**
   * ADDRESS_TYPE takes one of the seven words from DIMENSION through TUPLE. They map in
   * declaration order to the codes 0 to 6 of ADDRESS_TYPE_.
   */
  static final String ADDRESS_TYPE = "ADDRESS_TYPE";
  static final String DIMENSION = "DIMENSION";
  static final String KEYFIGURE_STRUCTURE = "KEYFIGURE_STRUCTURE";
  static final String HEADER = "HEADER";
  static final String HEADER_DATA = "HEADER_DATA";
  static final String DATA = "DATA";
  static final String INDEX = "INDEX";
  static final String TUPLE = "TUPLE";
  /**
   * This interface declares no int code for these six header corner and edge names, unlike most
   * other option words here.
   */
  static final String HEADER_TOP = "HEADER_TOP";
  static final String HEADER_TOP_LEFT = "HEADER_TOP_LEFT";
  static final String HEADER_TOP_RIGHT = "HEADER_TOP_RIGHT";
  static final String HEADER_LEFT = "HEADER_LEFT";
  static final String HEADER_LEFT_TOP = "HEADER_LEFT_TOP";
  static final String HEADER_LEFT_BOTTOM = "HEADER_LEFT_BOTTOM";
  
  /**
   * ADDRESS_MEMBER_TYPE takes ALL through NON_NODE, which map to the codes 1 to 10 of
   * ADDRESS_MEMBER_TYPE_. Code 0 corresponds to the word NON, which is declared much further down
   * with the AND_OR_ELSE_IF_TYPE group.
   */
  static final String ADDRESS_MEMBER_TYPE = "ADDRESS_MEMBER_TYPE";
  static final String ALL = "ALL";
  static final String CURRENT = "CURRENT";
  static final String COLLECTION = "COLLECTION";
  static final String FIRST = "FIRST";
  static final String LAST = "LAST";
  static final String TOTAL = "TOTAL";
  static final String NON_TOTAL = "NON_TOTAL";
  static final String LEVEL = "LEVEL";
  static final String NODE = "NODE";
  static final String NON_NODE = "NON_NODE";
  
  /**
   * Keys for the parts of a cell address. Dimension and member are arrays, as getAddressDimension
   * and getAddressMember return String[], and each has an extra setter that takes an index j.
   * Level, index, offset and range are single ints.
   */
  static final String ADDRESS_DIMENSION = "ADDRESS_DIMENSION";
  static final String ADDRESS_ATTRIBUTE = "ADDRESS_ATTRIBUTE";
  static final String ADDRESS_PRESENTATION = "ADDRESS_PRESENTATION";
  static final String ADDRESS_MEMBER = "ADDRESS_MEMBER";
  static final String ADDRESS_LEVEL = "ADDRESS_LEVEL";
  static final String ADDRESS_INDEX = "ADDRESS_INDEX";
  static final String ADDRESS_OFFSET = "ADDRESS_OFFSET";
  /**
   * The words ALL, HEADER, HEADER_DATA and DATA serve both as range values and as other option
   * values. For HEADER, HEADER_DATA and DATA the codes agree in the two groups, for example HEADER
   * is 2 both as ADDRESS_TYPE_HEADER and as ADDRESS_RANGE_HEADER.
   */
  static final String ADDRESS_RANGE = "ADDRESS_RANGE";
  
  /**
   * CELL is used only as a range word and maps to ADDRESS_RANGE_CELL, which is 0.
   */
  static final String CELL = "CELL";

  /**
   * These three range words map to ADDRESS_RANGE_ codes 5, 6 and 7.
   */
  static final String HEADER_NON_TOTAL = "HEADER_NON_TOTAL";
  static final String HEADER_DATA_NON_TOTAL = "HEADER_DATA_NON_TOTAL";
  static final String DATA_NON_TOTAL = "DATA_NON_TOTAL";
  

  // type 
  static final String SET_TYPE = "SET_TYPE";
  /**
   * These words, together with IF_THEN_ELSE below, are the set types TYPE_VALUE (1) through
   * TYPE_IF_THEN_ELSE (13). They are stored per entry in the int array returned by getSetType.
   */
  static final String VALUE = "VALUE";
  static final String STYLE = "STYLE";
  static final String STYLE_CUSTOM = "STYLE_CUSTOM";
  static final String STYLE_CLASS_CUSTOM = "STYLE_CLASS_CUSTOM";
  static final String PROPERTY = "PROPERTY";
  static final String EXTEND = "EXTEND";
  static final String TEXT = "TEXT";
  static final String COMMENT = "COMMENT";
  
  static final String FORMULA = "FORMULA";
  static final String LINK = "LINK";
  static final String IMAGE = "IMAGE";
  static final String ACTION = "ACTION";

  static final String SOURCE = "SOURCE";

  static final String IF_THEN_ELSE = "IF_THEN_ELSE";

  // property 
  static final String HIERARCHY_LEVEL = "HIERARCHY_LEVEL";
  /**
   * These property words, with HIERARCHY_LEVEL just above, carry on the same TYPE_ numbering at 14
   * through 22. A property type therefore never collides with a set type in an int array that
   * holds both.
   */
  static final String ROW_SPAN = "ROW_SPAN";
  static final String COLUMN_SPAN = "COLUMN_SPAN";
  static final String HORIZONTAL_ALIGNMENT = "HORIZONTAL_ALIGNMENT";
  static final String VERTICAL_ALIGNMENT = "VERTICAL_ALIGNMENT";
  static final String INPUT_ENABLED = "INPUT_ENABLED";
  static final String SORTING = "SORTING";
  static final String TOOLTIP = "TOOLTIP";
  static final String INPUT = "INPUT";

  /**
   * These are plain option words with no int code declared in this interface. ON and OFF are
   * shaped like switches, and TOP, BOTTOM, CENTER and MIDDLE are shaped like alignments.
   */
  static final String ON = "ON";
  static final String OFF = "OFF";
  static final String TOP = "TOP";
  static final String BOTTOM = "BOTTOM";
  static final String CENTER = "CENTER";
  static final String MIDDLE = "MIDDLE";
  /**
   * Source words from GET to SQL_MULTIPLE_SET pair with the SOURCE_ codes. For example,
   * SQL_SINGLE_GET corresponds to SOURCE_SQL_SINGLE_GET, which is 15.
   */
  static final String GET = "GET";
  static final String VARIABLE = "VARIABLE";
  static final String FILTER = "FILTER";
  static final String CURRENT_CELL_DIMENSION_MEMBER = "CURRENT_CELL_DIMENSION_MEMBER";
  static final String FUNCTION_MODULE_SINGLE_GET = "FUNCTION_MODULE_SINGLE_GET";
  static final String FUNCTION_MODULE_MULTIPLE_GET = "FUNCTION_MODULE_MULTIPLE_GET";
  static final String FUNCTION_MODULE_SINGLE_SET = "FUNCTION_MODULE_SINGLE_SET";
  static final String FUNCTION_MODULE_MULTIPLE_SET = "FUNCTION_MODULE_MULTIPLE_SET";
  static final String SQL_SINGLE_GET = "SQL_SINGLE_GET";
  static final String SQL_MULTIPLE_GET = "SQL_MULTIPLE_GET";
  static final String SQL_SINGLE_SET = "SQL_SINGLE_SET";
  static final String SQL_MULTIPLE_SET = "SQL_MULTIPLE_SET";

  /**
   * DATA_CELL pairs with SOURCE_DATA_CELL (7). The two constants that follow hold the digit
   * strings "1" and "2" rather than their own names, so they cannot be looked up by name the way
   * the other words can.
   */
  static final String DATA_CELL = "DATA_CELL"; 
  static final String DATA_CELL_CURRENCY_NAME = "1"; 
  static final String DATA_CELL_BASE_VALUE_STRING = "2"; 
  
  
  /**
   * Keys for the five customizing values. They are read back through getFunctionModuleCustomizing,
   * getClient, getWebTemplate, getQuery and getQueryView, and written together by setCustomizing.
   */
  static final String FUNCTION_MODULE_CUSTOMIZING = "FUNCTION_MODULE_CUSTOMIZING";
  static final String CLIENT = "CLIENT";
  static final String WEB_TEMPLATE = "WEB_TEMPLATE";
  static final String QUERY = "QUERY";
  static final String QUERY_VIEW = "QUERY_VIEW";
  static final String INFO_PROVIDER = "INFO_PROVIDER";

  // text get operations 
  static final String LEFT = "LEFT";
  /**
   * LEFT, RIGHT, CONCATENATE and SPLIT are GET_OPERATION_ codes 3 to 6. The type words TEXT and
   * STYLE also act as get operations 1 and 2, so the code for a word depends on which setter
   * receives it. TEXT, for example, is TYPE_TEXT 7 as a set type but GET_OPERATION_TEXT 1 as a get
   * operation.
   */
  static final String RIGHT = "RIGHT";
  static final String CONCATENATE = "CONCATENATE";
  static final String SPLIT = "SPLIT";

  /**
   * Keys for the set lists. Each list has a Type, Source and Parameter triple for body cells and
   * another for header cells, plus two single counts, matching the getSet… getters.
   */
  static final String SET_SOURCE = "SET_SOURCE";
  static final String SET_PARAMETER = "SET_PARAMETER";
  static final String SET_HEADER_TYPE = "SET_HEADER_TYPE";
  static final String SET_HEADER_SOURCE = "SET_HEADER_SOURCE";
  static final String SET_HEADER_PARAMETER = "SET_HEADER_PARAMETER";
  static final String SET_TEXT_COLUMN_COUNT = "SET_TEXT_COLUMN_COUNT";
  static final String SET_TEXT_ROW_COUNT = "SET_TEXT_ROW_COUNT";
  
  /**
   * Keys for a get expression: a type and an operation word such as LEFT or CONCATENATE.
   */
  static final String GET_TYPE = "GET_TYPE";
  static final String GET_OPERATION = "GET_OPERATION";
  
  /**
   * A get expression has up to three operands, numbered 1 to 3. Each operand has its own type,
   * source and parameter, matching the getGetN… array getters.
   */
  static final String GET_1_TYPE = "GET_1_TYPE";
  static final String GET_2_TYPE = "GET_2_TYPE";
  static final String GET_3_TYPE = "GET_3_TYPE";
  static final String GET_1_SOURCE = "GET_1_SOURCE";
  static final String GET_2_SOURCE = "GET_2_SOURCE";
  static final String GET_3_SOURCE = "GET_3_SOURCE";
  static final String GET_1_PARAMETER = "GET_1_PARAMETER";
  static final String GET_2_PARAMETER = "GET_2_PARAMETER";
  static final String GET_3_PARAMETER = "GET_3_PARAMETER";

  /**
   * The first operand of a condition is given as a type, a source and a parameter. The
   * cell-position words that follow are source words, with codes SOURCE_CURRENT_CELL (2) through
   * SOURCE_RIGHT_CELL (6).
   */
  static final String IF_OPERATOR_1_TYPE = "IF_OPERATOR_1_TYPE";
  static final String IF_OPERATOR_1_SOURCE = "IF_OPERATOR_1_SOURCE";
  static final String CURRENT_CELL = "CURRENT_CELL";
  static final String TOP_CELL = "TOP_CELL";
  static final String LEFT_CELL = "LEFT_CELL";
  static final String BOTTOM_CELL = "BOTTOM_CELL";
  static final String RIGHT_CELL = "RIGHT_CELL";
  static final String IF_OPERATOR_1_PARAMETER = "IF_OPERATOR_1_PARAMETER";
  /**
   * IF_OPERATION takes one of the comparison words below. Their declaration order differs from
   * their codes: here LESS_THAN comes before IS_VALUE, but IF_OPERATION_IS_VALUE is 10 and
   * IF_OPERATION_LESS_THAN is 12. Always map by name, not by position.
   */
  static final String IF_OPERATION = "IF_OPERATION";
  static final String EQUAL = "EQUAL";
  static final String NOT_EQUAL = "NOT_EQUAL";
  static final String CONTAINS = "CONTAINS";
  static final String NOT_CONTAINS = "NOT_CONTAINS";
  static final String STARTS_WITH = "STARTS_WITH";
  static final String NOT_STARTS_WITH = "NOT_STARTS_WITH";
  static final String ENDS_WITH = "ENDS_WITH";
  static final String NOT_ENDS_WITH = "NOT_ENDS_WITH";
  static final String IS_EMPTY = "IS_EMPTY";
  static final String NOT_IS_EMPTY = "NOT_IS_EMPTY";
  static final String LESS_THAN = "LESS_THAN";
  static final String NOT_LESS_THAN = "NOT_LESS_THAN";
  static final String LESS_THAN_OR_EQUAL = "LESS_THAN_OR_EQUAL";
  static final String NOT_LESS_THAN_OR_EQUAL = "NOT_LESS_THAN_OR_EQUAL";
  static final String GREATER_THAN = "GREATER_THAN";
  static final String NOT_GREATER_THAN = "NOT_GREATER_THAN";
  static final String GREATER_THAN_OR_EQUAL = "GREATER_THAN_OR_EQUAL";
  static final String NOT_GREATER_THAN_OR_EQUAL = "NOT_GREATER_THAN_OR_EQUAL";
  static final String IS_VALUE = "IS_VALUE";
  static final String NOT_IS_VALUE = "NOT_IS_VALUE";

  /**
   * The second operand of a condition has the same three parts as the first.
   */
  static final String IF_OPERATOR_2_TYPE = "IF_OPERATOR_2_TYPE";
  static final String IF_OPERATOR_2_SOURCE = "IF_OPERATOR_2_SOURCE";
  static final String IF_OPERATOR_2_PARAMETER = "IF_OPERATOR_2_PARAMETER";

  /**
   * The then and else branches are each described by a type, a source and a parameter, stored in
   * the Then and Else arrays.
   */
  static final String THEN_TYPE = "THEN_TYPE";
  static final String THEN_SOURCE = "THEN_SOURCE";
  static final String THEN_PARAMETER = "THEN_PARAMETER";

  static final String ELSE_TYPE = "ELSE_TYPE";
  static final String ELSE_SOURCE = "ELSE_SOURCE";
  static final String ELSE_PARAMETER = "ELSE_PARAMETER";

  /**
   * AND_OR_ELSE_IF_TYPE joins one condition to the next. The words NON, AND, OR and ELSE_IF map to
   * codes 0 to 3.
   */
  static final String AND_OR_ELSE_IF_TYPE = "AND_OR_ELSE_IF_TYPE";
  static final String NON = "NON";
  static final String AND = "AND";
  static final String OR = "OR";
  static final String ELSE_IF = "ELSE_IF";
  
  // ----------------------------------------------------------------------------------------------------------
  // debug 
  // ----------------------------------------------------------------------------------------------------------

  static final String DEBUG_VERSION = "DEBUG_VERSION";
  /**
   * The three debug keys are written as text through setDebugVersion, setDebugParameter and
   * setDebugExitVectorIndex, but read back as booleans.
   */
  static final String DEBUG_PARAMETER = "DEBUG_PARAMETER";
  static final String DEBUG_EXIT_VECTOR_INDEX = "DEBUG_EXIT_VECTOR_INDEX";
  
  // ----------------------------------------------------------------------------------------------------------
  // parameter 
  // ----------------------------------------------------------------------------------------------------------
  
  // default value 
  static final String EMPTY_STRING = "";
  
  // ----------------------------------------------------------------------------------------------------------
  // test result 
  // ----------------------------------------------------------------------------------------------------------
  
  static final String RESULT_NAME = "SUMME";
 
  // ----------------------------------------------------------------------------------------------------------
  // map internal values 
  // ----------------------------------------------------------------------------------------------------------

  //  OPERATION 
  //    NON 
  static final int OPERATION_NON = 0;
  //    CHANGE 
  static final int OPERATION_CHANGE = 1;
  //    INSERT 
  static final int OPERATION_INSERT = 2;
  //    HIDE 
  static final int OPERATION_HIDE = 3;
  //    MOVE 
  static final int OPERATION_MOVE = 4;

  /**
   * Mode codes form a separate scale that overlaps the OPERATION_ codes. Both
   * OPERATION_MODE_CHANGE and OPERATION_CHANGE are 1, so a mode and an operation can only be
   * compared within their own group. No getter in this interface returns a mode.
   */
  static final int OPERATION_MODE_CHANGE = 1;
  static final int OPERATION_MODE_INSERT_BEFORE = 2;
  static final int OPERATION_MODE_INSERT_AFTER = 3;
  
  /**
   * This is the value getPosition returns.
   */
  static final int POSITION_BEFORE = 0;
  static final int POSITION_AFTER = 1;

  
  /**
   * This is the value getAxes returns. The AXIS_ codes further down are a separate pair and are
   * not interchangeable with these.
   */
  static final int AXES_BOTH_AXES = 0;
  static final int AXES_ROWS_ONLY = 1;
  static final int AXES_COLUMNS_ONLY = 2;
  
  /**
   * This is the value getAddressType returns. It follows the declaration order of the words
   * DIMENSION through TUPLE.
   */
  static final int ADDRESS_TYPE_DIMENSION = 0;
  static final int ADDRESS_TYPE_KEYFIGURE_STRUCTURE = 1;
  static final int ADDRESS_TYPE_HEADER = 2;
  static final int ADDRESS_TYPE_HEADER_DATA = 3;
  static final int ADDRESS_TYPE_DATA = 4;
  static final int ADDRESS_TYPE_INDEX = 5;
  static final int ADDRESS_TYPE_TUPLE = 6;

  /**
   * This is the value getAddressMemberType returns. Zero stands for NON, and the other ten follow
   * the order of the member-type words.
   */
  static final int ADDRESS_MEMBER_TYPE_NON = 0;
  static final int ADDRESS_MEMBER_TYPE_ALL = 1;
  static final int ADDRESS_MEMBER_TYPE_CURRENT = 2;
  static final int ADDRESS_MEMBER_TYPE_COLLECTION = 3;
  static final int ADDRESS_MEMBER_TYPE_FIRST = 4;
  static final int ADDRESS_MEMBER_TYPE_LAST = 5;
  static final int ADDRESS_MEMBER_TYPE_TOTAL = 6;
  static final int ADDRESS_MEMBER_TYPE_NON_TOTAL = 7;
  static final int ADDRESS_MEMBER_TYPE_LEVEL = 8;
  static final int ADDRESS_MEMBER_TYPE_NODE = 9;
  static final int ADDRESS_MEMBER_TYPE_NON_NODE = 10;
  
  /**
   * This is the value getAddressRange returns. ALL is 1 here and also 1 as
   * ADDRESS_MEMBER_TYPE_ALL, but the two belong to different getters.
   */
  static final int ADDRESS_RANGE_CELL = 0;
  static final int ADDRESS_RANGE_ALL = 1;
  static final int ADDRESS_RANGE_HEADER = 2;
  static final int ADDRESS_RANGE_HEADER_DATA = 3;
  static final int ADDRESS_RANGE_DATA = 4;
  static final int ADDRESS_RANGE_HEADER_NON_TOTAL = 5;
  static final int ADDRESS_RANGE_HEADER_DATA_NON_TOTAL = 6;
  static final int ADDRESS_RANGE_DATA_NON_TOTAL = 7;
  
  //  TYPE 
  //    NON 
  static final int TYPE_NON = 0;
  //    VALUE 
  static final int TYPE_VALUE = 1;
  //    STYLE 
  static final int TYPE_STYLE = 2;
  //    STYLE_CUSTOM 
  static final int TYPE_STYLE_CUSTOM = 3;
  //    STYLE_CLASS_CUSTOM 
  static final int TYPE_STYLE_CLASS_CUSTOM = 4;
  //    PROPERTY 
  static final int TYPE_PROPERTY = 5;
  //    EXTEND 
  static final int TYPE_EXTEND = 6;
  //    TEXT 
  static final int TYPE_TEXT = 7;
  //    COMMENT 
  static final int TYPE_COMMENT = 8;
  //    FORMULA 
  static final int TYPE_FORMULA = 9;
  //    LINK 
  static final int TYPE_LINK = 10;
  //    IMAGE 
  static final int TYPE_IMAGE = 11;
  //    ACTION 
  static final int TYPE_ACTION = 12;
  
  //    IF_THEN_ELSE 
  static final int TYPE_IF_THEN_ELSE = 13;

  // property types 
  static final int TYPE_HIERARCHY_LEVEL = 14;
  /**
   * These continue TYPE_ after TYPE_IF_THEN_ELSE (13), starting with TYPE_HIERARCHY_LEVEL at 14,
   * so the property codes are 14 through 22.
   */
  static final int TYPE_ROW_SPAN = 15;
  static final int TYPE_COLUMN_SPAN = 16;
  static final int TYPE_HORIZONTAL_ALIGNMENT = 17;
  static final int TYPE_VERTICAL_ALIGNMENT = 18;
  static final int TYPE_INPUT_ENABLED = 19;
  static final int TYPE_SORTING = 20;
  static final int TYPE_TOOLTIP = 21;
  static final int TYPE_INPUT = 22;
  
  /**
   * These are a single column-or-row choice with only two values, unlike the three AXES_ codes.
   */
  static final int AXIS_COLUMN = 0;
  static final int AXIS_ROW = 1;

  // get operations 
  static final int GET_OPERATION_NON = 0;
  /**
   * These are the entries of getGetOperation, with GET_OPERATION_NON at 0. TEXT and STYLE keep the
   * same order here as in TYPE_, but with different numbers: 1 and 2 here against 7 and 2 there.
   */
  static final int GET_OPERATION_TEXT = 1;
  static final int GET_OPERATION_STYLE = 2;
  static final int GET_OPERATION_LEFT = 3;
  static final int GET_OPERATION_RIGHT = 4;
  static final int GET_OPERATION_CONCATENATE = 5;
  static final int GET_OPERATION_SPLIT = 6;
  
  /**
   * These are the entries of every Source array: set, header, condition operands, then, else and
   * get operands. Zero stands for no source.
   */
  static final int SOURCE_NON = 0;
  static final int SOURCE_GET = 1;
  static final int SOURCE_CURRENT_CELL = 2;
  static final int SOURCE_TOP_CELL = 3;
  static final int SOURCE_LEFT_CELL = 4;
  static final int SOURCE_BOTTOM_CELL = 5;
  static final int SOURCE_RIGHT_CELL = 6;
  static final int SOURCE_DATA_CELL = 7;
  static final int SOURCE_CURRENT_CELL_DIMENSION_MEMBER = 8;
  static final int SOURCE_VARIABLE = 9;
  static final int SOURCE_FILTER = 10;
  static final int SOURCE_FUNCTION_MODULE_SINGLE_GET = 11;
  static final int SOURCE_FUNCTION_MODULE_MULTIPLE_GET = 12;
  static final int SOURCE_FUNCTION_MODULE_SINGLE_SET = 13;
  static final int SOURCE_FUNCTION_MODULE_MULTIPLE_SET = 14;
  static final int SOURCE_SQL_SINGLE_GET = 15;
  static final int SOURCE_SQL_MULTIPLE_GET = 16;
  static final int SOURCE_SQL_SINGLE_SET = 17;
  static final int SOURCE_SQL_MULTIPLE_SET = 18;
  
  //    IF_THEN_ELSE 
  //      IF_OPERATION 
  static final int IF_OPERATION_EQUAL = 0;
  /**
   * The codes pair each comparison with its negation. The positive form is even and its NOT_ form
   * is the next odd number; for example, CONTAINS is 2 and NOT_CONTAINS is 3, and
   * GREATER_THAN_OR_EQUAL is 18 and NOT_GREATER_THAN_OR_EQUAL is 19.
   */
  static final int IF_OPERATION_NOT_EQUAL = 1;
  static final int IF_OPERATION_CONTAINS = 2;
  static final int IF_OPERATION_NOT_CONTAINS = 3;
  static final int IF_OPERATION_STARTS_WITH = 4;
  static final int IF_OPERATION_NOT_STARTS_WITH = 5;
  static final int IF_OPERATION_ENDS_WITH = 6;
  static final int IF_OPERATION_NOT_ENDS_WITH = 7;
  static final int IF_OPERATION_IS_EMPTY = 8;
  static final int IF_OPERATION_NOT_IS_EMPTY = 9;
  static final int IF_OPERATION_IS_VALUE = 10;
  static final int IF_OPERATION_NOT_IS_VALUE = 11;
  static final int IF_OPERATION_LESS_THAN = 12;
  static final int IF_OPERATION_NOT_LESS_THAN = 13;
  static final int IF_OPERATION_LESS_THAN_OR_EQUAL = 14;
  static final int IF_OPERATION_NOT_LESS_THAN_OR_EQUAL = 15;
  static final int IF_OPERATION_GREATER_THAN = 16;
  static final int IF_OPERATION_NOT_GREATER_THAN = 17;
  static final int IF_OPERATION_GREATER_THAN_OR_EQUAL = 18;
  static final int IF_OPERATION_NOT_GREATER_THAN_OR_EQUAL = 19;

  //    AND_OR_ELSE_IF_TYPE 
  //      NON 
  static final int AND_OR_ELSE_IF_TYPE_NON = 0;
  //      AND 
  static final int AND_OR_ELSE_IF_TYPE_AND = 1;
  //      OR 
  static final int AND_OR_ELSE_IF_TYPE_OR = 2;
  //      ELSE_IF 
  static final int AND_OR_ELSE_IF_TYPE_ELSE_IF = 3;
  
  // ----------------------------------------------------------------------------------------------------------
  // interface 
  // ----------------------------------------------------------------------------------------------------------
  
  Map<String, String> getProperties();

  /**
   * This is returned as a list of Strings, alongside the String-to-String property map above it.
   */
  List<String> getMessages();

  String getName();

  String getDescription();

  String getDefaultDescription();

  /**
   * This returns an OPERATION_ code from 0 to 4, even though setOperation takes text.
   */
  int getOperation();

  int getPosition();

  int getAddressType();
  
  int getAddressMemberType();
  
  /**
   * Index j in this array lines up with index j in getAddressMember, since both are set through
   * overloads that take j.
   */
  String[] getAddressDimension();

  String getAddressPresentation();

  String getAddressAttribute();

  String[] getAddressMember();

  int getAddressLevel();

  /**
   * Index, offset and level are read as ints but written as text through their setters.
   */
  int getAddressIndex();

  int getAddressOffset();

  int getAddressRange();
  
  int getAxes();

  /**
   * The Set arrays are parallel. Entry j of getSetType, getSetSource and getSetParameter together
   * describe one set entry, and the header arrays work the same way.
   */
  int[] getSetType();

  int[] getSetSource();

  String[] getSetParameter();

  int[] getSetHeaderType();

  int[] getSetHeaderSource();

  String[] getSetHeaderParameter();

  /**
   * Unlike the lists around them, the two text counts are single ints.
   */
  int getSetTextColumnCount();

  int getSetTextRowCount();
  
  /**
   * The condition arrays are parallel by index j. For example, setIfThenElse with index j writes
   * operand 1, the operation, operand 2, then, else and the joining type all at that same index.
   */
  int[] getIfOperator1Type();

  int[] getIfOperator1Source();

  String[] getIfOperator1Parameter();

  int[] getIfOperation();

  int[] getIfOperator2Type();

  int[] getIfOperator2Source();

  String[] getIfOperator2Parameter();

  int[] getThenType();

  int[] getThenSource();

  String[] getThenParameter();

  int[] getElseType();

  int[] getElseSource();

  String[] getElseParameter();

  /**
   * Each entry holds an AND_OR_ELSE_IF_TYPE_ code from 0 to 3 for its index.
   */
  int[] getAndOrElseIfType();
  
  /**
   * The get arrays are parallel by index j. The operation at j combines up to three operands whose
   * type, source and parameter sit at the same index in the GetN arrays.
   */
  int[] getGetOperation();

  int[] getGet1Type();
  
  int[] getGet2Type();

  int[] getGet3Type();

  int[] getGet1Source();

  int[] getGet2Source();

  int[] getGet3Source();

  String[] getGet1Parameter();

  String[] getGet2Parameter();

  String[] getGet3Parameter();

  /**
   * These return booleans even though the matching setters take text.
   */
  boolean getDebugVersion();

  boolean getDebugParameter();

  boolean getDebugExitVectorIndex();
  
  /**
   * Every setter below takes its value as text, including those whose getter returns an int or a
   * boolean.
   */
  void setName(String name);

  void setDescription(String description);
  
  void setOperation(String operation);

  void setPosition(String position);

  void setAddressType(String addressType);
  
  void setAddressMemberType(String addressMemberType);
  
  /**
   * Array-valued options have two setters. One takes only the value, and the other also takes the
   * index j of the slot to write.
   */
  void setAddressDimension(String addressDimension);

  void setAddressDimension(String addressDimension, int j);

  void setAddressPresentation(String addressPresentation);
  
  void setAddressAttribute(String addressAttribute);

  void setAddressMember(String addressMember);

  void setAddressMember(String addressMember, int j);

  void setAddressLevel(String addressLevel);

  void setAddressIndex(String addressIndex);

  void setAddressOffset(String addressOffset);

  void setAddressRange(String addressRange);
  
  void setAxes(String axes);
  
  
  /**
   * Each list field has both a plain setter and an indexed one. Filling slot j of every related
   * array keeps the parallel arrays aligned.
   */
  void setSetType(String setType);

  void setSetType(String setType, int j);

  void setSetSource(String setSource);

  void setSetSource(String setSource, int j);

  void setSetParameter(String setParameter);

  void setSetParameter(String setParameter, int j);

  void setSetHeaderType(String setHeaderType);

  void setSetHeaderType(String setHeaderType, int j);

  void setSetHeaderSource(String setHeaderSource);

  void setSetHeaderSource(String setHeaderSource, int j);

  void setSetHeaderParameter(String setHeaderParameter);

  void setSetHeaderParameter(String setHeaderParameter, int j);

  void setSetTextColumnCount(String setTextColumnCount);

  void setSetTextRowCount(String setTextRowCount);
  
  
  /**
   * These setters write single condition fields. The composite setIfThen and setIfThenElse methods
   * write a whole condition at once.
   */
  void setIfOperator1Type(String ifOperator1Type);

  void setIfOperator1Type(String ifOperator1Type, int j);

  void setIfOperator1Source(String ifOperator1Source);

  void setIfOperator1Source(String ifOperator1Source, int j);

  void setIfOperator1Parameter(String ifOperator1Parameter);

  void setIfOperator1Parameter(String ifOperator1Parameter, int j);

  void setIfOperation(String ifOperation);

  void setIfOperation(String ifOperation, int j);

  void setIfOperator2Type(String ifOperator2Type);

  void setIfOperator2Type(String ifOperator2Type, int j);

  void setIfOperator2Source(String ifOperator2Source);

  void setIfOperator2Source(String ifOperator2Source, int j);

  void setIfOperator2Parameter(String ifOperator2Parameter);

  void setIfOperator2Parameter(String ifOperator2Parameter, int j);

  void setThenType(String thenType);

  void setThenType(String thenType, int j);

  void setThenSource(String thenSource);

  void setThenSource(String thenSource, int j);

  void setThenParameter(String thenParameter);

  void setThenParameter(String thenParameter, int j);

  void setElseType(String elseType);

  void setElseType(String elseType, int j);

  void setElseSource(String elseSource);

  void setElseSource(String elseSource, int j);

  void setElseParameter(String elseParameter);

  void setElseParameter(String elseParameter, int j);

  /**
   * This sets the type of join to the next condition, as a word such as AND or ELSE_IF.
   */
  void setAndOrElseIfType(String andOrElseIfType);

  void setAndOrElseIfType(String andOrElseIfType, int j);

  
  /**
   * These setters write the get expression arrays one field at a time. The setGet overloads write
   * a whole expression at one index.
   */
  void setGetOperation(String getOperation);

  void setGetOperation(String getOperation, int j);

  void setGet1Type(String get1Type);

  void setGet1Type(String get1Type, int j);
  
  void setGet2Type(String get2Type);

  void setGet2Type(String get2Type, int j);
  
  void setGet3Type(String get3Type);

  void setGet3Type(String get3Type, int j);
  
  void setGet1Source(String get1Source);

  void setGet1Source(String get1Source, int j);
  
  void setGet2Source(String get2Source);

  void setGet2Source(String get2Source, int j);
  
  void setGet3Source(String get3Source);

  void setGet3Source(String get3Source, int j);

  void setGet1Parameter(String get1Parameter);

  void setGet1Parameter(String get1Parameter, int j);

  void setGet2Parameter(String get2Parameter);

  void setGet2Parameter(String get2Parameter, int j);

  void setGet3Parameter(String get3Parameter);

  void setGet3Parameter(String get3Parameter, int j);

  /**
   * These setters take text, although the matching getters return booleans.
   */
  void setDebugVersion(String debugVersion);
  
  void setDebugParameter(String debugParameter);

  void setDebugExitVectorIndex(String debugExitVectorIndex);
  
  
  /**
   * This writes both condition operands, the comparison, and the then branch's type and source. It
   * has no index, no then parameter and no else branch.
   */
  void setIfThen(String ifOperator1Type, String ifOperator1Source, String ifOperator1Parameter,
      String ifOperation, 
      String ifOperator2Type, String ifOperator2Source, String ifOperator2Parameter,
      String thenType, String thenSource 
      );

  /**
   * This form adds a then parameter and an else type, but takes no else source or else parameter.
   */
  void setIfThenElse(String ifOperator1Type, String ifOperator1Source, String ifOperator1Parameter,
      String ifOperation, 
      String ifOperator2Type, String ifOperator2Source, String ifOperator2Parameter,
      String thenType, String thenSource, String thenParameter, 
      String elseType);
  
  /**
   * This is the full condition form without an index. Every then and else field is given.
   */
  void setIfThenElse(String ifOperator1Type, String ifOperator1Source, String ifOperator1Parameter,
      String ifOperation, 
      String ifOperator2Type, String ifOperator2Source, String ifOperator2Parameter,
      String thenType, String thenSource, String thenParameter, 
      String elseType, String elseSource, String elseParameter);
 
  /**
   * This writes a whole condition at index j without an else branch and without a join type.
   */
  void setIfThenElseIf(int j, String ifOperator1Type, String ifOperator1Source, String ifOperator1Parameter,
      String ifOperation, 
      String ifOperator2Type, String ifOperator2Source, String ifOperator2Parameter,
      String thenType, String thenSource);
  
  /**
   * This writes every condition array at the single index j, including the AND_OR_ELSE_IF_TYPE
   * word that links this entry to the next.
   */
  void setIfThenElse(int j, String ifOperator1Type, String ifOperator1Source, String ifOperator1Parameter,
      String ifOperation, 
      String ifOperator2Type, String ifOperator2Source, String ifOperator2Parameter,
      String thenType, String thenSource, String thenParameter, 
      String elseType, String elseSource, String elseParameter,
      String andOrElseIfType);

  /**
   * This writes the operation and the first operand at index j.
   */
  void setGet(int j, String getOperation, String get1Type, String get1Source, String get1Parameter);

  /**
   * This adds the second operand at the same index j.
   */
  void setGet(int j, String getOperation, String get1Type, String get1Source, String get1Parameter,
      String get2Type, String get2Source, String get2Parameter);

  /**
   * This writes all three operands at index j. Each group of type, source and parameter goes into
   * the arrays with the matching number.
   */
  void setGet(int j, String getOperation, String get1Type, String get1Source, String get1Parameter,
      String get2Type, String get2Source, String get2Parameter,
      String get3Type, String get3Source, String get3Parameter);


  /**
   * The five customizing values come back one by one, but are written together by setCustomizing.
   */
  String getFunctionModuleCustomizing();
  
  String getClient();
  
  String getWebTemplate();

  String getQuery();

  String getQueryView();
  
  /**
   * This takes all five customizing values in a fixed order: function module customizing, client,
   * web template, query, and query view.
   */
  void setCustomizing(String functionModuleCustomizing, String client, String webTemplate, String query, String queryView);
  
  // ----------------------------------------------------------------------------------------------------------
  // test case 
  // ----------------------------------------------------------------------------------------------------------

  void testGreenHeader();
  
  /**
   * The test methods take no arguments and return nothing. They are part of the contract, so every
   * implementation must supply them along with the getters and setters.
   */
  void testIfThenElse();
  
  void testIfThenElseIfThenElse();
  
  void testHichert();
  
  void testConditionalFormating();

  void testGet();

  void testComment();
  
  void testHierarchy();
  
  void testMember();
  
  void testFormat();
}
