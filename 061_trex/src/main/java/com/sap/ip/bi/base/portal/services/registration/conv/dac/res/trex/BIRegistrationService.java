/*
 * Exposes the registration base as a portal service under a fixed key, storing the service context
 * at init and clearing it at destroy. Configure and release do nothing.
 */
package com.sap.ip.bi.base.portal.services.registration.conv.dac.res.trex;

import com.sap.ip.bi.base.service.registration.impl.BIRegistrationServiceBase;
import com.torberel.portal.prt.service.IService;
import com.torberel.portal.prt.service.IServiceConfiguration;
import com.torberel.portal.prt.service.IServiceContext;
import com.torberel.portal.prt.service.ServiceException;

public class BIRegistrationService extends BIRegistrationServiceBase implements IService{
	private static final String KEY = "com.sap.ip.bi.web.registration.conv.dac.res.trex.biregistrationservice";

	public String getKey() {
		return KEY;
	}

	private IServiceContext serviceContext = null;

	public final void init(IServiceContext serviceContext)
	{
		try
		{
			this.serviceContext = serviceContext;
			// Both path results are discarded, so these calls only make an exception from either
			// path lookup fail init as a ServiceException.
			serviceContext.getPublicServicePath();
			serviceContext.getPrivateServicePath();        
		}
		catch (Exception ex)
		{
			throw new ServiceException (ex);
		}
	}

	public final IServiceContext getContext()
	{
		return this.serviceContext;
	}

	public final void configure(IServiceConfiguration config)
	{
	}

	public final void destroy()
	{
		// After destroy, getContext returns null until init runs again.
		this.serviceContext = null;
	}

	public final void release()
	{
		// not used
	}
}
