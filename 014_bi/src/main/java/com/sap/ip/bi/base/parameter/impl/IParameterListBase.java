package com.sap.ip.bi.base.parameter.impl;

import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.UniqueParameterStorage;

import java.util.Map;

/**
 * This interface represents the base of a parameter list. It contains
 * only as much functionality as is needed to handle the common functionality
 * of parameter list implementations.
 */

public interface IParameterListBase extends IParameterList {

	/**
	 * Fills this parameterlist with the parameters of the given list.
	 * 
	 * @param parameterList
	 *            The source parameter list for the new parameter list
	 */
	void setupParameterList(IParameterList parameterList);

	/**
	 * Gets an array of all indices to <code>UniqueParameterStorage</code> to all parameters matching the given name into an array.
	 * If there are no parameters with the given name an empty array ist returned.
	 * If you later want to get a parameter from <code>UniqueParameterStorage</code> via an index,
	 * you have to ensure that no indices are invalidated by changing the <code>UniqueParameterStorage</code>.
	 * 
	 * @param name The name to search for
	 * @return An array of all indices to parameters from the underlying <code>UniqueParameterStorage</code> containing the given name.
	 */
	int[] getIndicesWithoutCopyingWithUpperCaseName(String name);

	/**
	 *  Returns the parameters contained in the parameter list.
	 *	@return UniqueParameterStorage with the parameters contained in this parameter list 
	 */
	UniqueParameterStorage getParametersBase();

	/**
	 * If these int arrays are used as indices into getParametersBase(), the rule stated above
	 * applies: they stay valid only while that UniqueParameterStorage is left unchanged.
	 */
	Map<String, int[]> getIndices();

	boolean isInitialized();
}
