/*
 * Describes the provider node factory service to the base service framework, tying the description
 * to IOsProviderNodeFactoryService through that interface's service-type key; no other settings
 * are made.
 */
package com.sap.ip.bi.bics.objectservices.provider.impl;

import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNodeFactoryService;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNodeFactoryServiceDescription;

/**
 * A service description for {@link IOsProviderNodeFactoryService} service.
 */
public class OsProviderNodeFactoryServiceDescription extends BaseServiceDescription<IOsProviderNodeFactoryService>
    implements IOsProviderNodeFactoryServiceDescription
{
	/**
	 * Construct {@link OsProviderNodeFactoryServiceDescription}.
	 */
	public OsProviderNodeFactoryServiceDescription()
	{
		// The interface's type key is the sole argument passed to the base constructor.
		super(IOsProviderNodeFactoryService.SERVICE_TYPE);
	}
}
