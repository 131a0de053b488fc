package com.sap.ip.bi.web.metadata.service;

import com.sap.ip.bi.base.application.service.IServiceDescription;

/**
 * Binds the service description to IMetadataDefinitionService for SERVICE_TYPE.
 */
public interface IMetadataDefinitionServiceDescription extends IServiceDescription<IMetadataDefinitionService> {
}
