package com.sap.ip.bi.base.parameter;

import com.sap.ip.bi.util.StringEnumeration;

import java.util.ArrayList;

/**
 * The interface to a list of parameters.
*/
public interface IParameterList
{
	/**
	 * Compile-time constant: the literal is copied into every class that reads it. A changed value
	 * only reaches those classes after they are recompiled. Like all interface fields, it is
	 * implicitly public, static and final.
	 */
	public static final String COMMAND = "BI_COMMAND";
	/**
	 * Also a compile-time constant that is inlined into callers, so the same recompile rule
	 * applies. It must stay distinct from COMMAND so that both names can live in one list.
	 */
	public static final String COMMAND_TYPE = "BI_COMMAND_TYPE";

	/**
	 * Sets modifiable state.
	 * 
	 * 
	 * @return this.
	 */
	IParameterList setUnmodifiable();

	/**
	 * Returns whether it is unmodifiable.
	 * 
	 * 
	 * @return whether it is unmodifiable.
	 */
	boolean isUnmodifiable();

	/**
	 * Sets or adds a new parameter.
	 * 
	 * @param param
	 *            the parameter to set.
	 */
	void set(final IParameter param);

	/**
	 * Sets or adds a new parameter at the given index.
	 * 
	 * @param param
	 *            the parameter to set.
	 * @param targetIndex
	 *            the target idex
	 */
	void set(final IParameter param, int targetIndex);

	/**
	 * Sets or adds a parameter. If a parameter with the given name already exists, its value is modified.
	 * 
	 * @param name
	 *            the name of the parameter to set.
	 * @param value
	 *            the value of the parameter to set.
	 * 
	 * @return the set or modified parameter. Use this method for performance reasons only. If you have to store a paramter in a member use the Xpath
	 *         methods.
	 */
	IParameter set(final String name, final String value);

	/**
	 * Sets or adds a parameter. If a parameter with the given name already exists, its value is modified.
	 * 
	 * @param name
	 *            the name of the parameter to set.
	 * @param value
	 *            the value of the parameter to set.
	 * @param targetIndex
	 *            the target idex
	 * 
	 * @return the set or modified parameter. Use this method for performance reasons only. If you have to store a paramter in a member use the Xpath
	 *         methods.
	 */
	IParameter set(final String name, final String value, int targetIndex);

	/**
	 * Sets or adds a parameter. If a parameter with the given name already exists, its value is modified.
	 * 
	 * @param name
	 *            the name of the parameter to set.
	 * @param value
	 *            the value of the parameter to set.
	 * 
	 * @return the set or modified parameter. Use this method for performance reasons only. If you have to store a paramter in a member use the Xpath
	 *         methods.
	 */
	IParameter set(final String name, final int value);

	/**
	 * Sets or adds a parameter. If a parameter with the given name already exists, its value is modified.
	 * 
	 * @param name
	 *            the name of the parameter to set.
	 * @param value
	 *            the value of the parameter to set.
	 * @param targetIndex
	 *            the target idex
	 * 
	 * @return the set or modified parameter. Use this method for performance reasons only. If you have to store a paramter in a member use the Xpath
	 *         methods.
	 */
	IParameter set(final String name, final int value, int targetIndex);

	/**
	 * Sets or adds a parameter. If a parameter with the given name already exists, its value is modified.
	 * 
	 * @param name
	 *            the name of the parameter to set.
	 * @param value
	 *            the value of the parameter to set.
	 * 
	 * @return the set or modified parameter. Use this method for performance reasons only. If you have to store a paramter in a member use the Xpath
	 *         methods.
	 */
	IParameter set(final String name, final double value);

	/**
	 * Sets or adds a parameter. If a parameter with the given name already exists, its value is modified.
	 * 
	 * @param name
	 *            the name of the parameter to set.
	 * @param value
	 *            the value of the parameter to set.
	 * @param targetIndex
	 *            the target idex
	 * 
	 * @return the set or modified parameter. Use this method for performance reasons only. If you have to store a paramter in a member use the Xpath
	 *         methods.
	 */
	IParameter set(final String name, final double value, int targetIndex);

	/**
	 * Sets or adds a parameter. If a parameter with the given name already exists, its value is modified.
	 * 
	 * @param name
	 *            the name of the parameter to set.
	 * @param value
	 *            the value of the parameter to set.
	 * 
	 * @return the set or modified parameter. Use this method for performance reasons only. If you have to store a paramter in a member use the Xpath
	 *         methods.
	 */
	IParameter set(final String name, final boolean value);

	/**
	 * Sets or adds a parameter. If a parameter with the given name already exists, its value is modified.
	 * 
	 * @param name
	 *            the name of the parameter to set.
	 * @param value
	 *            the value of the parameter to set.
	 * @param targetIndex
	 *            the target idex
	 * 
	 * @return the set or modified parameter. Use this method for performance reasons only. If you have to store a paramter in a member use the Xpath
	 *         methods.
	 */
	IParameter set(final String name, final boolean value, int targetIndex);

	/**
	 * Returns whether the parameter list is empty.
	 * 
	 * 
	 * @return whether the parameter list is empty.
	 */
	boolean isEmpty();

	/**
	 * Returns the number of parameters in the parameter list.
	 * 
	 * 
	 * @return the number of parameters in the parameter list.
	 */
	int getNumberOfParameters();

	/**
	 * Returns the number of parameters in the parameter list with the given name.
	 * 
	 * @param name
	 *            the name of the parameter to search.
	 * 
	 * @return the number of parameters in the parameter list with the given name.
	 */
	int getNumberOfParameters(String name);

	/**
	 * Gets the minimum index for an array attribute.
	 * 
	 * @param name
	 *            the name of the array attribute
	 * 
	 * @return the minimum index
	 */
	int getMinimumIndex(String name);

	/**
	 * Gets the maximum index for an array attribute.
	 * 
	 * @param name
	 *            the name of the array attribute
	 * 
	 * @return the maximum index
	 */
	int getMaximumIndex(String name);

	/**
	 * Gets the set of indices that identify the array attribute name.
	 * 
	 * @param name
	 *            the name of the array attribute
	 * 
	 * @return an array with the indices
	 */
	int[] getIndices(String name);

	/**
	 * Returns whether an parameter with the given name is stored as array
	 * 
	 * @param name
	 *            the name of the parameter to search.
	 * 
	 * @return whether it's multivalued
	 */
	boolean isMultiValued(String name);

	/**
	 * Returns whether a parameter with the given name exists in the parameter list.
	 * 
	 * @param name
	 *            the name of the parameter to search.
	 * 
	 * @return whether a parameter with the given name exists in the parameter list.
	 */
	boolean exists(String name);

	/**
	 * Returns whether a parameter with the given name exists in the parameter list.
	 * 
	 * @param name
	 *            the name of the parameter to search.
	 * @param index
	 *            the index, (for attributes, ignored otherwise)
	 * @return whether a parameter with the given name exists in the parameter list.
	 */
	boolean exists(String name, int index);

	/**
	 * Returns whether a parameter with the given name exists in the parameter list, either as scalar or array
	 * 
	 * @param name
	 *            the name of the parameter to search.
	 * @return whether a parameter with the given name exists in the parameter list.
	 */
	boolean existsAny(String name);

	/**
	 * Returns the index of a parameter in the list.
	 * 
	 * @param param
	 *            the parameter to find.
	 * 
	 * @return the index of the parameter in the list.
	 */
	int getIndex(IParameter param);

	/**
	 * Removes an parameter from the parameter list.
	 * 
	 * @param param
	 *            the parameter to remove.
	 */
	void remove(final IParameter param);

	/**
	 * Removes the parameter with the given name from the list.
	 * 
	 * @param name
	 *            the name of the parameter to remove.
	 * 
	 * @return the removed parameter. Use this method for performance reasons only. If you have to store a parameter in a member use the Xpath methods.
	 */
	IParameter remove(final String name);

	/**
	 * Removes an parameter from the parameter list at a specific index.
	 * 
	 * @param name the name of the parameter to remove.
	 * @param index the index within the array of parameters of the name
	 * 
	 * @return the removed parameter. Use this method for performance reasons only. If you have to store a parameter in a member use the Xpath methods.
	 */
	IParameter remove(final String name, final int index);
	
	/**
	 * Removes all parameters with the given name from the parameter list. 
	 * @param name the name of the parameters to remove.
	 */
	void removeAll(final String name);

	/**
	 * Removes all parameters from the parameter list. 
	 */
	void removeAll();
	
	/**
	 * Returns the parameter with the given name from the parameter list.
	 * 
	 * @param name
	 *            the name of the parameter to search.
	 * 
	 * @return the searched parameter.
	 */
	IParameter getParameter(final String name);

	/**
	 * Returns the parameter with the given name from the parameter list at a specific index.
	 * 
	 * @param name
	 *            the name of the parameter to search.
	 * @param index
	 *            the index of the parameter
	 * 
	 * @return the searched parameter.
	 */
	IParameter getParameter(final String name, final int index);

	/**
	 * Returns all parameter with the given name from the parameter list.
	 * 
	 * @param name
	 *            the name of the parameter to search.
	 * 
	 * @return The enumeration of the searched parameters
	 */
	ParameterEnumeration getParameters(final String name);

	/**
	 * Returns an enumeration with all parameters in the list.
	 * 
	 * 
	 * @return an enumeration with all parameters in the list.
	 */
	ParameterEnumeration getParameters();

	/**
	 * Returns the value of the parameter with the given name.
	 * 
	 * @param name
	 *            the name of the parameter.
	 * 
	 * @return the value of the parameter.
	 */
	String getValue(final String name);

	/**
	 * Returns the value of the parameter with the given name.
	 * 
	 * @param name
	 *            the name of the parameter.
	 * @param index
	 *            the index
	 * 
	 * @return the value of the parameter.
	 */
	String getValue(final String name, final int index);

	/**
	 * Returns the value of the parameter with the given name.
	 * 
	 * @param name
	 *            the name of the parameter.
	 * @param defaultValue
	 *            the default value, used if no parameter is found
	 * 
	 * @return the value of the parameter or the default value.
	 */
	String getValueWithDefault(final String name, final String defaultValue);

	/**
	 * Returns the value of the parameter with the given name at a specific index within an array of parameters.
	 * 
	 * @param name the name of the parameter.
	 * @param index the index
	 * @param defaultValue the default value, used if no parameter is found
	 * 
	 * @return the value of the parameter or the default value.
	 */
	String getValueWithDefault(final String name, final int index, final String defaultValue);

	/**
	 * Returns the integer value of the parameter with the given name.
	 * 
	 * @param name
	 *            the name of the parameter.
	 * 
	 * @return the integer value of the parameter.
	 */
	int getIntValue(final String name);

	/**
	 * Returns the integer value of the parameter with the given name at a specific index within an array of parameters.
	 * 
	 * @param name
	 *            the name of the parameter.
	 * @param index
	 *            the index
	 * 
	 * @return the integer value of the parameter.
	 */
	int getIntValue(final String name, final int index);

	/**
	 * Returns the integer value of the parameter with the given name.
	 * 
	 * @param name the name of the parameter.
	 * @param defaultValue the default value, used if no parameter is found
	 * 
	 * @return the integer value of the parameter or the default value.
	 */
	int getIntValueWithDefault(final String name, final int defaultValue);

	/**
	 * Returns the integer value of the parameter with the given name at a specific index within an array of parameters.
	 * 
	 * @param name
	 *            the name of the parameter.
	 * @param index
	 *            the index
	 * @param defaultValue
	 *            the default value, used if no parameter is found
	 * 
	 * @return the integer value of the parameter or the default value.
	 */
	int getIntValueWithDefault(final String name, final int index, final int defaultValue);

	/**
	 * Returns the double value of the parameter with the given name.
	 * 
	 * @param name
	 *            the name of the parameter.
	 * 
	 * @return the double value of the parameter.
	 */
	double getDoubleValue(final String name);

	/**
	 * Returns the double value of the parameter with the given name at a specific index within an array of parameters.
	 * 
	 * @param name
	 *            the name of the parameter.
	 * @param index
	 *            the index
	 * 
	 * @return the double value of the parameter.
	 */
	double getDoubleValue(final String name, final int index);

	/**
	 * Returns the double value of the parameter with the given name.
	 * 
	 * @param name
	 *            the name of the parameter.
	 * @param defaultValue
	 *            the default value, used if no parameter is found
	 * 
	 * @return the double value value of the parameter or the default value.
	 */
	double getDoubleValueWithDefault(final String name, final double defaultValue);

	/**
	 * Returns the double value of the parameter with the given name at a specific index within an array of parameters.
	 * 
	 * @param name
	 *            the name of the parameter.
	 * @param index
	 *            the index
	 * @param defaultValue
	 *            the default value, used if no parameter is found
	 * 
	 * @return the double value value of the parameter or the default value.
	 */
	double getDoubleValueWithDefault(final String name, final int index, final double defaultValue);

	/**
	 * Returns the boolean value of the parameter with the given name.
	 * 
	 * @param name
	 *            the name of the parameter.
	 * 
	 * @return the boolean value of the parameter.
	 */
	boolean getBooleanValue(final String name);

	/**
	 * Returns the boolean value of the parameter with the given name at a specific index within an array of parameters.
	 * 
	 * @param name
	 *            the name of the parameter.
	 * @param index
	 *            the index
	 * 
	 * @return the boolean value of the parameter.
	 */
	boolean getBooleanValue(final String name, final int index);

	/**
	 * Returns the boolean value of the parameter with the given name.
	 * 
	 * @param name
	 *            the name of the parameter.
	 * @param defaultValue
	 *            the default value, used if no parameter is found
	 * 
	 * @return the boolean value of the parameter or the default value.
	 */
	boolean getBooleanValueWithDefault(final String name, final boolean defaultValue);

	/**
	 * Returns the boolean value of the parameter with the given name at a specific index within an array of parameters.
	 * 
	 * @param name
	 *            the name of the parameter.
	 * @param index
	 *            the index
	 * @param defaultValue
	 *            the default value, used if no parameter is found
	 * 
	 * @return the boolean value of the parameter or the default value.
	 */
	boolean getBooleanValueWithDefault(final String name, final int index, final boolean defaultValue);

	/**
	 * Gets all parameter names.
	 * 
	 * 
	 * @return array of all parameter names.
	 */
	String[] getNames();

	/**
	 * Gets a name enumeration of all parameters in the list.
	 * <p>
	 * <strong>NOTE</strong>: The implementation of this method does not make an unique list of names, so the size of the enumeration can be different
	 * from the number of different parameters if subparameters are available, this will be called like this only if all subparameters are specified. The
	 * code snippet without this case can look like this:
	 * <pre>
	 * StringEnumeration aStringEnum = parameterList.getNameEnumeration();
	 * while ( aStringEnum.hasMoreElements() )
	 * {
	 * 	aCurrentParameterName = aStringEnum.nextElement();
	 *  
	 * 	aParameterValueString = parameterList.getValueWithDefault( aCurrentParameterName, null );
	 *  
	 * 	// do some stuff with the name and the value...
	 * }
	 * </pre>
	 * </p>
	 * 
	 * 
	 * @return a name enumeration of all parameters in the list.
	 */
	StringEnumeration getNameEnumeration();

	/**
	 * Gets all values of all parameters in the list that are belonging to the given name.
	 * 
	 * <p>
	 * <strong>NOTE</strong>: Given name must not have a null pointer value, that would result in a NullPointerException in the user of this parameter
	 * list.
	 * </p>
	 * 
	 * @param name
	 *            name to get values of.
	 * 
	 * @return array of all values in this parameter list belonging to the given name.
	 */
	String[] getValues(String name);

	/**
	 * Gets a value enumeration of all parameters in the list that are belonging to the given name.
	 * 
	 * <p>
	 * <code>
	 * StringEnumeration valueStringEnum = parameterList.getValueEnumeration( parameterName );<br>
	 * while ( valueStringEnum.hasMoreElements() )<br>
	 * {<br>
	 *   <tab>&nbsp;&nbsp;String currentValue = valueStringEnum.nextElement();<br>
	 *   <tab>&nbsp;&nbsp;// Do smth. with the current value.<br>
	 * }<br>
	 * </code>
	 * </p>
	 * <p>
	 * <strong>NOTE</strong>: Given name must not have a null pointer value, that would result in a NullPointerException in the user of this parameter
	 * list.
	 * </p>
	 * 
	 * @param name
	 *            name to get values of.
	 * 
	 * @return value enumeration of all parameters in the list that are belonging to the given name.
	 */
	StringEnumeration getValueEnumeration(String name);

	/**
	 * Gets all integer values of all parameters in the list that are belonging to the given name.
	 * 
	 * @param name The name to get values of.
	 * 
	 * @return Array of all values in this parameter list belonging to the given name.
	 */
	int[] getIntValues(String name);

	/**
	 * Gets all double values of all parameters in the list that are belonging to the given name.
	 * 
	 * @param name
	 *            the name to get values of.
	 * 
	 * @return array of all values in this parameter list belonging to the given name.
	 */
	double[] getDoubleValues(String name);

	/**
	 * Gets all boolean values of all parameters in the list that are belonging to the given name.
	 * 
	 * @param name
	 *            the name to get values of.
	 * 
	 * @return array of all values in this parameter list belonging to the given name.
	 */
	boolean[] getBooleanValues(final String name);

	/**
	 * Creates a deep copy of the parameter list.
	 * <p>
	 * <strong>Note:</strong> The {@link ISessionAnchor} of the SessionElement referenced by this parameter is shared with the copy.
	 * </p>
	 * 
	 * @return the created copy.
	 */
	IParameterList copy();

	/**
	 * Makes the internal content read-only. It is very important to modify a IParameter and IParameterList like this and only modifiable again as a copy
	 * like this: param.copy().setValue("thenewvalue").
	 * 
	 * @return a canonicalized copy of the parameter.
	 */
	public IParameterList canonicalize();

	/**
	 * Adds all parameters of the given params partially to this parameter list. Beware of the case that not only this list is of type ParameterList but
	 * the other also, in that case only insertions and deletions are applied to this parameter list.
	 * <p>
	 * The source params is a parameter list with 2 values bi_v1=4, bi_v1=5.
	 * The target has in the beginning bi_v1=2, bi_v2=5.
	 * In the end the target has bi_v1=4, bi_v1=5, bi_v2=5 independend of the order in the source list.
	 * </p>
	 * 
	 * @param params
	 *            the parameter to add/modify.
	 */
	void modify(final IParameterList params);

	/**
	 * Adds all parameters of the given params to this parameter list. For values which are only availabe inside params, only those values which are
	 * availabe in this but not in params will be transfered.
	 * <p>
	 * The source params is a parameter list with 2 values bi_v1=1, bi_v1=5. The target has in the beginning bi_v1=2, bi_v1=3. In the end the target has
	 * bi_v1=2, bi_v1=3, bi_v1=1, bi_v1=5.
	 * </p>
	 * 
	 * @param params
	 *            the parameter to add/modify.
	 */
	void complete(final IParameterList params);

	/**
	 * Returns whether an integer value is available in the parameter list for the given parameter name. So if parameter exists and it integer value is not
	 * -1.
	 * 
	 * @param name parameter name
	 * @return true if an integer value is available in the parameter list for the given parameter name.
	 */
	boolean hasIntValue(String name);

	/**
	 * Returns whether an integer value is available in the parameter list for the given parameter name and index. So if parameter exists and it integer
	 * value is not -1.
	 * 
	 * @param name
	 *            parameter name
	 * @param index the index within an array of parameters
	 * @return true if an integer value is available in the parameter list for the given parameter name.
	 */
	boolean hasIntValue(String name, int index);

	/**
	 * Returns whether a double value is available in the parameter list for the given parameter name. So if parameter exists and it double value is not
	 * -1.
	 * 
	 * @param name
	 *            parameter name
	 * @return true if a double value is available in the parameter list for the given parameter name.
	 */
	boolean hasDoubleValue(String name);

	/**
	 * Returns whether a double value is available in the parameter list for the given parameter name and index. So if parameter exists and it double
	 * value is not -1.
	 * 
	 * @param name
	 *            parameter name
	 * @param index the index within an array of parameters
	 * @return true if a double value is available in the parameter list for the given parameter name.
	 */
	boolean hasDoubleValue(String name, int index);

	/**
	 * Returns whether a boolean value is available in the parameter list for the given parameter name. So if parameter exists and it boolean value is 1.
	 * 
	 * @param name
	 *            parameter name
	 * @return true if a boolean value is available in the parameter list for the given parameter name.
	 */
	boolean hasBooleanValue(String name);

	/**
	 * Returns whether a boolean value is available in the parameter list for the given parameter name and index. So if parameter exists and it boolean
	 * value is 1.
	 * 
	 * @param name
	 *            parameter name
	 * @param index the index within an array of parameters
	 * @return true if a boolean value is available in the parameter list for the given parameter name.
	 */
	boolean hasBooleanValue(String name, int index);

	/**
	 * Compares two parameter lists if they are equal. If they are equal, true is returned.
	 * 
	 * @param v2 the argument parameterlist to compare with this parameter list.
	 * @return true if the lists have the same parameters else false
	 */
	boolean isEqual(IParameterList v2);

	/**
	 * Compares two IParameterLists if they contain the same parameter values, ignoring the modification type.
	 * 
	 * @param v2 the argument parameterlist to compare with this parameter list
	 * @return true if the lists contain the same parameters
	 */
	boolean isEqualIgnoreModificationType(IParameterList v2);
	
	
	/**
	 * Removes all the parameters from the current list whose value is equal to
	 * the parameter list used as input and returns the current list with the non-equal parameters
	 * @param v the parameterlist to compare with this parameter list
	 * @return the parameterlist containing all the non-equal parameters.
	 */
	public IParameterList subtractEqualParameters(IParameterList v);

	/**
	 * Returns an array list with all xpath expression to all distinct parameters with a given parametername
	 * 
	 * @param paramname name of parameter to get all paths for
	 * @return all paths as xpath expressions
	 */
	ArrayList<String> getPathsFor(String paramname);

}
