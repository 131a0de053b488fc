package com.sap.ip.bi.base.application.service.base.impl;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;
import com.sap.ip.bi.base.application.service.base.IServiceValidationDataWriter;
import com.sap.ip.bi.base.application.service.base.IServiceValidationDataWriterServiceDescription;

/**
 * Describes how to create the {@link IServiceValidationDataWriter} system service.
 *
 */
public class ServiceDescriptionValidationDataWriter extends BaseSystemServiceDescription<IServiceValidationDataWriter>
        implements IServiceValidationDataWriterServiceDescription {

    /**
     * Constructs a description for the {@link IServiceValidationDataWriter} service type.
     */
    public ServiceDescriptionValidationDataWriter() {
        // Ties this description to the validation data writer's service type; the constructor
        // keeps no other state.
        super(IServiceValidationDataWriter.SERVICE_TYPE);
    }

}
