package com.sap.ip.bi.base.parameter;

import com.sap.ip.bi.util.StringEnumeration;

import java.util.ArrayList;

/**
 * Interface for a parameter list. A parameter list contains 0..m parameters.
 * Each parameter may occur from 1..1 (single-valued) to 1..n (multi-valued).
 * <p>
 * The parameter list allows retrieving single values like this:
 * 
 * <pre>
 * 		String value = parameters.getValue(&quot;alpha&quot;);
 * 		String second_value = parameters.getValue(&quot;alpha&quot;, 1); // use cautiously!
 * </pre>
 * <p>
 * As well of multiple values like this:
 * 
 * <pre>
 * 		String[] values = parameters.getValues(&quot;alpha&quot;);
 * </pre>
 * <p>
 * The parameter names are no predefined constants, so developers need to take
 * care of typos.
 * <p>
 * 
 * @see com.sap.ip.bi.base.parameter.IParameter
 * @see com.sap.ip.bi.base.parameter.ParameterFactory
 *      <p>
 */
public interface IParameterList {

	/**
	 * Set parameter list to be unmodifiable. Effectively, give it the status of
	 * a constant. After e.g. thread-safe creation of a parameter list, it is
	 * set to unmodifiable.
	 */
	public abstract IParameterList setUnmodifiable();

	/**
	 * Determines whether parameter list is unmodifiable. Latter is true in case
	 * parameter list was previously set to unmodifiable.
	 */
	public abstract boolean isUnmodifiable();

	/**
	 * Set a parameter. Can be multi-valued.
	 * 
	 * @param param
	 *            Parameter
	 */
	public abstract void set(IParameter param);

	/**
	 * Set a parameter with a certain index.
	 * 
	 * @param param
	 *            Parameter
	 * @param index
	 *            Index
	 */
	public abstract void set(IParameter param, int index);

	/**
	 * Set a parameter, create it if not existing or overwrite an existing
	 * parameter. Multi-valued parameters are unchanged.
	 * 
	 * @param name
	 *            Name of the parameter
	 * @param value
	 *            Value
	 * @return Parameter or multi value error
	 */
	public abstract IParameter set(String name, String value);

	/**
	 * Change an indexed parameter, create it if not existing.
	 * 
	 * @param name
	 *            Name of the parameter
	 * @param value
	 *            Value
	 * @param index
	 *            Index of parameter
	 * @return Parameter
	 */
	public abstract IParameter set(String name, String value, int index);

	/**
	 * Set a int parameter, create if not existing or overwrite an existing
	 * parameter. Multi-valued parameters are unchanged.
	 * 
	 * @param name
	 *            Name of the parameter
	 * @param value
	 *            Value
	 * @return Parameter
	 */
	public abstract IParameter set(String name, int value);

	/**
	 * Set an indexed int parameter, create if not existing or overwrite an
	 * existing parameter. Multi-valued parameters are unchanged.
	 * 
	 * @param name
	 *            Name of the parameter
	 * @param value
	 *            Value
	 * @param index
	 *            Index of parameter
	 * @return Parameter
	 */
	public abstract IParameter set(String name, int value, int index);

	/**
	 * Set a double parameter, create if not existing or overwrite an existing
	 * parameter. Multi-valued parameters are unchanged.
	 * 
	 * @param name
	 *            Name of the parameter
	 * @param value
	 *            Value
	 * @return Parameter
	 */
	public abstract IParameter set(String name, double value);

	/**
	 * Set an indexed double parameter, create if not existing or overwrite an
	 * existing parameter. Multi-valued parameters are unchanged.
	 * 
	 * @param name
	 *            Name of the parameter
	 * @param value
	 *            Value
	 * @param index
	 *            Index of parameter
	 * @return Parameter
	 */
	public abstract IParameter set(String name, double value, int index);

	/**
	 * Set a boolean parameter, create if not existing or overwrite an existing
	 * parameter. Multi-valued parameters are unchanged.
	 * 
	 * @param name
	 *            Name of the parameter
	 * @param value
	 *            Value
	 * @return Parameter
	 */
	public abstract IParameter set(String name, boolean value);

	/**
	 * Set an indexed boolean parameter, create if not existing or overwrite an
	 * existing parameter. Multi-valued parameters are unchanged.
	 * 
	 * @param name
	 *            Name of the parameter
	 * @param value
	 *            Value
	 * @param index
	 *            Index
	 * @return Parameter
	 */
	public abstract IParameter set(String name, boolean value, int index);

	/**
	 * Check whether the parameter list is empty
	 * 
	 * @return boolean Result
	 */
	public abstract boolean isEmpty();

	/**
	 * Get total number of existing parameters.
	 * <p>
	 * NOTE: Each multi-valued parameter is counted as one!
	 * 
	 * @return int Number of parameters
	 */
	public abstract int getNumberOfParameters();

	/**
	 * Get number of parameters with given name (equals parameters with the same
	 * name in case of multi valued).
	 * 
	 * @param parameterName
	 *            Name of the parameter
	 * @return Number of parameters
	 */
	public abstract int getNumberOfParameters(String parameterName);

	/**
	 * Get lowest index of multi-valued parameter
	 * 
	 * @param name
	 *            Parameter name
	 * @return Minimum index for parameter name, -1 if no index exists
	 */
	public abstract int getMinimumIndex(String name);

	/**
	 * Get highest index of multi-valued parameter
	 * 
	 * @param name
	 *            Parameter name
	 * @return Maximum index for parameter name, -1 if no index exists
	 */
	public abstract int getMaximumIndex(String name);

	/**
	 * Gets all the indices of a multi-valued parameter. Nevertheless it is
	 * possible to address indices directly.
	 * 
	 * @param name
	 *            Parameter name
	 * @return List of existing indices in sorted order
	 */
	public abstract int[] getIndices(String name);

	/**
	 * Checks whether the parameter is multi-valued. Using this function with
	 * non-existing parameters is allowed but returns false
	 * 
	 * @param name
	 *            Parameter name
	 * @return boolean Result
	 */
	public abstract boolean isMultiValued(String name);

	/**
	 * Checks whether a (single-valued) parameter exists in the list.
	 * 
	 * @param name
	 *            Parameter name
	 * @return boolean Result
	 */
	public abstract boolean exists(String name);

	/**
	 * Checks whether the multi-valued parameter with the given index exists in
	 * the list. In case of 'index' = 0 this call is the same as
	 * exists(parameterName)
	 * 
	 * @param name
	 *            Parameter name
	 * @param index
	 *            Index of the parameter
	 * @return boolean Result
	 */
	public abstract boolean exists(String name, int index);

	/**
	 * Flag whether the parameter already exists in any form in the list.
	 * 
	 * @param name
	 *            Parameter name
	 * @return boolean Result
	 */
	public abstract boolean existsAny(String name);

	/**
	 * Returns the index of a parameter in the list.
	 * 
	 * @param parameter
	 *            Parameter whose index is requested
	 * @return int Index of the parameter in the list or -1 if it does not exist
	 */
	public abstract int getIndex(IParameter parameter);

	/**
	 * Remove the parameter from the list. In case of multi values, it removes
	 * the parameter with the given index.
	 * 
	 * @param parameter
	 *            Parameter which is to be deleted
	 */
	public abstract void remove(IParameter parameter);

	/**
	 * Remove the parameter with the given name from the list.
	 * 
	 * @param parameterName
	 *            Name of the parameter
	 * @return IParameter Parameter which was removed
	 */
	public abstract IParameter remove(String parameterName);

	/**
	 * Remove the parameter with the given name and a certain index from the
	 * list. For index == 0 the call is the same as
	 * remove(parameter.getName()).
	 * 
	 * @param parameterName
	 *            Name of the parameter
	 * @param index
	 *            Index of the parameter
	 * @return IParameter Parameter which was removed
	 */
	public abstract IParameter remove(String parameterName, int index);

	/**
	 * Remove all parameters with the given name from the list
	 * 
	 * @param parameterName
	 *            Name of the parameter
	 */
	public abstract void removeAll(String parameterName);

	/**
	 * Remove all parameters from the list
	 */
	public abstract void removeAll();

	/**
	 * Get a specific single-valued parameter
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @return Parameter (or null if not existing)
	 */
	public abstract IParameter getParameter(String parameterName);

	/**
	 * Get a specific indexed parameter
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @param index
	 *            Index value
	 * @return Indexed parameter (or null if not existing)
	 */
	public abstract IParameter getParameter(String parameterName, int index);

	/**
	 * Get all parameters with the same name (actually this returns an
	 * enumeration if multi-valued parameters)
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @return Enumeration of parameters, length=0 if name doesn't exist (not
	 *         null)
	 */
	public abstract ParameterEnumeration getParameters(String parameterName);

	/**
	 * Get all parameters
	 * 
	 * @return Enumeration of parameters, length=0 if no existing paras
	 */
	public abstract ParameterEnumeration getParameters();

	/**
	 * Get the String value of a single-valued parameter.
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @return Value (or null if not existing)
	 */
	public abstract String getValue(String parameterName);

	/**
	 * Get the String value of a indexed parameter.
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @param index
	 *            Index of paramater
	 * @return Value (or null if not existing)
	 */
	public abstract String getValue(String parameterName, int index);

	/**
	 * Get the String value of a single-valued parameter. If not existing,
	 * return the specified default.
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @param defaultValue
	 *            Default value
	 * @return Value (or default if not existing)
	 */
	public abstract String getValueWithDefault(String parameterName,
			String defaultValue);

	/**
	 * Get the String value of a indexed parameter. If not existing, return the
	 * specified default.
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @param index
	 *            Index of paramater
	 * @param defaultValue
	 *            Default value
	 * @return Value (or default if not existing)
	 */
	public abstract String getValueWithDefault(String parameterName,
			int index, String defaultValue);

	/**
	 * Get the int value of a single-valued parameter.
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @return int Value
	 */
	public abstract int getIntValue(String parameterName);

	/**
	 * Get the int value of a indexed parameter.
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @param index
	 *            Index of paramater
	 * @return int Value
	 */
	public abstract int getIntValue(String parameterName, int index);

	/**
	 * Get the int value of a single-valued parameter. If not existing, return
	 * the specified default.
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @param defaultValue
	 *            Default value
	 * @return int Value (or default if not existing)
	 */
	public abstract int getIntValueWithDefault(String parameterName,
			int defaultValue);

	/**
	 * Get the int value of a indexed parameter. If not existing, return the
	 * specified default.
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @param index
	 *            Index of paramater
	 * @param defaultValue
	 *            Default value
	 * @return int Value (or default if not existing)
	 */
	public abstract int getIntValueWithDefault(String parameterName, int index,
			int defaultValue);

	/**
	 * Get the double value of a single-valued parameter.
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @return Value
	 */
	public abstract double getDoubleValue(String parameterName);

	/**
	 * Get the double value of an indexed parameter.
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @param index
	 *            Index of paramater
	 * @return Value
	 */
	public abstract double getDoubleValue(String parameterName, int index);

	/**
	 * Get the double value of a single-valued parameter. If not existing,
	 * return the specified default.
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @param defaultValue
	 *            Default value
	 * @return Value (or default if not existing)
	 */
	public abstract double getDoubleValueWithDefault(String parameterName,
			double defaultValue);

	/**
	 * Get the double value of an indexed parameter. If not existing, return the
	 * specified default.
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @param index
	 *            Index of paramater
	 * @param defaultValue
	 *            Default value
	 * @return Value (or default if not existing)
	 */
	public abstract double getDoubleValueWithDefault(String parameterName,
			int index, double defaultValue);

	/**
	 * Get the boolean value of a single-valued parameter.
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @return Value
	 */
	public abstract boolean getBooleanValue(String parameterName);

	/**
	 * Get the boolean value of an indexed parameter.
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @param index
	 *            Index of parameter
	 * @return Value
	 */
	public abstract boolean getBooleanValue(String parameterName, int index);

	/**
	 * Get the boolean value of a single-valued parameter. If not existing,
	 * return the specified default.
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @param defaultValue
	 *            Default value
	 * @return Value (or default if not existing)
	 */
	public abstract boolean getBooleanValueWithDefault(String parameterName,
			boolean defaultValue);

	/**
	 * Get the boolean value of an indexed parameter. If not existing, return the
	 * specified default.
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @param index
	 *            Index of parameter
	 * @param defaultValue
	 *            Default value
	 * @return Value (or default if not existing)
	 */
	public abstract boolean getBooleanValueWithDefault(String parameterName,
			int index, boolean defaultValue);

	/**
	 * Gets the names of the nonempty parameters contained in this list.
	 * 
	 * @return List of names
	 */
	public abstract String[] getNames();

	/**
	 * Gets all keys (= parameter names) in an enumeration
	 * 
	 * @return Enumeration of parameter names
	 */
	public abstract StringEnumeration getNameEnumeration();

	/**
	 * Gets all values of a parameter..
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @return String[] Array of values
	 */
	public abstract String[] getValues(String parameterName);

	/**
	 * Creates an enumeration with all values of a parameter.
	 * 
	 * @param name
	 *            Name of the parameter
	 * @return Enumeration of value strings
	 */
	public abstract StringEnumeration getValueEnumeration(String name);

	/**
	 * Gets all values of a parameter as an int array.(Convenience)
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @return int[] Array of values
	 */
	public abstract int[] getIntValues(String parameterName);

	/**
	 * Gets all values of a parameter as an double array.(Convenience)
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @return double[] Array of values
	 */
	public abstract double[] getDoubleValues(String parameterName);

	/**
	 * Gets all values of a parameter as an boolean array.(Convenience)
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @return boolean[] Array of values
	 */
	public abstract boolean[] getBooleanValues(String parameterName);

	/**
	 * Creates deep copy of parameter list
	 * 
	 * @return IParameterList copy of current parameter list
	 */
	public abstract IParameterList copy();

	/**
	 * Canonicalizes the parameter list. Parameters with no values or child
	 * levels are removed. The order of parameters is undefined.
	 * 
	 * @return IParameterList new parameter list, canonicalized copy of current
	 *         one
	 */
	public abstract IParameterList canonicalize();

	/**
	 * Apply a list of modifications to this ParameterList. Modifies in
	 * place, without creating a new IPL. Both, the new entries in the new
	 * parameterList and the changes existing in the old parameterList made take
	 * place.
	 * 
	 * @param parameterList
	 *            Descriptor of the modifications
	 * @see #complete(IParameterList)
	 */
	public abstract void modify(IParameterList parameterList);

	/**
	 * Complete this ParameterList. Only adds parameters that do not yet exist.
	 * 
	 * @see #modify(IParameterList)
	 */
	public abstract void complete(IParameterList parameterList);

	/**
	 * Checks whether the parameter exists and has an int value.
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @return boolean Result
	 */
	public abstract boolean hasIntValue(String parameterName);

	/**
	 * Checks whether an indexed parameter has an int value.
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @param index
	 *            Index of parameter
	 * @return boolean Result
	 */
	public abstract boolean hasIntValue(String parameterName, int index);

	/**
	 * Checks whether the parameter has an double value. Note this is a
	 * convenience, all parameters have a String value.
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @return boolean Result
	 */
	public abstract boolean hasDoubleValue(String parameterName);

	/**
	 * Checks whether an indexed parameter has an double value. .
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @param index
	 *            Index of parameter
	 * @return boolean Result
	 */
	public abstract boolean hasDoubleValue(String parameterName, int index);

	/**
	 * Checks whether the parameter has a boolean value. Note this is a
	 * convenience, all parameters have a String value.
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @return boolean Result
	 */
	public abstract boolean hasBooleanValue(String parameterName);

	/**
	 * Checks whether an indexed parameter has an boolean value. Note this is a
	 * convenience, all parameters have a String value.
	 * 
	 * @param parameterName
	 *            Parameter name
	 * @param index
	 *            Index of parameter
	 * @return boolean Result
	 */
	public abstract boolean hasBooleanValue(String parameterName, int index);

	/**
	 * Compares the complete parameter list for equality to another
	 * ParameterList.
	 * 
	 * @param paramToCompare
	 *            ParameterList that shall be compared
	 * @return boolean Result (true if equal, else false
	 */
	public abstract boolean isEqual(IParameterList paramToCompare);

	/**
	 * Compares more or less the complete parameter list for equality to another
	 * ParameterList.
	 * 
	 * Only ModificationType is ignored during comparison!
	 * 
	 * Keep in mind that if an important aspect is added to a parameter with new
	 * functionality you maybe want to ignore that in the general method is
	 * Equal.
	 * <p>
	 * 
	 * @param paramToCompare
	 *            ParameterList that shall be compared
	 * @return boolean Result (true if equal, else false
	 */
	public abstract boolean isEqualIgnoreModificationType(
			IParameterList paramToCompare);

	/**
	 * Removes all parameters from this parameter list. A parameter is
	 * removed, if it is equal to a parameter from the other one, except values
	 * of child parameter lists and ProcessingContext.
	 * 
	 * @param other
	 *            List containing the parameters to be removed
	 * @return Parameter list of this object.
	 */
	public abstract IParameterList subtractEqualParameters(
			IParameterList other);

	/**
	 * Recursively getting all paths coming from PATH_VALUE parameters in this
	 * parameter list which contain a certain ID.
	 */
	public abstract ArrayList<String> getPathsFor(String containedId);
}
