/*
 * Declares result-set model class metadata. After the base constructor runs, it registers two
 * Boolean properties for data availability and missing authorization, both with true as the third
 * argument.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.metadata;

import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata.BaseModelInfo;

public class BicsCMIResultSetInfo extends BicsCMIBaseModelClassInfo {
	public BicsCMIResultSetInfo(final String pkgQualifiedClassName, final BaseModelInfo modelInfo, final Object creationContext) {
		super(pkgQualifiedClassName, modelInfo, creationContext);
		addPropertyInfo("dataAvailable", this.modelInfo.getSimpleType(Boolean.class), true);
		addPropertyInfo("noAuthorization", this.modelInfo.getSimpleType(Boolean.class), true);
	}
}
