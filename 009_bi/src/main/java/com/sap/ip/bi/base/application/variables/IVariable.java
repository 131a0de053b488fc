package com.sap.ip.bi.base.application.variables;

import com.sap.ip.bi.base.application.base.IInputEnabled;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variableprocessor.MergeState;

import java.util.List;

/**
 * Common interface for the Variable type. Each implementation is a variable of subtype of Variable
 *
 * @see com.sap.ip.bi.base.application.variables.ITextVariable
 * @see com.sap.ip.bi.base.application.variables.IIntegerVariable
 * @see com.sap.ip.bi.base.application.variables.IDoubleVariable
 */
public interface IVariable extends IObject, IInputEnabled
{
  /**
   * Returns the technical name of the variable.
   *
   * @return the technical name of the variable
   */
  public String getTechnicalName();


	/**
	 * Returns the variable type.
	 *
	 * @return the variable type
	 */
	public VariableType getVariableType();

	/**
	 * Returns if the variable has a variable subtype.
	 *
	 * @return true if variable has a subtype, false otherwise
   */
	public boolean hasVariableSubType();

	/**
	 * Returns the variable subtype.
	 *
	 * @return the variable subtype
	 */
	public VariableSubType getVariableSubType();

	/**
	 * Returns ValueType of the variable.
	 *
	 * @return the ValueType of the variable.
	 */
	public ValueType getValueType();

	/**
	 * Returns if this variable is mandatory.
	 *
	 * @return true if the variable must be set, otherwise false.
	 */
	public boolean isMandatory();

	/**
	 * Returns if this variable supports value help.
	 *
	 * @return true if the value help is supported, otherwise false.
	 */
	public boolean supportsValueHelp();

	/**
	 * Checks the value of the variable. That means the value is validated. It must be of the right type, optional, and also other
	 * further checks must be applied.
	 *
	 * @return true if the value of the variable is valid, otherwise false
	 */
	public boolean checkValue();

	/**
	 * Checks the value of the variable. That means the value is validated. It must be of the right type, optional, and also other
	 * further checks must be applied.
	 *
	 * @param logErrorMessage true if error message should be logged, otherwise false
	 * @return true if the value of the variable is valid, otherwise false
	 */
	public boolean checkValue(boolean logErrorMessage);


	/**
	 * Applies dummy sample values to the variable. That means numeric values should not be not exactly 0 if the value has no null-value.
	 * And text values should contain a non-empty string.
	 *
	 * @param onlySample true if only sample values should be applied, if false, then also the SET_VALUE command would work.
	 *
	 * @return true if the "set" command was processed.
	 */
	public boolean applySampleValue(boolean onlySample);

  /**
	 * Checks if the variable is enabled.
	 *
   * @return true if the variable is enabled (modifiable) otherwise false.
   */
	public boolean isInputEnabled();

	/**
	 * Returns the String value without a dependency on the Locale.
	 *
	 * @return the String representation of the variable. It is not Locale dependent
	 */
	public String getDisplayString();

	/**
	 * Returns true, if the Variable supports the setting of the
	 * personalization value.
	 *
	 * @return true, if personalization is generally supported.
	 */
	public boolean supportsPersonalization();

	/**
	 * Returns true if variable has a saved personalization value
	 *
	 * @return true if there is a personalization value otherwise false.
	 */
	public boolean hasPersonalization();

	/**
	 * Sets the variable value to the value stored in the personalization infrastucture.
	 */
	public void applyPersonalization();

	/**
	 * Stores the current value of the variable in the personalization infrastructure.
	 */
	public void savePersonalization();

	/**
	 * Removes the current value of the variable from the personalization infrastructure.
	 */
	public void removePersonalization();

	/**
	 * Returns the technical processing priority of this variable. Variables with lower priority are processed before
	 * variables with higher priority.
	 *
	 * @return technical processing priority
	 */
	public int getProcessingPriority();

	/**
	 * Returns the merge state of the variable.
	 * 
	 * @return merge state
	 */
	public MergeState isMerged();

	/**
	 * Returns the list of application proprietary requestors.
	 *
	 * @return the list of application proprietary requestors.
	 */
	public List<IVariableRequestor> getBaseRequestors();
}
