package com.sap.ip.bi.base.application.variables;

import com.sap.ip.bi.base.event.IEventSourceBase;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;

/**
 * Interface for Variables that implement event source and dom reader/writer.
 */
public interface IVariableBase extends IVariable, IEventSourceBase, IStateDomReader, IStateDomWriter
{

	/**
	 * Checks if the other variable is compatible with this one.
	 *
	 * @param variable the variable to compare with
	 * @return true if the variables are compatible, false otherwise
	 */
	public boolean isCompatible(IVariable variable);

	/**
	 * Sets the Variable to the new Variable. The given variable must be compatible with this variable.
	 *
	 * @param variable variable to be set
	 */
	public void setValue(IVariable variable);

	/**
	 * Processes the command SET_VALUE from the parameter list.
	 *
	 * @param parameterList the parameter list containing the command and the new value for the variable
	 * @return true if the command is successfully performed
	 */
	public boolean processSetValueCommand(IParameterList parameterList);

	/**
	 * Destructor
	 */
	public void destroy();
}
