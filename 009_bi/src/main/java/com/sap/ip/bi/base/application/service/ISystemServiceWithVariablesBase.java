package com.sap.ip.bi.base.application.service;

import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainer;

/**
 * Joins system-service connection handling with the variable-processing base of
 * IServiceWithVariablesBase.
 */
public interface ISystemServiceWithVariablesBase extends ISystemServiceWithVariables, IServiceWithVariablesBase {

	/**
	 * Returns information if the variables from this service are added to the parent container when the services are
	 * initialized or prepared.
	 * 
	 * @return the external container the variables are added to.
	 */
	public IExternalVariableContainer areVariablesAddToExternalContainer();
}
