package com.sap.ip.bi.bics.dataaccess.consumer.selector.variableprocessor;

import com.sap.ip.bi.base.application.variables.IObjectVariable;

/**
 * A variable whose value is a hierarchy of a characteristic.
 */
public interface IHierarchyVariable extends IObjectVariable {

	/**
	 * @return the name of the characteristic the hierarchy belongs to
	 */
	public String getCharacteristicName();
}
