/*
 * Declares a system service that also writes validation data, and registers its service type,
 * which ties this interface to its description interface and to
 * ServiceDescriptionValidationDataWriter as the class to instantiate.
 */
package com.sap.ip.bi.base.application.service.base;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.IValidationDataWriter;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.service.base.impl.ServiceDescriptionValidationDataWriter;

public interface IServiceValidationDataWriter extends ISystemService, IValidationDataWriter {

	public static final ServiceType<IServiceValidationDataWriterServiceDescription,IServiceValidationDataWriter> SERVICE_TYPE =
			ServiceType.create("SERVICE_VALIDATION_DATA_WRITER", IServiceValidationDataWriter.class,
					IServiceValidationDataWriterServiceDescription.class, ServiceDescriptionValidationDataWriter.class);


    /**
     * Holds the very same ServiceType object as SERVICE_TYPE, so identity checks against either
     * constant match.
     */
    @Deprecated // Use SERVICE_TYPE instead
	public static final ServiceType<IServiceValidationDataWriterServiceDescription,IServiceValidationDataWriter> SERVICE_VALIDATION_DATA_WRITER = SERVICE_TYPE;
}
