package com.sap.ip.bi.base.parameter;

/**
 * The interface of a parameter.
 * 
 * 
 */
public interface IParameter
{
	/**
	 * Sets the unmodifiable state.
	 * 
	 * 
	 * @return this.
	 */
	IParameter setUnmodifiable();

	/**
	 * Returns whether the parameter is unmodifiable.
	 * 
	 * 
	 * @return whether the parameter is unmodifiable.
	 */
	boolean isUnmodifiable();

	/**
	 * Returns the name of the parameter.
	 * 
	 * @return the name of the parameter.
	 */
	String getName();

	/**
	 * Returns the value of the parameter.
	 * 
	 * @return the value of the parameter. If no value is available null is returned.
	 */
	String getValue();

	/**
	 * Checks whether the parameter value is a path, if so it starts always with a '/'. Its a path when a BI Path or a JS Path with javascript method is
	 * set. In the later case a JS Expression, its easy to check whether the path is given as such (by starting with '/' or "$(")
	 * 
	 * @return true If its a path
	 * 
	 */
	boolean isPathValue();

	/**
	 * Returns the value of the parameter.
	 * 
	 * @param defaultValue
	 * 				  the default value.
	 * 
	 * @return parameter value, <code>defaultValue</code> is returned if no value is available in the parameter.
	 */
	String getValueWithDefault(String defaultValue);

	/**
	 * Returns the integer value of the parameter.
	 * 
	 * @return the integer value of the parameter. If no integer value is available -1 is returned.
	 */
	int getIntValue();

	/**
	 * Returns the integer value of the parameter.
	 * 
	 * @param defaultValue
	 * 				  the default value.
	 * 
	 * @return parameter integer value, <code>defaultValue</code> is returned if no integer value is available in the parameter.
	 */
	int getIntValueWithDefault(final int defaultValue);

	/**
	 * Returns the double value of the parameter.
	 * 
	 * @return the double value of the parameter. If no double value is available -1 is returned.
	 */
	double getDoubleValue();

	/**
	 * Returns the double value of the parameter.
	 * 
	 * @param defaultValue
	 * 				  the default value.
	 * 
	 * @return parameter double value, <code>defaultValue</code> is returned if no double value is available in the parameter.
	 */
	double getDoubleValueWithDefault(final double defaultValue);

	/**
	 * Returns the boolean value of the parameter.
	 * 
	 * @return the boolean value of the parameter. If no boolean value is available false is returned.
	 */
	boolean getBooleanValue();

	/**
	 * Returns the boolean value of the parameter.
	 * 
	 * @param defaultValue
	 * 				  the default value.
	 * 
	 * @return parameter boolean value, <code>defaultValue</code> is returned if no boolean value is available in the parameter.
	 */
	boolean getBooleanValueWithDefault(final boolean defaultValue);

	/**
	 * Returns the modification type of the parameter.
	 * 
	 * @return the modification type of the parameter.
	 */
	ModificationType getModificationType();

	/**
	 * Sets the value of the parameter.
	 * 
	 * @param value
	 * 				  the parameter value.
	 */
	void setValue(final String value);

	/**
	 * Sets the value of the parameter.
	 * 
	 * @param value
	 * 				  the parameter integer value.
	 */
	void setValue(final int value);

	/**
	 * Sets the value of the parameter.
	 * 
	 * @param value
	 * 				  the parameter double value.
	 */
	void setValue(final double value);

	/**
	 * Sets the value of the parameter.
	 * 
	 * @param value
	 * 				  the parameter boolean value.
	 */
	void setValue(final boolean value);

	/**
	 * Returns whether a value is available in the parameter. So if <code>getValue()</code> does not return null.
	 * 
	 * 
	 * @return whether a value is available in the parameter.
	 */
	boolean hasValue();

	/**
	 * Returns whether an integer value is available in the parameter. So if <code>getIntValue()</code> does not return -1.
	 * 
	 * 
	 * @return whether an integer value is available in the parameter.
	 */
	boolean hasIntValue();

	/**
	 * Returns whether a double value is available in the parameter. So if <code>getDoubleValue()</code> does not return -1.
	 * 
	 * 
	 * @return whether a double value is available in the parameter.
	 */
	boolean hasDoubleValue();

	/**
	 * Returns whether a boolean value is available in the parameter. So if <code>getBooleanValue()</code> does not return false.
	 * 
	 * 
	 * @return whether a boolean value is available in the parameter.
	 */
	boolean hasBooleanValue();

	/**
	 * Sets the modification type of the parameter.
	 * 
	 * @param modificationType
	 * 				  the parameter modification type.
	 */
	void setModificationType(final ModificationType modificationType);

	/**
	 * Returns the child list of the parameter, if no list is available, see <code>hasChildren()</code>, null is returned.
	 * 
	 * @return the child list of the parameter.
	 */
	IParameterList getChildList();

	/**
	 * Sets a child list to the parameter.
	 * 
	 * @param chl
	 * 				  the child list to set.
	 */
	void setChildList(final IParameterList chl);

	/**
	 * Returns whether a child list is available.
	 * 
	 * 
	 * @return whether a child list is available.
	 */
	boolean hasChildren();

	/**
	 * Returns the number of children/sub parameters of that parameter. Its important and safer than to use
	 * <code> getChildList().getNumberOfParameters()</code> to check <code>hasChildren()</code> first.
	 * That makes usually a copy so check this first carefully. Anyway, this returns the number of parameters
	 * which are in the child list or a zero if no child list is available, in other words not hasChildren().
	 * 
	 * @return the number of children of that parameter.
	 */
	public int getNumberOfChildren();

	/**
	 * Creates a deep copy of the parameter.
	 * 
	 * <p><b>Note:</b><br> The {@link ISessionAnchor} of the SessionElement referenced by this parameter is shared with the copy.</p>
	 * 
	 * @return a deep copy of the parameter.
	 */
	IParameter copy();

	/**
	 * Makes the internal content read-only. It is very important to modify a IParameter and IParameterList 
	 * like this and only modifiable again as a copy like this:
	 * param.copy().setValue("thenewvalue").
	 * 
	 * <p><b>Note:</b><br> The {@link ISessionAnchor} of the referenced SessionElement reference by this parameter is shared with the object.</p>
	 * 
	 * @return a canonicalized copy of the parameter.
	 */
	public IParameter canonicalize();

	/**
	 * Compares this parameter to another parameter and compares all values inclusive name
	 * and modification type
	 * 
	 * @param param the parameter to compare with this parameter
	 * @return true, if the parameters are equal, false otherwise
	 */
	public boolean isEqual(final IParameter param);

	/**
	 * Compares this parameter to another parameter but ignores the modification type, so the values
	 * which are compared are name and value.
	 * 
	 * @param param the parameter to compare with this parameter
	 * @return true, if the values between name and value are equal, false otherwise
	 */
	public boolean isEqualIgnoreModificationType(IParameter param);
	
	/**
	 * Sets an helper object which is bound during processing of BI event to the parameter. 
	 * 
	 * @param processingContext
	 * 				  processing context object
	 */
	void setProcessingContext(Object processingContext);

	/**
	 * Returns the processing context object which was set via {@link IParameter#setProcessingContext(Object)} 
	 * 
	 * @return processing context object
	 */
	Object getProcessingContext();


}
