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
 * This class represents a parameter.
 */

public class Parameter implements IParameter {

	/**
	 * These are the separators and markers of the URL and property syntax. isAllowedName rejects
	 * any name that contains one of the separators or ends with one of the markers.
	 */
	public final static String NAME_VALUE_SEPARATOR = "=";

	public final static String INDEX_SEPARATOR = "_";

	/**
	 * This must equal INDEX_SEPARATOR.length(). It is a separate constant, so changing the
	 * separator means changing both.
	 */
	public final static int INDEX_SEPARATOR_LENGTH = 1;

	public final static String URL_CHILD_SEPARATOR = "-";

	public final static String PROPERTY_CHILD_SEPARATOR = ".";

	public final static String PROPERTY_MODIFICATION_TYPE_DELETE_MARKER = "~";

	public final static String PROPERTY_MODIFICATION_TYPE_DELETE_IF_NOT_EQUAL_MARKER = "!";

	public final static String PROPERTY_MODIFICATION_TYPE_DELETE_IF_COMMAND_TYPE_NOT_EQUAL_MARKER = "+";
	
	public final static String PROPERTY_PATH_MARKER = "*";

	private final static String PARAMETER_VALUE_TRUE = "true";

	private final static String PARAMETER_VALUE_FALSE = "false";

	/**
	 * In the ABAP flag form, "X" is true and the empty string is false. The readers also accept
	 * lower-case "x", and they accept any blank string as false.
	 */
	private final static String PARAMETER_VALUE_ABAP_TRUE = "X";

	private final static String PARAMETER_VALUE_ABAP_TRUE_LOWER_CASE = "x";

	private final static String PARAMETER_VALUE_ABAP_FALSE = "";

	private IParameterList childList;

	private String name;

	private String value;

	private ModificationType modificationType;

	// Flags to indicate if the parameter is a path element in a ParameterList or a normal parameter value
	private boolean isPathValue;

	/**
	 * This flag is set once by setUnmodifiable and never cleared. While it is set, every setter
	 * throws UnsupportedOperationException, except modifyInternal, setPathResolved and
	 * setProcessingContext.
	 */
	private boolean unmodifiable;

	/**
	 * The context is held only by this instance: copy, canonicalize and isEqual all ignore it.
	 */
	private Object processingContext;

	/**
	 * This constructor creates a new instance of the class Parameter
	 * 
	 * @param name
	 *            The name of the parameter
	 * @param value
	 *            The value of the parameter
	 */
	public Parameter(String name, String value) {
		this(name, value, ModificationType.MERGE, false);
	}

	/**
	 * This constructor creates a new instance of the class Parameter
	 * 
	 * @param name
	 *            The name of the parameter
	 * @param value
	 *            The value of the parameter
	 * @param modificationType
	 *            ModificationType of the parameter (Allowed values see
	 *            com.sap.ip.bi.base.parameter.ModificationType) - if null given,
	 *            ModificationType is set to MERGE per default
	 * @param isPathValue
	 * 						true		: If it is specified, parameter is used as a path element of a parameters href	
	 * 						false (default)	: If not it's normal parameter value of the parameters	
	 */
	public Parameter(String name, String value, ModificationType modificationType, boolean isPathValue) {
		// name must be not null! if name is null -> throw exception
		if (name == null) {
			// A null name is refused here with its own message key and never reaches
			// isAllowedName.
			throw new BIBaseRuntimeException(Parameter.class,
					"Parameter_0001");
		}

		// parameters name is checked (exceptions when name is not allowed) and all letters are converted to upper case
		String upperCaseName = Parameter.isAllowedName(name, true);
		// Names are stored upper case, so "abc" and "ABC" name the same parameter and isEqual can
		// compare them exactly.
		this.name = upperCaseName;

		// The value may be null. hasValue and canonicalize treat only null as "no value"; ""
		// counts as a value.
		this.value = value;

		// A null type falls back to MERGE here, whereas setModificationType rejects null.
		if (modificationType == null) {
			this.modificationType = ModificationType.MERGE;
		} else {
			this.modificationType = modificationType;
		}

		this.isPathValue = isPathValue;
	}

	/**
	 * Checks whether the parameter name does not contain or is equal to our separators.
	 * <p>
	 * Checks for separators '=', '-' and '.' anywhere in the name, for the markers '*', '~', '!' and '+'
	 * at the end of the name, and for the index separator '_' followed by a number at the end of the name.
	 * </p>
	 * 
	 * @param name					Name of the parameter
	 * @param throwExceptions	Flag to indicate whether exceptions should be thrown or not
	 * @return	The upper case name of the parameter, or null if the name is not allowed
	 * 	and throwExceptions is false.
	 */
	public static String isAllowedName(String name, boolean throwExceptions) {
		// All checks run on the upper-cased name, and the first match decides the error. For
		// example, "A=B-C" is reported for "=", because "=" is checked before "-".
		String upperCaseName = StringUtils.toUpperCase(name);
		if (Parameter.checkExistence(upperCaseName, Parameter.NAME_VALUE_SEPARATOR)) {
			if (throwExceptions) {
				throw new BIBaseRuntimeException(Parameter.class,
						"Parameter_0010",
						new Object[] { upperCaseName, Parameter.NAME_VALUE_SEPARATOR });
			} else {
				return null;
			}
		}
		if (Parameter.checkExistence(upperCaseName, Parameter.URL_CHILD_SEPARATOR)) {
			if (throwExceptions) {
				throw new BIBaseRuntimeException(Parameter.class,
						"Parameter_0010",
						new Object[] { upperCaseName, Parameter.URL_CHILD_SEPARATOR });
			} else {
				return null;
			}
		}
		if (Parameter.checkExistence(upperCaseName, Parameter.PROPERTY_CHILD_SEPARATOR)) {
			if (throwExceptions) {
				throw new BIBaseRuntimeException(Parameter.class,
						"Parameter_0010",
						new Object[] { upperCaseName, Parameter.PROPERTY_CHILD_SEPARATOR });
			} else {
				return null;
			}
		}
		// Markers are rejected only as a suffix: "AB*" fails, while "A*B" passes.
		if (Parameter.checkEnding(upperCaseName, Parameter.PROPERTY_PATH_MARKER)) {
			if (throwExceptions) {
				throw new BIBaseRuntimeException(Parameter.class,
						"Parameter_0010",
						new Object[] { upperCaseName, Parameter.PROPERTY_PATH_MARKER });
			} else {
				return null;
			}
		}
		if (Parameter.checkEnding(upperCaseName, Parameter.PROPERTY_MODIFICATION_TYPE_DELETE_MARKER)) {
			if (throwExceptions) {
				throw new BIBaseRuntimeException(Parameter.class,
						"Parameter_0010",
						new Object[] { upperCaseName, Parameter.PROPERTY_MODIFICATION_TYPE_DELETE_MARKER });
			} else {
				return null;
			}
		}
		if (Parameter.checkEnding(upperCaseName, Parameter.PROPERTY_MODIFICATION_TYPE_DELETE_IF_NOT_EQUAL_MARKER)) {
			if (throwExceptions) {
				throw new BIBaseRuntimeException(Parameter.class,
						"Parameter_0010",
						new Object[] { upperCaseName, Parameter.PROPERTY_MODIFICATION_TYPE_DELETE_IF_NOT_EQUAL_MARKER });
			} else {
				return null;
			}
		}
		if (Parameter.checkEnding(upperCaseName, Parameter.PROPERTY_MODIFICATION_TYPE_DELETE_IF_COMMAND_TYPE_NOT_EQUAL_MARKER)) {
			if (throwExceptions) {
				throw new BIBaseRuntimeException(Parameter.class,
						"Parameter_0010",
						new Object[] { upperCaseName, Parameter.PROPERTY_MODIFICATION_TYPE_DELETE_IF_COMMAND_TYPE_NOT_EQUAL_MARKER });
			} else {
				return null;
			}
		}
		// "ITEM_2" fails because "_2" would read as index 2 of ITEM; "ITEM_-1" fails as well.
		// "ITEM_A" and "ITEM_" pass.
		if (Parameter.checkIndex(upperCaseName)) {
			if (throwExceptions) {
				throw new BIBaseRuntimeException(Parameter.class,
						"Parameter_0011",
						new Object[] { upperCaseName, Parameter.INDEX_SEPARATOR });
			} else {
				return null;
			}
		}
		return upperCaseName;
	}

	public boolean isUnmodifiable() {
		return unmodifiable;
	}

	/**
	 * The early return keeps repeat calls cheap and avoids walking the child list again. Once set,
	 * the flag also reaches the child list, and setChildList can no longer swap it for a writable
	 * one.
	 */
	public IParameter setUnmodifiable() {
		if (unmodifiable) {
			return this;
		}

		unmodifiable = true;

		if (childList != null) {
			childList.setUnmodifiable();
		}

		return this;
	}

	/**
	 * Checks, if the name ends with _&lt;number&gt;
	 * 
	 * @param name
	 *            The name of the parameter to be checked
	 * @return true if the name ends with _&lt;number&gt;, false otherwise
	 */
	public static boolean checkIndex(String name) {
		// Only the last "_" counts: "A_B_1" yields true, while "A_1_B" yields false.
		int lastIndexSeparator = name.lastIndexOf(Parameter.INDEX_SEPARATOR);
		if (lastIndexSeparator == -1) {
			return false;
		} else {
			// The start index may equal the length. isInt returns false for that empty remainder,
			// so a trailing "_" is not an index.
			if (isInt(name, lastIndexSeparator + 1)) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Checks, if underlying string begins with other string.
	 * 
	 * @param name
	 *            The string to check.
	 * @param forbidden
	 *            The string to check if name begins with it.
	 * @return true if name begins with forbidden, otherwise false.
	 */
	public static boolean checkBeginning(String name, String forbidden) {
		if (name.startsWith(forbidden)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Checks, if underlying string ends with other string.
	 * 
	 * @param name
	 *            The string to check.
	 * @param forbidden
	 *            The string to check if name ends with it.
	 * @return true if name ends with forbidden, otherwise false.
	 */
	public static boolean checkEnding(String name, String forbidden) {
		if (name.endsWith(forbidden)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Checks, if underlying string contains other string. It does not matter
	 * where the string to search is inside the name.
	 * 
	 * @param name
	 *            The string to check.
	 * @param forbidden
	 *            The string to check if contains it.
	 * @return true if name contains forbidden, otherwise false.
	 */
	public static boolean checkExistence(String name, String forbidden) {
		if (name.indexOf(forbidden) != -1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * This constructor creates a new instance of the class Parameter
	 * 
	 * @param name
	 *            The name of the parameter
	 * @param value
	 *            The value of the parameter
	 */
	public Parameter(String name, int value) {
		this(name, value, ModificationType.MERGE);
	}

	/**
	 * This constructor creates a new instance of the class Parameter
	 * 
	 * @param name
	 *            The name of the parameter
	 * @param value
	 *            The value of the parameter
	 * @param modificationType
	 *            ModificationType of the parameter (Allowed values see
	 *            com.sap.ip.bi.base.parameter.ModificationType) - if null given,
	 *            ModificationType is set to MERGE per default
	 */
	public Parameter(String name, int value, ModificationType modificationType) {
		this(name, Parameter.intToString(value), modificationType, false);
	}

	/**
	 * This constructor creates a new instance of the class Parameter
	 * 
	 * @param name
	 *            The name of the parameter
	 * @param value
	 *            The value of the parameter
	 */
	public Parameter(String name, double value) {
		this(name, value, ModificationType.MERGE);
	}

	/**
	 * This constructor creates a new instance of the class Parameter
	 * 
	 * @param name
	 *            The name of the parameter
	 * @param value
	 *            The value of the parameter
	 * @param modificationType
	 *            ModificationType of the parameter (Allowed values see
	 *            com.sap.ip.bi.base.parameter.ModificationType) - if null given,
	 *            ModificationType is set to MERGE per default
	 */
	public Parameter(String name, double value, ModificationType modificationType) {
		this(name, Parameter.doubleToString(value), modificationType, false);
	}

	/**
	 * This constructor creates a new instance of the class Parameter
	 * 
	 * @param name
	 *            The name of the parameter
	 * @param value
	 *            The value of the parameter
	 */
	public Parameter(String name, boolean value) {
		this(name, value, ModificationType.MERGE);
	}

	/**
	 * This constructor creates a new instance of the class Parameter
	 * 
	 * @param name
	 *            The name of the parameter
	 * @param value
	 *            The value of the parameter
	 * @param modificationType
	 *            ModificationType of the parameter (Allowed values see
	 *            com.sap.ip.bi.base.parameter.ModificationType) - if null given,
	 *            ModificationType is set to MERGE per default
	 */
	public Parameter(String name, boolean value, ModificationType modificationType) {
		this(name, Parameter.booleanToString(value), modificationType, false);
	}

	// this default constructor is only for internal use where the name has already been checked
	private Parameter() {
	}

	/**
	 * This skips name checking and the null-to-MERGE default, so callers must pass a name and type
	 * taken from an existing Parameter. The result is modifiable and has no child list or
	 * processing context.
	 */
	private static Parameter createWithoutChecking(String name, String value, ModificationType modificationType, boolean isPathValue) {
		Parameter parameter = new Parameter();
		parameter.name = name;
		parameter.value = value;
		parameter.modificationType = modificationType;
		parameter.isPathValue = isPathValue;
		return parameter;
	}

	/**
	 * Checks, if a string is an integer starting from a start index value.
	 * A leading minus sign at the start index is accepted.
	 * 
	 * @param value
	 *            The string to be checked
	 * @param startIndex
	 *            The startIndex for the check
	 * @return true if a string is an integer starting from a start index value,
	 *         false otherwise
	 */
	public static boolean isInt(String value, int startIndex) {
		if (value == null) {
			return false;
		}

		int length = value.length();

		// startIndex must not exceed the length, or charAt throws. An empty remainder is not an
		// int.
		if (length == startIndex) {
			return false;
		}

		// Because of short-circuit evaluation, the increment runs only when a '-' is present, so
		// the loop starts after the sign. "-12" passes; a lone "-" fails.
		if (value.charAt(startIndex) == '-' && length == ++startIndex) {
			return false;
		}

		for (int i = startIndex; i < length; i++) {
			// Only digits are checked, not the range: "99999999999" passes here but fails
			// Integer.parseInt. Character.isDigit also accepts digits of other scripts.
			if (!Character.isDigit(value.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Checks, if a string is a double
	 * 
	 * @param value
	 *            The string to be checked
	 * @return true if a string is a double , false otherwise
	 */
	public static boolean isDouble(String value) {
		if (value == null) {
			return false;
		}

		try {
			// parseDouble also accepts "NaN", "Infinity", exponents such as "1e3" and surrounding
			// whitespace, so all of these count as doubles.
			Double.parseDouble(value);
			return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
	}

	/**
	 * Checks, if a string is a boolean
	 * 
	 * @param value
	 *            The string to be checked
	 * @return true if a string is a boolean , false otherwise
	 */
	public static boolean isBoolean(String value) {
		if (value == null) {
			return false;
		}

		// All letters to lower case so the comparison is case-insensitive
		String lowerCaseValue = value.toLowerCase(Locale.ENGLISH);

		if (Parameter.PARAMETER_VALUE_TRUE.equals(lowerCaseValue)) {
			return true;
		}

		if (Parameter.PARAMETER_VALUE_FALSE.equals(lowerCaseValue)) {
			return true;
		}

		// The value is compared after lower-casing, so both "x" and "X" count as true.
		if (Parameter.PARAMETER_VALUE_ABAP_TRUE_LOWER_CASE.equals(lowerCaseValue)) {
			return true;
		}

		// Only the empty-value check trims: a blank value such as "  " is a boolean (false), while
		// " true " is not.
		String trimmedValue = lowerCaseValue.trim();
		if (Parameter.PARAMETER_VALUE_ABAP_FALSE.equals(trimmedValue)) {
			return true;
		}

		return false;
	}

	/**
	 * This method converts an int to a string value. This conversion should be
	 * used for every conversion from an int to a parameter value.
	 * 
	 * @param intValue
	 *            The int value to be converted to a string
	 * @return The string value
	 */
	public static String intToString(int intValue) {
		return Integer.toString(intValue);
	}

	/**
	 * This method converts a string value to an int. It takes the name of the
	 * parameter in order to raise an exception, if the string value does not
	 * represent an int
	 * 
	 * @param parameterName
	 *            The name of the parameter
	 * @param parameterValue
	 *            value of the parameter
	 * @return The integer value of the string
	 */
	public static int stringToInt(String parameterName, String parameterValue) {
		// A null value is reported with the same message as an unparsable one.
		if (parameterValue == null) {
			throw new ParameterException(Parameter.class, "Parameter_0002",
					new Object[] { parameterValue, parameterName });
		}

		int intValue;
		try {
			intValue = Integer.parseInt(parameterValue);
		} catch (NumberFormatException nfe) {
			throw new ParameterException(Parameter.class, "Parameter_0002",
					new Object[] { parameterValue, parameterName });
		}

		return intValue;
	}

	/**
	 * This method converts a string value to an int. If the value does not
	 * represent an int, a ParameterException will be thrown.
	 * 
	 * @param value The value must not be <code>null</code>.
	 * @return The integer value of the string
	 */
	public static int stringToInt(String value) {
		// Integer.parseInt(null) throws NumberFormatException, so a null value also ends in
		// Parameter_0004.
		int intValue;
		try {
			intValue = Integer.parseInt(value);
		} catch (NumberFormatException nfe) {
			throw new ParameterException(Parameter.class, "Parameter_0004", new Object[] { value });
		}
		return intValue;
	}

	/**
	 * This method converts a double to a string value. This conversion should
	 * be used for every conversion from an double to a parameter value.
	 * 
	 * @param doubleValue
	 *            The double value to be converted to a string
	 * @return The string value
	 */
	public static String doubleToString(double doubleValue) {
		// The result always has a decimal point or an exponent: 3 becomes "3.0" and 1e7 becomes
		// "1.0E7". A value set from a double therefore no longer passes isInt, and getIntValue
		// throws.
		return Double.toString(doubleValue);
	}

	/**
	 * This method converts a string value to a double. It takes the name of the
	 * parameter in order to raise an exception, if the string value does not
	 * represent a double
	 * 
	 * @param parameterName
	 *            The name of the parameter
	 * @param parameterValue
	 *            value of the parameter
	 * @return The double value of the string
	 */
	public static double stringToDouble(String parameterName, String parameterValue) {
		if (parameterValue == null) {
			throw new ParameterException(Parameter.class, "Parameter_0012", new Object[] { parameterValue, parameterName });
		}

		double doubleValue;
		try {
			doubleValue = Double.parseDouble(parameterValue);
		} catch (NumberFormatException nfe) {
			throw new ParameterException(Parameter.class, "Parameter_0012", new Object[] { parameterValue, parameterName });
		}

		return doubleValue;
	}

	/**
	 * This method converts a string value to a double. If the value does not
	 * represent a double, a ParameterException will be thrown.
	 * 
	 * @param value The value must not be <code>null</code>.
	 * @return The double value of the string
	 */
	public static double stringToDouble(String value) {
		// Double.parseDouble(null) throws NullPointerException, which is not caught here; hence
		// the non-null rule.
		double doubleValue;
		try {
			doubleValue = Double.parseDouble(value);
		} catch (NumberFormatException nfe) {
			throw new ParameterException(Parameter.class, "Parameter_0013", new Object[] { value });
		}
		return doubleValue;
	}

	/**
	 * This method converts a boolean to a string value. This conversion should
	 * be used for every conversion from an boolean to a parameter value.
	 * 
	 * @param boolValue
	 *            The boolean value to be converted to a string
	 * @return The string value
	 */
	public static String booleanToString(boolean boolValue) {
		String booleanString;
		if (boolValue) {
			// This always produces the English form; only booleanToAbapString produces the ABAP
			// form. stringToBoolean reads both forms back.
			booleanString = Parameter.PARAMETER_VALUE_TRUE;
		} else {
			booleanString = Parameter.PARAMETER_VALUE_FALSE;
		}

		return booleanString;
	}
	
	/**
	 * This method converts a boolean to a abap string value. If the boolean is
	 * true an "X" is returned (defined constant).
	 * If the boolean is false an "" is returned (defined constant).  
	 * 
	 * @param boolValue
	 *            The boolean value to be converted to a string
	 * @return The string value
	 */
	public static String booleanToAbapString(boolean boolValue) {
		String booleanAbapString;
		if (boolValue) {
			booleanAbapString = Parameter.PARAMETER_VALUE_ABAP_TRUE;
		} else {
			// The "" returned here reads back as false through stringToBoolean, so the ABAP form
			// round-trips.
			booleanAbapString = Parameter.PARAMETER_VALUE_ABAP_FALSE;
		}

		return booleanAbapString;
	}

	/**
	 * This method converts a string value to a boolean. An exception is raised,
	 * if the string value does not represent a boolean
	 * 
	 * @param parameterValue
	 *            The string value to be converted to a boolean
	 * @return The boolean value of the string
	 */
	public static boolean stringToBoolean(String parameterValue) {
		if (parameterValue == null) {
			throw new ParameterException(Parameter.class, "Parameter_0003",
					new Object[] { parameterValue });
		}

		// All letters to lower case so the comparison is case-insensitive
		String lowerCaseParaValue = parameterValue.toLowerCase(Locale.ENGLISH);

		if (Parameter.PARAMETER_VALUE_TRUE.equals(lowerCaseParaValue)) {
			return true;

		}

		if (Parameter.PARAMETER_VALUE_FALSE.equals(lowerCaseParaValue)) {
			return false;
		}

		if (Parameter.PARAMETER_VALUE_ABAP_TRUE_LOWER_CASE.equals(lowerCaseParaValue)) {
			return true;
		}

		// As in isBoolean, only the empty check trims: "  " gives false, while " true " throws.
		String trimmedValue = lowerCaseParaValue.trim();
		if (Parameter.PARAMETER_VALUE_ABAP_FALSE.equals(trimmedValue)) {
			return false;
		}

		throw new ParameterException(Parameter.class, "Parameter_0003",
				new Object[] { parameterValue });
	}

	/**
	 * Returns the name of the parameter.
	 * 
	 * @return name of the parameter
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets the value of the parameter as string. If no value is specified,
	 * null is returned. If the current value is an integer, double or
	 * boolean that was set via setValue(), it is returned as String
	 * 
	 * @return value value of the parameter
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Gets the string value of the parameter or in case of missing value the
	 * passed default value. If the current value is an integer, double or
	 * boolean that was set via setValue(), it is returned as String
	 * 
	 * @param defaultValue
	 *            The default value. Use null if you have no default
	 * @return value The string value of the parameter or default value. If no
	 *         value is specified, the default value is returned.
	 */
	public String getValueWithDefault(String defaultValue) {
		String value;

		// Only null counts as missing; an empty string is returned rather than the default.
		if (hasValue()) {
			value = this.value;
		} else {
			value = defaultValue;
		}

		return value;
	}

	/**
	 * Gets the value of the parameter as integer. If this parameter has no
	 * value that represents an integer, a ParameterException will be
	 * raised! The value has to be an integer and must not be null
	 * 
	 * @return The integer value of the parameter; Will fail, if value is null,
	 *         if null is given, a ParameterException will be raised
	 */
	public int getIntValue() {
		return Parameter.stringToInt(name, value);
	}

	/**
	 * Gets the value of the parameter as integer or, if no value is specified,
	 * the passed default value.
	 * 
	 * @param defaultValue
	 *            The default value.
	 * @return value of the parameter as integer or, if no value is specified,
	 *         the passed default value.
	 */
	public int getIntValueWithDefault(int defaultValue) {
		int value;

		// The default is used for any non-int value, such as "abc" or "3.0", not only for null. A
		// digit string too large for int still throws.
		if (hasIntValue()) {
			value = Parameter.stringToInt(name, this.value);
		} else {
			value = defaultValue;
		}

		return value;
	}

	/**
	 * Gets the value of the parameter as double. If this parameter has no value
	 * that represents a double, a ParameterException will be raised! The
	 * value has to be an double and must not be null
	 * 
	 * @return The double value of the parameter; Will fail, if value is null,
	 *         if null is given, a ParameterException will be raised
	 */
	public double getDoubleValue() {
		return Parameter.stringToDouble(name, value);
	}

	/**
	 * Gets the value of the parameter as double or, if no value is specified,
	 * the passed default value.
	 * 
	 * @param defaultValue
	 *            The default value.
	 * @return value of the parameter as double or, if no value is specified, the
	 *         passed default value.
	 */
	public double getDoubleValueWithDefault(double defaultValue) {
		double value;

		// Any string that parseDouble accepts, including "NaN", is used instead of the default.
		if (hasDoubleValue()) {
			value = Parameter.stringToDouble(name, this.value);
		} else {
			value = defaultValue;
		}

		return value;
	}

	/**
	 * Gets the value of the parameter as boolean. If this parameter has no
	 * value that represents a boolean, a ParameterException will be raised!
	 * The value has to be a boolean and must not be null
	 * 
	 * @return The boolean value of the parameter; Will fail, if value is null,
	 *         if null is given, a ParameterException will be raised
	 */
	public boolean getBooleanValue() {
		// Unlike the int and double getters, the exception names only the value, not the
		// parameter.
		return Parameter.stringToBoolean(value);
	}

	/**
	 * Gets the value of the parameter as boolean or, if no value is specified
	 * or value is null, the passed default value.
	 * 
	 * @param defaultValue
	 *            The default value.
	 * @return value of the parameter as boolean or, if no value is specified or
	 *         value is null, the passed default value.
	 */
	public boolean getBooleanValueWithDefault(boolean defaultValue) {
		boolean value;

		// An empty or blank value counts as false, so the default applies only to null and to
		// non-boolean strings.
		if (hasBooleanValue()) {
			value = Parameter.stringToBoolean(this.value);
		} else {
			value = defaultValue;
		}

		return value;
	}

	/**
	 * This method returns the modificaton type of the parameter
	 * 
	 * @return modificationType The modification type of the parameter
	 */
	public ModificationType getModificationType() {
		return modificationType;
	}

	/**
	 * Marks the parameter as no longer being a path value.
	 */
	public void setPathResolved() {
		// This is not guarded by the unmodifiable flag.
		this.isPathValue = false;
	}
	
	/**
	 * Returns true, if parameter is part of a path, otherwise false
	 * 
	 * @return Returns true, if parameter is part of a path, otherwise false
	 */
	public boolean isPathValue() {
		return isPathValue;
	}

	/**
	 * This method sets the string value of the parameter.
	 * 
	 * @param value
	 *            value of the parameter
	 */
	public void setValue(String value) {
		if (unmodifiable) {
			throw new UnsupportedOperationException();
		}

		this.value = value;
	}

	/**
	 * This method sets the int value of the parameter.
	 * 
	 * @param value
	 *            value of the parameter
	 */
	public void setValue(int value) {
		if (unmodifiable) {
			throw new UnsupportedOperationException();
		}

		this.value = Parameter.intToString(value);
	}

	/**
	 * This method sets the double value of the parameter.
	 * 
	 * @param value
	 *            value of the parameter
	 */
	public void setValue(double value) {
		if (unmodifiable) {
			throw new UnsupportedOperationException();
		}

		this.value = Parameter.doubleToString(value);
	}

	/**
	 * This method sets the boolean value of the parameter.
	 * 
	 * @param value
	 *            value of the parameter
	 */
	public void setValue(boolean value) {
		if (unmodifiable) {
			throw new UnsupportedOperationException();
		}

		this.value = Parameter.booleanToString(value);
	}

	/**
	 * This method returns, whether the parameter has a value
	 */
	public boolean hasValue() {
		return value != null;
	}

	/**
	 * This method returns, whether the parameter has an integer value
	 */
	public boolean hasIntValue() {
		return Parameter.isInt(value, 0);
	}

	/**
	 * This method returns, whether the parameter has a double value
	 */
	public boolean hasDoubleValue() {
		return Parameter.isDouble(value);
	}

	/**
	 * This method returns, whether the parameter has a boolean value
	 */
	public boolean hasBooleanValue() {
		return Parameter.isBoolean(value);
	}

	/**
	 * This method sets the ModificationType of the parameter.
	 * 
	 * @param type The modification type of the parameter.
	 */
	public void setModificationType(ModificationType type) {
		if (unmodifiable) {
			throw new UnsupportedOperationException();
		}

		// Unlike the constructors, this rejects null rather than defaulting to MERGE.
		if (type == null) {
			throw new BIBaseRuntimeException(Parameter.class,
					"Parameter_0009");
		}

		this.modificationType = type;
	}

	/**
	 * This method returns the associated ParameterList. If no ParameterList is
	 * availiable, <br>
	 * a new ParameterList (an empty one for unmodifiable parameters) is created
	 * and assigned to the parameter.
	 * 
	 * @return ParameterList
	 */
	public IParameterList getChildList() {
		// The list is created lazily, so after this call childList is non-null even when empty;
		// hasChildren and isEqual treat that the same as no list. An unmodifiable parameter gets
		// the shared empty list instead of a new writable one.
		if (childList == null) {
			if (unmodifiable) {
				childList = ParameterFactory.EMPTY_PARAMETER_LIST;
			} else {
				childList = new ParameterList();
			}
		}

		return childList;
	}

	/**
	 * This method checks for childParameters and childLists of the parameter
	 * @return true, if there are child parameters
	 */
	public boolean hasChildren() {
		if (childList == null) {
			return false;
		}
		
		return !childList.isEmpty();
	}

	public int getNumberOfChildren() {
		if (childList == null) {
			return 0;
		}
		
		return childList.getNumberOfParameters();
	}
	
	/**
	 * This method assigns a ParameterList to the parameter. If the parameter
	 * already has a ParameterList, the parameterList which is the parameter of
	 * this method, will replace the existing one.
	 * 
	 * @param list
	 *            ParameterList which has to be assigned to the parameter
	 */
	public void setChildList(IParameterList list) {
		if (unmodifiable) {
			throw new UnsupportedOperationException();
		}

		// Null is accepted; the next getChildList call then creates a new list.
		childList = list;
	}

	/**
	 * This method returns a copy of the Parameter. This is important, if
	 * someone wants to modify a parameter. He is able to make a copy using this
	 * method and later he is able to replace the put the copy onto the list.
	 * 
	 * @return copy The deep copy of the parameter
	 */
	public IParameter copy() {
		// The copy is always modifiable and has no processing context, even when this parameter is
		// unmodifiable.
		Parameter copyParameter = Parameter.createWithoutChecking(name, value, modificationType, isPathValue);

		// An empty child list is not copied; the copy creates its own list lazily when asked.
		if (childList != null && !childList.isEmpty()) {
			IParameterList copyChildList = childList.copy();
			// This requires the child list's copy to be a ParameterList; any other implementation
			// fails with ClassCastException.
			ParameterList copyChildListImpl = (ParameterList) copyChildList;
			copyParameter.setChildList(copyChildListImpl);
		}

		return copyParameter;
	}

	/**
	 * This method manipulates the original parameter without copying it and
	 * without checking whether it is unmodifiable.
	 * 
	 * @param value The value to be added
	 * @param isPathValue : true, if the modified value is from a path. Otherwise, false
	 */
	public void modifyInternal(String value, boolean isPathValue) {
		// This ignores the unmodifiable flag, so it also changes parameters that setValue would
		// refuse.
		this.value = value;
		this.isPathValue = isPathValue;
	}
	
	/**
	 * This method returns a canonicalized copy of the Parameter. This is
	 * important, if someone wants to modify a parameter. He is able to make a
	 * copy using this method and later he is able to replace the put the copy
	 * onto the list.
	 * 
	 * @return canonicalized copy of the parameter, if canonical form would be
	 *         empty null is returned!
	 */
	public IParameter canonicalize() {
		// if value of parameter is null and child list is null or empty the parameter will not be canonicalized
		if (value == null && (childList == null || childList.isEmpty())) {
			// Only a null value counts as empty here, so "" with no children is kept.
			return null;
		}

		IParameter canonicalizedParameter = Parameter.createWithoutChecking(
						name, value, modificationType, isPathValue);

		if (childList != null) {
			IParameterList canonicalizedChildList = childList.canonicalize();
			// This is allowed even when the source is unmodifiable, because the new instance is
			// always modifiable.
			canonicalizedParameter.setChildList(canonicalizedChildList);
		}

		return canonicalizedParameter;
	}

	
	@Override
	public String toString() {
		// The parameter is rendered through a temporary list so the output uses the list's format.
		// Adding a copy keeps this parameter itself out of that list.
		IParameter copy = copy();
		IParameterList dummyList = ParameterFactory.createParameterList();
		dummyList.set(copy);
		
		String result = dummyList.toString();
		
		return result;
	}

	/**
	 * Checks for equality.
	 * 
	 * @param parameterToCompare
	 *            The parameter to compare with
	 * @return true, if equal, otherwise false
	 */
	public boolean isEqual(IParameter parameterToCompare) {
		return isEqual(parameterToCompare, true);
	}

	/**
	 * Checks for equality.
	 * <p>This method ignores differences in modification type
	 * in contrast to method isEqual
	 * </p>
	 * 
	 * @param parameterToCompare
	 *            The parameter to compare with
	 * @return true, if equal, otherwise false
	 */
	public boolean isEqualIgnoreModificationType(IParameter parameterToCompare) {
		return isEqual(parameterToCompare, false);
	}

	/**
	 * Checks for equality.
	 * 
	 * @param parameterToCompare
	 *            The parameter to compare with
	 * @param modicationTypeMatter
	 *             Indicates if modification type should be compared or not
	 * @return true, if equal, otherwise false
	 */
	private boolean isEqual(IParameter parameterToCompare, boolean modicationTypeMatter) {
		if (parameterToCompare == null) {
			return false;
		}

		// This assumes the Parameter implementation; any other IParameter causes
		// ClassCastException.
		Parameter parameterToCompareImpl = (Parameter) parameterToCompare;

		// Names are stored upper case, so an exact comparison is enough.
		if (!name.equals(parameterToCompareImpl.name)) {
			return false;
		}

		if (value == null) {
			if (parameterToCompareImpl.value != null) {
				return false;
			}
		} else {
			if (!value.equals(parameterToCompareImpl.value)) {
				return false;
			}
		}

		// if modicationTypeMatter is true - modicationType will be compared, if false compared will be ignored
		if (modicationTypeMatter) {
			if (modificationType != parameterToCompareImpl.modificationType) {
				return false;
			}
		}

		// The path flag is always compared, even when the modification type is ignored.
		if (isPathValue != parameterToCompareImpl.isPathValue) {
			return false;
		}

		// A missing child list and an empty one count as equal.
		boolean childListEmpty = (childList == null || childList.isEmpty());
		boolean childListToCompareEmpty = (parameterToCompareImpl.childList == null || parameterToCompareImpl.childList.isEmpty());

		if (childListEmpty) {
			if (!childListToCompareEmpty) {
				return false;
			}
		} else {

			if (!childList.isEqual(parameterToCompareImpl.childList)) {
				return false;
			}

		}

		return true;
	}

	/**
	 * setProcessingContext
	 *
	 * @param object
	 * 			the processing context object
	 */
	public void setProcessingContext(Object object) {
		// This is not guarded by the unmodifiable flag, and the context is not carried by copy or
		// canonicalize.
		processingContext = object;
	}

	/**
	 * getProcessingContext
	 *
	 * @return the processing context object
	 */
	public Object getProcessingContext() {
		return processingContext;
	}
}
