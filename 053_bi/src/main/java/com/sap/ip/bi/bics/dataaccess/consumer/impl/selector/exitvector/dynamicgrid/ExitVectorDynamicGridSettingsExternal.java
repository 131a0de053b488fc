/*
 * Holds one exit-vector dynamic grid setting as a flat map from upper-case keys to raw strings,
 * and turns those strings into int codes, string arrays and a readable summary on demand. Setters
 * only store text, either under a plain key such as SET_TYPE or under an indexed key such as
 * SET_TYPE_2. Getters read these keys on each call; enumerated values become their position in a
 * name table, and any non-empty value that matches no entry adds a line to the message list.
 * SET_TYPE, SET_HEADER_TYPE and GET_OPERATION are cached when read, and their cached lengths size
 * the matching source and parameter lists. The test methods clear the map and fill it with sample
 * configurations.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.dynamicgrid.IExitVectorDynamicGridSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ExitVectorDynamicGridSettingsExternal implements IExitVectorDynamicGridSettings {
	/**
	 * Single store for every setting; a key is either NAME or NAME_n with n counting from 1, and
	 * getProperties hands out this same map, so callers that fill or clear it change what all
	 * getters see.
	 */
	private final Map<String, String> m_properties = new HashMap<String, String>();
	/**
	 * Positional table for type codes: the array index is the code a getter returns, so "VALUE"
	 * decodes to 1, "STYLE" to 2, "TEXT" to 7 and "HORIZONTAL_ALIGNMENT" to 17; inserting or
	 * reordering entries changes every code.
	 */
	private final String[] m_types = new String[] {"NON", "VALUE", "STYLE", "STYLE_CUSTOM", "STYLE_CLASS_CUSTOM", "PROPERTY",
			"EXTEND", "TEXT", "COMMENT", "FORMULA", "LINK", "IMAGE", "ACTION", "IF_THEN_ELSE", "HIERARCHY_LEVEL",
			"ROW_SPAN", "COLUMN_SPAN", "HORIZONTAL_ALIGNMENT", "VERTICAL_ALIGNMENT", "INPUT_ENABLED", "SORTING", "TOOLTIP",
			"INPUT"};
	
	/**
	 * Positional table for source codes, read the same way: "NON" is 0, "GET" is 1, "CURRENT_CELL"
	 * is 2 and "RIGHT_CELL" is 6.
	 */
	private final String[] m_sources = new String[] {"NON", "GET", "CURRENT_CELL", "TOP_CELL", "LEFT_CELL",
			"BOTTOM_CELL", "RIGHT_CELL", "DATA_CELL", "CURRENT_CELL_DIMENSION_MEMBER", "VARIABLE", "FILTER",
			"FUNCTION_MODULE_SINGLE_GET", "FUNCTION_MODULE_MULTIPLE_GET", "FUNCTION_MODULE_SINGLE_SET",
			"FUNCTION_MODULE_MULTIPLE_SET", "SQL_SINGLE_GET", "SQL_MULTIPLE_GET", "SQL_SINGLE_SET", "SQL_MULTIPLE_SET"};
	
	
	/**
	 * Result of the last getSetType call; only its length is used, to size the SET_SOURCE and
	 * SET_PARAMETER lists so they line up entry for entry with the types.
	 */
	private int[] m_setType; // array
	/**
	 * Result of the last getSetHeaderType call, whose length sizes the SET_HEADER_SOURCE and
	 * SET_HEADER_PARAMETER lists.
	 */
	private int[] m_setHeaderType; // array
	/**
	 * Result of the last getGetOperation call, whose length sizes every GET_1, GET_2 and GET_3
	 * type, source and parameter list.
	 */
	private int[] m_getOperation; // array

	/**
	 * Filled only by the int decoder when a non-empty value is missing from its table; nothing
	 * here removes entries, and decoding the same bad value again adds the same message again.
	 */
	private final List<String> m_listMessages = new ArrayList<String>();


	@Override
    public Map<String, String> getProperties() {
		// Returns the live map, not a copy, so puts and clears through it take effect at once for
		// every getter.
		return m_properties;
	}
	@Override
    public List<String> getMessages() {
		return m_listMessages;
	}

    @Override
    public String getName() {
		// An empty string is treated like a missing key, so both give null.
		return getParameter("NAME", null);
	}
    @Override
    public String getDescription() {
		return getParameter("DESCRIPTION", null);
	}
    @Override
    public String getDefaultDescription() {
		// Builds the summary in three parts: the operation word, then the address, then either the
		// customizing name or one "Kind parameter " pair per set entry.
		String description = "";
		String parameterValue;
		int[] parameterValues_i;
		String[] parameterValues;

		// Each case appends a word followed by a space; an operation code with no case here adds
		// nothing, and the address part follows directly.
		switch(this.getOperation()) {
    		case OPERATION_NON: {
    			description += "Non ";
    			break;
    		}
    		case OPERATION_CHANGE: {
    			description += "Change ";
    			break;
    		}
    		case OPERATION_INSERT: {
    			// A missing POSITION decodes to 1, the position of "AFTER" in the table, so an
    			// insert with no position set reads as "Insert After".
    			switch(this.getPosition()) {
        			case POSITION_BEFORE: {
        				description += "Insert Before ";
        				break;
        			}
        			case POSITION_AFTER: {
        				description += "Insert After ";
        				break;
        			}
    			}
    			break;
    		}
    		case OPERATION_HIDE: {
    			description += "Hide ";
    			break;
    		}
    	}

    	// A dimension address adds the plain ADDRESS_DIMENSION text and then a "/member" part;
    	// header and data addresses add one word each; other address codes add nothing.
    	switch(this.getAddressType()) {
    		case ADDRESS_TYPE_DIMENSION: {
    			// Reads the plain key directly, so a dimension set only through the indexed
    			// ADDRESS_DIMENSION_n keys is left out of the summary.
    			parameterValue = m_properties.get("ADDRESS_DIMENSION");
    			if(parameterValue != null) {
    				description += parameterValue;
    			}
    			switch(this.getAddressMemberType()) {
    				case ADDRESS_MEMBER_TYPE_NON: {
    					description += "/Non ";
    					break;
    				}
    				case ADDRESS_MEMBER_TYPE_ALL: {
    					description += "/All ";
    					break;
    				}
    				case ADDRESS_MEMBER_TYPE_CURRENT: {
    					// Only the first member is shown; with ADDRESS_MEMBER_1 = "A" and
    					// ADDRESS_MEMBER_2 = "B" the text gets "/A ".
    					parameterValues = this.getAddressMember();
    					if(parameterValues != null && parameterValues.length > 0) {
    						description += "/" + parameterValues[0] + " ";
    					}
    					break;
    				}
    				case ADDRESS_MEMBER_TYPE_COLLECTION: {
    					description += "/Collection ";
    					break;
    				}
    				case ADDRESS_MEMBER_TYPE_FIRST: {
    					description += "/First ";
    					break;
    				}
    				case ADDRESS_MEMBER_TYPE_LAST: {
    					description += "/Last ";
    					break;
    				}
    				case ADDRESS_MEMBER_TYPE_TOTAL: {
    					description += "/Total ";
    					break;
    				}
    				case ADDRESS_MEMBER_TYPE_NON_TOTAL: {
    					description += "/Non Total ";
    					break;
    				}
    				case ADDRESS_MEMBER_TYPE_LEVEL: {
    					description += "/Level ";
    					break;
    				}
    				case ADDRESS_MEMBER_TYPE_NODE: {
    					description += "/Node ";
    					break;
    				}
    				case ADDRESS_MEMBER_TYPE_NON_NODE: {
    					description += "/Non Node ";
    					break;
    				}
    			}
    			break;
    		}
    		case ADDRESS_TYPE_HEADER: {
    			description += "Header ";
    			break;
    		}
    		case ADDRESS_TYPE_DATA: {
    			description += "Data ";
    			break;
    		}
    	}

    	// A customizing entry replaces the list of set entries in the summary; an empty string is
    	// still non-null here, which yields "Customizing " with nothing after it.
    	parameterValue = m_properties.get("FUNCTION_MODULE_CUSTOMIZING");
    	if(parameterValue != null) {
    		description += "Customizing " + parameterValue;
    	} else {
        	// getSetType is called before getSetParameter so that m_setType holds the current type
        	// list; getSetParameter then sizes its array to that length, which keeps
        	// parameterValues[i] in range for every i in this loop.
        	parameterValues_i = this.getSetType();
           	parameterValues = this.getSetParameter();
		   	
           	if(parameterValues_i != null) {
    		   	for(int i = 0; i < parameterValues_i.length; i++) {
    	    		// The type list is decoded again on every pass, so an invalid SET_TYPE value
    	    		// adds one message to the list for each entry.
    	    		switch(this.getSetType()[i]) {
    		    		case TYPE_VALUE: {
    		    			// A missing parameter enters through string concatenation as the text
    		    			// "null", so SET_TYPE = "VALUE" with no parameter gives "Value null ".
    		    			description += "Value " + parameterValues[i] + " ";
    		    			break;
    		    		}
    		    		case TYPE_STYLE: {
    		    			description += "Style " + parameterValues[i] + " ";
    		    			break;
    		    		}
    		    		case TYPE_STYLE_CUSTOM: {
    		    			description += "Style Custom " + parameterValues[i] + " ";
    		    			break;
    		    		}
    		    		case TYPE_STYLE_CLASS_CUSTOM: {
    		    			description += "Style Class " + parameterValues[i] + " ";
    		    			break;
    		    		}
    		    		case TYPE_PROPERTY: {
    		    			description += "Property " + parameterValues[i] + " ";
    		    			break;
    		    		}
    		    		case TYPE_EXTEND: {
    		    			description += "Extend " + parameterValues[i] + " ";
    		    			break;
    		    		}
    		    		case TYPE_TEXT: {
    		    			description += "Text " + parameterValues[i] + " ";
    		    			break;
    		    		}
    		    		case TYPE_COMMENT: {
    		    			description += "Comment " + parameterValues[i] + " ";
    		    			break;
    		    		}
    		    		case TYPE_FORMULA: {
    		    			description += "Formula " + parameterValues[i] + " ";
    		    			break;
    		    		}
    		    		case TYPE_LINK: {
    		    			description += "Link " + parameterValues[i] + " ";
    		    			break;
    		    		}
    		    		case TYPE_IMAGE: {
    		    			description += "Image " + parameterValues[i] + " ";
    		    			break;
    		    		}
    		    		case TYPE_ACTION: {
    		    			description += "Action " + parameterValues[i] + " ";
    		    			break;
    		    		}
    		    		case TYPE_IF_THEN_ELSE: {
    		    			description += "IfThenElse " + parameterValues[i] + " ";
    		    			break;
    		    		}
    		    		case TYPE_HIERARCHY_LEVEL: {
    		    			description += "Hierarchy Level " + parameterValues[i] + " ";
    		    			break;
    		    		}
    		    		case TYPE_ROW_SPAN: {
    		    			description += "Rowspan " + parameterValues[i] + " ";
    		    			break;
    		    		}
    		    		case TYPE_COLUMN_SPAN: {
    		    			description += "Columnspan " + parameterValues[i] + " ";
    		    			break;
    		    		}
    		    		case TYPE_HORIZONTAL_ALIGNMENT: {
    		    			description += "Horizontal Alignment " + parameterValues[i] + " ";
    		    			break;
    		    		}
    		    		case TYPE_VERTICAL_ALIGNMENT: {
    		    			description += "Vertical Alignment " + parameterValues[i] + " ";
    		    			break;
    		    		}
    		    		case TYPE_INPUT_ENABLED: {
    		    			description += "Input enabled " + parameterValues[i] + " ";
    		    			break;
    		    		}
    		    		case TYPE_SORTING: {
    		    			description += "Sorting " + parameterValues[i] + " ";
    		    			break;
    		    		}
    		       		case TYPE_TOOLTIP: {
    		    			description += "Tooltip " + parameterValues[i] + " ";
    		    			break;
    		    		}
    		       		case TYPE_INPUT: {
    		    			description += "Input " + parameterValues[i] + " ";
    		    			break;
    		    		}
    		    	}
    		   	}
           	}
    	}
    	
		return description;
	}
    @Override
    public int getOperation() {
		// A missing OPERATION gives 0 ("NON"); "change" in any case gives 1, since the decoder
		// upper-cases before matching.
		return getParameter("OPERATION", 0, new String[] {"NON", "CHANGE", "INSERT", "HIDE", "MOVE"});
	}
    @Override
    public int getPosition() {
		// The default 1 is the position of "AFTER" in this table.
		return getParameter("POSITION", 1, new String[] {"BEFORE", "AFTER"});
	}
    
    @Override
    public int getAddressType() {
		// The default 0 is "DIMENSION"; "HEADER" gives 2, "DATA" 4 and "INDEX" 5.
		return getParameter("ADDRESS_TYPE", 0, new String[] {"DIMENSION", "KEYFIGURE_STRUCTURE", "HEADER", "HEADER_DATA", "DATA", "INDEX", "TUPLE"});
	}
    @Override
    public int getAddressMemberType() {
		// The default 0 is "NON"; "CURRENT" gives 2, which is the case where getDefaultDescription
		// shows the first member.
		return getParameter("ADDRESS_MEMBER_TYPE", 0, new String[] {"NON", "ALL", "CURRENT", "COLLECTION", "FIRST", "LAST", "TOTAL", "NON_TOTAL", "LEVEL", "NODE", "NON_NODE"});
	}
    @Override
    public String[] getAddressDimension() {
		// Gives the plain value as a one-element array, or ADDRESS_DIMENSION_1, _2 and onward up
		// to the first missing index, with spaces left as "%20".
		return getParameterList("ADDRESS_DIMENSION", null, false);
	}
    @Override
    public String getAddressPresentation() {
		return getParameter("ADDRESS_PRESENTATION", null);
	}
    @Override
    public String getAddressAttribute() {
		return getParameter("ADDRESS_ATTRIBUTE", null);
	}
    @Override
    public String[] getAddressMember() {
		return getParameterList("ADDRESS_MEMBER", null, false);
	}
    @Override
    public int getAddressLevel() {
    	try {
    		// Integer.parseInt throws NumberFormatException for a missing (null) or non-numeric
    		// value, and both fall through to -1; a stored "3" becomes 2.
    		int level = Integer.parseInt(m_properties.get("ADDRESS_LEVEL")); // 1-based
    		level = level - 1; // -1: default, 0: first level
    		return level;
    	} catch(NumberFormatException nfe) {
    	}
    	return -1;
	}
    @Override
    public int getAddressIndex() {
    	try {
    		// Same conversion as the level: a stored "7" gives 6, and a missing or unparsable
    		// value gives -1.
    		int index = Integer.parseInt(m_properties.get("ADDRESS_INDEX")); // 1-based
    		index = index - 1; // -1: default, 0: first cell, 1: second cell
    		return index;
    	} catch(NumberFormatException nfe) {
    	}
    	return -1;
	}
    @Override
    public int getAddressOffset() {
    	try {
    		// Unlike level and index, the offset is returned unshifted, and a missing or
    		// unparsable value gives 0 rather than -1.
    		int index = Integer.parseInt(m_properties.get("ADDRESS_OFFSET"));
    		return index;
    	} catch(NumberFormatException nfe) {
    	}
    	return 0;
	}
    @Override
    public int getAddressRange() {
		// The default 0 is "CELL".
		return getParameter("ADDRESS_RANGE", 0, new String[] {"CELL", "ALL", "HEADER", "HEADER_DATA", "DATA", "HEADER_NON_TOTAL", "HEADER_DATA_NON_TOTAL", "DATA_NON_TOTAL"});
	}
    @Override
    public int getAxes() {
		// The default 0 is "BOTH_AXES"; "ROWS_ONLY" gives 1 and "COLUMNS_ONLY" 2.
		return getParameter("AXES", 0, new String[] {"BOTH_AXES", "ROWS_ONLY", "COLUMNS_ONLY"});
	}
    
    @Override
    public int[] getSetType() {
		// Always re-reads the map and refreshes the cache, so calling it after SET_TYPE entries
		// change brings the dependent list lengths up to date.
		m_setType = getParameterList("SET_TYPE", 0, m_types);
		return m_setType;
	}
    @Override
    public int[] getSetSource() {
    	// The cache is filled only when it is still empty; otherwise the length from the last
    	// getSetType call is used, even if SET_TYPE keys have changed since then.
    	if(m_setType == null) {
    		m_setType = this.getSetType();
    	}
		// Passing the type count forces the result to that length: with types at indexes 1 to 3
		// and only SET_SOURCE_1 = "GET", the result is [1, 0, 0], and the missing entries get the
		// default 0 ("NON").
		return getParameterList("SET_SOURCE", 0, m_sources, m_setType.length);
	}
    @Override
    public String[] getSetParameter() {
    	if(m_setType == null) {
    		m_setType = this.getSetType();
    	}
		// Sized to the type count as well, with "%20" turned into spaces; when a plain
		// SET_PARAMETER exists, only slot 0 is filled and any further slots stay null.
		return getParameterList("SET_PARAMETER", null, m_setType.length, true);
	}
    @Override
    public int[] getSetHeaderType() {
    	// Re-reads SET_HEADER_TYPE and refreshes the cache that sizes the header source and
    	// parameter lists.
    	m_setHeaderType = getParameterList("SET_HEADER_TYPE", 0, m_types);
		return m_setHeaderType;
	}
    @Override
    public int[] getSetHeaderSource() {
    	// Loads the cache only on first use, so the length follows the last getSetHeaderType call.
    	if(m_setHeaderType == null) {
    		m_setHeaderType = this.getSetHeaderType();
    	}
		// The header sources are kept to the same length as the header types, with missing entries
		// given 0 ("NON").
		return getParameterList("SET_HEADER_SOURCE", 0, m_sources, m_setHeaderType.length);
	}
    @Override
    public String[] getSetHeaderParameter() {
    	if(m_setHeaderType == null) {
    		m_setHeaderType = this.getSetHeaderType();
    	}
		// Same rule as the set parameters: aligned to the header type count, with "%20" turned
		// into spaces.
		return getParameterList("SET_HEADER_PARAMETER", null, m_setHeaderType.length, true);
	}
    @Override
    public int getSetTextColumnCount() {
    	try {
    		// Returns the stored count as is, or -1 when it is missing or not a number.
    		int index = Integer.parseInt(m_properties.get("SET_TEXT_COLUMN_COUNT"));
    		return index;
    	} catch(NumberFormatException nfe) {
    	}
    	return -1;
	}
    @Override
    public int getSetTextRowCount() {
    	try {
    		// Same rule as the column count: -1 when missing or unparsable.
    		int index = Integer.parseInt(m_properties.get("SET_TEXT_ROW_COUNT"));
    		return index;
    	} catch(NumberFormatException nfe) {
    	}
    	return -1;
	}
    @Override
    public int[] getIfOperator1Type() {
		// Not aligned to any other list; the default 1 is "VALUE" in the type table, so an absent
		// type reads as [1].
		return getParameterList("IF_OPERATOR_1_TYPE", 1, m_types);
	}
    @Override
    public int[] getIfOperator1Source() {
		// The default 2 is "CURRENT_CELL" in the source table, unlike the set and get sources,
		// whose default is 0 ("NON").
		return getParameterList("IF_OPERATOR_1_SOURCE", 2, m_sources);
	}
    @Override
    public String[] getIfOperator1Parameter() {
		// The length comes from the keys alone: the plain key gives one entry; otherwise
		// IF_OPERATOR_1_PARAMETER_1 onward is read up to the first missing index.
		return getParameterList("IF_OPERATOR_1_PARAMETER", null, true);
	}
    @Override
    public int[] getIfOperation() {
		// The default 0 is "EQUAL"; every operation name appears next to its "NOT_" form, so for
		// example "CONTAINS" is 2 and "GREATER_THAN" 16.
		return getParameterList("IF_OPERATION", 0, new String[] {"EQUAL", "NOT_EQUAL", "CONTAINS", "NOT_CONTAINS", "STARTS_WITH", "NOT_STARTS_WITH", "ENDS_WITH", "NOT_ENDS_WITH", "IS_EMPTY", "NOT_IS_EMPTY", "IS_VALUE", "NOT_IS_VALUE", "LESS_THAN", "NOT_LESS_THAN", "LESS_THAN_OR_EQUAL", "NOT_LESS_THAN_OR_EQUAL", "GREATER_THAN", "NOT_GREATER_THAN", "GREATER_THAN_OR_EQUAL", "NOT_GREATER_THAN_OR_EQUAL"});
	}
    @Override
    public int[] getIfOperator2Type() {
		// Same defaults as the first operand: 1 ("VALUE") for the type.
		return getParameterList("IF_OPERATOR_2_TYPE", 1, m_types);
	}
    @Override
    public int[] getIfOperator2Source() {
		// The default 2 is "CURRENT_CELL".
		return getParameterList("IF_OPERATOR_2_SOURCE", 2, m_sources);
	}
    @Override
    public String[] getIfOperator2Parameter() {
		return getParameterList("IF_OPERATOR_2_PARAMETER", null, true);
	}
    @Override
    public int[] getThenType() {
 		// Same defaults as the condition operands: type 1 ("VALUE").
 		return getParameterList("THEN_TYPE", 1, m_types);
	}
    @Override
    public int[] getThenSource() {
		// The default 2 is "CURRENT_CELL".
		return getParameterList("THEN_SOURCE", 2, m_sources);
	}
    @Override
    public String[] getThenParameter() {
		return getParameterList("THEN_PARAMETER", null, true);
	}
    @Override
    public int[] getElseType() {
		// The default 1 is "VALUE".
		return getParameterList("ELSE_TYPE", 1, m_types);
	}
    @Override
    public int[] getElseSource() {
		// The default 2 is "CURRENT_CELL".
		return getParameterList("ELSE_SOURCE", 2, m_sources);
	}
    @Override
    public String[] getElseParameter() {
		return getParameterList("ELSE_PARAMETER", null, true);
	}
    @Override
    public int[] getAndOrElseIfType() {
		// Tells how each condition index joins with the others; the default 0 is "NON", and
		// "ELSE_IF" gives 3.
		return getParameterList("AND_OR_ELSE_IF_TYPE", 0, new String[] {"NON", "AND", "OR", "ELSE_IF"});
	}
    @Override
    public int[] getGetOperation() {
		// Always re-reads the map; its length sets how many entries each GET operand list returns.
		m_getOperation = getParameterList("GET_OPERATION", 0, new String[] {"NON", "TEXT", "STYLE", "LEFT", "RIGHT", "CONCATENATE", "SPLIT"});
		return m_getOperation;
	}
    @Override
    public int[] getGet1Type() {
    	if(m_getOperation == null) {
    		m_getOperation = this.getGetOperation();
    	}
		// Sized to the get operation count; a missing type gives 1 ("VALUE").
		return getParameterList("GET_1_TYPE", 1, m_types, m_getOperation.length);
	}
    @Override
    public int[] getGet1Source() {
    	if(m_getOperation == null) {
    		m_getOperation = this.getGetOperation();
    	}
 		// A missing source gives 0 ("NON"); the result has one entry per get operation.
 		return getParameterList("GET_1_SOURCE", 0, m_sources, m_getOperation.length);
	}
    @Override
    public String[] getGet1Parameter() {
    	if(m_getOperation == null) {
    		m_getOperation = this.getGetOperation();
    	}
		// Aligned to the get operation count, with "%20" turned into spaces.
		return getParameterList("GET_1_PARAMETER", null, m_getOperation.length, true);
	}
    @Override
    public int[] getGet2Type() {
    	if(m_getOperation == null) {
    		m_getOperation = this.getGetOperation();
    	}
		// Same sizing and default as GET_1_TYPE.
		return getParameterList("GET_2_TYPE", 1, m_types, m_getOperation.length);
	}
    @Override
    public int[] getGet2Source() {
    	if(m_getOperation == null) {
    		m_getOperation = this.getGetOperation();
    	}
		// Same sizing and default 0 ("NON") as GET_1_SOURCE.
		return getParameterList("GET_2_SOURCE", 0, m_sources, m_getOperation.length);
	}
    @Override
    public String[] getGet2Parameter() {
    	if(m_getOperation == null) {
    		m_getOperation = this.getGetOperation();
    	}
		// Same sizing and unescaping as GET_1_PARAMETER.
		return getParameterList("GET_2_PARAMETER", null, m_getOperation.length, true);
	}
    @Override
    public int[] getGet3Type() {
    	if(m_getOperation == null) {
    		m_getOperation = this.getGetOperation();
    	}
		// Same sizing and default as the other get types.
		return getParameterList("GET_3_TYPE", 1, m_types, m_getOperation.length);
	}
    @Override
    public int[] getGet3Source() {
    	if(m_getOperation == null) {
    		m_getOperation = this.getGetOperation();
    	}
		// Same sizing and default as the other get sources.
		return getParameterList("GET_3_SOURCE", 0, m_sources, m_getOperation.length);
	}
    @Override
    public String[] getGet3Parameter() {
    	if(m_getOperation == null) {
    		m_getOperation = this.getGetOperation();
    	}
		// Same sizing and unescaping as the other get parameters.
		return getParameterList("GET_3_PARAMETER", null, m_getOperation.length, true);
	}
	
	/**
	 * Setters store the text unchecked; a bad value only shows up later, as a default code plus a
	 * message, when a getter decodes it.
	 */
	public void setName(String name) {
		m_properties.put("NAME", name);
	}
	public void setDescription(String description) {
		m_properties.put("DESCRIPTION", description);
	}
	public void setOperation(String operation) {
		m_properties.put("OPERATION", operation);
	}
	
	public boolean getDebugVersion() {
		String value = m_properties.get("DEBUG_VERSION");
		// A flag is on when the value starts with 'X' or 'x' or equals "true" in any case; "x" and
		// "TRUE" turn it on, while "yes", "" or a missing key leave it off.
		if(value != null && value.length() > 0 && (value.charAt(0) == 'X' || value.charAt(0) == 'x' || value.compareToIgnoreCase("true") == 0)) {
			return true;
		}
		return false;
	}
	public boolean getDebugParameter() {
		String value = m_properties.get("DEBUG_PARAMETER");
		// Same test as the version flag, applied to DEBUG_PARAMETER.
		if(value != null && value.length() > 0 && (value.charAt(0) == 'X' || value.charAt(0) == 'x' || value.compareToIgnoreCase("true") == 0)) {
			return true;
		}
		return false;
	}
	public boolean getDebugExitVectorIndex() {
		String value = m_properties.get("DEBUG_EXIT_VECTOR_INDEX");
		// Same test as the version flag, applied to DEBUG_EXIT_VECTOR_INDEX.
		if(value != null && value.length() > 0 && (value.charAt(0) == 'X' || value.charAt(0) == 'x' || value.compareToIgnoreCase("true") == 0)) {
			return true;
		}
		return false;
	}


	
	public void setPosition(String position) {
		m_properties.put("POSITION", position);
	}
	public void setAddressType(String addressType) {
		m_properties.put("ADDRESS_TYPE", addressType);	}
	public void setAddressMemberType(String memberType) {
		m_properties.put("ADDRESS_MEMBER_TYPE", memberType);
	}
	public void setAddressDimension(String addressDimension) {
		// Writes the plain key; while it is present, the list getter ignores every indexed
		// ADDRESS_DIMENSION_n key.
		m_properties.put("ADDRESS_DIMENSION", addressDimension);
	}
	public void setAddressDimension(String addressDimension, int index) {
		// Writes ADDRESS_DIMENSION_n, for example ADDRESS_DIMENSION_2 for index 2; list reading
		// starts at _1 and stops at the first missing index.
		m_properties.put("ADDRESS_DIMENSION_"+Integer.toString(index), addressDimension);
	}
	public void setAddressPresentation(String addressPresentation) {
		m_properties.put("ADDRESS_PRESENTATION", addressPresentation);
	}
	public void setAddressAttribute(String addressAttribute) {
		m_properties.put("ADDRESS_ATTRIBUTE", addressAttribute);
	}
	public void setAddressMember(String addressMember) {
		// Plain key; it takes priority over the indexed ADDRESS_MEMBER_n keys when the list is
		// read.
		m_properties.put("ADDRESS_MEMBER", addressMember);
	}
	public void setAddressMember(String addressMember, int index) {
		// Indexed form; list reading starts at ADDRESS_MEMBER_1, so an entry stored only at _2 is
		// never reached.
		m_properties.put("ADDRESS_MEMBER_"+Integer.toString(index), addressMember);
	}
	public void setAddressLevel(String addressLevel) {
		// Stored 1-based; getAddressLevel subtracts one.
		m_properties.put("ADDRESS_LEVEL", addressLevel);
	}
	public void setAddressIndex(String addressIndex) {
		// Stored 1-based; getAddressIndex subtracts one.
		m_properties.put("ADDRESS_INDEX", addressIndex);
	}
	public void setAddressOffset(String addressOffset) {
		m_properties.put("ADDRESS_OFFSET", addressOffset);
	}
	public void setAddressRange(String range) {
		m_properties.put("ADDRESS_RANGE", range);
	}
	public void setAxes(String axes) {
		m_properties.put("AXES", axes);
	}
	public void setSetType(String setType) {
		// -1 selects the plain SET_TYPE key rather than an indexed one.
		setSetType(setType, -1);
	}
	public void setSetType(String setType, int index) {
		// Plain and indexed keys can exist side by side, and the list getters read only the plain
		// key when it is present; a null value is stored but reads back like a missing key, since
		// the map then returns null.
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("SET_TYPE" + indexString, setType);
		} else {
			m_properties.put("SET_TYPE", setType);
		}
	}
	public void setSetSource(String setSource) {
		setSetSource(setSource, -1);
	}
	public void setSetSource(String setSource, int index) {
		// Same key scheme as setSetType: index -1 writes SET_SOURCE, any other index writes
		// SET_SOURCE_n.
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("SET_SOURCE" + indexString, setSource);
		} else {
			m_properties.put("SET_SOURCE", setSource);
		}
	}
	public void setSetParameter(String setParameter) {
		setSetParameter(setParameter, -1);
	}
	public void setSetParameter(String setParameter, int index) {
		// Same key scheme; the value keeps any "%20", which is turned into spaces only when it is
		// read.
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("SET_PARAMETER" + indexString, setParameter);
		} else {
			m_properties.put("SET_PARAMETER", setParameter);
		}
	}
	public void setSetHeaderType(String setHeaderType) {
		setSetHeaderType(setHeaderType, -1);
	}
	public void setSetHeaderType(String setHeaderType, int index) {
		// Same plain or indexed scheme for the header types.
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("SET_HEADER_TYPE" + indexString, setHeaderType);
		} else {
			m_properties.put("SET_HEADER_TYPE", setHeaderType);
		}
	}
	public void setSetHeaderSource(String setHeaderSource) {
		setSetHeaderSource(setHeaderSource, -1);
	}
	public void setSetHeaderSource(String setHeaderSource, int index) {
		// Same plain or indexed scheme for the header sources.
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("SET_HEADER_SOURCE" + indexString, setHeaderSource);
		} else {
			m_properties.put("SET_HEADER_SOURCE", setHeaderSource);
		}
	}
	public void setSetHeaderParameter(String setHeaderParameter) {
		setSetHeaderParameter(setHeaderParameter, -1);
	}
	public void setSetHeaderParameter(String setHeaderParameter, int index) {
		// Same plain or indexed scheme for the header parameters.
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("SET_HEADER_PARAMETER" + indexString, setHeaderParameter);
		} else {
			m_properties.put("SET_HEADER_PARAMETER", setHeaderParameter);
		}
	}
	public void setSetTextColumnCount(String setTextColumnCount) {
		// Stored as text; the getter parses it and gives -1 when that fails.
		m_properties.put("SET_TEXT_COLUMN_COUNT", setTextColumnCount);
	}
	public void setSetTextRowCount(String setTextRowCount) {
		m_properties.put("SET_TEXT_ROW_COUNT", setTextRowCount);
	}
	public void setIfOperator1Type(String ifOperator1Type) {
		setIfOperator1Type(ifOperator1Type, -1);
	}
	public void setIfOperator1Type(String ifOperator1Type, int index) {
		// Each condition uses one index across all of its IF, THEN, ELSE and AND_OR_ELSE_IF keys,
		// so entries with the same n belong together.
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("IF_OPERATOR_1_TYPE" + indexString, ifOperator1Type);
		} else {
			m_properties.put("IF_OPERATOR_1_TYPE", ifOperator1Type);
		}
	}
	public void setIfOperator1Source(String ifOperator1Source) {
		setIfOperator1Source(ifOperator1Source, -1);
	}
	public void setIfOperator1Source(String ifOperator1Source, int index) {
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("IF_OPERATOR_1_SOURCE" + indexString, ifOperator1Source);
		} else {
			m_properties.put("IF_OPERATOR_1_SOURCE", ifOperator1Source);
		}
	}
	public void setIfOperator1Parameter(String ifOperator1Parameter) {
		setIfOperator1Parameter(ifOperator1Parameter, -1);
	}
	public void setIfOperator1Parameter(String ifOperator1Parameter, int index) {
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("IF_OPERATOR_1_PARAMETER" + indexString, ifOperator1Parameter);
		} else {
			m_properties.put("IF_OPERATOR_1_PARAMETER", ifOperator1Parameter);
		}
	}
	public void setIfOperation(String ifOperation) {
		setIfOperation(ifOperation, -1);
	}
	public void setIfOperation(String ifOperation, int index) {
		// Same indexed scheme; the name is matched against the operation table only when read.
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("IF_OPERATION" + indexString, ifOperation);
		} else {
			m_properties.put("IF_OPERATION", ifOperation);
		}
	}
	public void setIfOperator2Type(String ifOperator2Type) {
		setIfOperator2Type(ifOperator2Type, -1);
	}
	public void setIfOperator2Type(String ifOperator2Type, int index) {
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("IF_OPERATOR_2_TYPE" + indexString, ifOperator2Type);
		} else {
			m_properties.put("IF_OPERATOR_2_TYPE", ifOperator2Type);
		}
	}
	public void setIfOperator2Source(String ifOperator2Source) {
		setIfOperator2Source(ifOperator2Source, -1);
	}
	public void setIfOperator2Source(String ifOperator2Source, int index) {
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("IF_OPERATOR_2_SOURCE" + indexString, ifOperator2Source);
		} else {
			m_properties.put("IF_OPERATOR_2_SOURCE", ifOperator2Source);
		}
	}
	public void setIfOperator2Parameter(String ifOperator2Parameter) {
		setIfOperator2Parameter(ifOperator2Parameter, -1);
	}
	public void setIfOperator2Parameter(String ifOperator2Parameter, int index) {
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("IF_OPERATOR_2_PARAMETER" + indexString, ifOperator2Parameter);
		} else {
			m_properties.put("IF_OPERATOR_2_PARAMETER", ifOperator2Parameter);
		}
	}
	public void setThenType(String thenType) {
		setThenType(thenType, -1);
	}
	public void setThenType(String thenType, int index) {
		// Same indexed scheme for the THEN branch type.
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("THEN_TYPE" + indexString, thenType);
		} else {
			m_properties.put("THEN_TYPE", thenType);
		}
	}
	public void setThenSource(String thenSource) {
		setThenSource(thenSource, -1);
	}
	public void setThenSource(String thenSource, int index) {
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("THEN_SOURCE" + indexString, thenSource);
		} else {
			m_properties.put("THEN_SOURCE", thenSource);
		}
	}
	public void setThenParameter(String thenParameter) {
		setThenParameter(thenParameter, -1);
	}
	public void setThenParameter(String thenParameter, int index) {
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("THEN_PARAMETER" + indexString, thenParameter);
		} else {
			m_properties.put("THEN_PARAMETER", thenParameter);
		}
	}
	public void setElseType(String elseType) {
		setElseType(elseType, -1);
	}
	public void setElseType(String elseType, int index) {
		// Same indexed scheme for the ELSE branch type.
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("ELSE_TYPE" + indexString, elseType);
		} else {
			m_properties.put("ELSE_TYPE", elseType);
		}
	}
	public void setElseSource(String elseSource) {
		setElseSource(elseSource, -1);
	}
	public void setElseSource(String elseSource, int index) {
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("ELSE_SOURCE" + indexString, elseSource);
		} else {
			m_properties.put("ELSE_SOURCE", elseSource);
		}
	}
	public void setElseParameter(String elseParameter) {
		setElseParameter(elseParameter, -1);
	}
	public void setElseParameter(String elseParameter, int index) {
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("ELSE_PARAMETER" + indexString, elseParameter);
		} else {
			m_properties.put("ELSE_PARAMETER", elseParameter);
		}
	}
	public void setAndOrElseIfType(String andOrElseIfType) {
		setAndOrElseIfType(andOrElseIfType, -1);
	}
	public void setAndOrElseIfType(String andOrElseIfType, int index) {
		// Same indexed scheme for the link between conditions.
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("AND_OR_ELSE_IF_TYPE" + indexString, andOrElseIfType);
		} else {
			m_properties.put("AND_OR_ELSE_IF_TYPE", andOrElseIfType);
		}
	}
	public void setGetOperation(String getOperation) {
		setGetOperation(getOperation, -1);
	}
	public void setGetOperation(String getOperation, int index) {
		// Indexed GET_OPERATION_n entries set how many entries every GET operand list returns.
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("GET_OPERATION" + indexString, getOperation);
		} else {
			m_properties.put("GET_OPERATION", getOperation);
		}
	}
	public void setGet1Type(String get1Type) {
		setGet1Type(get1Type, -1);
	}
	public void setGet1Type(String get1Type, int index) {
		// Same indexed scheme for the first get operand.
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("GET_1_TYPE" + indexString, get1Type);
		} else {
			m_properties.put("GET_1_TYPE", get1Type);
		}
	}
	public void setGet1Source(String get1Source) {
		setGet1Source(get1Source, -1);
	}
	public void setGet1Source(String get1Source, int index) {
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("GET_1_SOURCE" + indexString, get1Source);
		} else {
			m_properties.put("GET_1_SOURCE", get1Source);
		}
	}
	public void setGet1Parameter(String get1Parameter) {
		setGet1Parameter(get1Parameter, -1);
	}
	public void setGet1Parameter(String get1Parameter, int index) {
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("GET_1_PARAMETER" + indexString, get1Parameter);
		} else {
			m_properties.put("GET_1_PARAMETER", get1Parameter);
		}
	}
	public void setGet2Type(String get2Type) {
		setGet2Type(get2Type, -1);
	}
	public void setGet2Type(String get2Type, int index) {
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("GET_2_TYPE" + indexString, get2Type);
		} else {
			m_properties.put("GET_2_TYPE", get2Type);
		}
	}
	public void setGet2Source(String get2Source) {
		setGet2Source(get2Source, -1);
	}
	public void setGet2Source(String get2Source, int index) {
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("GET_2_SOURCE" + indexString, get2Source);
		} else {
			m_properties.put("GET_2_SOURCE", get2Source);
		}
	}
	public void setGet2Parameter(String get2Parameter) {
		setGet2Parameter(get2Parameter, -1);
	}
	public void setGet2Parameter(String get2Parameter, int index) {
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("GET_2_PARAMETER" + indexString, get2Parameter);
		} else {
			m_properties.put("GET_2_PARAMETER", get2Parameter);
		}
	}
	public void setGet3Type(String get3Type) {
		setGet3Type(get3Type, -1);
	}
	public void setGet3Type(String get3Type, int index) {
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("GET_3_TYPE" + indexString, get3Type);
		} else {
			m_properties.put("GET_3_TYPE", get3Type);
		}
	}
	public void setGet3Source(String get3Source) {
		setGet3Source(get3Source, -1);
	}
	public void setGet3Source(String get3Source, int index) {
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("GET_3_SOURCE" + indexString, get3Source);
		} else {
			m_properties.put("GET_3_SOURCE", get3Source);
		}
	}
	public void setGet3Parameter(String get3Parameter) {
		setGet3Parameter(get3Parameter, -1);
	}
	public void setGet3Parameter(String get3Parameter, int index) {
		if(index != -1) {
			String indexString = "_" + Integer.toString(index);
			m_properties.put("GET_3_PARAMETER" + indexString, get3Parameter);
		} else {
			m_properties.put("GET_3_PARAMETER", get3Parameter);
		}
	}
	
	
	
	
	public void setDebugVersion(String debugVersion) {
		m_properties.put("DEBUG_VERSION", debugVersion);
	}
	public void setDebugParameter(String debugParameter) {
		m_properties.put("DEBUG_PARAMETER", debugParameter);
	}
	public void setDebugExitVectorIndex(String debugExitVectorIndex) {
		m_properties.put("DEBUG_EXIT_VECTOR_INDEX", debugExitVectorIndex);
	}

	


    public void setIfThen(
    		String if_operator_1_type,
    		String if_operator_1_source,
    		String if_operator_1_parameter,
    		String if_operation,
    		String if_operator_2_type,
    		String if_operator_2_source,
    		String if_operator_2_parameter,
    		String then_type,
    		String then_parameter) {
    	// A single condition at index 1 with no else branch: the then source, the whole else
    	// branch and the link type are all written as "NON".
    	setIfThenElse(1, if_operator_1_type,  if_operator_1_source, if_operator_1_parameter, if_operation,
    			if_operator_2_type, if_operator_2_source, if_operator_2_parameter,
    			then_type, "NON", then_parameter,
    			"NON", "NON", "NON",
    			"NON");
    }
    
    public void setIfThenElse(
    		String if_operator_1_type,
    		String if_operator_1_source,
    		String if_operator_1_parameter,
    		String if_operation,
    		String if_operator_2_type,
    		String if_operator_2_source,
    		String if_operator_2_parameter,
    		
    		String then_type,
    		String then_parameter,
    		
    		String else_type,
    		String else_parameter
    		) {
    	
    	// Condition at index 1 with both branches; both sources are written as "NON" and the link
    	// as "NON".
    	setIfThenElse(1, if_operator_1_type, if_operator_1_source, if_operator_1_parameter, if_operation,
    			if_operator_2_type, if_operator_2_source, if_operator_2_parameter,
    			then_type, "NON", then_parameter,
    			else_type, "NON", else_parameter,
    			"NON");
    }
    
    public void setIfThenElse(
    		String if_operator_1_type,
    		String if_operator_1_source,
    		String if_operator_1_parameter,
    		String if_operation,
    		
    		String if_operator_2_type,
    		String if_operator_2_source,
    		String if_operator_2_parameter,
    		
    		String then_type,
    		String then_source,
    		String then_parameter,
    		
    		String else_type,
    		String else_source,
    		String else_parameter
    		) {
    
    	// Condition at index 1 with explicit branch sources and link type "NON".
    	setIfThenElse(1, if_operator_1_type, if_operator_1_source, if_operator_1_parameter, if_operation,
    			if_operator_2_type, if_operator_2_source, if_operator_2_parameter,
    			then_type, then_source, then_parameter,
    			else_type, else_source, else_parameter,
    			"NON");
    }
    
    public void setIfThenElseIf(
    		int index,
    		String if_operator_1_type,
    		String if_operator_1_source,
    		String if_operator_1_parameter,
    		String if_operation,
    		
    		String if_operator_2_type,
    		String if_operator_2_source,
    		String if_operator_2_parameter,
    		
    		String then_type,
    		String then_parameter
    		) {
    
    	// Writes the condition at the given index with link type "ELSE_IF" and an else branch of
    	// "NON" values, so another condition index can follow it.
    	setIfThenElse(index, if_operator_1_type, if_operator_1_source, if_operator_1_parameter, if_operation,
    			if_operator_2_type, if_operator_2_source, if_operator_2_parameter,
    			then_type, "NON", then_parameter,
    			"NON", "NON", "NON",
    			"ELSE_IF");
    }
    
    public void setIfThenElse(
    		int index, 
    		String if_operator_1_type,
    		String if_operator_1_source,
    		String if_operator_1_parameter,
    		String if_operation,
    		
    		String if_operator_2_type,
    		String if_operator_2_source,
    		String if_operator_2_parameter,
    		
    		String then_type,
    		String then_source,
    		String then_parameter,
    		
    		String else_type,
    		String else_source,
    		String else_parameter,
    		
    		String and_or_else_if_type
    		) {
    	
    	// Writes all fourteen keys with the same index suffix, including nulls, which then read as
    	// missing; with index -1 it writes the plain keys instead.
    	setIfOperator1Type(if_operator_1_type, index);
    	setIfOperator1Source(if_operator_1_source, index);
    	setIfOperator1Parameter(if_operator_1_parameter, index);
    	setIfOperation(if_operation, index);
    	setIfOperator2Type(if_operator_2_type, index);
    	setIfOperator2Source(if_operator_2_source, index);
    	setIfOperator2Parameter(if_operator_2_parameter, index);
    	
    	setThenType(then_type, index);
    	setThenSource(then_source, index);
    	setThenParameter(then_parameter, index);
    	
    	setElseType(else_type, index);
    	setElseSource(else_source, index);
    	setElseParameter(else_parameter, index);
    	
    	setAndOrElseIfType(and_or_else_if_type, index);
    }
    
    public void setGet(int index, String get_operation, String get_1_type,  String get_1_source, String get_1_parameter) {
    	// Writes one get entry at the given index with only the first operand; the shorter
    	// overload leaves any GET_2 and GET_3 keys for that index as they were.
    	setGetOperation(get_operation, index);
    	setGet1Type(get_1_type,  index);
    	setGet1Source(get_1_source, index);
    	setGet1Parameter(get_1_parameter, index);
    }
    public void setGet(int index, String get_operation, String get_1_type,  String get_1_source, String get_1_parameter, String get_2_type,  String get_2_source, String get_2_parameter) {
    	// Adds the second operand at the same index.
    	setGetOperation(get_operation, index);
    	setGet1Type(get_1_type,  index);
    	setGet1Source(get_1_source, index);
    	setGet1Parameter(get_1_parameter, index);
    	setGet2Type(get_2_type,  index);
    	setGet2Source(get_2_source, index);
    	setGet2Parameter(get_2_parameter, index);
    }
    public void setGet(int index, String get_operation, String get_1_type,  String get_1_source, String get_1_parameter, String get_2_type,  String get_2_source, String get_2_parameter, String get_3_type,  String get_3_source, String get_3_parameter) {
    	// Writes all three operands at the same index.
    	setGetOperation(get_operation, index);
    	setGet1Type(get_1_type,  index);
    	setGet1Source(get_1_source, index);
    	setGet1Parameter(get_1_parameter, index);
    	setGet2Type(get_2_type,  index);
    	setGet2Source(get_2_source, index);
    	setGet2Parameter(get_2_parameter, index);
    	setGet3Type(get_3_type,  index);
    	setGet3Source(get_3_source, index);
    	setGet3Parameter(get_3_parameter, index);
    }

    // Customizing (each of the values may be null):
    @Override
    public String getFunctionModuleCustomizing() {
		// These five getters read their keys unchanged, with an empty string treated as missing.
		return getParameter("FUNCTION_MODULE_CUSTOMIZING", null);
	}
    @Override
    public String getClient() {
		return getParameter("CLIENT", null);
	}
    @Override
    public String getWebTemplate() {
		return getParameter("WEB_TEMPLATE", null);
	}
    @Override
    public String getQuery() {
		return getParameter("QUERY", null);
	}
    @Override
    public String getQueryView() {
		return getParameter("QUERY_VIEW", null);
	}
    public void setCustomizing(String functionModuleCustomizing, String client, String webTemplate, String query, String queryView) {
    	// Only non-null arguments are written, so passing null keeps any earlier value; nothing
    	// here removes a key.
    	if(functionModuleCustomizing != null) {
    		m_properties.put("FUNCTION_MODULE_CUSTOMIZING", functionModuleCustomizing);
    	}
    	if(client != null) {
    		m_properties.put("CLIENT", client);
    	}
    	if(webTemplate != null) {
    		m_properties.put("WEB_TEMPLATE", webTemplate);
    	}
    	if(query != null) {
    		m_properties.put("QUERY", query);
    	}
    	if(queryView != null) {
    		m_properties.put("QUERY_VIEW", queryView);
    	}
    }

	
	/**
	 * Gives the position of the value in the table, or the default when the key is missing, empty
	 * or unknown.
	 */
	private int getParameter(String parameterName, int valueDefault, String[] parameterValues) {
		int value = valueDefault;
		
		String parameterValue = m_properties.get(parameterName);
		if(parameterValue != null) {
			// Upper-casing with the English locale keeps the result independent of the default
			// locale, so "rows_only" matches "ROWS_ONLY".
			parameterValue = parameterValue.toUpperCase(Locale.ENGLISH);
			
			for(int i = 0; i < parameterValues.length; i++) {
				if(parameterValue.equals(parameterValues[i])) {
					return i;
				}
			}
			// An empty string matches no table entry and adds no message; it quietly gives the
			// default, just like a missing key.
			if(parameterValue.length()>0) {
				m_listMessages.add("Value " + parameterValue + " is not valid for parameter " + parameterName);
			}
		}
		return value;
	}

	/**
	 * Empty and missing values both give the default.
	 */
	private String getParameter(String parameterName, String valueDefault) {
		String parameterValue = m_properties.get(parameterName);
		if(parameterValue != null && parameterValue.length() != 0) {
			return parameterValue;
		}
		return valueDefault;
	}
	
	private String getParameter(String parameterName, String valueDefault, boolean unescapeSpace) {
		String parameterValue = m_properties.get(parameterName);
		if(parameterValue != null && parameterValue.length() != 0) {
			if(unescapeSpace) {
				// Only the "%20" sequence is turned into a space; no other percent escapes are
				// decoded.
				parameterValue = parameterValue.replace("%20", " ");
			}
			return parameterValue;
		}
		return valueDefault;
	}
	
	private int[] getParameterList(String parameterName, int valueDefault, String[] parameterValues) {
		// -1 lets the key layout alone set the array length.
		return getParameterList(parameterName, valueDefault, parameterValues, -1);
	}
	private int[] getParameterList(String parameterName, int valueDefault, String[] parameterValues, int size) {
		int[] values = null;
		String parameterValue = null;
		
		parameterValue = m_properties.get(parameterName);
		// When the plain key is absent, NAME_1, NAME_2 and so on are scanned instead.
		if(parameterValue == null) {
			// no plain value, look for indexed values
			int index = 1;
			String parameterNameIndex = parameterName + "_" + Integer.toString(index);
			boolean found = false;
			String value = m_properties.get(parameterNameIndex);
			while(true) {
				// The scan stops at the first missing index past size. With size -1 that is the
				// first gap; with size 3 and only _1 present, it checks _2 to _4 and then stops,
				// so gaps inside the size do not end the scan.
				if(value == null && index > size) {
					break;	
				}
				if(value != null) {
					found = true;
				}
				index ++;
				parameterNameIndex = parameterName + "_" + Integer.toString(index);
				value = m_properties.get(parameterNameIndex);
			}
			// With no indexed value at all, the result is the default repeated size times, or a
			// single default when no size was given.
			if(!found) {
				if(size == -1) {
					size = 1;
				}
				values = new int[size];
				for(int i = 0; i < size; i++) {
					values[i] = valueDefault;
				}
			} else {
				// Unsized lists take the number of indexes scanned; with _1 and _2 present, the
				// scan ends at index 3 and the length is 2.
				if(size == -1) {
					size = index - 1;
				}
				values = new int[size];
				for(int i = 0; i < values.length; i++) {
					parameterNameIndex = parameterName + "_" + Integer.toString(i + 1);
					// Each slot decodes NAME_(i+1); a missing slot gives the default without a
					// message, and an unknown value gives the default plus a message.
					values[i] = getParameter(parameterNameIndex, valueDefault, parameterValues);
				}
			}
			return values;
		}
			
		// Plain key path: only slot 0 is decoded, and any further slots keep Java's initial 0
		// rather than the default.
		if(size == -1) {
			size = 1;
		}
		values = new int[size];
		values[0] = getParameter(parameterName, valueDefault, parameterValues);

		return values;
	}
	private String[] getParameterList(String parameterName, String valueDefault, boolean unescapeSpace) {
		return getParameterList(parameterName, valueDefault, -1, unescapeSpace);
	}
	/**
	 * Same plain-or-indexed lookup for strings, with an optional forced length.
	 */
	private String[] getParameterList(String parameterName, String valueDefault, int size, boolean unescapeSpace) {
		String[] values = null;
		String parameterValue = null;
		parameterValue = m_properties.get(parameterName);
		// The plain key wins even if it is empty; in that case slot 0 gets the default.
		if(parameterValue != null) {
			if(size == -1) {
				size = 1;
			}
			values = new String[size];
			values[0] = getParameter(parameterName, valueDefault, unescapeSpace);
		} else {
			// no plain value, look for indexed values
			int index = 1;
			String parameterNameIndex = parameterName + "_" + Integer.toString(index);
			// Unlike the int version, this scan always stops at the first missing index, whatever
			// size is passed.
			while(true) {
				parameterValue = m_properties.get(parameterNameIndex);
				if(parameterValue == null) {
					break;	
				}
				index ++;
				parameterNameIndex = parameterName + "_" + Integer.toString(index);
			}
			// Index still 1 means NAME_1 is missing, so the result is the default repeated size
			// times, or once.
			if(index == 1) {
				if(size == -1) {
					size = 1;
				}
				values = new String[size];
				for(int i = 0; i < size; i++) {
					values[i] = valueDefault;
				}
			} else {
				// Unsized lists take the count of consecutive indexes found; a forced size cuts
				// the list short or pads it with defaults.
				if(size == -1) {
					size = index - 1;
				}
				values = new String[size];
				for(int i = 0; i < values.length; i++) {
					parameterNameIndex = parameterName + "_" + Integer.toString(i + 1);
					values[i] = getParameter(parameterNameIndex, valueDefault, unescapeSpace);
				}
			}
		}
		return values;
	}
	
	
	public String toString() {
		// Gives null rather than an empty string when nothing is stored.
		if(m_properties != null && m_properties.size() > 0) {
			List<String> sortedKeys = new ArrayList<String>(m_properties.keySet());
			// Sorts according to natural order (lowest first)
			Collections.sort(sortedKeys);

			// Keys follow String order, so a plain key comes before its indexed forms and
			// "SET_TYPE_10" comes before "SET_TYPE_2"; each line is "key/value" followed by CRLF.
			String string = "Keys/Values\r\n";

			String value = null;
			for(int i = 0; i < sortedKeys.size(); i++) {
				string += sortedKeys.get(i);
				string += "/";
				value = m_properties.get(sortedKeys.get(i));
				// Keys stored with a null value, for example through setIfThenElse with null
				// arguments, are printed as "<null>".
				if(value == null) {
					value = "<null>";
				}
				string += value;
				string += "\r\n";
			}
			
			return string;
		}
		return null;
	}
	
	
	
	
	// tests
	
	public void testGreenHeader() {
		// Clears the live map; the cached type and get operation arrays are left as they were
		// until their getters next refresh them.
		this.getProperties().clear();
		
		// Operation
		setOperation("CHANGE");
		
		// Axes
		setAxes("ROWS_ONLY");
		
		// Address
		setAddressType("HEADER");
		
		// Settings
		setSetType("STYLE");
		// Only plain keys are used, so getSetType gives [2] and getSetParameter gives
		// ["AlertGoodMedium"].
		setSetParameter("AlertGoodMedium");
	}
	
	public void testIfThenElse() {
		this.getProperties().clear();
		// Operation
		setOperation("CHANGE");
		
		// Axes
		setAxes("ROWS_ONLY");
		
		// Address
		setAddressType("HEADER"); // Header, Data, Address dimension, Index
		
		// Settings
		setSetType("IF_THEN_ELSE");
		// The eleven-argument form writes index 1: the first operand has type VALUE and source
		// CURRENT_CELL, the operation is CONTAINS, the second operand has type TEXT with parameter
		// "ACT", the then branch is STYLE "AlertBadMedium", the else branch is STYLE
		// "AlertBadStrong", and both branch sources are written as "NON".
		setIfThenElse("VALUE", "CURRENT_CELL", null, "CONTAINS", "TEXT", null, "ACT", "STYLE", "AlertBadMedium", "STYLE", "AlertBadStrong");
	}
	
	public void testIfThenElseIfThenElse() {
		
		this.getProperties().clear();
		
		// Operation
		setOperation("CHANGE");
		
		// Axes
		setAxes("ROWS_ONLY");
		
		// Address
		setAddressType("HEADER"); // Header, Data, Address dimension, Index
		
		// Settings
		setSetType("IF_THEN_ELSE");
		// Index 1 takes the link "ELSE_IF" and leaves its else keys null, so that condition
		// branches only through its then style.
		setIfThenElse(1, "VALUE", "CURRENT_CELL", null, "CONTAINS", "TEXT", null, "ACT", "STYLE", null, "AlertBadStrong", null, null, null, "ELSE_IF");
		
		// Index 2 holds the next condition, with parameter "BUD", both branches and the link
		// "NON".
		setIfThenElse(2, "VALUE", "CURRENT_CELL", null, "CONTAINS", "TEXT", null, "BUD", "STYLE", null, "AlertCriticalStrong", "STYLE", null, "AlertGoodStrong", "NON");
	}
	
	public void testHichert() {
		this.getProperties().clear();
				
		// Operation
		setOperation("CHANGE");
		
		// Axes
		setAxes("ROWS_ONLY");	
		// Address
		setAddressType("HEADER"); // Header, Data, Address dimension, Index
		
		// Settings
		setSetType("IF_THEN_ELSE");
		
		// The second operand has source "GET" and parameter "1", and index 1 takes the link
		// "ELSE_IF".
		setIfThenElseIf(1, "TEXT", null, "2010", "EQUAL", "TEXT", "GET", "1", "STYLE", "AlertBadMedium");
		// Fills GET_OPERATION_1 and the GET_1 keys at index 1: operation TEXT, type VALUE, source
		// CURRENT_CELL_DIMENSION_MEMBER (8), parameter "0CALMONTH".
		setGet(1, "TEXT", "VALUE", "CURRENT_CELL_DIMENSION_MEMBER", "0CALMONTH");
	}
	
	public void testConditionalFormating() {
		this.getProperties().clear();
		
		// Operation
		setOperation("CHANGE");
		
		// Axes
		setAxes("COLUMNS_ONLY");
		
		// Address
		setAddressType("INDEX"); // Header, Data, Address dimension, Index
		// Stored 1-based, so getAddressIndex gives 6.
		setAddressIndex("7");
		
		// Settings
		setSetType("IF_THEN_ELSE");
		
		// Index 1 compares the right cell's value with the text "0" using GREATER_THAN (16).
		setIfThenElse("VALUE", "RIGHT_CELL", null, "GREATER_THAN", "TEXT", null, "0", "STYLE", "AlertGoodMedium", "STYLE", "AlertCriticalMedium");
	}
	
	public void testGet() {
		this.getProperties().clear();
		
		// Operation
		setOperation("CHANGE");
		
		// Axes
		setAxes("ROWS_ONLY");
		
		// Address
		setAddressType("HEADER"); // Header, Data, Address dimension, Index
		
		// Settings
		setSetType("VALUE");
		// "GET" decodes to source 1, and SET_PARAMETER "1" is paired with it.
		setSetSource("GET");
		setSetParameter("1");
		// Writes get entry 1, giving getGetOperation a length of 1.
		setGet(1, "TEXT", "VALUE", "CURRENT_CELL_DIMENSION_MEMBER", "0CALMONTH");
	}
	public void testComment() {
		this.getProperties().clear();
		setOperation("CHANGE");
		
		// Axes
		setAxes("COLUMNS_ONLY");
		
		// Address
		setAddressType("INDEX"); // Header, Data, Address dimension, Index
		// Stored 1-based, so getAddressIndex gives 2.
		setAddressIndex("3");
		
		// Settings
		setSetType("TEXT", 1);
		// With types at indexes 1 to 3, getSetType gives [7, 2, 17], and getSetSource gives [1, 0,
		// 0], since the null sources at 2 and 3 read as missing.
		setSetSource("GET", 1);
		setSetParameter("1", 1);
		
		setSetType("STYLE", 2);
		// A null is stored under SET_SOURCE_2; because the int list scans through gaps up to the
		// type count, this slot falls back to 0 ("NON") while index 3 is still read.
		setSetSource(null, 2);
		setSetParameter("AlertGoodMedium", 2);
		
		setSetType("HORIZONTAL_ALIGNMENT", 3);
		setSetSource(null, 3);
		setSetParameter("LEFT", 3);
		
		// Get entry 1 reads a VALUE through source FUNCTION_MODULE_MULTIPLE_GET (12) with
		// parameter "Z_RETURN_COMMENTS".
		setGet(1, "TEXT", "VALUE", "FUNCTION_MODULE_MULTIPLE_GET", "Z_RETURN_COMMENTS");
		
	}
	public void testHierarchy() {
		this.getProperties().clear();
		
		// Operation
		setOperation("CHANGE");
		
		// Axes
		setAxes("BOTH_AXES");
		
		// Address
		setAddressType("ADDRESS_DIMENSION");
		// Plain key; getDefaultDescription shows this text when the address type decodes to the
		// dimension case.
		setAddressDimension("0CALMONTH");
		
		// Settings
		setSetType("IF_THEN_ELSE", 1);
		// Fifteen-argument form at index 1: HIERARCHY_LEVEL of the current cell EQUAL to the text
		// "1" sets STYLE "AlertCriticalMedium"; the else branch and the link are "NON".
		setIfThenElse(1, "HIERARCHY_LEVEL", "CURRENT_CELL", null, "EQUAL", "TEXT", null, "1", "STYLE", null, "AlertCriticalMedium", "NON", "NON", "NON", "NON");
	}
	public void testMember() {
		this.getProperties().clear();
		
		// Operation
		setOperation("CHANGE");
		
		// Axes
		setAxes("COLUMNS_ONLY");
		
		// Address
		setAddressType("HEADER"); 
		
		// Settings
		setSetType("TEXT");
		// Plain keys, so getDefaultDescription lists the single set entry as "Text Test ".
		setSetParameter("Test");
	}
	public void testFormat() {
		this.getProperties().clear();
	
		// Operation
		setOperation("CHANGE");
		
		// Axes
		setAxes("COLUMNS_ONLY");
		
		// Address
		setAddressType("DATA");
		// The type is indexed and the parameter plain; getSetParameter finds the plain key and
		// returns ["200"], sized to the one type found.
		setSetType("EXTEND", 1);
		setSetParameter("200");
	}
}
