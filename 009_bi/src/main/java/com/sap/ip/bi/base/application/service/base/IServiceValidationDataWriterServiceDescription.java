package com.sap.ip.bi.base.application.service.base;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

/**
 * The system service description for the {@link IServiceValidationDataWriter} system service.
 *
 */
public interface IServiceValidationDataWriterServiceDescription
        extends ISystemServiceDescription<IServiceValidationDataWriter> {

}
