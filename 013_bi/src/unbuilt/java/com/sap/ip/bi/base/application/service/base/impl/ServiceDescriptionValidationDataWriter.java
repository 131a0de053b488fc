/*
 * Description for the validation-data writer service. Its no-argument constructor passes
 * IServiceValidationDataWriter.SERVICE_TYPE to the base, so the type is never null and the class
 * can be instantiated without arguments.
 */
package com.sap.ip.bi.base.application.service.base.impl;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;
import com.sap.ip.bi.base.application.service.base.IServiceValidationDataWriter;
import com.sap.ip.bi.base.application.service.base.IServiceValidationDataWriterServiceDescription;

public class ServiceDescriptionValidationDataWriter extends BaseSystemServiceDescription implements IServiceValidationDataWriterServiceDescription {

	public ServiceDescriptionValidationDataWriter() {
		super(IServiceValidationDataWriter.SERVICE_TYPE);
	}

}
