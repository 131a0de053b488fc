/*
 * Describes the provider gateway service to the base system-service framework, tying the
 * description to IOsProviderGateway through that interface's service-type key.
 */
package com.sap.ip.bi.bics.objectservices.provider.impl;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderGateway;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderGatewayDescription;

/**
 * Default implementation of {@link IOsProviderGatewayDescription}.
 * 
 */
public class OsProviderGatewayDescription extends BaseSystemServiceDescription<IOsProviderGateway> implements
    IOsProviderGatewayDescription
{
	/**
	 * Default constructor
	 */
	public OsProviderGatewayDescription()
	{
		// The gateway interface's SERVICE_TYPE constant is the only value handed to the base
		// class; nothing else is set here.
		super(IOsProviderGateway.SERVICE_TYPE);
	}
}
