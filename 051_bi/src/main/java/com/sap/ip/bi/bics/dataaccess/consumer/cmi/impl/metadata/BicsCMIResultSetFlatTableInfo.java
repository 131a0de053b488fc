package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.metadata;

import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata.BaseModelInfo;

/**
 * Class info for the flat table itself: state, data and authorization flags, and Integer column
 * and row counts, all added with true.
 */
public class BicsCMIResultSetFlatTableInfo extends BicsCMIBaseModelClassInfo
{

	/**
	 * CMI meta data for class IResultSetFlatTable.
	 *
	 * @param name The class name.
	 * @param modelInfo The model info instance.
	 * @param creationContext the context
	 */
	public BicsCMIResultSetFlatTableInfo(String name, BaseModelInfo modelInfo,
			Object creationContext)
	{
		super(name, modelInfo, creationContext);
		
		addPropertyInfo("state", this.modelInfo.getSimpleType(String.class), true);
		addPropertyInfo("dataAvailable", this.modelInfo.getSimpleType(Boolean.class), true);
		addPropertyInfo("noAuthorization", this.modelInfo.getSimpleType(Boolean.class), true);
		addPropertyInfo("numberOfColumns", this.modelInfo.getSimpleType(Integer.class), true);
		addPropertyInfo("numberOfRows", this.modelInfo.getSimpleType(Integer.class), true);
	}

}
