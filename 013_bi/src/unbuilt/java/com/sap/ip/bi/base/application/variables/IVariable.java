package com.sap.ip.bi.base.application.variables;

import com.sap.ip.bi.base.application.base.IInputEnabled;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.ValueType;

/**
 * BI-Gateway basic variable class. This is the most generic object type for variables. It is possible to derive own
 * variables from this interface.<br>
 * WARNING: A variable implementation must not depend on application internals.
 * Thus, you may use it like a base-type object in other services. But this can
 * only work if there is no dependency between the variable implementation and
 * other application internals.
 */
public interface IVariable extends IObject, IInputEnabled {

	/**
	 * Get the technical name of the variable.
	 * 
	 * @return the technical name of the variable
	 */
	public String getTechnicalName();

	/**
	 * Gets the type of this variable.
	 * 
	 * @return the variable type
	 */
	public VariableType getVariableType();

	/**
	 * Returns the type of this IVariable.
	 * 
	 * @return the type of this variable
	 */
	public ValueType getValueType();

	/**
	 * Returns the mandatory status of the variable. (True, if the variable has to be provided with information.)
	 * 
	 * @return true if the variable may not remain empty
	 */
	public boolean isMandatory();

	/**
	 * Returns true if a value help for this variable is available.
	 * 
	 * @return true if value help is available
	 */
	public boolean supportsValueHelp();

	/**
	 * Checks the value of this variable.
	 * 
	 * @return true if the value is valid
	 */
	public boolean checkValue();

	/**
	 * Checks the value of this variable.
	 * 
	 * @param noMessages
	 *            if true, no error messages are reported, otherwise this method should check all error conditions and
	 *            report any errors
	 * @return true if the value is valid
	 */
	public boolean checkValue(boolean noMessages);

	/**
	 * Sets a sample value for this variable.
	 * 
	 * @param search
	 *            if true, a value different from the provided and the currently set value is searched for and set
	 * @return true if it has been possible to set a sample value
	 */
	public boolean applySampleValue(boolean search);

	/**
	 * Returns true if the input of a value for the variable is allowed by the user.
	 * 
	 * @return true if input of variable values is allowed
	 */
	public boolean isInputEnabled();

	/**
	 * Returns a display string.
	 * 
	 * @return a display string
	 */
	public String getDisplayString();

	/**
	 * Returns true if this variable supports personalization variants.
	 * 
	 * @return true for supporting personalization, false otherwise
	 */
	public boolean supportsPersonalization();

	/**
	 * Returns true if this variable can be restored to a previously saved personalization state. This is done by 
	 * calling {@link #applyPersonalization()}.
	 * 
	 * @return true if this variable can be restored
	 */
	public boolean hasPersonalization();

	/**
	 * Restores a previously saved personalization state. Fails if the variable has not been saved before.
	 */
	public void applyPersonalization();

	/**
	 * Saves the current variable settings as a personalization state. If a personalization state has already been 
	 * saved, it is overwritten.
	 */
	public void savePersonalization();

	/**
	 * Removes a previously saved personalization state.
	 */
	public void removePersonalization();

	/**
	 * Gets the processing priority of a variable.
	 * 
	 * @return the processing priority
	 */
	public int getProcessingPriority();

}
