/*
 * Declares the metadata for a flat result-set table row as a model class. The constructor hands
 * the class name, model info and creation context to the base class, then registers ten properties
 * whose simple types the model info looks up from Java classes.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.metadata;

import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata.BaseModelInfo;

public class BicsCMIResultSetFlatTableRowInfo extends BicsCMIBaseModelClassInfo {
	public BicsCMIResultSetFlatTableRowInfo(final String pkgQualifiedClassName, final BaseModelInfo modelInfo, final Object creationContext) {
		super(pkgQualifiedClassName, modelInfo, creationContext);
		// Row size and position are integers. All ten registrations pass true as the third
		// argument.
		addPropertyInfo("numberOfCells", this.modelInfo.getSimpleType(Integer.class), true);
		addPropertyInfo("tableRowIndex", this.modelInfo.getSimpleType(Integer.class), true);

		addPropertyInfo("hasUniformCurrencyUnit", this.modelInfo.getSimpleType(Boolean.class), true);
		addPropertyInfo("hasUniformCurrencyUnitScaling", this.modelInfo.getSimpleType(Boolean.class), true);
		addPropertyInfo("hasUniformScalingFactor", this.modelInfo.getSimpleType(Boolean.class), true);
		addPropertyInfo("hasUniformValueType", this.modelInfo.getSimpleType(Boolean.class), true);

		// These are the String counterparts of the four Boolean flags above, in the same order.
		addPropertyInfo("uniformCurrencyUnit", this.modelInfo.getSimpleType(String.class), true);
		addPropertyInfo("uniformCurrencyUnitScaling", this.modelInfo.getSimpleType(String.class), true);
		addPropertyInfo("uniformScalingFactor", this.modelInfo.getSimpleType(String.class), true);
		addPropertyInfo("uniformValueType", this.modelInfo.getSimpleType(String.class), true);
	}
}
