package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.metadata;

import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata.BaseModelInfo;

/**
 * Class info for an axis: the inherited name and text properties plus displayAsHierarchy as
 * Boolean and hierarchyDrillLevel as Integer.
 */
public class BicsCMIAxisInfo extends BicsCMIBaseModelClassInfo
{

	/**
	 * Constructor
	 *
	 * @param name the class name
	 * @param modelInfo the model info
	 * @param creationContext the creation context
	 */
	public BicsCMIAxisInfo(String name, BaseModelInfo modelInfo,
			Object creationContext)
	{
		super(name, modelInfo, creationContext);
		addPropertyInfo("displayAsHierarchy", this.modelInfo.getSimpleType(Boolean.class),
				false);
		addPropertyInfo("hierarchyDrillLevel", this.modelInfo.getSimpleType(Integer.class),
				false);
	}

}
