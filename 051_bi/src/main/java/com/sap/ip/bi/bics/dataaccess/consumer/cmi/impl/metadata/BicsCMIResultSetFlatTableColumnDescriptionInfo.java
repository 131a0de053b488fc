/*
 * Declares the properties of a flat result table column description: its type and presentation,
 * plus a uniformity flag and a uniform value for each of currency unit, unit scaling, scaling
 * factor and value type.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.metadata;

import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata.BaseModelInfo;

public class BicsCMIResultSetFlatTableColumnDescriptionInfo extends BicsCMIBaseModelClassInfo
{

	/**
	 * CMI meta data for class IResultSetFlatTableColumnDescription.
	 *
	 * @param name The class name.
	 * @param modelInfo The model info instance.
	 * @param creationContext the context
	 */
	public BicsCMIResultSetFlatTableColumnDescriptionInfo(String name, BaseModelInfo modelInfo,
			Object creationContext)
	{
		super(name, modelInfo, creationContext);

		addPropertyInfo("type", this.modelInfo.getSimpleType(String.class), true);
		
		addPropertyInfo("hasUniformCurrencyUnit", this.modelInfo.getSimpleType(Boolean.class), true);
		addPropertyInfo("hasUniformCurrencyUnitScaling", this.modelInfo.getSimpleType(Boolean.class), true);
		addPropertyInfo("hasUniformScalingFactor", this.modelInfo.getSimpleType(Boolean.class), true);
		addPropertyInfo("hasUniformValueType", this.modelInfo.getSimpleType(Boolean.class), true);
		addPropertyInfo("uniformCurrencyUnit", this.modelInfo.getSimpleType(String.class), true);
		addPropertyInfo("uniformCurrencyUnitScaling", this.modelInfo.getSimpleType(String.class), true);
		// The scaling factor is the only Integer property here; the other uniform values are
		// Strings.
		addPropertyInfo("uniformScalingFactor", this.modelInfo.getSimpleType(Integer.class), true);
		addPropertyInfo("uniformValueType", this.modelInfo.getSimpleType(String.class), true);
		// The cell info also declares a presentation property; each class info registers its own.
		addPropertyInfo("presentation", this.modelInfo.getSimpleType(String.class), true);
	}

}
