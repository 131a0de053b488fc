package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.exceptions.BicsResourceBwRuntimeException;

/**
 * Helper class for BICS Provider. It implements definition for parameter values
 * and related builder classes.
 * 
 *
 */

public final class Rsbol {

	/**
	 * Boolean value that is accepted from the back-end as 'true'.
	 */
	public static final String TRUE = "X";

	/**
	 * Boolean value that is accepted from the back-end as 'false'.
	 */
	public static final String FALSE = " ";
	
	/**
	 * Provider functions.
	 * 
	 */
	public static final class BicsProvFunction {
			
		public static final String RFC_EXCEPTION_INVALID_DP_HANDLE = "INVALID_DATA_PROVIDER_HANDLE";

		public static final String RFC_EXCEPTION_INVALID_CHAR = "INVALID_CHARACTERISTIC";

		public static final String RFC_EXCEPTION_INVALID_INPUT = "INVALID_INPUT";

		public static final String RFC_ERROR_SYSTEM_FAILURE = "RFC_ERROR_SYSTEM_FAILURE";
		
		/**
		 * Open.
		 */
		public static final String OPEN = "BICS_PROV_OPEN";
		/**
		 * Opens multiple data provider at once.
		 */
		public static final String BUNDLE_OPEN = "BICS_PROV_MASS_OPEN";
		/**
		 * Closes multiple data provider at once.
		 */
		public static final String BUNDLE_CLOSE = "BICS_PROV_MASS_CLOSE";
		/**
		 * Gets initial state for multiple data provider at once.
		 */
		public static final String BUNDLE_GET_INITIAL_STATE = "BICS_PROV_MASS_GET_INIT_STATE";
		/**
		 * Sets state of multiple data provider at once.
		 */
		public static final String BUNDLE_SET_STATE = "BICS_PROV_MASS_SET_STATE";
		/**
		 * Gets meta data.
		 */
		public static final String GET_DESIGN_TIME_INFO = "BICS_PROV_GET_DESIGN_TIME_INFO";
		/**
		 * Gets initial state.
		 */
		public static final String GET_INITIAL_STATE = "BICS_PROV_GET_INITIAL_STATE";
		/**
		 * Gets selection space.
		 */
		public static final String GET_SEL_SPACE = "BICS_PROV_GET_SEL_SPACE";
		/**
		 * Submits state to server.
		 */
		public static final String SET_STATE = "BICS_PROV_SET_STATE"; 
		/**
		 * Navigates.
		 */
		public static final String GET_RESULT_SET = "BICS_PROV_GET_RESULT_SET";
		/**
		 * Gets result set details.
		 */
		public static final String GET_RESULT_SET_DETAILS = "BICS_PROV_GET_RESULTSET_DETAIL";
		/**
		 * Gets authorizations for result set.
		 */
		public static final String GET_RESULT_SET_AUTHORIZATION = "BICS_PROV_GET_AUTHORIZATION";
		/**
		 * Gets members.
		 */
		public static final String GET_MEMBERS = "BICS_PROV_GET_MEMBERS";
		/**
		 * Gets presentations for members.
		 */
		public static final String GET_MEMBER_PRESENTATIONS = "BICS_PROV_GET_PRESENTATIONS";
		/**
		 * Gets access properties for members.
		 */
		public static final String GET_MEMBER_ACCESS_PROPROPERTIES = "BICS_PROV_GET_MEMBER_ACC_PROP";
		/**
		 * Gets value types (number, string) for cell range.
		 */
		public static final String GET_DATA_CELL_MASK = "BICS_PROV_GET_DATA_CELL_MASK";
		/**
		 * Gets server's state after new values are set or existing cell values
		 * are modified.
		 */
		public static final String SET_NEW_VALUES = "BICS_PROV_SET_NEW_VALUES"; 
		/**
		 * Gets cell details (written values, attributes, etc.).
		 */
		public static final String GET_DATA_CELL_DETAILS = "BICS_PROV_GET_DATACELL_DETAILS";
		/**
		 * Gets hierarchies of a characteristic.
		 */
		public static final String GET_HIERARCHY = "BICS_PROV_GET_HIERARCHY";
		/**
		 * Gets available hierarchy.
		 */
		public static final String GET_HIERARCHIES = "BICS_PROV_GET_HIERARCHIES";
		
		/**
		 * Gets all hierarchies of a characteristic member variable .
		 */
		public static final String GET_CHARACTERISTIC_MEMBER_VARIABLE_HIERARCHIES = "BICS_PROV_VAR_GET_HIERARCHIES";
		/**
		 * Gets all object values of variables of a specific object type .
		 */		
		public static final String GET_OBJECT_VARIABLE_VALUES="BICS_PROV_VAR_OBJECT_VALUES";
		/**
		 * Accepts a personalization command containing e.g. as an alias. 
		 * If alias is found, related variables are opened.  
		 */
		public static final String SEND_PERSONALIZATION_COMMAND="BICS_PROV_VAR_PERS_COMMAND";
		/**
		 * Sets input ready status.
		 */
		public static final String SET_INPUT_ENABLED = "BICS_PROV_SET_INPUT_ENABLED";
		/**
		 * Gets meta data related to currency translations.
		 */
		public static final String GET_CURRENCY_TRANSLATION_META_DATA = "RSW_CUR_TRANSLATIONS_GET";
		/**
		 * Sets hierarchies of a characteristic.
		 */
		public static final String SET_HIERARCHY = "BICS_PROV_SET_HIERARCHY";
		/**
		 * Sets state relevant information the user made in Hierarchy Dialog.
		 */
		public static final String SET_HIERARCHY_STATE = "BICS_PROV_SET_HIERARCHY_STATE";
		/**
		 * Gets effective filter information.
		 */
		public static final String GET_EFFECTIVE_SELECT = "BICS_PROV_GET_EFFECTIVE_SELECT";
		/**
		 * Closes.
		 */
		public static final String CLOSE = "BICS_PROV_CLOSE";
		/**
		 * Gets variable definition.
		 */
		public static final String GET_VARIABLE_DEFINITION = "BICS_PROV_VAR_GET_VARIABLES";
		/**
		 * Gets specific report-report-interface receivers.
		 */
		public static final String GET_SPECIFIC_RRI_RECEIVERS = "BICS_PROV_GET_SPECIFIC_RRI_REC";
		/**
		 * Sets status relevant information the user made in a variable hierarchy dialog for a hierarchy variable.
		 */
		public static final String SET_HIERARCHY_FOR_VARIABLE = "BICS_PROV_VAR_SET_HIERARCHY";
		/**
		 * Sets modified state of variables.
		 */
		public static final String SET_VARIABLE_STATE = "BICS_PROV_VAR_SET_VARIABLES";
		/**
		 * Submits variables.
		 */
		public static final String SUBMIT_VARIABLES = "BICS_PROV_SUBMIT_VARIABLES";
		/**
		 * Gets the root nodes of a hierarchy characteristic.
		 */
		public static final String GET_HIERARCHY_ROOTS = "BICS_PROV_GET_HRY_ROOTS";
		/**
		 * Gets a specific dimension member information identified by its nodeid.
		 */
		public static final String GET_HIERARCHY_NODES = "BICS_PROV_GET_HRY_NODES";
		/**
		 * Gets the relevant child nodes of a hierarchy characteristic for a given node id.
		 */
		public static final String GET_HIERARCHY_NODE_CHILDREN = "BICS_PROV_GET_HRY_NODECHILDREN";
		/**
		 * Gets members of a characteristic. Display members matching search result.
		 */
		public static final String GET_HIERARCHY_SEARCH = "BICS_PROV_GET_HRY_SEARCH";
		
		public static final String RRI = "BICS_PROV_RRI";
		public static final String ADD_STRUCTURE_MEMBER = "BICS_PROV_ADD_STRUCTURE_MEMBER";
		public static final String REMOVE_STRUCTURE_MEMBER = "BICS_PROV_REM_STRUCTURE_MEMBER";
		public static final String GET_EXIT_MEMBERS = "BICS_PROV_GET_EXIT_MEMBERS";
		public static final String GET_EXIT_MEMBER_SELECTION = "BICS_PROV_GET_EXIT_MEMBER_SEL";
	}
	
	public static final class BicsDesignTimeFunction {
		/**
		 * Gets query definition.
		 */
		public static final String GET_QUERY_DEFINITION = "BICS_DT_GET_QUERY_DEF";
		/**
		 * Gets cube (InfoProvider) definition.
		 */
		public static final String GET_CUBE_DEFINITION = "BICS_DT_GET_CUBE_DEF";
		/**
		 * Gets members.
		 */
		public static final String GET_MEMBERS = "BICS_DT_GET_MEMBERS";
		/**
		 * Gets presentations for members.
		 */
		public static final String GET_PRESENTATIONS = "BICS_DT_GET_PRESENTATIONS";
		/**
		 * Gets hierarchies of a characteristic.
		 */
		public static final String GET_HIERARCHIES = "BICS_DT_GET_HIERARCHIES";
		/**
		 * Gets nodes of a hierarchy.
		 */
		public static final String GET_NODES = "BICS_DT_GET_NODES";
		/**
		 * Root nodes of a hierarchy.
		 */
		public static final String GET_ROOT_NODES = "BICS_DT_GET_ROOT_NODES";
		/**
		 * Searches hierarchy nodes.
		 */
		public static final String SEARCH_HIERARCHY_NODES = "BICS_DT_SEARCH_HRY_NODES";
	}
	
	/**
	 * Field names used in tables for RFC calls.
	 */
	public static final class FieldName {
		public static final String TABLE_ROW = "";
		
		// shared field names between object types.
		
		public static final String ID = "ID";
		public static final String NAME = "NAME"; 
		public static final String TEXT = "TEXT"; 
		public static final String ACTIVE = "ACTIVE";
		public static final String PRESENTATION = "PRESENTATION"; 
		public static final String LOW = "LOW";
		public static final String HIGH = "HIGH";
		public static final String CHARACTERISTIC = "CHARACTERISTIC";
		public static final String HIERARCHY = "HIERARCHY";
		public static final String CHARACTERISTICS = "CHARACTERISTICS";
        public static final String ATTRIBUTE = "ATTRIBUTE";
        public static final String ATTRIBUTES = "ATTRIBUTES";
        public static final String MEMBER_ACCESS_PRESENTATION = "MEMBER_ACCESS_PRESENTATION";
  		public static final String RESULT_SET_PRESENTATION = "RESULT_SET_PRESENTATION"; 
  		public static final String MEMBER_ACCESS_ATTRIBUTES = "MEMBER_ACCESS_ATTRIBUTES";
        public static final String RESULT_SET_ATTRIBUTES = "RESULT_SET_ATTRIBUTES";
        public static final String OPERATOR = "OPERATOR";
        public static final String SIGN = "SIGN";

	}

	/**
	 * Data dictionary names of structure/table classes.
	 */
	public static final class DataDictionaryNames {
		public static final String SELECTION = "RSBOLAP_SO_TSX_CART_PRODUCT";
		public static final String CHARACTERISTIC_SELECTION_ROW = "RSBOLAP_SO_S_CHAR_SELECTION";
		public static final String CHARACTERISTIC_SELECTION = "RSBOLAP_SO_SX_CHAR_SELECTION";
		public static final String SELECTIONS = "RSBOLAP_SO_T_CHAR_SELECTION";
		public static final String DRILL_STEP = "BICS_PROV_STATE_DRILL_STEP";
		public static final String DRILL_PATH_STEP = "BICS_PROV_STATE_DRILL_PATH";
	}
	
    /**
     * Internal data type.
     */
    public static final class IntTp {
        /**
         * One-character internal type codes. convertToBics maps each of them to a BICS value type.
         */
        public static final String CHAR     = "C";
        public static final String NUMC     = "N";
        public static final String DATE     = "D";
        public static final String TIME     = "T";
        public static final String INTEGER  = "I";
        public static final String PACKED   = "P";
        public static final String FLOAT    = "F";
        public static final String HEX      = "H";
        
        /**
         * These two codes are digits rather than letters. convertToBics maps both to STRING, not
         * to a date or time type.
         */
        public static final String DEC_TIME = "1";
        public static final String DEC_DATE = "2";
    }
    
    /**
     * Converts internal data type to bics value type.
     * @param intTp String with internal data type.
     * @return Converted value type.
     */
    public static ValueType convertToBics(String intTp) {
    	// Null and unknown codes reach the final else and give STRING, so this never throws.
    	// PACKED and FLOAT both give DOUBLE, and CHAR, NUMC and HEX all give STRING. The mapping
    	// therefore can't be reversed: a BICS type doesn't identify the internal code it came
    	// from.
    	if (IntTp.CHAR.equals(intTp)) {
    		return ValueType.STRING;
    	}
    	else if (IntTp.NUMC.equals(intTp)) {
    		return ValueType.STRING;
    	}
    	else if(IntTp.DATE.equals(intTp)) {
    		return ValueType.CALENDAR_DAY;
    	}
    	else if(IntTp.TIME.equals(intTp)) {
    		return ValueType.TIMESPAN;
    	}
    	else if(IntTp.INTEGER.equals(intTp)) {
    		return ValueType.INTEGER;
    	}
    	else if(IntTp.PACKED.equals(intTp)) {
    		return ValueType.DOUBLE;
    	}
    	else if(IntTp.FLOAT.equals(intTp)) {
    		return ValueType.DOUBLE;
    	}
    	else if(IntTp.HEX.equals(intTp)) {
    		return ValueType.STRING;
    	}
    	else if(IntTp.DEC_TIME.equals(intTp)) {
    		return ValueType.STRING;
    	}
    	else if(IntTp.DEC_DATE.equals(intTp)) {
    		return ValueType.STRING;
    	}
    	else {
    		return ValueType.STRING;
    	}
    }
    
    /**
	 * Axis of query views.
	 */
	public static final class Axis {
		/**
		 * FREE is a single blank, not an empty string. Trimming a read value turns it into "",
		 * which no constant here matches.
		 */
		public static final String COLUMNS = "X";
		public static final String ROWS = "Y";
		public static final String FREE = " ";
		public static final String FILTER = "F";	
	}

	/**
	 * Selection alignment.
	 */
	public static final class Alignment {
		/**
		 * DEFAULT has no BICS counterpart. convertToBics returns null for it, and convertToRsbol
		 * never produces it.
		 */
		public static final String DEFAULT = " ";
		public static final String TOP = "2";
		public static final String BOTTOM = "1";
		
		/**
		 * Only "1" (BOTTOM) and "2" (TOP) are recognised. DEFAULT, null and any other code return
		 * null, so callers must handle a null alignment.
		 */
		public static com.sap.ip.bi.bics.dataaccess.base.constants.Alignment convertToBics(String alignment) {
			if ("1".equals(alignment)) {
				return com.sap.ip.bi.bics.dataaccess.base.constants.Alignment.BOTTOM;
			}
			else if ("2".equals(alignment)) {
				return com.sap.ip.bi.bics.dataaccess.base.constants.Alignment.TOP;
			}
			return null;
		}
		
		/**
		 * This is the inverse of convertToBics for BOTTOM and TOP only. Any other alignment,
		 * including null, yields null rather than DEFAULT. Comparison by == means null does not
		 * throw.
		 */
		public static String convertToRsbol(com.sap.ip.bi.bics.dataaccess.base.constants.Alignment alignment) {
			if (alignment == com.sap.ip.bi.bics.dataaccess.base.constants.Alignment.BOTTOM) {
				return "1";
			}
			else if (alignment == com.sap.ip.bi.bics.dataaccess.base.constants.Alignment.TOP) {
				return "2";
			}
			return null;
		}
	}

	/**
	 * Node visibility.
	 */
	public static final class Visibility {
		/**
		 * VISIBLE uses "X", the same code as TRUE, and DEFAULT uses the same blank as FALSE.
		 */
		public static final String DEFAULT = " ";
		public static final String VISIBLE = "X";
		public static final String VISIBLE_FORCED = "F";
		public static final String HIDDEN = "U";
		public static final String CONDITIONAL = "C";
	}
	
	/**
	 * Sorting direction.
	 */
	public static final class SortingDirection {
		/**
		 * Codes overlap other groups; "H" is also SortingType.HIERARCHY and "T" is also
		 * IntTp.TIME. A code has meaning only together with the field it was read from.
		 */
		public static final String DESC = "D";
		public static final String ASC = "A"; 
		public static final String HIERARCHY = "H";
	}
	
	/**
	 * The sorting type for an axis or a dimension.
	 */
	public static final class SortingType {
		public static final String KEY = "K";
		public static final String TEXT = "T"; 
		public static final String VALUE = "W"; 
		public static final String HIERARCHY = "H"; 
		public static final String SELECTION_SPACE = "S"; 
		public static final String SELECTION_STATE = "F"; 	
	}
	
	/**
	 * Presentation parameter for members.
	 */
	public static final class Presentation {
		/**
		 * The codes run contiguously from 0 to 9. convert never returns DRAG_AND_RELATE_URL (9) or
		 * KEY_INTERNAL_NC's neighbour TEXT_DEFAULT for a key presentation; each BICS presentation
		 * maps to exactly one code.
		 */
		public static final int KEY_INTERNAL = 0;
		public static final int KEY_INTERNAL_NC = 1;
		public static final int KEY_EXTERNAL = 2;
		public static final int KEY_EXTERNAL_MIXED = 3;
		public static final int KEY_EXTERNAL_NC = 4;
		public static final int TEXT_DEFAULT = 5;
		public static final int TEXT_SHORT = 6;
		public static final int TEXT_MEDIUM = 7;
		public static final int TEXT_LONG = 8;
        public static final int DRAG_AND_RELATE_URL = 9;

		/**
		 * Converts presentation values to values needed by the query object server.
		 * @param presentation Presentation to convert.
		 * @return Converted value.
		 */
		public static int convert(com.sap.ip.bi.bics.dataaccess.base.constants.Presentation presentation) {
		    // Null and any presentation not listed fall back to KEY_INTERNAL (0), the same result
		    // as KEY. Because the comparisons use ==, null does not throw.
		    if (presentation == com.sap.ip.bi.bics.dataaccess.base.constants.Presentation.TEXT) {
		        return TEXT_DEFAULT;
		    } 
		    else if (presentation == com.sap.ip.bi.bics.dataaccess.base.constants.Presentation.LONG_TEXT) {
		        return TEXT_LONG;
		    } 
		    else if (presentation == com.sap.ip.bi.bics.dataaccess.base.constants.Presentation.MIDDLE_TEXT) {
		        return TEXT_MEDIUM;
		    } 
		    else if (presentation == com.sap.ip.bi.bics.dataaccess.base.constants.Presentation.SHORT_TEXT) {
				return TEXT_SHORT;
			} 
		    else if (presentation == com.sap.ip.bi.bics.dataaccess.base.constants.Presentation.KEY) {
		        return KEY_INTERNAL;
		    } 
		    else if (presentation == com.sap.ip.bi.bics.dataaccess.base.constants.Presentation.DISPLAY_KEY) {
		        return KEY_EXTERNAL;
		    } 
		    else if (presentation == com.sap.ip.bi.bics.dataaccess.base.constants.Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT) {
		        return KEY_EXTERNAL_MIXED;
		    } 
		    else if (presentation == com.sap.ip.bi.bics.dataaccess.base.constants.Presentation.KEY_NOT_COMPOUND) {
		        return KEY_INTERNAL_NC;
		    } 
		    else if (presentation == com.sap.ip.bi.bics.dataaccess.base.constants.Presentation.DISPLAY_KEY_NOT_COMPOUND) {
		        return KEY_EXTERNAL_NC;
		    } 
		    else {
		        return KEY_INTERNAL;
		    }
		}
	}

	/**
	 * Selection sign for {@link Selection}.
	 */
	public static final class SelectionSign {
		public static final String INCLUDING = "I";
		public static final String EXCLUDING = "E";
	}
	
	/**
	 * Selection operator for {@link Selection}.
	 */
	public static final class SelectionOperator {
		/**
		 * COMPLEX_SELECTION ("CS") has no branch in convertToBics, so passing it there throws.
		 */
		public static final String EQUAL = "EQ";
		public static final String GT = "GT";
		public static final String GE = "GE";
		public static final String LT = "LT";
		public static final String LE = "LE";
		public static final String BETWEEN = "BT";
		public static final String PATTERN = "CP";
		public static final String NOT_PATTERN = "NP";
		public static final String NOT_EQUAL = "NE";
		public static final String NOT_BETWEEN = "NB";
		public static final String COMPLEX_SELECTION = "CS";
		
		/**
		 * Null maps to UNDEFINED instead of throwing. Any non-null code not listed below throws
		 * BicsResourceBwRuntimeException with the code as its parameter. Matching uses equals, so
		 * it is case-sensitive: "eq" or "EQ " is rejected.
		 */
		public static Selection.RangeOperator convertToBics(String operator) {
			if(operator == null) {
				return Selection.RangeOperator.UNDEFINED;
			}
			else if(SelectionOperator.EQUAL.equals(operator)) {
				return Selection.RangeOperator.EQUAL;
			}
			else if(SelectionOperator.BETWEEN.equals(operator)) {
				return Selection.RangeOperator.BETWEEN;
			}
			else if(SelectionOperator.LT.equals(operator)) {
				return Selection.RangeOperator.LESS_THAN;
			}
			else if(SelectionOperator.LE.equals(operator)) {
				return Selection.RangeOperator.LESS_EQUAL;
			}
			else if(SelectionOperator.GT.equals(operator)) {
				return Selection.RangeOperator.GREATER_THAN;
			}
			else if(SelectionOperator.GE.equals(operator)) {
				return Selection.RangeOperator.GREATER_EQUAL;
			}
			else if(SelectionOperator.PATTERN.equals(operator)) {
				return Selection.RangeOperator.CONTAINS_PATTERN;
			}
			else if(SelectionOperator.NOT_EQUAL.equals(operator)) {
				return Selection.RangeOperator.NOT_EQUAL;
			}
			else if(SelectionOperator.NOT_BETWEEN.equals(operator)) {
				return Selection.RangeOperator.NOT_BETWEEN;
			}
			else if(SelectionOperator.NOT_PATTERN.equals(operator)) {
				return Selection.RangeOperator.NOT_CONTAINS_PATTERN;
			}
			else {
				throw new BicsResourceBwRuntimeException("InvalidSelectionOperator", new Object[] { operator });
			}
		}
	}
	
	/**
	 * Condition operator.
	 */
	public static final class ConditionOperator {
		/**
		 * The comparison codes are identical to SelectionOperator's. Only the TOP_ and BOTTOM_
		 * codes are specific to conditions.
		 */
		public static final String EQUAL = "EQ";
		public static final String NOT_EQUAL = "NE";
		public static final String GT = "GT";
		public static final String GE = "GE";
		public static final String LT = "LT";
		public static final String LE = "LE";
		public static final String BETWEEN = "BT";
		public static final String NOT_BETWEEN = "NB";
		public static final String TOP_COUNT = "TC";
		public static final String TOP_SUM = "TS";
		public static final String TOP_PERCENTAGE = "TP";
		public static final String BOTTOM_COUNT = "BC";
		public static final String BOTTOM_SUM = "BS";
		public static final String BOTTOM_PERCENTAGE = "BP";
	}

	/**
	 * The Sids (structure Ids)
	 */
	public static final class Sid {		
		/**
		 * Values here are not unique: RESULT_CONDITION and RESULT_SUB share 2000000501, and
		 * NOT_EXIST and ZERO_STRUCTURES_KID share 2000009000. A switch can't list both names of a
		 * pair as separate cases, and a matched value can't tell which name was meant.
		 */
		public static final int STRUCTURE_1					= 2000000908;	
		public static final int STRUCTURE_2					= 2000000907;	

		/**
		 * 2000000599(CLSTAB_ONE_COL)
		 */
		public static final int RESULT_QUERY			 	= 2000000599;		
		/**
		 * 2000000504(CLSTAB_CELL)
		 */
		public static final int RESULT_LIST				 	= 2000000504;		
		/**
		 * 2000000501(CONDITION_CON_CELL)
		 */
		public static final int RESULT_CONDITION 		 	= 2000000501;		
		/**
		 * 2000000501(CONDITION_CON_CELL)
		 */
		public static final int RESULT_SUB 			 	 	= 2000000501;		
		/**
		 * 2000000502(CONDITION_NCON_CELL)
		 */
		public static final int RESULT_REST  			 	= 2000000502;	

		/**
		 * CU_MIXED_BOTH is the only negative value, so a check such as value > MAX excludes it
		 * even though its magnitude is larger. CURR_MAX and CURR_ERROR also lie below MAX
		 * (999999999 < 2000000250).
		 */
		public static final int CU_MIXED_TAB 			 	= 2000000308;
		public static final int CU_MIXED_DIM 			 	= 2000000309;
		public static final int CU_MIXED_BOTH 			 	= -2000000007;
		public static final int CU_EXOT 					= 2000000306;
		public static final int UNIT_EXOT 					= 2000000305;
		public static final int UNIT_MIXED 				 	= 2000000304;
		public static final int CURR_EXOT 					= 2000000302;
		public static final int CURR_MIXED 				 	= 2000000301;
		public static final int MAX							= 2000000250;
		public static final int UNIT_ERROR 				 	= 1999999997;
		public static final int CURR_MAX 					= 999999999;
		public static final int CURR_ERROR 				 	= 999999997;
		public static final int NOT_EXIST 				 	= 2000009000;		
		/**
		 * 2000009000(Zero structures Kid)
		 */
		public static final int ZERO_STRUCTURES_KID 	 	= 2000009000;	
	}			
	
	/**
	 * The value-type in RSBOL varies from BICS value types.
	 */
	public static final class RsbolValueType {
		/** integer*/
		public static final int NORMAL 							= 1;
		/** float*/
		public static final int FLOAT 							= 2;
		/** percent*/
		public static final int PERCENT 						= 3;
		/** high precession*/
		public static final int HIGH_PRECESION					= 4;
		/** date*/
		public static final int DATE 							= 5;
		/** time*/
		public static final int TIME 							= 6;
		/** string*/
		public static final int STRING 		  					= 7;
	}
	
	/**
	 * The value-exception for cell-value
	 */
	public static final class ValueException {
		/** Value ready*/
		public static final int NORMAL 			  				= 1;
		/** No value because of no authorization*/
		public static final int NO_AUTHORIZATION 				= 2;
		/** No value because of Diff0*/
		public static final int DIFF0 			  				= 3;
		/** No value because of Error*/
		public static final int ERROR 					  		= 4;
		/** No value because of No presentation*/
		public static final int NO_PRESENTATION			 		= 5;
		/** Value is Zero*/
		public static final int ZERO 							= 6;
		/** No Error with no value -> value has NULL value (there is **** in display)*/
		public static final int NULL 							= 7;
		/** No Error with no value -> value has overflow value*/
		public static final int OVERFLOW 		  				= 8;
	}
	
	public static final class DrillState {
		public static final int NONE = 0; 
		public static final int LEAF = 1;
		public static final int COLLAPSED = 2;
		public static final int EXPANDED = 3;
		public static final int DRILL_DOWN = 4;

		/**
		 * EXPANDED, COLLAPSED and DRILL_DOWN map to their own codes. Null and every other value
		 * give LEAF (1), so convert never returns NONE (0). Identity comparison means null does
		 * not throw.
		 */
		public static int convert(Hierarchy.DrillState drillState) {
		    if (Hierarchy.DrillState.EXPANDED == drillState) {
                return EXPANDED;
            }
		    else if (Hierarchy.DrillState.COLLAPSED == drillState) {
                return COLLAPSED;
		    }
		    else if (Hierarchy.DrillState.DRILL_DOWN == drillState) {
                return DRILL_DOWN;
            }
            else {
                return LEAF;
            }
		}
	}
		
	/**
	 * The Dataprovider type
	 */
	public static final class DataProviderType {
		/** Typeselector*/
		public static final String SELECTOR			  			= "SELECTOR";
		/** QVW or QVT*/
		public static final String QUERY_VIEW 	  				= "QUERY_VIEW";
	}
}
