package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.metadata;

import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata.BaseModelInfo;

/**
 * Class info for a characteristic member; it has only the inherited name and text properties.
 */
public class BicsCMICharacteristicMemberInfo extends BicsCMIBaseModelClassInfo
{

	/**
	 * Constructor
	 *
	 * @param name the class name
	 * @param modelInfo the model info
	 * @param creationContext the creation context
	 */
	public BicsCMICharacteristicMemberInfo(String name, BaseModelInfo modelInfo,
			Object creationContext)
	{
		super(name, modelInfo, creationContext);
	}

}
