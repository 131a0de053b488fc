package com.sap.ip.bi.base.application.service.base;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

/**
 * Description of the service that writes validation data.
 */
public interface IServiceValidationDataWriterServiceDescription extends ISystemServiceDescription {

}
