/*
 * Declares what a dynamic-grid exit-vector setting must offer. The setting describes one rule
 * through an operation, a position, the axes and a cell address, plus parallel arrays of set,
 * header, condition and get entries. The string constants give the key and option words for these
 * settings. Setters take text, and the array-backed settings also take an optional slot index.
 * Getters return ints, int arrays, String arrays or booleans, so an implementation must turn the
 * stored text into those values. Bulk setters such as setIfThenElse and setGet fill one slot of
 * several related arrays in a single call.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.dynamicgrid;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorSettings;

import java.util.List;
import java.util.Map;

/**
 * Any implementation must also meet the IExitVectorSettings contract. Everything declared here is
 * a String constant or an abstract method, so this interface holds no behaviour or state of its
 * own.
 */
public interface IExitVectorDynamicGridSettingsExternal extends 
		IExitVectorSettings
{
	/**
	 * Almost every constant holds its own identifier as its value, so comparing incoming text with
	 * the constant or with the identifier's spelling gives the same result. The exceptions are
	 * DATA_CELL_CURRENCY_NAME, DATA_CELL_BASE_VALUE_STRING, EMPTY_STRING and RESULT_NAME.
	 */
	public static final String NAME = "NAME"; //Name
	public static final String DESCRIPTION = "DESCRIPTION"; //Description
	
	/**
	 * OPERATION is followed by CHANGE, INSERT and HIDE. setOperation takes the text while
	 * getOperation returns an int, so these words are the input form and the int is whatever the
	 * implementation derives from them.
	 */
	public static final String OPERATION = "OPERATION"; //Operation
	public static final String CHANGE = "CHANGE"; //Change
	public static final String INSERT = "INSERT"; //Insert
	public static final String HIDE = "HIDE"; //Hide

	/**
	 * POSITION is followed by BEFORE and AFTER, with the same split: text goes in through
	 * setPosition and an int comes out of getPosition.
	 */
	public static final String POSITION = "POSITION"; //Position
	public static final String BEFORE = "BEFORE"; //Before
	public static final String AFTER = "AFTER"; //After

	/**
	 * AXES is followed by three choices, written through setAxes as text and read back as a single
	 * int from getAxes.
	 */
	public static final String AXES = "AXES"; //Axes
	public static final String BOTH_AXES = "BOTH_AXES"; //Both axes
	public static final String ROWS_ONLY = "ROWS_ONLY"; //Rows only
	public static final String COLUMNS_ONLY = "COLUMNS_ONLY"; //Columns only

	/**
	 * ADDRESS_TYPE lists the most choices of any single-value setting, from DIMENSION down to
	 * HEADER_LEFT_BOTTOM. Whichever word is passed to setAddressType, getAddressType reports it
	 * only as one int.
	 */
	public static final String ADDRESS_TYPE = "ADDRESS_TYPE"; //Address type
	public static final String DIMENSION = "DIMENSION"; //Dimension
	public static final String KEYFIGURE_STRUCTURE = "KEYFIGURE_STRUCTURE"; //Key figure structure
	public static final String HEADER = "HEADER"; //Header
	public static final String HEADER_DATA = "HEADER_DATA"; //Header_Data
	public static final String DATA = "DATA"; //Data
	public static final String INDEX = "INDEX"; //Index
	public static final String TUPLE = "TUPLE"; //Tuple
	public static final String HEADER_TOP = "HEADER_TOP"; //Header (top)
	public static final String HEADER_TOP_LEFT = "HEADER_TOP_LEFT"; //Header (top left)
	public static final String HEADER_TOP_RIGHT = "HEADER_TOP_RIGHT"; //Header (top right)
	public static final String HEADER_LEFT = "HEADER_LEFT"; //Header (left)
	public static final String HEADER_LEFT_TOP = "HEADER_LEFT_TOP"; //Header (left top)
	public static final String HEADER_LEFT_BOTTOM = "HEADER_LEFT_BOTTOM"; //Header (left bottom)

	/**
	 * ADDRESS_MEMBER_TYPE is followed by ALL through NON_NODE. Like the other choice words, these
	 * are accepted as text by setAddressMemberType and returned as an int by getAddressMemberType.
	 */
	public static final String ADDRESS_MEMBER_TYPE = "ADDRESS_MEMBER_TYPE"; //Address member type
	
	public static final String ALL = "ALL"; //All
	public static final String CURRENT = "CURRENT"; //Current
	public static final String COLLECTION = "COLLECTION"; //Collection
	public static final String FIRST = "FIRST"; //First
	public static final String LAST = "LAST"; //Last
	public static final String TOTAL = "TOTAL"; //Total
	public static final String NON_TOTAL = "NON_TOTAL"; //Non total
	public static final String LEVEL = "LEVEL"; //Level
	public static final String NODE = "NODE"; //Node
	public static final String NON_NODE = "NON_NODE"; //Non node

	/**
	 * ADDRESS_DIMENSION and ADDRESS_MEMBER are the only address parts read back as String arrays
	 * with an indexed setter. They can therefore hold several entries, while presentation,
	 * attribute, level, index, offset and range each hold one value.
	 */
	public static final String ADDRESS_DIMENSION = "ADDRESS_DIMENSION"; //Address dimension
	public static final String ADDRESS_ATTRIBUTE = "ADDRESS_ATTRIBUTE"; //Address attribute
	public static final String ADDRESS_PRESENTATION = "ADDRESS_PRESENTATION"; //Address presentation
	public static final String ADDRESS_MEMBER = "ADDRESS_MEMBER"; //Address member
	public static final String ADDRESS_LEVEL = "ADDRESS_LEVEL"; //Address level
	public static final String ADDRESS_INDEX = "ADDRESS_INDEX"; //Address index
	public static final String ADDRESS_OFFSET = "ADDRESS_OFFSET"; //Address offset
	public static final String ADDRESS_RANGE = "ADDRESS_RANGE"; //Address range

	public static final String CELL = "CELL"; //Cell
	public static final String HEADER_NON_TOTAL = "HEADER_NON_TOTAL"; //Header (non total)
	public static final String HEADER_DATA_NON_TOTAL = "HEADER_DATA_NON_TOTAL"; //Header_Data (non total)
	public static final String DATA_NON_TOTAL = "DATA_NON_TOTAL"; //Data (non total)
	
	/**
	 * SET_TYPE is the key for the getSetType array. The words listed after it down to IF_THEN_ELSE
	 * sit in the same block of the listing.
	 */
	public static final String SET_TYPE = "SET_TYPE"; //Type
	
	public static final String VALUE = "VALUE"; //Value

	public static final String STYLE = "STYLE"; //Style
	public static final String STYLE_CUSTOM = "STYLE_CUSTOM"; //Custom style
	public static final String STYLE_CLASS_CUSTOM = "STYLE_CLASS_CUSTOM"; //Custom style class
	
	public static final String PROPERTY = "PROPERTY"; //Property
	public static final String EXTEND = "EXTEND"; //Extend
	
	public static final String TEXT = "TEXT"; //Text

	public static final String COMMENT = "COMMENT"; //Comment
	public static final String FORMULA = "FORMULA"; //Formula
	
	public static final String LINK = "LINK"; //Link
	
	public static final String IMAGE = "IMAGE"; //Image

	public static final String ACTION = "ACTION"; //Action
	
	
	public static final String SOURCE = "SOURCE"; //Source

	public static final String IF_THEN_ELSE = "IF_THEN_ELSE"; //If then else
	
	
	public static final String	HIERARCHY_LEVEL = "HIERARCHY_LEVEL";

	public static final String ROW_SPAN = "ROW_SPAN";
	public static final String COLUMN_SPAN = "COLUMN_SPAN";
	
	public static final String HORIZONTAL_ALIGNMENT = "HORIZONTAL_ALIGNMENT"; //Horizontal Alignment
	public static final String VERTICAL_ALIGNMENT = "VERTICAL_ALIGNMENT"; //Vertical Alignment
	public static final String INPUT_ENABLED = "INPUT_ENABLED"; //Input Enabled
	
	public static final String SORTING = "SORTING"; //Sorting
	
	public static final String TOOLTIP = "TOOLTIP"; //Tooltip
	public static final String INPUT = "INPUT"; //Input
	
	public static final String ON = "ON"; //ON
	public static final String OFF = "OFF"; //OFF
	
	public static final String TOP = "TOP"; //Top
	public static final String BOTTOM = "BOTTOM"; //Bottom
	
	public static final String CENTER = "CENTER"; //Center
	public static final String MIDDLE = "MIDDLE"; //Middle

	public static final String GET = "GET"; //Get

	public static final String VARIABLE = "VARIABLE"; //Variable
	public static final String FILTER = "FILTER"; //Filter
	
	public static final String CURRENT_CELL_DIMENSION_MEMBER = "CURRENT_CELL_DIMENSION_MEMBER"; //Current cell_Dimension_Member
	public static final String FUNCTION_MODULE_SINGLE_GET = "FUNCTION_MODULE_SINGLE_GET"; //Function module_Single_Get
	public static final String FUNCTION_MODULE_MULTIPLE_GET = "FUNCTION_MODULE_MULTIPLE_GET"; //Function module_Multiple_Get
	public static final String FUNCTION_MODULE_SINGLE_SET = "FUNCTION_MODULE_SINGLE_SET"; //Function module_Single_Set
	public static final String FUNCTION_MODULE_MULTIPLE_SET = "FUNCTION_MODULE_MULTIPLE_SET"; //Function module_Multiple_Set
	
	public static final String SQL_SINGLE_GET = "SQL_SINGLE_GET"; //SQL_Single_Get
	public static final String SQL_MULTIPLE_GET = "SQL_MULTIPLE_GET"; //SQL_Multiple_Get
	
	public static final String SQL_SINGLE_SET = "SQL_SINGLE_SET"; //SQL_Single_Set
	public static final String SQL_MULTIPLE_SET = "SQL_MULTIPLE_SET"; //SQL_Multiple_Set

	public static final String DATA_CELL = "DATA_CELL"; //Data cell
	/**
	 * These two hold digit strings rather than their own identifiers. Code that matches constants
	 * by their identifier text will not find them.
	 */
	public static final String DATA_CELL_CURRENCY_NAME = "1"; //Technical Currency Name
	public static final String DATA_CELL_BASE_VALUE_STRING = "2"; //Technical Base Value String

	/**
	 * The keys from FUNCTION_MODULE_CUSTOMIZING to QUERY_VIEW match the five arguments of
	 * setCustomizing and the five String getters near the end. INFO_PROVIDER has no getter here
	 * and is not a setCustomizing argument.
	 */
	public static final String FUNCTION_MODULE_CUSTOMIZING = "FUNCTION_MODULE_CUSTOMIZING"; //Function module customizing

	public static final String CLIENT = "CLIENT"; //Client
	public static final String WEB_TEMPLATE = "WEB_TEMPLATE"; //Web template
	
	public static final String QUERY = "QUERY"; //Query
	public static final String QUERY_VIEW = "QUERY_VIEW"; //Query_View
	public static final String INFO_PROVIDER = "INFO_PROVIDER"; //InfoProvider

	public static final String LEFT = "LEFT"; //Left
	public static final String RIGHT = "RIGHT"; //Right

	public static final String CONCATENATE = "CONCATENATE"; //Concatenate
	
	public static final String SPLIT = "SPLIT"; //Split

	public static final String SET_SOURCE = "SET_SOURCE"; //Source

	public static final String SET_PARAMETER = "SET_PARAMETER"; //Parameter

	public static final String SET_HEADER_TYPE = "SET_HEADER_TYPE"; //Type
	public static final String SET_HEADER_SOURCE = "SET_HEADER_SOURCE"; //Source
	public static final String SET_HEADER_PARAMETER = "SET_HEADER_PARAMETER"; //Parameter

	/**
	 * The column and row counts are single ints, not arrays, so each setting holds one count of
	 * each whatever the number of set entries.
	 */
	public static final String SET_TEXT_COLUMN_COUNT = "SET_TEXT_COLUMN_COUNT"; //New column count
	public static final String SET_TEXT_ROW_COUNT = "SET_TEXT_ROW_COUNT"; //New row count

	public static final String GET_TYPE = "GET_TYPE"; //Get type
	
	public static final String GET_OPERATION = "GET_OPERATION"; //Get operation
	
	/**
	 * The GET_1, GET_2 and GET_3 keys form three type, source and parameter triples. The setGet
	 * overloads fill one, two or three of these triples at a given index.
	 */
	public static final String GET_1_TYPE = "GET_1_TYPE"; //Get type
	public static final String GET_2_TYPE = "GET_2_TYPE"; //Get type
	public static final String GET_3_TYPE = "GET_3_TYPE"; //Get type

	public static final String GET_1_SOURCE = "GET_1_SOURCE"; //Get source
	public static final String GET_2_SOURCE = "GET_2_SOURCE"; //Get source
	public static final String GET_3_SOURCE = "GET_3_SOURCE"; //Get source

	public static final String GET_1_PARAMETER = "GET_1_PARAMETER"; //Get parameter
	public static final String GET_2_PARAMETER = "GET_2_PARAMETER"; //Get parameter
	public static final String GET_3_PARAMETER = "GET_3_PARAMETER"; //Get parameter

	/**
	 * IF_OPERATOR_1 keys form the left operand's type, source and parameter. The cell words
	 * CURRENT_CELL to RIGHT_CELL sit between the source and parameter keys in the listing.
	 */
	public static final String IF_OPERATOR_1_TYPE = "IF_OPERATOR_1_TYPE"; //If operator 1_Type
	public static final String IF_OPERATOR_1_SOURCE = "IF_OPERATOR_1_SOURCE"; //If operator 1_Source
	public static final String CURRENT_CELL = "CURRENT_CELL"; //Current cell
	public static final String TOP_CELL = "TOP_CELL"; //Top cell
	public static final String LEFT_CELL = "LEFT_CELL"; //Left cell
	public static final String BOTTOM_CELL = "BOTTOM_CELL"; //Bottom cell
	public static final String RIGHT_CELL = "RIGHT_CELL"; //Right cell

	public static final String IF_OPERATOR_1_PARAMETER = "IF_OPERATOR_1_PARAMETER"; //If operator 1_Parameter
	
	/**
	 * IF_OPERATION is followed by ten comparison words, each paired with a NOT_ form, for twenty
	 * words in all.
	 */
	public static final String IF_OPERATION = "IF_OPERATION"; //If operation
	public static final String EQUAL = "EQUAL"; //Equal
	public static final String NOT_EQUAL = "NOT_EQUAL"; //Not equal
	public static final String CONTAINS = "CONTAINS"; //Contains
	public static final String NOT_CONTAINS = "NOT_CONTAINS"; //Not contains
	public static final String STARTS_WITH = "STARTS_WITH"; //Starts with
	public static final String NOT_STARTS_WITH = "NOT_STARTS_WITH"; //Not starts with
	public static final String ENDS_WITH = "ENDS_WITH"; //Ends with
	public static final String NOT_ENDS_WITH = "NOT_ENDS_WITH"; //Not ends with
	public static final String IS_EMPTY = "IS_EMPTY"; //Is empty
	public static final String NOT_IS_EMPTY = "NOT_IS_EMPTY"; //Not is empty
	public static final String LESS_THAN = "LESS_THAN"; //Less than
	public static final String NOT_LESS_THAN = "NOT_LESS_THAN"; //Not less than
	public static final String LESS_THAN_OR_EQUAL = "LESS_THAN_OR_EQUAL"; //Less than or equal
	public static final String NOT_LESS_THAN_OR_EQUAL = "NOT_LESS_THAN_OR_EQUAL"; //Not less than or equal
	public static final String GREATER_THAN = "GREATER_THAN"; //Greater than
	public static final String NOT_GREATER_THAN = "NOT_GREATER_THAN"; //Not greater than
	public static final String GREATER_THAN_OR_EQUAL = "GREATER_THAN_OR_EQUAL"; //Greater than or equal
	public static final String NOT_GREATER_THAN_OR_EQUAL = "NOT_GREATER_THAN_OR_EQUAL"; //Not greater than or equal
	public static final String IS_VALUE = "IS_VALUE"; //Is value
	public static final String NOT_IS_VALUE = "NOT_IS_VALUE"; //Not is value
	
	public static final String IF_OPERATOR_2_TYPE = "IF_OPERATOR_2_TYPE"; //If operator 2_Type
	public static final String IF_OPERATOR_2_SOURCE = "IF_OPERATOR_2_SOURCE"; //If operator 2_Source
	public static final String IF_OPERATOR_2_PARAMETER = "IF_OPERATOR_2_PARAMETER"; //If operator 2_Parameter
	
	public static final String THEN_TYPE = "THEN_TYPE"; //Then_Type
	public static final String THEN_SOURCE = "THEN_SOURCE"; //Then_Source
	public static final String THEN_PARAMETER = "THEN_PARAMETER"; //Then_Parameter
	
	public static final String ELSE_TYPE = "ELSE_TYPE"; //Else_Type
	public static final String ELSE_SOURCE = "ELSE_SOURCE"; //Else_Source
	public static final String ELSE_PARAMETER = "ELSE_PARAMETER"; //Else_Parameter

	/**
	 * AND_OR_ELSE_IF_TYPE is followed by NON, AND, OR and ELSE_IF. getAndOrElseIfType returns an
	 * int array, so each condition slot carries its own joiner.
	 */
	public static final String AND_OR_ELSE_IF_TYPE = "AND_OR_ELSE_IF_TYPE"; //And_Or_Else_If_Type
	public static final String NON = "NON"; //Non
	public static final String AND = "AND"; //And
	public static final String OR  = "OR"; //Or
	public static final String ELSE_IF = "ELSE_IF"; //Else if

	/**
	 * The three debug keys are set through String setters but read back through boolean getters.
	 * The implementation decides which text counts as true.
	 */
	public static final String DEBUG_VERSION = "DEBUG_VERSION"; //Debug version
	public static final String DEBUG_PARAMETER = "DEBUG_PARAMETER"; //Debug parameter
	public static final String DEBUG_EXIT_VECTOR_INDEX = "DEBUG_EXIT_VECTOR_INDEX"; //Debug exit vector index

	public final static String EMPTY_STRING = "";
	public final static String RESULT_NAME = "SUMME";

	/**
	 * Both return collections rather than single settings. The interface does not say whether they
	 * are live or copies, so callers should not rely on changing them or on them staying
	 * unchanged.
	 */
	public Map<String, String> getProperties();
	public List<String> getMessages();

	public String getName();
	public String getDescription();
	/**
	 * getDefaultDescription has no setter of its own, unlike getDescription, which is paired with
	 * setDescription.
	 */
	public String getDefaultDescription();

	/**
	 * Each of these ints is the read side of a String setter further down, so a caller that wrote
	 * "CHANGE" reads back a number, not the word.
	 */
	public int getOperation();
	public int getPosition();
	public int getAddressType();
	public int getAddressMemberType();
	
	/**
	 * Dimensions and members are returned as arrays. Each has a one-argument setter and an indexed
	 * setter, as the array-backed condition and get settings do.
	 */
	public String[] getAddressDimension();
	public String getAddressPresentation();
	public String getAddressAttribute();
	public String[] getAddressMember();
	public int getAddressLevel();
	public int getAddressIndex();
	public int getAddressOffset();
	public int getAddressRange();
	public int getAxes();
	/**
	 * Types and sources are int arrays and parameters are String arrays. The bulk setters write
	 * all three at one index, so slot i of each array belongs to the same set entry.
	 */
	public int[] getSetType();
	public int[] getSetSource();
	public String[] getSetParameter();
	
	/**
	 * The header arrays follow the same type, source and parameter layout as the set arrays, but
	 * through their own setters.
	 */
	public int[] getSetHeaderType();
	public int[] getSetHeaderSource();
	public String[] getSetHeaderParameter();
	public int getSetTextColumnCount();
	public int getSetTextRowCount();
	
	/**
	 * The condition arrays below are aligned by slot. The indexed setIfThenElse writes left
	 * operand, operation, right operand, then, else and joiner at the same index.
	 */
	public int[] getIfOperator1Type();
	public int[] getIfOperator1Source();
	public String[] getIfOperator1Parameter();
	
	public int[] getIfOperation();
	
	public int[] getIfOperator2Type();
	public int[] getIfOperator2Source();
	public String[] getIfOperator2Parameter();
	
	public int[] getThenType();
	public int[] getThenSource();
	public String[] getThenParameter();
	
	public int[] getElseType();
	public int[] getElseSource();
	public String[] getElseParameter();

	public int[] getAndOrElseIfType();

	/**
	 * getGetOperation and the nine get arrays share one slot layout. setGet writes the operation
	 * and one to three triples at a single index.
	 */
	public int[] getGetOperation();
	public int[] getGet1Type();
	public int[] getGet2Type();
	public int[] getGet3Type();
	public int[] getGet1Source();
	public int[] getGet2Source();
	public int[] getGet3Source();
	public String[] getGet1Parameter();
	public String[] getGet2Parameter();
	public String[] getGet3Parameter();
	
	/**
	 * Reported as booleans although their setters take text.
	 */
	public boolean getDebugVersion();
	public boolean getDebugParameter();
	public boolean getDebugExitVectorIndex();
	
	/**
	 * Name and description are stored as given and read back as Strings, with no number conversion
	 * as the choice settings have.
	 */
	public void setName(String name);
	public void setDescription(String description);
	
	/**
	 * These setters take the choice words listed earlier. The interface does not say what happens
	 * with a word outside that list or with null.
	 */
	public void setOperation(String operation);
	public void setPosition(String position);
	public void setAddressType(String addressType);
	public void setAddressMemberType(String addressMemberType);
	
	public void setAddressDimension(String addressDimension);
	/**
	 * The interface gives no range for index, and does not say which slot the one-argument form
	 * writes. Both are left to the implementation.
	 */
	public void setAddressDimension(String addressDimension, int index);
	public void setAddressPresentation(String addressPresentation);
	public void setAddressAttribute(String addressAttribute);
	public void setAddressMember(String addressMember);
	public void setAddressMember(String addressMember, int index);
	public void setAddressLevel(String addressLevel);
	public void setAddressIndex(String addressIndex);
	public void setAddressOffset(String addressOffset);
	public void setAddressRange(String addressRange);
	public void setAxes(String axes);
	/**
	 * Every array-backed setting has the same pair of setters: a one-argument form and an indexed
	 * form.
	 */
	public void setSetType(String setType);
	public void setSetType(String setType, int index);
	public void setSetSource(String setSource);
	public void setSetSource(String setSource, int index);
	public void setSetParameter(String setParameter);
	public void setSetParameter(String setParameter, int index);
	
	public void setSetHeaderType(String setHeaderType);
	public void setSetHeaderType(String setHeaderType, int index);
	public void setSetHeaderSource(String setHeaderSource);
	public void setSetHeaderSource(String setHeaderSource, int index);
	public void setSetHeaderParameter(String setHeaderParameter);
	public void setSetHeaderParameter(String setHeaderParameter, int index);
	/**
	 * These counts arrive as text and come back as ints, so the implementation must parse them.
	 */
	public void setSetTextColumnCount(String setTextColumnCount);
	public void setSetTextRowCount(String setTextRowCount);
	
	/**
	 * The condition setters write single slots. The bulk setIfThen and setIfThenElse forms below
	 * set many of them in one call.
	 */
	public void setIfOperator1Type(String ifOperator1Type);
	public void setIfOperator1Type(String ifOperator1Type, int index);
	public void setIfOperator1Source(String ifOperator1Source);
	public void setIfOperator1Source(String ifOperator1Source, int index);
	public void setIfOperator1Parameter(String ifOperator1Parameter);
	public void setIfOperator1Parameter(String ifOperator1Parameter, int index);
	
	public void setIfOperation(String ifOperation);
	public void setIfOperation(String ifOperation, int index);
	
	public void setIfOperator2Type(String ifOperator2Type);
	public void setIfOperator2Type(String ifOperator2Type, int index);
	public void setIfOperator2Source(String ifOperator2Source);
	public void setIfOperator2Source(String ifOperator2Source, int index);
	public void setIfOperator2Parameter(String ifOperator2Parameter);
	public void setIfOperator2Parameter(String ifOperator2Parameter, int index);
	
	public void setThenType(String thenType);
	public void setThenType(String thenType, int index);
	public void setThenSource(String thenSource);
	public void setThenSource(String thenSource, int index);
	public void setThenParameter(String thenParameter);
	public void setThenParameter(String thenParameter, int index);
	
	public void setElseType(String elseType);
	public void setElseType(String elseType, int index);
	public void setElseSource(String elseSource);
	public void setElseSource(String elseSource, int index);
	public void setElseParameter(String elseParameter);
	public void setElseParameter(String elseParameter, int index);
	
	/**
	 * The joiner arrives here as text, while setIfThenElseIf further down takes it as an int.
	 */
	public void setAndOrElseIfType(String andOrElseIfType);
	public void setAndOrElseIfType(String andOrElseIfType, int index);

	/**
	 * Each get setter writes one array slot. setGet combines the operation with one to three of
	 * these triples.
	 */
	public void setGetOperation(String getOperation);
	public void setGetOperation(String getOperation, int index);
	public void setGet1Type(String get1Type);
	public void setGet1Type(String get1Type, int index);
	public void setGet2Type(String get2Type);
	public void setGet2Type(String get2Type, int index);
	public void setGet3Type(String get3Type);
	public void setGet3Type(String get3Type, int index);
	public void setGet1Source(String get1Source);
	public void setGet1Source(String get1Source, int index);
	public void setGet2Source(String get2Source);
	public void setGet2Source(String get2Source, int index);
	public void setGet3Source(String get3Source);
	public void setGet3Source(String get3Source, int index);
	public void setGet1Parameter(String get1Parameter);
	public void setGet1Parameter(String get1Parameter, int index);
	public void setGet2Parameter(String get2Parameter);
	public void setGet2Parameter(String get2Parameter, int index);
	public void setGet3Parameter(String get3Parameter);
	public void setGet3Parameter(String get3Parameter, int index);
	
	/**
	 * The text given here decides the boolean later read by getDebugVersion, getDebugParameter and
	 * getDebugExitVectorIndex.
	 */
	public void setDebugVersion(String debugVersion);
	public void setDebugParameter(String debugParameter);
	public void setDebugExitVectorIndex(String debugExitVectorIndex);
	
	/**
	 * setIfThen takes two operands and a then branch but no ifOperation, else arguments or index.
	 * The comparison used and the slot written are left to the implementation.
	 */
	public void setIfThen(
		String ifOperator1Type,
		String ifOperator1Source,
		String ifOperator1Parameter,
		String ifOperator2Type,
		String ifOperator2Source,
		String ifOperator2Parameter,
		String thenType,
		String thenSource,
		String thenParameter);
	
	/**
	 * This overload has no thenSource or elseSource argument, so the implementation must supply
	 * those array entries itself.
	 */
	public void setIfThenElse(
		String ifOperator1Type,
		String ifOperator1Source,
		String ifOperator1Parameter,
		String ifOperation,
		String ifOperator2Type,
		String ifOperator2Source,
		String ifOperator2Parameter,
		String thenType,
		String thenParameter,
		String elseType,
		String elseParameter);
	
	/**
	 * The full form without an index: it sets both operands, the operation and both branches, each
	 * with a source.
	 */
	public void setIfThenElse(
		String ifOperator1Type,
		String ifOperator1Source,
		String ifOperator1Parameter,
		String ifOperation,
		String ifOperator2Type,
		String ifOperator2Source,
		String ifOperator2Parameter,
		String thenType,
		String thenSource,
		String thenParameter,
		String elseType,
		String elseSource,
		String elseParameter
	);
	
	/**
	 * Takes the joiner as an int rather than text and has no ifOperation, else branch or index. It
	 * therefore differs in argument types from the indexed setIfThenElse, which takes the joiner
	 * as a String.
	 */
	public void setIfThenElseIf(
		int andOrElseIfType,
		String ifOperator1Type,
		String ifOperator1Source,
		String ifOperator1Parameter,
		String ifOperator2Type,
		String ifOperator2Source,
		String ifOperator2Parameter,
		String thenType,
		String thenSource,
		String thenParameter
	);
	
	/**
	 * Writes one condition slot at index: joiner, left operand, operation, right operand, then
	 * branch and else branch. This keeps every condition array aligned for that index.
	 */
	public void setIfThenElse(
		int index,
		String andOrElseIfType,
		String ifOperator1Type,
		String ifOperator1Source,
		String ifOperator1Parameter,
		String ifOperation,
		String ifOperator2Type,
		String ifOperator2Source,
		String ifOperator2Parameter,
		String thenType,
		String thenSource,
		String thenParameter,
		String elseType,
		String elseSource,
		String elseParameter
	);
	
	/**
	 * Writes one get slot at index with only the first operand triple. The second and third
	 * triples for that slot are left to the implementation.
	 */
	public void setGet(
		int index,
		String getOperation,
		String getType,
		String getSource,
		String getParameter
	);
	
	/**
	 * Same as above but also fills the second triple at the same index.
	 */
	public void setGet(
		int index,
		String getOperation,
		String getType,
		String getSource,
		String getParameter,
		String get2Type,
		String get2Source,
		String get2Parameter
	);

	/**
	 * Fills all three triples plus the operation for one index, so a single call sets every get
	 * array for that slot.
	 */
	public void setGet(
		int index,
		String getOperation,
		String getType,
		String getSource,
		String getParameter,
		String get2Type,
		String get2Source,
		String get2Parameter,
		String get3Type,
		String get3Source,
		String get3Parameter
	);

	/**
	 * These five getters return the values passed together to setCustomizing.
	 */
	public String getFunctionModuleCustomizing();
	public String getClient();
	public String getWebTemplate();
	public String getQuery();
	public String getQueryView();
	
	/**
	 * Sets all five customizing values in one call, in the same order as the five getters above.
	 */
	public void setCustomizing(
		String functionModuleCustomizing, 
		String client, 
		String webTemplate,
		String query,
		String queryView
	);
}
