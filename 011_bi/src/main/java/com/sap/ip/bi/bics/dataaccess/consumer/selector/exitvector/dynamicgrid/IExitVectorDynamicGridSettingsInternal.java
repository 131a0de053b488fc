/*
 * Declares the settings of a dynamic grid exit vector as int codes and setters. The settings cover
 * which operation runs and which cells it addresses. They also cover what gets set there, plus
 * optional if-then-else rules and get steps, each operand given by a type, a source and a
 * parameter. Settings come in as a string map through setSettings, or piece by piece through the
 * typed setters. The int[] getters read the stored parameters back one slot at a time. Each
 * constant group below is a closed set of plain ints, so a value outside a group matches none of
 * its names.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.dynamicgrid;

import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;

import java.util.Map;

public abstract interface IExitVectorDynamicGridSettingsInternal
  extends IExitVectorDynamicGridSettingsExternal
{
  /**
   * Operation codes 0 to 3, with OPERATION_NON at 0, so an int field left at its Java default of
   * zero reads as no operation.
   */
  public static final int OPERATION_NON = 0;
  public static final int OPERATION_CHANGE = 1;
  public static final int OPERATION_INSERT = 2;
  public static final int OPERATION_HIDE = 3;
  
  /**
   * Mode codes start at 1 and have no zero entry. CHANGE and INSERT_BEFORE reuse the numbers 1 and
   * 2 of OPERATION_CHANGE and OPERATION_INSERT, so a bare int does not show which of the two
   * groups it belongs to.
   */
  public static final int OPERATION_MODE_CHANGE = 1;
  public static final int OPERATION_MODE_INSERT_BEFORE = 2;
  public static final int OPERATION_MODE_INSERT_AFTER = 3;
  
  /**
   * Only two positions, 0 and 1, still passed as an int to setPosition rather than as a boolean.
   */
  public static final int POSITION_BEFORE = 0;
  public static final int POSITION_AFTER = 1;
  
  /**
   * Axis scope codes, where 0 means both axes; this is also the value of an unset int field.
   */
  public static final int AXES_BOTH_AXES = 0;
  public static final int AXES_ROWS_ONLY = 1;
  public static final int AXES_COLUMNS_ONLY = 2;
  
  /**
   * Address type codes 0 to 6, passed to setAddressType. Member type, level, index, offset and
   * range are set through their own setters as separate ints.
   */
  public static final int ADDRESS_TYPE_DIMENSION = 0;
  public static final int ADDRESS_TYPE_KEYFIGURE_STRUCTURE = 1;
  public static final int ADDRESS_TYPE_HEADER = 2;
  public static final int ADDRESS_TYPE_HEADER_DATA = 3;
  public static final int ADDRESS_TYPE_DATA = 4;
  public static final int ADDRESS_TYPE_INDEX = 5;
  public static final int ADDRESS_TYPE_TUPLE = 6;
  
  /**
   * Member type codes 0 to 10. NON_TOTAL (7) and NON_NODE (10) are the negated forms of TOTAL (6)
   * and NODE (9), not of NON (0).
   */
  public static final int ADDRESS_MEMBER_TYPE_NON = 0;
  public static final int ADDRESS_MEMBER_TYPE_ALL = 1;
  public static final int ADDRESS_MEMBER_TYPE_CURRENT = 2;
  public static final int ADDRESS_MEMBER_TYPE_COLLECTION = 3;
  public static final int ADDRESS_MEMBER_TYPE_FIRST = 4;
  public static final int ADDRESS_MEMBER_TYPE_LAST = 5;
  public static final int ADDRESS_MEMBER_TYPE_TOTAL = 6;
  public static final int ADDRESS_MEMBER_TYPE_NON_TOTAL = 7;
  public static final int ADDRESS_MEMBER_TYPE_LEVEL = 8;
  public static final int ADDRESS_MEMBER_TYPE_NODE = 9;
  public static final int ADDRESS_MEMBER_TYPE_NON_NODE = 10;
  
  /**
   * Range codes 0 to 7. The NON_TOTAL forms at 5 to 7 pair with HEADER, HEADER_DATA and DATA at 2
   * to 4, so code n+3 is the non-total form of code n; for example, DATA 4 becomes DATA_NON_TOTAL
   * 7.
   */
  public static final int ADDRESS_RANGE_CELL = 0;
  public static final int ADDRESS_RANGE_ALL = 1;
  public static final int ADDRESS_RANGE_HEADER = 2;
  public static final int ADDRESS_RANGE_HEADER_DATA = 3;
  public static final int ADDRESS_RANGE_DATA = 4;
  public static final int ADDRESS_RANGE_HEADER_NON_TOTAL = 5;
  public static final int ADDRESS_RANGE_HEADER_DATA_NON_TOTAL = 6;
  public static final int ADDRESS_RANGE_DATA_NON_TOTAL = 7;
  
  /**
   * Element type codes 0 to 22 with no gaps. A new code needs an unused value such as 23, because
   * two names sharing a number could not be told apart when compared as ints.
   */
  public static final int TYPE_NON = 0;
  public static final int TYPE_VALUE = 1;
  public static final int TYPE_STYLE = 2;
  public static final int TYPE_STYLE_CUSTOM = 3;
  public static final int TYPE_STYLE_CLASS_CUSTOM = 4;
  public static final int TYPE_PROPERTY = 5;
  public static final int TYPE_EXTEND = 6;
  public static final int TYPE_TEXT = 7;
  public static final int TYPE_COMMENT = 8;
  public static final int TYPE_FORMULA = 9;
  public static final int TYPE_LINK = 10;
  public static final int TYPE_IMAGE = 11;
  public static final int TYPE_ACTION = 12;
  public static final int TYPE_IF_THEN_ELSE = 13;
  public static final int TYPE_HIERARCHY_LEVEL = 14;
  public static final int TYPE_ROW_SPAN = 15;
  public static final int TYPE_COLUMN_SPAN = 16;
  public static final int TYPE_HORIZONTAL_ALIGNMENT = 17;
  public static final int TYPE_VERTICAL_ALIGNMENT = 18;
  public static final int TYPE_INPUT_ENABLED = 19;
  public static final int TYPE_SORTING = 20;
  public static final int TYPE_TOOLTIP = 21;
  public static final int TYPE_INPUT = 22;
  
  /**
   * Axis indices put columns at 0 and rows at 1, while AXES_ROWS_ONLY is 1 and AXES_COLUMNS_ONLY
   * is 2, so the two groups must not be mixed.
   */
  public static final int AXIS_COLUMN = 0;
  public static final int AXIS_ROW = 1;
  
  /**
   * Get operation codes 0 to 6, passed to setGetOperation or as the getOperation argument of
   * setGet.
   */
  public static final int GET_OPERATION_NON = 0;
  public static final int GET_OPERATION_TEXT = 1;
  public static final int GET_OPERATION_STYLE = 2;
  public static final int GET_OPERATION_LEFT = 3;
  public static final int GET_OPERATION_RIGHT = 4;
  public static final int GET_OPERATION_CONCATENATE = 5;
  public static final int GET_OPERATION_SPLIT = 6;
  
  /**
   * Source codes 0 to 18. From 11 up they come in blocks of four: single get, multiple get, single
   * set, multiple set. The same offset therefore picks the same access kind for function modules
   * (11 to 14) and SQL (15 to 18); for example, 11+2 and 15+2 are both single set.
   */
  public static final int SOURCE_NON = 0;
  public static final int SOURCE_GET = 1;
  public static final int SOURCE_CURRENT_CELL = 2;
  public static final int SOURCE_TOP_CELL = 3;
  public static final int SOURCE_LEFT_CELL = 4;
  public static final int SOURCE_BOTTOM_CELL = 5;
  public static final int SOURCE_RIGHT_CELL = 6;
  public static final int SOURCE_DATA_CELL = 7;
  public static final int SOURCE_CURRENT_CELL_DIMENSION_MEMBER = 8;
  public static final int SOURCE_VARIABLE = 9;
  public static final int SOURCE_FILTER = 10;
  public static final int SOURCE_FUNCTION_MODULE_SINGLE_GET = 11;
  public static final int SOURCE_FUNCTION_MODULE_MULTIPLE_GET = 12;
  public static final int SOURCE_FUNCTION_MODULE_SINGLE_SET = 13;
  public static final int SOURCE_FUNCTION_MODULE_MULTIPLE_SET = 14;
  public static final int SOURCE_SQL_SINGLE_GET = 15;
  public static final int SOURCE_SQL_MULTIPLE_GET = 16;
  public static final int SOURCE_SQL_SINGLE_SET = 17;
  public static final int SOURCE_SQL_MULTIPLE_SET = 18;
  
  /**
   * Comparison codes 0 to 19 come in pairs: each even code is a test and the next odd code is its
   * negation, such as LESS_THAN 12 and NOT_LESS_THAN 13. So code ^ 1 flips a test, and code % 2 ==
   * 1 marks a negated one.
   */
  public static final int IF_OPERATION_EQUAL = 0;
  public static final int IF_OPERATION_NOT_EQUAL = 1;
  public static final int IF_OPERATION_CONTAINS = 2;
  public static final int IF_OPERATION_NOT_CONTAINS = 3;
  public static final int IF_OPERATION_STARTS_WITH = 4;
  public static final int IF_OPERATION_NOT_STARTS_WITH = 5;
  public static final int IF_OPERATION_ENDS_WITH = 6;
  public static final int IF_OPERATION_NOT_ENDS_WITH = 7;
  public static final int IF_OPERATION_IS_EMPTY = 8;
  public static final int IF_OPERATION_NOT_IS_EMPTY = 9;
  public static final int IF_OPERATION_IS_VALUE = 10;
  public static final int IF_OPERATION_NOT_IS_VALUE = 11;
  public static final int IF_OPERATION_LESS_THAN = 12;
  public static final int IF_OPERATION_NOT_LESS_THAN = 13;
  public static final int IF_OPERATION_LESS_THAN_OR_EQUAL = 14;
  public static final int IF_OPERATION_NOT_LESS_THAN_OR_EQUAL = 15;
  public static final int IF_OPERATION_GREATER_THAN = 16;
  public static final int IF_OPERATION_NOT_GREATER_THAN = 17;
  public static final int IF_OPERATION_GREATER_THAN_OR_EQUAL = 18;
  public static final int IF_OPERATION_NOT_GREATER_THAN_OR_EQUAL = 19;
  
  /**
   * Codes 0 to 3 for linking if rules; the longest setIfThenElse overload takes one as its
   * andOrElseIfType argument.
   */
  public static final int AND_OR_ELSE_IF_TYPE_NON = 0;
  public static final int AND_OR_ELSE_IF_TYPE_AND = 1;
  public static final int AND_OR_ELSE_IF_TYPE_OR = 2;
  public static final int AND_OR_ELSE_IF_TYPE_ELSE_IF = 3;
  
  /**
   * Every value in the map is a String, so numeric codes arrive here as text.
   */
  public abstract void setSettings(Map<String, String> settings);
  
  /**
   * Returns void, so anything it produces must take effect through its arguments or the object's
   * own state.
   */
  public abstract void getSettings(GenericClientType clientType, IQueryView queryView, IExitVectorDynamicGridMatrixMessageHelper messageHelper);
  
  public abstract int getOperationMode();
  
  /**
   * One array per slot: set, set header, get 1 to 3, if operand 1 and 2, then and else.
   */
  public abstract int[] getSetParameterInt();
  
  public abstract int[] getSetHeaderParameterInt();
  
  public abstract int[] getGet1ParameterInt();
  
  public abstract int[] getGet2ParameterInt();
  
  public abstract int[] getGet3ParameterInt();
  
  public abstract int[] getIfOperator1ParameterInt();
  
  public abstract int[] getIfOperator2ParameterInt();
  
  public abstract int[] getThenParameterInt();
  
  public abstract int[] getElseParameterInt();
  
  /**
   * Read counterpart of setTupleIndex, which takes the whole array in one call.
   */
  public abstract int[] getTupleIndex();
  
  /**
   * Read counterpart of setResultAlignmentTop.
   */
  public abstract boolean getResultAlignmentTop();
  
  /**
   * Read counterpart of setValueFirstLast.
   */
  public abstract String getValueFirstLast();
  
  /**
   * Each single-int setter from here on takes a code from a group above; for example,
   * setOperation(OPERATION_HIDE) passes 3.
   */
  public abstract void setOperation(int operation);
  
  public abstract void setPosition(int position);
  
  public abstract void setAddressType(int addressType);
  
  public abstract void setAddressMemberType(int addressMemberType);
  
  public abstract void setAddressLevel(int addressLevel);
  
  public abstract void setAddressIndex(int addressIndex);
  
  public abstract void setAddressOffset(int addressOffset);
  
  public abstract void setAddressRange(int addressRange);
  
  public abstract void setAxes(int axes);
  
  public abstract void setSetType(int setType);
  
  /**
   * Setters that come in two forms take either a code alone or a code plus one int parameter
   * beside it.
   */
  public abstract void setSetType(int setType, int parameter);
  
  public abstract void setSetSource(int setSource);
  
  public abstract void setSetSource(int setSource, int parameter);
  
  public abstract void setSetHeaderType(int setHeaderType);
  
  public abstract void setSetHeaderType(int setHeaderType, int parameter);
  
  public abstract void setSetHeaderSource(int setHeaderSource);
  
  public abstract void setSetHeaderSource(int setHeaderSource, int parameter);
  
  /**
   * Column and row counts are set separately; a text block of 2 columns by 3 rows takes
   * setSetTextColumnCount(2) and setSetTextRowCount(3).
   */
  public abstract void setSetTextColumnCount(int columnCount);
  
  public abstract void setSetTextRowCount(int rowCount);
  
  public abstract void setIfOperator1Type(int type);
  
  public abstract void setIfOperator1Type(int type, int parameter);
  
  public abstract void setIfOperator1Source(int source);
  
  public abstract void setIfOperator1Source(int source, int parameter);
  
  public abstract void setIfOperation(int ifOperation);
  
  public abstract void setIfOperation(int ifOperation, int parameter);
  
  public abstract void setIfOperator2Type(int type);
  
  public abstract void setIfOperator2Type(int type, int parameter);
  
  public abstract void setIfOperator2Source(int source);
  
  public abstract void setIfOperator2Source(int source, int parameter);
  
  public abstract void setThenType(int type);
  
  public abstract void setThenType(int type, int parameter);
  
  public abstract void setThenSource(int source);
  
  public abstract void setThenSource(int source, int parameter);
  
  public abstract void setElseType(int type);
  
  public abstract void setElseType(int type, int parameter);
  
  public abstract void setElseSource(int source);
  
  public abstract void setElseSource(int source, int parameter);
  
  public abstract void setAndOrElseIfType(int type);
  
  public abstract void setAndOrElseIfType(int type, int parameter);
  
  public abstract void setGetOperation(int getOperation);
  
  public abstract void setGetOperation(int getOperation, int parameter);
  
  public abstract void setGet1Type(int type);
  
  public abstract void setGet1Type(int type, int parameter);
  
  public abstract void setGet1Source(int source);
  
  public abstract void setGet1Source(int source, int parameter);
  
  public abstract void setGet2Type(int type);
  
  public abstract void setGet2Type(int type, int parameter);
  
  public abstract void setGet2Source(int source);
  
  public abstract void setGet2Source(int source, int parameter);
  
  public abstract void setGet3Type(int type);
  
  public abstract void setGet3Type(int type, int parameter);
  
  public abstract void setGet3Source(int source);
  
  public abstract void setGet3Source(int source, int parameter);
  
  /**
   * Three independent debug switches, each a plain boolean.
   */
  public abstract void setDebugVersion(boolean debugVersion);
  
  public abstract void setDebugParameter(boolean debugParameter);
  
  public abstract void setDebugExitVectorIndex(boolean debugExitVectorIndex);
  
  /**
   * Sets one if-then rule in one call. It takes both operands as type, source and String
   * parameter, joined by an IF_OPERATION code, plus a then type with its parameter; there is no
   * else part.
   */
  public abstract void setIfThen(int ifOperator1Type, int ifOperator1Source, String ifOperator1Parameter, int ifOperation, int ifOperator2Type, int ifOperator2Source, String ifOperator2Parameter, int thenType, String thenParameter);
  
  /**
   * Same arguments as setIfThen, followed by an else type and its String parameter.
   */
  public abstract void setIfThenElse(int ifOperator1Type, int ifOperator1Source, String ifOperator1Parameter, int ifOperation, int ifOperator2Type, int ifOperator2Source, String ifOperator2Parameter, int thenType, String thenParameter, int elseType, String elseParameter);
  
  /**
   * Unlike the overload above, it takes the else part only as a String with no else type, then
   * three extra String parameters.
   */
  public abstract void setIfThenElse(int ifOperator1Type, int ifOperator1Source, String ifOperator1Parameter, int ifOperation, int ifOperator2Type, int ifOperator2Source, String ifOperator2Parameter, int thenType, String thenParameter, String elseParameter, String additionalParameter1, String additionalParameter2, String additionalParameter3);
  
  /**
   * Leads with an index, unlike the unindexed rule setters above, and fills only the then part.
   */
  public abstract void setIfThenElseIf(int index, int ifOperator1Type, int ifOperator1Source, String ifOperator1Parameter, int ifOperation, int ifOperator2Type, int ifOperator2Source, String ifOperator2Parameter, int thenType, String thenParameter);
  
  /**
   * Fullest rule form: an index, both operands, and then and else parts each with type, source and
   * parameter. It ends with an AND_OR_ELSE_IF_TYPE code.
   */
  public abstract void setIfThenElse(int index, int ifOperator1Type, int ifOperator1Source, String ifOperator1Parameter, int ifOperation, int ifOperator2Type, int ifOperator2Source, String ifOperator2Parameter, int thenType, int thenSource, String thenParameter, int elseType, int elseSource, String elseParameter, int andOrElseIfType);
  
  /**
   * The number of operands (1, 2 or 3) picks the setGet overload; each operand is a type, a source
   * and a String parameter.
   */
  public abstract void setGet(int index, int getOperation, int get1Type, int get1Source, String get1Parameter);
  
  public abstract void setGet(int index, int getOperation, int get1Type, int get1Source, String get1Parameter, int get2Type, int get2Source, String get2Parameter);
  
  public abstract void setGet(int index, int getOperation, int get1Type, int get1Source, String get1Parameter, int get2Type, int get2Source, String get2Parameter, int get3Type, int get3Source, String get3Parameter);
  
  /**
   * Takes the tuple indices as one array, read back through getTupleIndex.
   */
  public abstract void setTupleIndex(int[] tupleIndex);
  
  public abstract void setResultAlignmentTop(boolean resultAlignmentTop);
  
  public abstract void setValueFirstLast(String valueFirstLast);
  
  /**
   * Two separate boolean checks, one for columns and one for rows.
   */
  public abstract boolean hasFixedColumnExtend();
  
  public abstract boolean hasFixedRowExtend();
}
