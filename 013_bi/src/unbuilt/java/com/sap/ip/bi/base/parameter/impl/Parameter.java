package com.sap.ip.bi.base.parameter.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ModificationType;
import com.sap.ip.bi.base.parameter.ParameterException;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.util.StringUtils;

import java.util.Locale;

/**
 * Atomic element of a parameter list, i.e. a single parameter.
 *
 */
public class Parameter implements IParameter {

	////////////////////////
	// CONSTANTS
	////////////////////////

	static public final String NAME_VALUE_SEPARATOR = "=";

	/**
	 * isAllowedName rejects a name ending in this separator followed by an integer. For example,
	 * "ROW_2" and "ROW_-1" are rejected, while "ROW_" and "ROW_A" pass.
	 */
	static public final String INDEX_SEPARATOR = "_";
	static public final String URL_CHILD_SEPARATOR = "-";
	static public final String PROPERTY_CHILD_SEPARATOR = ".";
	/**
	 * These three markers are rejected only at the end of a name, so "A~B" is allowed but "AB~" is
	 * not.
	 */
	static public final String PROPERTY_MODIFICATION_TYPE_DELETE_MARKER = "~";
	static public final String PROPERTY_MODIFICATION_TYPE_DELETE_IF_NOT_EQUAL_MARKER = "!";
	static public final String PROPERTY_PATH_MARKER = "*";

	private static final String PARAMETER_VALUE_TRUE = "true";
	private static final String PARAMETER_VALUE_FALSE = "false";
	/**
	 * Parsing compares lower-cased input, so only the lower-case form is matched. This upper-case
	 * form is only produced by booleanToAbapString.
	 */
	private static final String PARAMETER_VALUE_ABAP_TRUE = "X";
	private static final String PARAMETER_VALUE_ABAP_TRUE_LOWER_CASE = "x";
	/**
	 * Parsing trims its input before comparing against this, so blank strings such as "  " read as
	 * false.
	 */
	private static final String PARAMETER_VALUE_ABAP_FALSE = "";

	////////////////////////
	// MEMBER VARIABLES
	////////////////////////

	private ParameterList childList;	// Nullable!!
	/**
	 * Always upper case. Public constructors set it through isAllowedName, and
	 * createWithoutChecking requires an upper-case name.
	 */
	private String name;
	/**
	 * May be null. isEqual and canonicalize treat null differently from "".
	 */
	private String value;
	/**
	 * Never null after a public constructor. Compared by reference in isEqual.
	 */
	private ModificationType modificationType;
	private boolean isPathValue;
	/**
	 * Once set it is never cleared here. While it is true, setValue, setModificationType and
	 * setChildList throw UnsupportedOperationException.
	 */
	private boolean unmodifiable;
	/**
	 * Ignored by isEqual and not carried over by copy or canonicalize.
	 */
	private Object processingContext;	// not copied with the parameter

	////////////////////////
	// CONSTRUCTORS
	////////////////////////

	/**
	 * Construct a parameter with the modification type merge.
	 * Parameters are not generically typed, but can convert their value to primary types like Integer in convenience methods.
	 *
	 * @param newName Name of the new parameter
	 * @param newValue Value of the new parameter. Might be null.
	 * @see IParameter
	 */
	public Parameter(String newName, String newValue) {
		this(newName, newValue, ModificationType.MERGE, false);
	}

	/**
	 * Constructs a parameter from the name and the value
	 *
	 * @param newName Name of the parameter, must not be null
	 * @param newValue Value of the new parameter
	 * @param newModificationType Modification type, merge if null
	 * @param newIsPathValue Flag whether parameter value is path
	 */
	public Parameter(
		String newName,
		String newValue,
		ModificationType newModificationType,
		boolean newIsPathValue) {
		// Checked first so a null name gets its own error code before any name rule runs.
		if (newName == null) {
			throw new BIBaseRuntimeException(Parameter.class, "Parameter_0001");
		}

		// With throwExceptions true, a disallowed name throws, so null is never stored here. For
		// example, "alpha" is stored as "ALPHA".
		String upperCaseParameterName = isAllowedName(newName, true);
		name = upperCaseParameterName;

		// The value is not validated, and null is allowed.
		value = newValue;

		if (newModificationType == null) {
			modificationType = ModificationType.MERGE;
		}
		else {
			modificationType = newModificationType;
		}

		isPathValue = newIsPathValue;
	}

	/*
	 * Method to check whether a parameter name is legal or not
	 * Remark: Method returns upper case name of parameter, else a null
	 * Following rules:
	 * - not existing: NAME_VALUE_SEPARATOR ("=") in the parameter name
	 * - not existing: URL_CHILD_SEPARATOR ("-")  in the parameter name
	 * - not existing: PROPERTY_CHILD_SEPARATOR (".") in the parameter name
	 * - not existing at end of name: PROPERTY_PATH_MARKER ("*")
	 * - not existing at end of name: PROPERTY_MODIFICATION_TYPE_DELETE_MARKER ("~")
	 * - not existing at end of name: PROPERTY_MODIFICATION_TYPE_DELETE_IF_NOT_EQUAL_MARKER ("!")
	 * - not existing at end of name: INDEX_SEPARATOR with an Integer afterwards, e.g. "_1"
	 *
	 * @return String name is allowed
	 *
	 */
	public static String isAllowedName(String name, boolean throwExceptions) {
		String resultName;
		// All rules run on the upper-cased name, and error messages show that form.
		String upperCaseName = StringUtils.toUpperCase(name);

		// Check whether parameter name does not contain forbidden chars
		if (checkExistence(upperCaseName, NAME_VALUE_SEPARATOR)) {
			if (throwExceptions) {
				throw new BIBaseRuntimeException(
						Parameter.class,
						"Parameter_0010",
						new Object[] {upperCaseName, NAME_VALUE_SEPARATOR });
			}
			// When not throwing, null signals a disallowed name, so callers must test for null
			// rather than use the result directly.
			return  null;
		}

		if (checkExistence(upperCaseName, URL_CHILD_SEPARATOR)) {
			if (throwExceptions) {
				throw new BIBaseRuntimeException(
						Parameter.class,
						"Parameter_0010",
						new Object[] {upperCaseName, URL_CHILD_SEPARATOR});
			}
			return  null;
		}

		if (checkExistence(upperCaseName, PROPERTY_CHILD_SEPARATOR)) {
			if (throwExceptions) {
				throw new BIBaseRuntimeException(
						Parameter.class,
						"Parameter_0010",
						new Object[] {upperCaseName, PROPERTY_CHILD_SEPARATOR });
			}
			return  null;
		}

		// Only the final character is checked, so "A*B" passes.
		if (checkEnding(upperCaseName, PROPERTY_PATH_MARKER)) {
			if (throwExceptions) {
				throw new BIBaseRuntimeException(
						Parameter.class,
						"Parameter_0010",
						new Object[] {upperCaseName, PROPERTY_PATH_MARKER });
			}
			return  null;
		}

		if (checkEnding(upperCaseName, PROPERTY_MODIFICATION_TYPE_DELETE_MARKER)) {
			if (throwExceptions) {
				throw new BIBaseRuntimeException(
						Parameter.class,
						"Parameter_0010",
						new Object[] {
								upperCaseName,
								PROPERTY_MODIFICATION_TYPE_DELETE_MARKER
							});
			}
			return  null;
		}

		if (checkEnding(upperCaseName, PROPERTY_MODIFICATION_TYPE_DELETE_IF_NOT_EQUAL_MARKER)) {
			if (throwExceptions) {
				throw new BIBaseRuntimeException(
						Parameter.class,
						"Parameter_0010",
						new Object[] {
								upperCaseName,
								PROPERTY_MODIFICATION_TYPE_DELETE_IF_NOT_EQUAL_MARKER
							});
			}
			return  null;
		}

		// Runs last, after the separator and marker checks, and rejects names such as "ROW_2"
		// whose suffix would read as an index.
		if (checkIndex(upperCaseName)) {
			if (throwExceptions) {
				throw new BIBaseRuntimeException(
						Parameter.class,
						"Parameter_0011",
						new Object[] {upperCaseName, INDEX_SEPARATOR});
			}
			return  null;
		}

		// Everything fine, return upper case name of parameter
		resultName = upperCaseName;

		return resultName;
	}

	public boolean isUnmodifiable() {
		return unmodifiable;
	}

	public IParameter setUnmodifiable() {
		// Returning early stops repeated calls from walking the child list again.
		if (unmodifiable) {
			 return this;
		}

		unmodifiable = true;
		// The children are frozen too, so nested values cannot change through getChildList.
		if (childList!=null) {
			childList.setUnmodifiable();
		}

		return this;
	}

	/*
	 * Internal method used to check whether a parameter name is containing a allowed index
	 *
	 * @return boolean name ends with "_" + Integer
	 *
	 */
	public static boolean checkIndex(String name) {
		// Only the text after the last separator counts. "A_1_B" gives "B", which is not an
		// integer, so the result is false.
		int indexOfLastIndexSeparator = name.lastIndexOf(INDEX_SEPARATOR);
		if (indexOfLastIndexSeparator == -1) {
			return false;
			}

		// For a trailing "_" the substring is empty, and isInt rejects it.
		String possibleIndexAsString = name.substring(indexOfLastIndexSeparator + INDEX_SEPARATOR.length());
		if (!isInt(possibleIndexAsString)) {
			return false;
			}

		return true;
	}

	/*
	 * Method to check whether a name starts with a forbidden symbol
	 *
	 * @return true if name starts with forbidden value
	 *
	 */
		public static boolean checkBeginning(String name, String forbiddenSymbol) {
			if (name.startsWith(forbiddenSymbol)) {
				return true;
			}
			return false;
		}

		/*
		 * Method to check whether a name ends with a forbidden symbol
		 *
		 * @return true if name ends with forbidden value
		 *
		 */
			public static boolean checkEnding(String name, String forbiddenSymbol) {
				if (name.endsWith(forbiddenSymbol)) {
					return true;
				}
				return false;
			}

	/*
	 * Method to check whether a name contains a forbidden symbol
	 *
	 * @return boolean if name contains a forbidden value
	 *
	 */
	    public static boolean checkExistence(String name, String forbiddenSymbol) {
	        if (name.indexOf(forbiddenSymbol) != -1) {
	          return true;
	        }
	        return false;
	      }

	/**
	 * Constructs an integer parameter with modification type merge.
	 *
	 * @param newParaName Parameter name
	 * @param intValue The parameter's value
	 * @see IParameter
	 */
	public Parameter(String newParaName, int intValue) {
		this(newParaName, intValue, ModificationType.MERGE);
	}

	/**
	 * Constructs an integer parameter with the given modification type.
	 *
	 * @param newParaName Parameter name
	 * @param intValue The parameter's value
	 * @param newModificationType Modification type
	 * @see IParameter
	 */
	public Parameter(String newParaName, int intValue, ModificationType newModificationType ) {
		this(newParaName, intToString(intValue), newModificationType, false);
	}

	/**
	 * Constructs a double parameter with modification type merge.
	 *
	 * @param newParaName Parameter name
	 * @param doubleValue The parameter's value
	 * @see IParameter
	 */
	public Parameter(String newParaName, double doubleValue) {
		this(newParaName, doubleValue, ModificationType.MERGE);
	}

	/**
	 * Constructs a double parameter with the given modification type.
	 *
	 * @param newParaName Parameter name
	 * @param doubleValue The parameter's value
	 * @param newModificationType Modification type
	 */
	public Parameter(String newParaName, double doubleValue, ModificationType newModificationType) {
		this(newParaName, doubleToString(doubleValue), newModificationType, false);
	}

	/**
	 * Constructs a boolean parameter with modification type merge.
	 *
	 * @param newParaName  	 The parameter's name
	 * @param newBoolValue The value
	 */
	public Parameter(String newParaName, boolean newBoolValue) {
		this(newParaName, newBoolValue, ModificationType.MERGE);
	}

	/**
	 * Constructs a boolean parameter with the given modification type.
	 *
	 * @param newParaName The parameter's name
	 * @param newBoolValue The value
	 * @param newModificationType The modification type
	 */
	public Parameter(String newParaName, boolean newBoolValue, ModificationType newModificationType) {
		this(newParaName, booleanToString(newBoolValue), newModificationType, false);
	}

	/**
	 * All fields keep Java defaults, including a null name and modificationType, until the caller
	 * assigns them.
	 */
	private Parameter() {
		// No checks are done here; the caller must set valid values,
		// e.g. name must not be null.
	}

	private static Parameter createWithoutChecking(String name, String value, ModificationType modificationType, boolean isPathValue) {
		// Skips isAllowedName and the null-type fallback. Callers pass values taken from an
		// already validated parameter. The new instance is modifiable.
		Parameter newParameter = new Parameter();
		newParameter.name = name;	// must be an uppercase name
		newParameter.value = value;
		newParameter.modificationType = modificationType;
		newParameter.isPathValue = isPathValue;
		return newParameter;
	}

	/**
	 * Tests if the given string value is a representation of an integer.
	 *
	 * @param value String value to be checked
	 * @return boolean Result
	 */
	public static boolean isInt(String value) {
		if (value == null) {
			return false;
		}
		int startIndex = 0;
		int length = value.length();
		if (length == 0) {
			return false;
		}
		// A lone "-" is rejected. A leading "+" is also rejected, although Integer.parseInt would
		// accept it.
		if (value.charAt(0) == '-') {
			startIndex = 1;
			if (length == 1) {
				return false;
			}
		}
		// Only digits are tested, with no range check. "2147483648" passes here, but stringToInt
		// then throws ParameterException.
		for (int i = startIndex; i < length; i++) {
			if (!Character.isDigit(value.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Tests if the given string value is a representation of a double.
	 *
	 * @param value String value to be checked
	 * @return boolean Result
	 */
	public static boolean isDouble(String value) {
		if (value == null) {
			return false;
		}

		try {
			// Accepts anything Double.parseDouble accepts, such as " 1.5 ", "1e3" and "NaN", so it
			// is broader than isInt.
			Double.parseDouble(value);
			return true;
		}
		catch (NumberFormatException nfe) {
			return false;
		}
	}

	/**
	 * Tests if the value represents a boolean value. Comparison is not case sensitive.
	 * ABAP uses 'X' and '' for true and false. Empty spaces (also no spaces at all)
	 * are allowed as 'false'.
	 *
	 * @param value String value to be checked
	 * @return boolean Result
	 */
	public static boolean isBoolean(String value) {
		if (value == null) {
			return false;
		}

		// Locale.ENGLISH keeps case conversion independent of the default locale.
		String lowerValue = value.toLowerCase(Locale.ENGLISH);

		if (PARAMETER_VALUE_TRUE.equals(lowerValue)) {
			return true;
		}
		if (PARAMETER_VALUE_FALSE.equals(lowerValue)) {
			return true;
		}
		if (PARAMETER_VALUE_ABAP_TRUE_LOWER_CASE.equals(lowerValue)) {
			return true;
		}

		// Only the empty-string check uses the trimmed value. "  " counts as boolean, but " true "
		// does not. Keep this in step with stringToBoolean, which throws exactly where this
		// returns false.
		String lowerValueTrimmed = lowerValue.trim();

		if (PARAMETER_VALUE_ABAP_FALSE.equals(lowerValueTrimmed)) {
			return true;
		}

		return false;
	}

	/**
	 * Converts an integer value to the representing string.
	 *
	 * @param value Integer to be converted
	 * @return Resulting String
	 */
	public static String intToString(int value) {
		return Integer.toString(value);
	}


	/**
	 * Converts a String to the representing integer value.
	 *
	 * @param name Name of the parameter for identification in error message
	 * @param value Value that should be converted
	 * @return int Resulting integer
	 * @throws ParameterException Tried to get value as integer, but value is not an int.
	 */
	public static int stringToInt(String name, String value) {
		// Null and unparsable values both throw Parameter_0002 with value and name, so callers see
		// one exception type.
		if (value == null) {
			throw new ParameterException(Parameter.class, "Parameter_0002", new Object[] { value, name });
		}
		try {
			return Integer.parseInt(value);
		}
		catch (NumberFormatException nfe) {
			throw new ParameterException(Parameter.class, "Parameter_0002", new Object[] { value, name });
		}
	}

	/**
	 * Converts a String to the representing integer value without a parameter name.
	 *
	 * @param value Value that should be converted
	 * @return int Resulting integer.
	 */
	public static int stringToInt(String value) {
		// A null value also ends up here, because Integer.parseInt reports null with a
		// NumberFormatException.
		try {
			return Integer.parseInt(value);
		}
		catch (NumberFormatException nfe) {
			throw new ParameterException(Parameter.class, "Parameter_0004", new Object[] { value });
		}
	}


	/**
	 * Converts a double value to the representing string using Double.toString.
	 *
	 * @param value Value of the double that should be converted
	 * @return Resulting string
	 */
	public static String doubleToString(double value) {

		// For example, 1.0 gives "1.0" and 1e7 gives "1.0E7". Neither reads back as an int.
		return Double.toString(value);
	}

	/**
	 * Produces a double value from the String.
	 *
	 * @param name Parameter for identification in error message
	 * @param value Value that should be converted
	 * @return double Resulting double
	 * @throws ParameterException Tried to get value as double, but value is not a double.
	 */
	public static double stringToDouble(String name, String value) {
		if (value == null) {
			throw new ParameterException(Parameter.class, "Parameter_0012", new Object[] { value, name });
		}
		try {
			return Double.parseDouble(value);
		}
		catch (NumberFormatException nfe) {
			throw new ParameterException(Parameter.class, "Parameter_0012", new Object[] { value, name });
		}
	}

	/**
	 * Converts a String to the representing double value.
	 *
	 * @param value Value that should be converted
	 * @return Resulting double
	 */
	public static double stringToDouble(String value) {
		try {
			return Double.parseDouble(value);
		}
		catch (NumberFormatException nfe) {
			throw new ParameterException(Parameter.class, "Parameter_0013", new Object[] { value });
		}
	}

	/**
	 * Converts a boolean value to the representing string.
	 * true is "true", false is "false"
	 *
	 * @param value Value that should be converted
	 * @return  Resulting stringTrue or false
	 */
	public static String booleanToString(boolean value) {
		String booleanString;
		if (value) {
			booleanString = PARAMETER_VALUE_TRUE;
		}
		else {
			booleanString = PARAMETER_VALUE_FALSE;
		}

		return booleanString;
	}

	/**
	 * Converts a boolean value to the representing string as used in ABAP.
	 * 'X' represents true, '' represents false
	 *
	 * @param value Value that should be converted
	 * @return  Resulting string (True or false)
	 */
	public static String booleanToAbapString(boolean value) {
		String booleanAbapString;
		if (value) {
			booleanAbapString = PARAMETER_VALUE_ABAP_TRUE;
		}
		else {
			// An empty string reads back as false through stringToBoolean and counts as boolean in
			// isBoolean.
			booleanAbapString = PARAMETER_VALUE_ABAP_FALSE;
		}

		return booleanAbapString;
	}

	/**
	 * Converts a String to the boolean value (case insensitive).
	 * "true" and "x" give true, "false" and blank strings give false,
	 * null and any other value throw a ParameterException.
	 *
	 * @param value Value that should be converted  
	 * @return boolean Resulting boolean
	 */
	public static boolean stringToBoolean(String value) {
		if (value == null) {
			throw new ParameterException(Parameter.class, "Parameter_0003", new Object[] { value });
		}

		// Exact matches on the untrimmed value are tried first. Only the false case falls back to
		// the trimmed value, and everything else throws.
		String lowerValue = value.toLowerCase(Locale.ENGLISH);

		if (PARAMETER_VALUE_TRUE.equals(lowerValue)) {
			return true;
		}
		if (PARAMETER_VALUE_FALSE.equals(lowerValue)) {
			return false;
		}
		if (PARAMETER_VALUE_ABAP_TRUE_LOWER_CASE.equals(lowerValue)) {
			return true;
		}

		String lowerValueTrimmed = lowerValue.trim();

		if (PARAMETER_VALUE_ABAP_FALSE.equals(lowerValueTrimmed)) {
			return false;
		}

		throw new ParameterException(Parameter.class, "Parameter_0003", new Object[] { value });
	}

	/////////////////////////////////
	// METHODS OF IPARAMETER
	/////////////////////////////////

	/// Getter methods

	/**
	 * Gets the name of a parameter. 
	 * 
	 * @return String Parameter name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets the String value of a parameter.
	 *
	 * @return String value (Might be null)
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Gets the string value of the parameter&nbsp;-- or the default value,
	 * if the parameter has none.
	 *
	 * @param defaultValue  The default value
	 * @return Value or default
	 */
	public String getValueWithDefault(String defaultValue) {
		String valueToReturn;
		// The default is used only for null. An empty string is returned unchanged.
		if ( hasValue() ) {
			valueToReturn = value;
		}
		else {
			valueToReturn = defaultValue;
		}
		return valueToReturn;
	}

	/**
	 * Gets the integer value of a parameter.
	 *
	 * @return integer value
	 */
	public int getIntValue() {
		return stringToInt(name, value);
	}

	/**
	 * Gets the integer value of the parameter&nbsp;-- or the default value,
	 * if the parameter has none.
	 *
	 * @param defaultValue  The default value
	 * @return Parameter or default
	 */
	public int getIntValueWithDefault(int defaultValue) {
		int valueToReturn;
		// A digit string beyond int range passes hasIntValue, so stringToInt then throws instead
		// of the default being returned.
		if ( hasIntValue() ) {
			valueToReturn = stringToInt(name, value);
		}
		else {
			valueToReturn = defaultValue;
		}
		return valueToReturn;
	}

	/**
	 * Gets the double value of a parameter.
	 *
	 * @return  double precision value
	 */
	public double getDoubleValue() {
		return stringToDouble(name, value);
	}

	/**
	 * Gets the double value of the parameter&nbsp;-- or the default value,
	 * if the parameter has none.
	 *
	 * @param defaultValue  The default value
	 * @return Parameter or default
	 */
	public double getDoubleValueWithDefault(double defaultValue) {
		double valueToReturn;
		// "NaN" and "Infinity" count as doubles here and are returned rather than the default.
		if ( hasDoubleValue() ) {
			valueToReturn = stringToDouble(name, value);
		}
		else {
			valueToReturn = defaultValue;
		}
		return valueToReturn;
	}

	/**
	 * Gets the boolean value of a parameter.
	 *
	 * @return boolean value, see stringToBoolean
	 */
	public boolean getBooleanValue() {
		// A null or unrecognized value throws ParameterException, so use the WithDefault form when
		// the value may be absent.
		return stringToBoolean(value);
	}

	/**
	 * Gets the boolean value of the parameter&nbsp;-- or the default value,
	 * if the parameter has none.
	 *
	 * @param defaultValue  The default value
	 * @return Parameter or default
	 */
	public boolean getBooleanValueWithDefault(boolean defaultValue) {
		boolean valueToReturn;
		if ( hasBooleanValue() ) {
			valueToReturn = stringToBoolean(value);
		}
		else {
			valueToReturn = defaultValue;
		}
		return valueToReturn;
	}

	/**
	 * Gets the modification type of a parameter.
	 *
	 * @return The modification type
	 */
	public ModificationType getModificationType() {
		return modificationType;
	}

	/**
	 * Sets the isPathValue flag to false in case paths are already resolved.
	 */
	public void setPathResolved() {
		isPathValue = false;
	}

	/**
	 * Checks whether this value is marked as path value.
	 *
	 * @return boolean The result
	 */
	public boolean isPathValue() {
		return isPathValue;
	}

	/// Setter methods

	/**
	 * Sets the string value of a parameter
	 *
	 * @param value string value
	 */
	public void setValue(String value) {
		if(unmodifiable) {
			throw new UnsupportedOperationException();
		}
		this.value = value;
	}

	/**
	 * Sets the integer value of a parameter.
	 *
	 * @param value integer value
	 */
	public void setValue(int value) {
		if(unmodifiable) {
			throw new UnsupportedOperationException();
		}
		this.value = intToString(value);
	}

	/**
	 * Sets the double value of a parameter.
	 *
	 * @param value double value
	 */
	public void setValue(double value) {
		if(unmodifiable) {
			throw new UnsupportedOperationException();
		}
		this.value = doubleToString(value);
	}

	/**
	 * Sets the boolean value of a parameter.
	 *
	 * @param value boolean value
	 */
	public void setValue(boolean value) {
		if(unmodifiable) {
			throw new UnsupportedOperationException();
		}
		this.value = booleanToString(value);
	}

	// Check methods

	/**
	 * Checks whether the parameter has a (String) value.
	 *
	 * @return boolean Result
	 */
	public boolean hasValue() {
		return value != null;
	}

	/**
	 * Checks whether the parameter has an (integer) value.
	 *
	 * @return boolean Result
	 */
	public boolean hasIntValue() {
		return isInt(value);
	}

	/**
	 * Checks whether the parameter has a (double) value.
	 *
	 * @return boolean Result
	 */
	public boolean hasDoubleValue() {
		return isDouble(value);
	}

	/**
	 * Checks whether the parameter has a (boolean) value.
	 *
	 * @return boolean Result
	 */
	public boolean hasBooleanValue() {
		return isBoolean(value);
	}

	/// Modification type

	/**
	 * Sets the modification type of this parameter
	 *
	 * @see ModificationType
	 */
	public void setModificationType(ModificationType modificationType) {
		if(unmodifiable) {
			throw new UnsupportedOperationException();
		}
		if(modificationType == null) {
			throw new BIBaseRuntimeException(Parameter.class, "Parameter_0009");
		}
		this.modificationType = modificationType;
	}

	/// Child list

	/**
	 * Get the child list belonging to this parameter.
	 * Children of a parameter are always optional and are
	 * initialized on getChildList.
	 * If the parameter is unmodifiable, it returns a reference to an
	 * unmodifiable empty parameter list.
	 *
	 * @return The Child List 
	 */
	public IParameterList getChildList() {
		// Created lazily, so hasChildren and getNumberOfChildren should be used to avoid
		// allocating a list.
		if (childList == null) {
			if (unmodifiable) {
				// The shared unmodifiable empty list is used, so nothing can be added through it.
				// The cast holds because createParameterList builds a ParameterList.
				childList = (ParameterList) ParameterFactory.EMPTY_PARAMETER_LIST;
			}
			else {
				childList = new ParameterList();
			}
		}
		return childList;
	}

	/**
	 * Indicates whether a parameter has child parameters.
	 *
	 * @return Result
	 */
	public boolean hasChildren() {
		if (childList == null) {
			return false;
		}
		return !childList.isEmpty();
	}

	/**
	 * Gets the number of children
	 *
	 * @return  number of children
	 */
	public int getNumberOfChildren() {
		if (childList == null) {
			return 0;
		}
		return childList.getNumberOfParameters();
	}

	/**
	 * Assigns a child list to the parameter.
	 *
	 * @param childList child list
	 * @see #getChildList
	 */
	public void setChildList(IParameterList childList) {
		if(unmodifiable) {
			throw new UnsupportedOperationException();
		}
		// Null removes the children. Any IParameterList that is not a ParameterList throws
		// ClassCastException.
		this.childList = (ParameterList)childList;
	}

	////////////////////////
	// OTHER METHODS
	////////////////////////

	/**
	 * Recursive copy of a parameter
	 * Note: The processingContext is not copied.
	 *
	 * @return Copy of Parameter
	 */
	public IParameter copy() {
		// The copy is modifiable even when this parameter is not, and it has no processing
		// context.
		Parameter copy = createWithoutChecking(name, value, modificationType, isPathValue);
		// An empty child list is not copied, so the copy has a null child list, which isEqual
		// treats as equal.
		if ((childList != null) && (!childList.isEmpty())) {
			IParameterList copiedChildList = childList.copy();
			ParameterList copiedChildListImpl = (ParameterList) copiedChildList;
			copy.setChildList(copiedChildListImpl);
		}
		return copy;
	}

	/**
	 * Modifies value and isPathValue in a single step. Necessary to avoid state inconsistencies
	 *
	 * @param value New value
	 * @param isPathValue New flag for path value
	 */
	public void modifyInternal(String value, boolean isPathValue) {
		this.value = value;
		this.isPathValue = isPathValue;
	}

	/**
	 * Returns a canonicalized copy of this parameter.
	 *
	 * Returns null if the value is null and the parameter has no children
	 * (either no child list or an empty one).
	 * The child list of the copy is canonicalized as well.
	 *
	 * @return The canonicalized copy of the current parameter
	 * @see ParameterList#canonicalize
	 */
	public IParameter canonicalize() {
		// Only a null value counts as empty here. A parameter with "" is kept.
		if (value == null && (childList == null || childList.isEmpty())) {
			return null;
		}
		IParameter copy = createWithoutChecking(name, value, modificationType, isPathValue);
		if (childList != null) {
			IParameterList canonicalChildList = childList.canonicalize();
			copy.setChildList(canonicalChildList);
		}
		return copy;
	}


	/**
	 * Get the String representation of the current parameter, as
	 * produced by a parameter list containing only a copy of it.
	 *
	 * @return The String representation of the current parameter
	 * @see ParameterList#toString()
	 */
	@Override
	public String toString() {
		// A copy goes into the temporary list, so this parameter itself never becomes a member of
		// it.
		IParameter copy = copy();

		IParameterList dummyList = ParameterFactory.createParameterList();
		dummyList.set(copy);

		String result = dummyList.toString();

		return result;
	}

	/**
	 * Compares this parameter for equality with the given parameter. Two
	 * parameters are equal, if they have the same name, the same value strings,
	 * the same path value flag, equal child list and equal modification type
	 * (see isEqualIgnoreModificationType).
	 *
	 * @param parameterToCompare the given parameter
	 * @return boolean true if the parameters are equal, else false
	 */
	public boolean isEqual (IParameter parameterToCompare) {
		return isEqual(parameterToCompare, true);
	}

	/**
	 * This method is like isEqual, but it ignores the ModificationType while comparing two parameters.
	 *
	 * @param parameterToCompare Parameter that may be equal to this one
	 * @return True, if both parameters are equal
	 */
	public boolean isEqualIgnoreModificationType(IParameter parameterToCompare) {
		return isEqual(parameterToCompare, false);
	}

	private boolean isEqual ( IParameter parameterToCompare, boolean inspectModificationType) {
		// The equals method needs to distinguish empty and null values!

		if ( parameterToCompare == null ) {
			return false;
		}

		// Another IParameter implementation would throw ClassCastException here.
		Parameter parameterToCompareImpl = (Parameter) parameterToCompare;

		// The name is always relevant for the parameter value identity
		if ( !name.equals(parameterToCompareImpl.name) ) {
			return false;
		}

		// Null and "" are different values here.
		if (value == null) {
			if (parameterToCompareImpl.value != null) {
				return false;
			}
		}
		else {
			if ( !value.equals(parameterToCompareImpl.value) ) {
				return false;
			}
		}

		if (inspectModificationType) {
			// Reference comparison is enough because each ModificationType string has exactly one
			// instance.
			if (modificationType != parameterToCompareImpl.modificationType) {
				return false;
			}
		}

		if (isPathValue != parameterToCompareImpl.isPathValue) {
			return false;
		}

		// A null child list and an empty one count as equal.
		boolean childListIsEmpty = (childList == null) || (childList.isEmpty());
		boolean compareChildListIsEmpty =
			(parameterToCompareImpl.childList == null) ||
			(parameterToCompareImpl.childList.isEmpty());

		if ( childListIsEmpty ) {
			if ( !compareChildListIsEmpty ) {
				return false;
			}
		}
		else {
			if ( !childList.isEqual( parameterToCompareImpl.childList) ) {
				return false;
			}
		}

		return true;
	}


	/**
	 * Stores any kind of processing or context information with a parameter.
	 * The parameter is just keeping the reference. The reference will not be copied.
	 * Context object might be null.
	 *
	 * @param processingContext Context object
	 */
	public void setProcessingContext(Object processingContext) {
		this.processingContext = processingContext;
	}

	/**
	 * Getting the currently set context object in the parameter
	 *
	 * @return Object Context object, might be null
	 */
	public Object getProcessingContext() {
		return processingContext;
	}
}
