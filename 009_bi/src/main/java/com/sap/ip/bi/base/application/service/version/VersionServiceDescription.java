/*
 * Default description of the version service; its no-argument constructor binds it to
 * IVersionService.SERVICE_TYPE, which in turn names this class as the description implementation.
 */
package com.sap.ip.bi.base.application.service.version;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;

/**
 *  The default IVersionServiceDescription implementation.
 */
public class VersionServiceDescription
	extends BaseSystemServiceDescription<IVersionService>
	implements IVersionServiceDescription
{
	public VersionServiceDescription() 
	{
		super( IVersionService.SERVICE_TYPE);
	}


}
