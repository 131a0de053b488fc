/*
 * Service interface that combines IService and IValidationDataWriter. Its SERVICE_TYPE is created
 * from a name and the ServiceDescriptionValidationDataWriter class, which is passed as both class
 * arguments.
 */
package com.sap.ip.bi.base.application.service.base;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.IValidationDataWriter;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.service.base.impl.ServiceDescriptionValidationDataWriter;

public interface IServiceValidationDataWriter extends IService, IValidationDataWriter {

	static final ServiceType<IServiceValidationDataWriterServiceDescription, IServiceValidationDataWriter> SERVICE_TYPE = ServiceType.create("SERVICE_VALIDATION_DATA_WRITER",
			ServiceDescriptionValidationDataWriter.class, ServiceDescriptionValidationDataWriter.class);

	/**
	 * Alias holding the very same object as SERVICE_TYPE, so reference comparisons treat the two
	 * constants alike.
	 */
	@Deprecated
	static final ServiceType<IServiceValidationDataWriterServiceDescription, IServiceValidationDataWriter> SERVICE_VALIDATION_DATA_WRITER = SERVICE_TYPE;

}
