/*
 * Declares variable model class metadata. After the base constructor runs, it registers six
 * properties, four typed as String and two as Boolean.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.metadata;

import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata.BaseModelInfo;

public class BicsCMIVariableInfo extends BicsCMIBaseModelClassInfo {
	public BicsCMIVariableInfo(final String pkgQualifiedClassName, final BaseModelInfo modelInfo, final Object creationContext) {
		super(pkgQualifiedClassName, modelInfo, creationContext);
		// This is the only property in this class registered with false as the third argument; the
		// other five pass true.
		addPropertyInfo("inputString", this.modelInfo.getSimpleType(String.class), false);
		addPropertyInfo("displayString", this.modelInfo.getSimpleType(String.class), true);
		addPropertyInfo("isInputEnabled", this.modelInfo.getSimpleType(Boolean.class), true);
		addPropertyInfo("isMandatory", this.modelInfo.getSimpleType(Boolean.class), true);

		addPropertyInfo("type", this.modelInfo.getSimpleType(String.class), true);
		addPropertyInfo("valueType", this.modelInfo.getSimpleType(String.class), true);
	}
}
