/*
 * Serves design-time queries for one system by handing the work to a provider-side design-time
 * service. The provider service is created the first time isApplicable runs, from this service's
 * system alias and its flags for reading hierarchies and members. createQuery depends on that
 * having happened. It wraps the provider query in a DtQuery, turns provider exceptions into
 * consumer exceptions and records a profiling event. destroy hands the provider service back to
 * the application.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.base.BaseSystemService;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.IDesignTimeService;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.IDesignTimeServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.DtQuery;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDesignTimeService;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDesignTimeServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtQuery;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.exceptions.BicsDtResourceNotAuthorizedException;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.exceptions.BicsDtResourceNotFoundException;
import com.sap.ip.bi.bics.exceptions.BicsDtNotAuthorizedException;
import com.sap.ip.bi.bics.exceptions.BicsDtObjectNotFoundException;

import java.util.Locale;

public class DesignTimeService extends BaseSystemService<IDesignTimeService> implements IDesignTimeService
{

	private IProviderDesignTimeService providerService;

	@Override
	public boolean isApplicable()
	{
		// Creation is attempted on each call while no provider service exists, and the service
		// counts as applicable once one has been created.
		if (providerService == null)
		{
			String systemAlias = getSystemDescription().getSystemAlias();
			IProviderDesignTimeServiceDescription providerServiceDescription = IProviderDesignTimeService.SERVICE_TYPE.createServiceDescription(getSessionAnchor());
			providerServiceDescription.setSystemAlias(systemAlias);
			// The provider reads hierarchies and members only if this service's own description
			// asks for them.
			providerServiceDescription.setReadHierarchies(((IDesignTimeServiceDescription) getServiceDescription()).areHierarchiesRead());
			providerServiceDescription.setReadMembers(((IDesignTimeServiceDescription) getServiceDescription()).areMembersRead());
			// This service is passed as the requester; destroy releases the provider service with
			// the same pair.
			providerService = providerServiceDescription.createService(getApplication(), this);
		}
		return (providerService != null);
	}

	@Override
	public void initialization()
	{
	}

	@Override
	public boolean isShareable()
	{
		return true;
	}

	@Override
	public void setupService(IServiceDescription<?> serviceDescription, IServiceManagement serviceManagement, IApplicationBase application,
			IServiceResourceDescription systemDescription)
	{
		super.setupService(serviceDescription, serviceManagement, application, systemDescription);
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.designtime.IDesignTimeService#createQuery(java.lang.String)
	 */
	@Override
	public DtQuery createQuery(String queryName)
	{
		IStatisticEvent statEvent = getApplication().getStatisticManager().startProfilingEvent("Create design time query " + queryName);
		try
		{
			// Upper-casing with the English locale gives the same name whatever the default locale
			// is; under a Turkish locale, for example, "i" would become a dotted capital I.
			// providerService must already exist, which only isApplicable ensures.
			IProviderDtQuery providerDesignTimeQuery = providerService.createDesignTimeQuery(queryName.toUpperCase(Locale.ENGLISH));
			return new DtQuery(getApplication(), providerDesignTimeQuery);
		}
		catch (BicsDtResourceNotFoundException exception)
		{
			// The message carries the name as the caller passed it, not the upper-cased form, and
			// keeps the provider exception as its cause.
			throw new BicsDtObjectNotFoundException("QueryNotFound", new Object[]
			{ queryName }, exception);
		}
		catch (BicsDtResourceNotAuthorizedException exception)
		{
			throw new BicsDtNotAuthorizedException("QueryNotAuthorized", new Object[]
			{ queryName }, exception);
		}
		finally
		{
			// The profiling event ends whether the query is created or an exception is thrown.
			getApplication().getStatisticManager().endEvent(statEvent);
		}
	}

	@Override
	public void destroy()
	{
		super.destroy();

		// Without an application the provider service cannot be released, so the reference is
		// kept.
		if (getApplication() != null)
		{
			getApplication().releaseService(providerService, this);
			providerService = null;
		}
	}

}
