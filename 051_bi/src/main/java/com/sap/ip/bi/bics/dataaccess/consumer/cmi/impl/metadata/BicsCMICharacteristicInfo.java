/*
 * Adds four String selection properties to the inherited name and text, so a characteristic class
 * info has six properties.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.metadata;

import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata.BaseModelInfo;

public class BicsCMICharacteristicInfo extends BicsCMIBaseModelClassInfo
{

	/**
	 * Constructor
	 *
	 * @param name the class name
	 * @param modelInfo the model info
	 */
	public BicsCMICharacteristicInfo(String name, BaseModelInfo modelInfo,
			Object creationContext)
	{
		super(name, modelInfo, creationContext);

		addPropertyInfo("selectionSpace", this.modelInfo.getSimpleType(String.class), true);
		addPropertyInfo("selectionState", this.modelInfo.getSimpleType(String.class), true);
		addPropertyInfo("effectiveSelection", this.modelInfo.getSimpleType(String.class), true);
		// This is the only one of the four registered with the third argument false; the other
		// three pass true.
		addPropertyInfo("selectionStateInput", this.modelInfo.getSimpleType(String.class), false);
	}

}
