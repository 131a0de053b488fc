/*
 * Collects the schema, table, view, column, alias and value strings that the data-access code
 * passes to its SQL builder and to result-set getters, plus two int values; BAEInfoAreaNode, for
 * one, selects PACKAGE_NAME from CUBES_TABLE. Nothing here holds state or runs logic, so no call
 * order applies. Several constants with different names hold the same string, so editing one
 * leaves its twins unchanged.
 */
package com.sap.ip.bi.bics.dataaccess;

/**
 * Hold BAE constants that are table and field names according to SQL standard. The SQL standard states
 * that unless quoted table- and fieldnames are case-insensitive and are upper case in the system tables.
 * Therefore these names are specified here in upper case. 
 */
public class BAEConstants
{
    /* Schema names */
    public static final String	SYS_REPO		= "_SYS_REPO";
    public static final String	SYS_BIC			= "_SYS_BIC";
    public static final String	SYS_BI			= "_SYS_BI";
    public static final String	SYS				= "SYS";
    /**
     * Unlike the string constants around them these are int values; SP7 is 10 above SP6, so a
     * plain numeric comparison orders them.
     */
    public static final int		SP6				= 60;
    public static final int		SP7				= 70;

    public static final String	SCHEMAVERSION	= "SCHEMAVERSION";

    /* SYSTEM-TABLES */
    /* System Table containing client versions */
    public static final String CLIENT_VERSION = "M_CLIENT_VERSIONS";

    public static final String	SCHEMA_NAME				= "SCHEMA_NAME";

    /**
     * The value carries neither a schema name nor quotes, so it goes into SQL as a bare,
     * case-insensitive identifier.
     */
    public static final String	SYS_DATABASE			= "M_DATABASE";

    /* Catalog tables */
    public static final String	CUBES_TABLE                     = "\"BIMC_CUBES\"";
    /**
     * Like CUBES_TABLE, the BIMC names here hold escaped double quotes, so in SQL they are quoted
     * identifiers that must match the stored name exactly, case included.
     */
    public static final String	DIMENSIONS_TABLE                = "\"BIMC_DIMENSIONS\"";
    public static final String	PROPERTIES_TABLE                = "\"BIMC_PROPERTIES\"";
    public static final String	DIM_ATTR_VIEW                   = "\"BIMC_DIMENSION_VIEW\"";
    public static final String	MEASURES_TABLE                  = "\"BIMC_MEASURES\"";
    public static final String	MEMBERS_TABLE                   = "\"BIMC_MEMBERS\"";
    public static final String	HIERARCHIES_TABLE               = "\"BIMC_HIERARCHIES\"";
    public static final String	LEVELS_TABLE                    = "\"BIMC_LEVELS\"";
    /**
     * No quotes here, so by the rule in the class comment this name is matched case-insensitively,
     * unlike the quoted BIMC names above.
     */
    public static final String	TIME_TABLE                      = "M_TIME_DIMENSION";
    /**
     * Unlike the other table names this value ends with an underscore and has no quotes.
     */
    public static final String	HIERARCHY_DEFINITIONS_TABLE     = "CS_HIERARCHY_DEFINITIONS_";
    
    /* Column names in BICS tables */
    // Levels
    public static final String	LEVELS_NUMBER					= "LEVEL_NUMBER";
    public static final String	LEVELS_UNIQUE_NAME				= "LEVEL_UNIQUE_NAME";
    public static final String	LEVELS_TYPE       				= "LEVELS_TYPE";
    public static final String	LEVELS_NAME						= "LEVEL_NAME";
    public static final String LEVEL_CAPTION 					= "LEVEL_CAPTION";

    // Cubes
    public static final String	CUBE_NAME                 		= "CUBE_NAME";
    /**
     * Holds the same string as DIMENSION_IS_PRIVATE further down.
     */
    public static final String  IS_PRIVATE_ATTRIBUTE			= "IS_PRIVATE_ATTRIBUTE";
    /**
     * Holds the bare string DESCRIPTION, the same as VARIABLE_DESCRIPTION and
     * STATIC_LIST_DESCRIPTION; the three are separate constants.
     */
    public static final String	CUBE_DESCRIPTION				= "DESCRIPTION";
    public static final String	COLUMN_OBJECT					= "COLUMN_OBJECT";

    // Catalog schema
    public static final String	LAST_DATA_UPDATE				= "LAST_DATA_UPDATE";
    public static final String	CREATED_ON						= "CREATED_ON";
    /**
     * Constant names and values differ here: UPDATED_BY reads SCHEMA_UPDATED_BY and UPDATED_ON
     * reads LAST_SCHEMA_UPDATE.
     */
    public static final String	UPDATED_BY              		= "SCHEMA_UPDATED_BY";
    public static final String	UPDATED_ON						= "LAST_SCHEMA_UPDATE";
    /**
     * Despite its name this reads the CATALOG_NAME column; BAEInfoAreaNode splits its values at
     * dots to build the package folders, and BAEGenericFolderNode filters cubes by it.
     */
    public static final String	PACKAGE_NAME					= "CATALOG_NAME";
    public static final String	DEFAULT_SCHEMA					= "DEFAULT_SCHEMA";

    // Dimensions
    public static final String	DIMENSION_CAPTION 			= "DIMENSION_CAPTION";
    public static final String	DIMENSION_UNIQUE_NAME		= "DIMENSION_UNIQUE_NAME";
    public static final String	DIMENSION_NAME				= "DIMENSION_NAME";
    public static final String	DIMENSION_TYPE				= "DIMENSION_TYPE";
    public static final String  UNIT_TYPE                   = "UNIT_TYPE";
    public static final String  UNIT_COLUMN_NAME            = "UNIT_COLUMN_NAME";
    public static final String	SEMANTIC_TYPE				= "SEMANTIC_TYPE";
    /**
     * These two are digit strings, not column names, so a match against them needs a String
     * comparison; the integer 2 would not equal the string "2".
     */
    public static final String	DIM_MEASURE_TYPE			= "2";
    public static final String	DIM_CHARACTERISTIC_TYPE		= "3";

    // Measures
    public static final String  MEASURE_CAPTION 			= "MEASURE_CAPTION";
    public static final String  MEASURE_UNIQUE_NAME			= "MEASURE_UNIQUE_NAME";
    public static final String  MEASURE_NAME				= "MEASURE_NAME";
    public static final String  MEASURE_AGGREGATOR			= "MEASURE_AGGREGATOR";
    public static final String  MEASURE_AGGREGATABLE		= "MEASURE_AGGREGATABLE";
    /**
     * The value is plain DATA_TYPE, with no measure prefix.
     */
    public static final String  MEASURE_DATA_TYPE		    = "DATA_TYPE";
    public static final String  NUMERIC_PRECISION	        = "NUMERIC_PRECISION";
    public static final String  NUMERIC_SCALE	            = "NUMERIC_SCALE";
    public static final String  MEASURE_UNITS 			    = "MEASURE_UNITS";
    public static final String  MEASURE_DISPLAY_FOLDER      = "MEASURE_DISPLAY_FOLDER";

    // Properties
    public static final	String	COLUMN_NAME						= "COLUMN_NAME";
    /**
     * The value adds a _D suffix that the constant name lacks.
     */
    public static final	String	COLUMN_TYPE						= "COLUMN_TYPE_D";
    public static final	String	COLUMN_SQL_TYPE					= "COLUMN_SQL_TYPE";
    public static final	String	DESC_NAME						= "DESC_NAME";
    public static final	String	DESC_SQL_TYPE					= "DESC_COLUMN_SQL_TYPE";
    public static final	String	DESC_TYPE_D						= "DESC_TYPE_D";
    public static final	String	COLUMN_CAPTION					= "COLUMN_CAPTION";
    public static final	String	DESC_TYPE						= "DESC_TYPE";
    public static final	String	DESC_OBJECT_NAME				= "DESC_OBJECT_NAME";
    /**
     * The value has no underscore between COLUMN and OBJECT, unlike COLUMN_OBJECT among the cube
     * columns.
     */
    public static final	String	COLUMN_OBJECT_NAME				= "COLUMNOBJECT_NAME";
    public static final	String	KEY_COLUMN_NAME 				= "KEY_COLUMN_NAME";
    public static final	String	DISPLAY_COLUMN_NAME				= "DISPLAY_COLUMN_NAME";

    public static final String	DIMENSION_COLUMN_NAME			= "DIMENSION_COLUMN_NAME";
    public static final String	DIMENSION_DESC_NAME				= "DIMENSION_DESC_NAME";
    /**
     * Same string as IS_PRIVATE_ATTRIBUTE in the cube group.
     */
    public static final String	DIMENSION_IS_PRIVATE			= "IS_PRIVATE_ATTRIBUTE";
    
    // Members
    public static final String	MEMBER_NAME 					= "MEMBER_NAME";
    public static final String	MEMBER_TYPE						= "MEMBER_TYPE";
    public static final String	MEMBER_UNIQUE_NAME				= "MEMBER_UNIQUE_NAME";
    public static final String	MEMBER_KEY 						= "MEMBER_KEY";

    // Calculations
    public static final	String	PROPERTY_NAME					= "PROPERTY_NAME";
    public static final	String	ALTERNATIVE_PROPERTY_NAME		= "ALTERNATIVE_PROPERTY_NAME";
    /**
     * The value drops the PROPERTY_ prefix that the constant name has.
     */
    public static final	String	PROPERTY_HIERARCHY_KEY_ALIAS	= "HIERARCHY_KEY_ALIAS";
    /**
     * Here the value keeps the PROPERTY_ prefix and spells ATTRIBUTE in full.
     */
    public static final	String	PROPERTY_ATTR_HIER_NAME			= "PROPERTY_ATTRIBUTE_HIERARCHY_NAME";

    // Dimension attributes
    public static final	String	SQL_COLUMN_NAME					= "SQL_COLUMN_NAME";
    public static final String	DIMENSION_KEY_ATTRIBUTE			= "DIMENSION_KEY_ATTRIBUTE";
    public static final String	DIMENSION_ATTRIBUTE_TYPE		= "DIMENSION_ATTRIBUTE_TYPE";

    /* Data type names */
    public static final String	STRING_TYPE						= "STRING";
    public static final String	DOUBLE_TYPE						= "DOUBLE";
    public static final String	FLOAT_TYPE						= "FLOAT";
    public static final String	INTEGER_TYPE					= "INTEGER";
    public static final String	DATE_TYPE						= "DATE";
    public static final String	DAYDATE_TYPE					= "DAYDATE";
    public static final String	RAW_TYPE						= "RAW";
    public static final String	TIMESTAMP						= "TIMESTAMP";
    /**
     * LONG_DATE holds LONGDATE without an underscore, and TIMESTAMP, unlike the types above it,
     * has no _TYPE suffix in its name.
     */
    public static final String	LONG_DATE						= "LONGDATE";
	
    public static final String	HIERARCHY_NAME			        = "HIERARCHY_NAME";
    public static final String	HIERARCHY_UNIQUE_NAME			= "HIERARCHY_UNIQUE_NAME";
    public static final String  HIERARCHY_CAPTION               = "HIERARCHY_CAPTION";
    public static final String	STRUCTURE       		        = "STRUCTURE";
    public static final String	MODELED					        = "MODELED";
    public static final String	HIERARCHY_VIEW              		= "HIERARCHY_VIEW";
    public static final String	DEFINITION                		= "DEFINITION";
    public static final String	VIEW_NAME                 		= "VIEW_NAME";
	
    /* Members table columns */
	public static final String	IS_LEAF                 		= "IS_LEAF";
	public static final String	NEW_PARENT               		= "NEW_PARENT";
	
	/** Hierarchy columns **/
	public static final String	LEVEL						        = "LEVEL";
	public static final String	ORDINAL								= "ORDINAL";
	public static final String	ORDINAL_KEY							= "ORDINAL_KEY";
	public static final String	RESULT_NODE							= "RESULT_NODE";
	public static final String	RESULT_NODE_NAME					= "RESULT_NODE_NAME";
	public static final String	QUERY_NODE							= "QUERY_NODE";
	public static final String	QUERY_NODE_NAME						= "QUERY_NODE_NAME";
	
	/** Alias names **/
	public static final String	HIERARCHY_VIEW_ALIAS			= "HierView";
	/**
	 * These aliases are mixed case; by the rule in the class comment an unquoted alias is matched
	 * case-insensitively, so their casing only counts where they are quoted.
	 */
	public static final String	PARENT_TABLE_ALIAS				= "parentTable";
	public static final String	DIMENSION_VIEW_ALIAS			= "DimView";

	/**
	 * These names mix cases as well, while VALUES_TABLE and CURRENCY_STATEMENT below are upper
	 * case.
	 */
	public static final String NOT_ORDERED_RESULT_SET			= "Not_Ordered_Result_Set";
	public static final String CURRENCY_UNIT_TABLE = "Currency_Unit_Table";
	public static final String MAIN_TABLE = "Main_Table";
	public static final String VALUES_TABLE = "VALUES_TABLE";
	public static final String CURRENCY_STATEMENT = "CURRENCY_STATEMENT";
	
	/** Default alias for tuples **/
	public static final String TUPLES_ALIAS			= "tuples";
	
    /* Variables */
    public static final String		BIMC_VARIABLE_VIEW					    = "BIMC_VARIABLE_VIEW";
    public static final String		VARIABLE_VALUE_TYPE                     = "VALUE_TYPE";
    /**
     * Mixed-case value strings such as this one, Currency or UnitOfMeasure are not column names,
     * and String.equals matches them only with the exact case.
     */
    public static final String		VARIABLE_TYPE_ATTRIBUTE					= "AttributeValue";
    /**The value of the variable is provided by a static list of values. In this case, the name of the values
     * can be found in the table BIMC_VARIABLE_VALUE */
    public static final Object		VARIABLE_TYPE_STATIC_LIST				= "StaticList";
    /**
     * Same string as STATIC_LIST_VARIABLE_NAME at the end of the class.
     */
    public static final String		VARIABLE_NAME         					= "VARIABLE_NAME";
    public static final String		VARIABLE_SELECTION_TYPE 				= "SELECTION_TYPE";
    public static final String		VARIABLE_MODEL_ELEMENT_NAME				= "MODEL_ELEMENT_NAME";
    public static final String		VARIABLE_MODEL_ELEMENT_TYPE 			= "MODEL_ELEMENT_TYPE";
    public static final String		VALUE_ENTITY                            = "VALUE_ENTITY";
    public static final String		VARIABLE_DESCRIPTION   					= "DESCRIPTION";
    public static final String		VARIABLE_MULTILINE     					= "MULTILINE";
    public static final String		VARIABLE_MANDATORY     					= "MANDATORY";
    public static final String		VARIABLE_VALUE_ATTRIBUTE				= "VALUE_ATTRIBUTE";
    public static final String		VARIABLE_DEFAULT_VALUE					= "DEFAULT_VALUE";
    public static final String		VARIABLE_PLACEHOLDER_NAME				= "PLACEHOLDER_NAME";
    /**
     * ORDER is a reserved word in SQL, so a statement naming this column, or STATIC_LIST_ORDER
     * which holds the same string, must quote it.
     */
    public static final String		VARIABLE_ORDER							= "ORDER";

    public static final String		VARIABLE_TYPE_CURRENCY                  = "Currency";
    public static final String		COLUMN_CURRENCY_WAERS 		            = "WAERS";
    public static final String		COLUMN_CURRENCY_LTEXT 					= "LTEXT";
    public static final String		VARIABLE_TYPE_DATE 						= "Date";
    /**
     * Lower case, unlike the capitalised type values beside it.
     */
    public static final String		VARIABLE_TYPE_EMPTY               		= "empty";
    public static final String		VARIABLE_ELEMENT_TYPE               	= "Hierarchy";
    public static final String		VARIABLE_TYPE_UNIT              	= "UnitOfMeasure";
    /**
     * Unlike the catalog table names at the top, this BIMC name and BIMC_VARIABLE_VIEW hold no
     * escaped quotes.
     */
    public static final String		BIMC_VARIABLE_VALUE				    	= "BIMC_VARIABLE_VALUE";
    public static final String		STATIC_LIST_ORDER				    	= "ORDER";
    public static final String		STATIC_LIST_NAME				    	= "NAME";
    public static final String		STATIC_LIST_DESCRIPTION				= "DESCRIPTION";
    public static final String		STATIC_LIST_VARIABLE_NAME				    	= "VARIABLE_NAME";
}
