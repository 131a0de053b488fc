/*
 * Declares variable processor model class metadata by registering four Boolean properties after
 * the base constructor has run.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.metadata;

import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata.BaseModelInfo;

public class BicsCMIVariableProcessorInfo extends BicsCMIBaseModelClassInfo {
	public BicsCMIVariableProcessorInfo(final String pkgQualifiedClassName, final BaseModelInfo modelInfo, final Object creationContext) {
		super(pkgQualifiedClassName, modelInfo, creationContext);
		// Each simple type comes from the inherited modelInfo field, which is read only after the
		// super call, not from the constructor parameter.
		addPropertyInfo("hasInputVariables", this.modelInfo.getSimpleType(Boolean.class), true);
		addPropertyInfo("hasChangedValues", this.modelInfo.getSimpleType(Boolean.class), true);
		addPropertyInfo("isSubmitted", this.modelInfo.getSimpleType(Boolean.class), true);
		addPropertyInfo("requiresInput", this.modelInfo.getSimpleType(Boolean.class), true);
	}
}
