package com.sap.ip.bi.base.application.service.base;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.environment.IPropertiesAccess;
import com.sap.ip.bi.base.application.environment.IPropertiesProvider;
import com.sap.ip.bi.base.application.environment.impl.GenericPropertiesAccess;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.impl.MessageManager;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticHandle;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.base.application.statistic.StatisticEventType;
import com.sap.ip.bi.base.application.statistic.StatisticHandleType;
import com.sap.ip.bi.base.service.logging.ILocation;

import java.util.Properties;

/**
 * The Class BaseService.
 * 
 * @param <S>
 *            the generic class of the actual service
 */
public abstract class BaseService<S extends IService> extends BaseServiceAlpha<S> implements IServiceBase,
		IPropertiesProvider
{

	/** The m_service management. */
	private final IServiceManagement m_serviceManagement;

	/** The m_message manager base. */
	private IMessageManagerBase m_messageManager;

	/** The m_statistic manager. */
	private IStatisticManagerBase m_statisticManager;

	/** The m_properties access. */
	private IPropertiesAccess m_propertiesAccess;

	/**
	 * Creates the service for the given application.
	 * 
	 * @param serviceDescription
	 * @param application
	 */
	public BaseService(IServiceDescription<S> serviceDescription, IApplicationBase application)
	{
		// The application is handed up as the session anchor, and getApplication casts it back.
		super(application, serviceDescription);
		m_serviceManagement = application.getServiceManager();
		m_propertiesAccess = application.getProperties();
		m_statisticManager = application.getStatisticManagerBase();
		// Description-specific properties are layered over the application properties. With no
		// description, or no properties, the application's properties are used unchanged.
		final Properties properties = serviceDescription != null ? serviceDescription.getProperties() : null;
		if (properties != null)
		{
			m_propertiesAccess = new GenericPropertiesAccess(m_propertiesAccess, properties);
		}
	}

	/**
	 * Only use this - in exceptional cases !
	 * 
	 * @param serviceDescription
	 * @param serviceManagement
	 */
	public BaseService(IServiceDescription<S> serviceDescription, IServiceManagement serviceManagement)
	{
		// No application is passed as anchor here, and the statistic manager stays null, so the
		// statistic methods must not be called on a service built this way.
		super(null, serviceDescription);
		m_serviceManagement = serviceManagement;
		final Properties properties = serviceDescription != null ? serviceDescription.getProperties() : null;
		if (properties != null)
		{
			// m_propertiesAccess is still null at this point, so the wrapper is given a null base
			// instead of application properties.
			m_propertiesAccess = new GenericPropertiesAccess(m_propertiesAccess, properties);
		}
	}

	/**
	 * Obsolete -> can be retrieved from ISession
	 * 
	 * @see com.sap.ip.bi.base.application.service.base.BaseServiceAlpha#getApplication()
	 */
	@Override
	public final IApplicationBase getApplication()
	{
		// The session anchor must be an IApplicationBase, or this cast throws ClassCastException.
		return (IApplicationBase)getSessionAnchor();
	}
	
	public final IApplicationBase getApplicationBase()
	{
		return getApplication();
	}

	/**
	 * @see com.sap.ip.bi.base.application.service.base.BaseServiceAlpha#getServiceManager()
	 */
	@Override
	protected IServiceManagement getServiceManager()
	{
		return m_serviceManagement;
	}

	@Override
	public void destroy()
	{
		// Fields are cleared before the base class detaches variables and owners. Afterwards
		// getProperties returns null, and getMessageManagerBase builds a new manager if an
		// application is still reachable.
		m_statisticManager = null;
		m_propertiesAccess = null;
		m_messageManager = null;
		super.destroy();
	}

	/**
	 * @see com.sap.ip.bi.base.application.service.IServiceBase#releaseService(java.lang.Object)
	 */
	public void releaseService(Object applicationOrServiceAnchor)
	{
		this.getApplication().releaseService(this, applicationOrServiceAnchor);
	}

	/**
	 * @see com.sap.ip.bi.base.application.environment.IPropertiesProvider#getProperty(java.lang.String)
	 */
	public Object getProperty(String key)
	{
		// This provider contributes no properties of its own; the service's properties come from
		// getProperties.
		return null;
	}

	/**
	 * @see com.sap.ip.bi.base.application.environment.IPropertiesProvider#getCachedProperties()
	 */
	public Properties getCachedProperties()
	{
		return null;
	}

	/**
	 * @see com.sap.ip.bi.base.application.environment.IPropertiesProvider#getAllProperties(boolean)
	 */
	public Properties getAllProperties(boolean useCache)
	{
		return null;
	}

	/**
	 * @return the properties of the service
	 */
	public final IPropertiesAccess getProperties()
	{
		return m_propertiesAccess;
	}

	/**
	 * @return the message manager of the application where the service has been
	 *         created.
	 */
	public IMessageManagerBase getMessageManagerBase()
	{
		// The manager is created once per service and cached. With no application, nothing is
		// created and the cached value, initially null, is returned.
		final IApplicationBase app = this.getApplication();
		if ((app != null) && (this.m_messageManager == null))
		{
			this.m_messageManager = new MessageManager(app.getMessageManagerBase(), app);
		}
		return this.m_messageManager;
	}

	/**
	 * Starts a statistic event in the scope of the service.
	 * 
	 * @param eventType
	 *            Type of the started event.
	 * @return Object which must be used to end the event.
	 */
	protected final IStatisticEvent startStatisticEvent(StatisticEventType eventType)
	{
		return m_statisticManager.startEvent(eventType);
	}

	/**
	 * Starts a statistic profiling event in the scope of the service.
	 * 
	 * @param eventText
	 *            Text comment for the event (e.g. class and method name).
	 * @return Object which must be used to end the event.
	 */
	protected final IStatisticEvent startProfilingEvent(String eventText)
	{
		return m_statisticManager.startProfilingEvent(eventText);
	}

	/**
	 * Ends a statistic event in the scope of the service.
	 * 
	 * @param event
	 *            Event which has been ended.
	 */
	protected final void endStatisticEvent(IStatisticEvent event)
	{
		m_statisticManager.endEvent(event);
	}

	/**
	 * Returns handle for a statistic property or table in the APPLICATION step.
	 * 
	 * @param handleType
	 *            Type of the handle.
	 * @param handleNumber
	 *            Number of the handle.
	 * @return Handle to be used with startEvent.
	 */
	protected final IStatisticHandle getStatisticHandle(StatisticHandleType handleType, int handleNumber)
	{
		// Handles always come from the APPLICATION step of the statistic manager.
		return m_statisticManager.getApplicationStep().getHandle(handleType, handleNumber);
	}

	/**
	 * Gets a logging location which can be used to log into the application's log.
	 * 
	 * @return Logging location.
	 */
	protected ILocation getLoggingLocation()
	{
		return getApplication().getLoggingLocation();
	}

}
