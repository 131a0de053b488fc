package com.sap.ip.bi.bics.objectservices.provider;

import com.sap.ip.bi.base.application.service.IServiceDescription;

/**
 * Description of the service for the factory which creates the provider node of the specific object type.
 */
public interface IOsProviderNodeFactoryServiceDescription extends IServiceDescription<IOsProviderNodeFactoryService> {
}
