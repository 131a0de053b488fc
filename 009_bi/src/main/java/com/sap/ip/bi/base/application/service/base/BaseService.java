package com.sap.ip.bi.base.application.service.base;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.environment.IPropertiesAccess;
import com.sap.ip.bi.base.application.environment.IPropertiesProvider;
import com.sap.ip.bi.base.application.environment.impl.GenericPropertiesAccess;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.impl.MessageManager;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticHandle;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.base.application.statistic.StatisticEventType;
import com.sap.ip.bi.base.application.statistic.StatisticHandleType;
import com.sap.ip.bi.base.service.logging.ILocation;

import java.util.Map;
import java.util.Properties;

/**
 * Adds the properties, statistics and message-manager support to BaseServiceAlpha. The
 * IPropertiesProvider lookups always return null here; only getProperties() gives real access.
 */
public abstract class BaseService<S extends IService> extends BaseServiceAlpha<S> implements IPropertiesProvider {

    public BaseService()
    {
    }

    /**
     * @deprecated use defaultServices instead or {@link #setupService(IServiceDescription, IServiceManagement, IApplicationBase, IServiceResourceDescription)}
     * @param serviceDescription
     * @param application
     */
    @Deprecated
    public BaseService(IServiceDescription<S> serviceDescription, IApplicationBase application)
    {
        // The application must not be null, because its service manager is read before setup.
        setupService(serviceDescription, application.getServiceManager(), application, null);
    }

    /**
     * @deprecated use defaultServices instead or {@link #setupService(IServiceDescription, IServiceManagement, IApplicationBase, IServiceResourceDescription)}
     * @param serviceDescription
     * @param serviceManagement
     */
    @Deprecated
    public BaseService(IServiceDescription<S> serviceDescription, IServiceManagement serviceManagement)
    {
        setupService(serviceDescription, serviceManagement, null, null);
    }

    /**
     * Caution: be aware that this inherits/overwrites the property access of the base service. This might
     * be NOT what you want. (Especially not, if the property collection in the service description contains
     * to many properties, namely all the properties from the base service.)
     * @param serviceDescription
     * @param serviceManagement
     * @param application
     * @param systemDescription
     */
    public void setupService(IServiceDescription<?> serviceDescription, IServiceManagement serviceManagement,
        IApplicationBase application, IServiceResourceDescription systemDescription)
    {
        // The base setup has to run first, because it binds the session anchor that
        // getSessionAnchor() reads below.
        super.setupService(serviceDescription, serviceManagement, application, systemDescription);

        // Inherit property access from application base or IApplicationVariant... should be better done in
        // generic way but attention, beware dragons.
        if (application != null) {
            // These two fields are only assigned when an application is given. Without one they
            // keep their earlier values, which are null on a fresh instance.
            m_propertiesAccess = application.getProperties();
            m_statisticManager = application.getStatisticManagerBase();
        }
        Map<Object, Object> properties = null;
        if (serviceDescription != null) {
           properties = serviceDescription.getPropertiesExt();
        }
        // The description's own properties are combined with the access taken from the
        // application. That access is passed as the base and may be null.
        if (properties != null) {
            m_propertiesAccess = GenericPropertiesAccess.createGenericPropertiesAccess(getSessionAnchor(),
                m_propertiesAccess, properties);
        }
    }

    /**
     * The fields are cleared before the base destroy runs. Repeating this on a second destroy
     * changes nothing.
     */
    public void destroy()
    {
        m_statisticManager = null;
        m_propertiesAccess = null;
        m_messageManager = null;
        super.destroy();
    }

    public void releaseService(Object owner)
    {
        // This needs an application, so setupService must have been given a non-null one.
        getApplication().releaseService(this, owner);
    }


    /**
     * Always null; see getProperties() for property access.
     */
    public Object getProperty(String name)
    {
        // For generic services not supported!
        return null;
    }

    public Properties getCachedProperties()
    {
        // For generic services not supported!
        return null;
    }

    public Properties getAllProperties(boolean addToCache)
    {
        // For generic services not supported!
        return null;
    }

    public final IPropertiesAccess getProperties()
    {
        return m_propertiesAccess;
    }


    /**
     * The manager is created on the first call after an application is set and then reused.
     * Without an application this returns whatever was created before, or null.
     */
    public IMessageManagerBase getMessageManagerBase()
    {
        IApplicationBase app = getApplication();
        if (app != null && m_messageManager == null) {
            m_messageManager = new MessageManager(app.getMessageManagerBase(), app);
        }
        return m_messageManager;
    }

    /**
     * The statistic helpers need the statistic manager that only comes from a non-null application
     * at setup.
     */
    protected final IStatisticEvent startStatisticEvent(StatisticEventType type) 
    {
    	return m_statisticManager.startEvent(type);
    }

    protected final IStatisticEvent startProfilingEvent(String profilingInformation)
    {
    	return m_statisticManager.startProfilingEvent(profilingInformation);
    }
    
    protected final void endStatisticEvent(IStatisticEvent event) 
    {
    	m_statisticManager.endEvent(event);    	
    }

    protected final IStatisticHandle getStatisticHandle(StatisticHandleType handleType, int handlePosition)
    {
    	return m_statisticManager.getApplicationStep().getHandle(handleType, handlePosition);
    }

    /**
     * Like releaseService, this requires an application.
     */
    protected ILocation getLoggingLocation()
    {
        return getApplication().getLoggingLocation();
    }
    private IMessageManagerBase m_messageManager;
    private IStatisticManagerBase m_statisticManager;
    private IPropertiesAccess m_propertiesAccess;
}
