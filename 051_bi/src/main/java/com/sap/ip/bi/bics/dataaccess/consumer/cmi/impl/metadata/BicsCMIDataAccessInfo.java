package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.metadata;

import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata.BaseModelInfo;

/**
 * Class info named DataAccess: dataEntryEnabled is added with false, and the three Boolean
 * variable flags with true.
 */
public class BicsCMIDataAccessInfo extends BicsCMIBaseModelClassInfo
{

	/**
	 * DataAccessInfo constructor
	 *
	 * @param name the class name
	 * @param modelInfo the model info
	 * @param creationContext the creation context
	 */
	public BicsCMIDataAccessInfo(String name, BaseModelInfo modelInfo,
			Object creationContext)
	{
		super(name, modelInfo, creationContext);

		addPropertyInfo("dataEntryEnabled", this.modelInfo.getSimpleType(Boolean.class), false);
		addPropertyInfo("hasVariables", this.modelInfo.getSimpleType(Boolean.class), true);
		addPropertyInfo("hasInputVariables", this.modelInfo.getSimpleType(Boolean.class), true);
		addPropertyInfo("requiresVariableInput", this.modelInfo.getSimpleType(Boolean.class), true);
	}
}
