/*
 * Acts as the root application object of a session: the constructor registers it in a static set
 * of live instances and builds its properties access, settings and service management.
 * initialization() then opens the settings, starts a statistics step and reads a property so the
 * master system settings service is created. Most getters forward to the settings object and the
 * service calls forward to ServiceManagement, so both work only between construction and
 * destroy(), which nulls them. Property lookups ask the master system service first and fall back
 * to fixed defaults. destroy() may be called more than once and ignores the later calls.
 */
package com.sap.ip.bi.base.application.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.IApplicationEnvironmentBase;
import com.sap.ip.bi.base.application.IApplicationServiceDescription;
import com.sap.ip.bi.base.application.IApplicationUser;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.environment.IMasterSystemSettingsService;
import com.sap.ip.bi.base.application.environment.IMasterSystemSettingsServiceDescription;
import com.sap.ip.bi.base.application.environment.IPropertiesAccess;
import com.sap.ip.bi.base.application.environment.IPropertiesProvider;
import com.sap.ip.bi.base.application.environment.impl.GenericPropertiesAccess;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.ISystemMessageManager;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.message.impl.MessageBase;
import com.sap.ip.bi.base.application.message.impl.MessageManager;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.IServiceBehaviour;
import com.sap.ip.bi.base.application.service.IServiceCreationError;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.service.base.BaseServiceAlpha;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.base.application.statistic.StatisticEventType;
import com.sap.ip.bi.base.application.statistic.StatisticHandleType;
import com.sap.ip.bi.base.event.IEventSourceHelper;
import com.sap.ip.bi.base.service.cache.ICache;
import com.sap.ip.bi.base.service.connection.IConnectionPool;
import com.sap.ip.bi.base.service.connection.IConnectorLandscape;
import com.sap.ip.bi.base.service.formatter.ICalendarDayFormatter;
import com.sap.ip.bi.base.service.formatter.IDateTimeFormatter;
import com.sap.ip.bi.base.service.formatter.IFormatter;
import com.sap.ip.bi.base.service.formatter.IFormatterFactory;
import com.sap.ip.bi.base.service.formatter.INumberFormatter;
import com.sap.ip.bi.base.service.formatter.INumberFormatterBase;
import com.sap.ip.bi.base.service.formatter.ITimeSpanFormatter;
import com.sap.ip.bi.base.service.localization.ILocalizableText;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.logging.ILocation;
import com.sap.ip.bi.base.service.logging.ILogging;
import com.sap.ip.bi.base.service.logging.Severity;
import com.sap.ip.bi.base.service.memory.IMemoryPoolService;
import com.sap.ip.bi.base.service.memory.ISessionMemoryPool;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.util.ExceptionUtils;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;

/**
 * Root implementation of an application object.
 */
public final class Application extends BaseServiceAlpha<IApplication> implements IApplicationBase, IPropertiesProvider
{
  /**
   * Start event for application step.
   */
  static final StatisticEventType APPLICATION_STEP = StatisticEventType.create(0x30d4, "Application step", StatisticHandleType.APPLICATION);

  // APPLICATION SETTINGS //////////////////////////////////////////////////////////////////////////

  /**
   * Returns a copied array of all currently available application object instances.
   *
   * @return Array of all currently available applications.
   */
  public static IApplicationBase[] getAllApplications()
  {
    // Synchronize on instances set
    IApplicationBase[] applications = null;
    // Locks the same set that the constructor and destroy() lock, so the array is a consistent
    // snapshot that callers can walk while applications are being added or removed.
    synchronized(instances)
    {
      // Create application set
      applications = new IApplicationBase[instances.size()];
      // The array is sized to the set under the lock, so toArray fills it in place; with no live
      // applications the result is an empty array, not null.
      applications = instances.toArray(applications);
    }

    // The snapshot is separate from the set, so destroying its entries does not change what the
    // caller is iterating.
    return applications;
  }

  /**
   * Tries to destroy all application objects.
   */
  public static void destroyAllApplications()
  {
    // Synchronize on instances set
    synchronized(instances)
    {
      // Iterate and destroy all (exceptions are swallowed)
      IApplicationBase[] applications = getAllApplications();
      // Walks the snapshot rather than the set because each destroy() removes its application from
      // instances, which would break iteration of the set itself; the lock is reentrant, so the
      // nested synchronized blocks in getAllApplications and destroy run on the same thread
      // without blocking.
      for(IApplicationBase application : applications)
      {
        // Each application is destroyed in its own try, so a failure in one does not stop the
        // rest; any Throwable, errors included, is dropped.
        try
        {
          application.destroy();
        }
        catch(Throwable t)
        {
        }
      }
    }
  }

  /**
   * Static set of application instances.
   */
  private final static Set<Application> instances = new HashSet<Application>();

  // CLASS FIELDS //////////////////////////////////////////////////////////////////////////////////

  // Message manager
  private IMessageManagerBase        m_messageManager;

  // Settings
  private ApplicationSettings m_settings;

  // Remote application name
  private final Properties remoteApplicationName = new Properties();

  // Current id counter
  private int  idCounter         = 1;

  // The MasterSystemSettingsService
  private boolean masterSystemSettingsServiceSet;
  /**
   * Set only while getMasterSystemService creates the service, so that nested lookups made during
   * that creation return null instead of recursing.
   */
  private boolean m_isInMasterSystemServiceGetter;
  /**
   * Stays null when no master system alias is configured; masterSystemSettingsServiceSet still
   * records that the lookup ran, so it is attempted once.
   */
  private IMasterSystemSettingsService masterSystemSettingsService    = null;

  // Related creation date
  private final Date   creationDate = new Date();

  // Creation exception for debugging
  private final Throwable creationException = new Exception();

  // Step start event
  private IStatisticEvent statisticStepStartEvent = null;
  /**
   * Guards startApplicationStep against being re-entered while the statistic event is being
   * started.
   */
  private boolean inStepStartPhase;

  // Application properties
  private final IPropertiesAccess m_propertiesAccess;

  // ServiceManagement
  private ServiceManagement m_serviceManagement;

  /**
   * Nesting depth of activatePreparationMode/deactivatePreparationMode; any value above zero means
   * preparation mode is active.
   */
  private int preparationModeActiveCounter=0;

  // CONSTRUCTOR ///////////////////////////////////////////////////////////////////////////////////

  /**
   * Creates a new application object.
   *
   * @param serviceDescription Application service description
   */
  public Application(IApplicationServiceDescription serviceDescription)
  {
    super(serviceDescription.getSessionAnchor(), serviceDescription);

    // The check follows super() because the constructor call must come first; the session id, ids
    // and event helpers at the end of the class all read this anchor.
    if (getSessionAnchor() == null)
    {
      throw new IllegalArgumentException("Session anchor must be set");
    }

    Properties properties=serviceDescription.getProperties();
    // The properties access is given this object as its provider together with the description's
    // properties; getProperties() hands out this instance.
    m_propertiesAccess=new GenericPropertiesAccess(this,properties);

    // Create settings
    m_settings = new ApplicationSettings(serviceDescription);

    // Create service manager
    m_serviceManagement = new ServiceManagement(this, true);

    // Register application
    synchronized(instances)
    {
      // From here on the application is visible to getAllApplications and destroyAllApplications
      // until destroy() removes it.
      instances.add(this);
    }

    // The logging location comes from the settings, so this must follow the settings creation
    // above.
    if (getLoggingLocation() != null)
    {
      // The generic message key takes the free text as its single argument.
      ILocalizableText logMessage = getLocalization().getLocalizableText(MessageBase.class, "EmptyMessage", new Object[]
        {
          "Created Application with ID " + getSessionId()
        });
      getLoggingLocation().log(Severity.DEBUG, logMessage);
    }
  }

  /**
   * Returns always <code>true</code>.
   * 
   * @return Always <code>true</code>.
   */
  @Override
  public boolean isApplicable()
  {
    return true;
  }

  // INTERNAL //////////////////////////////////////////////////////////////////////////////////////

  /**
   * {@inheritDoc}
   */
  @Override
  public void initialization()
  {
    // The settings are opened before the step starts because startApplicationStep uses the
    // statistic manager and the property access; initialization of the settings follows
    // afterwards.
    m_settings.open(this);
    startApplicationStep();
    m_settings.initialize(this);

    // Reading a property triggers the lazy creation of the master system service
    getProperties().getStringValue("MASTER_SYSTEM_SERVER_NAME");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void destroy()
  {
    // destroy() nulls m_serviceManagement in its finally block, so null here means the object is
    // already destroyed and a second call returns at once.
    if (m_serviceManagement == null)
    {
      // Already destroyed! This method must be tolerant in that case
      return;
    }

    // Logged before teardown, while the settings and their logging location are still in place.
    if (getLoggingLocation() != null)
    {
      ILocalizableText logMessage = getLocalization().getLocalizableText(MessageBase.class, "EmptyMessage", new Object[]
        {
          "Destroying Application with ID " + getSessionId()
        });
      getLoggingLocation().log(Severity.DEBUG, logMessage);
    }

    // Each stage has its own try so a failure does not skip the later stages; the step ends first
    // because endApplicationStep reads the statistic manager from the settings, which are closed
    // last.
    try
    {
      // End step
      try
      {
        endApplicationStep();
      }
      catch(Throwable t)
      {
        if (getLoggingLocation() != null)
        {
          getLoggingLocation().catching(t);
        }
      }

      // Destroy service manager
      try
      {
        // Services are torn down before the settings are closed.
        m_serviceManagement.destroy();
      }
      catch(Throwable t)
      {
        if (getLoggingLocation() != null)
        {
          getLoggingLocation().catching(t);
        }
      }

      // End settings
      try
      {
        m_settings.close();
      }
      catch(Throwable t)
      {
        if (getLoggingLocation() != null)
        {
          getLoggingLocation().catching(t);
        }
      }

      // Remove from instances set
      synchronized(instances)
      {
        // Reached even when earlier stages failed, because their exceptions are caught above.
        instances.remove(this);
      }
    }

    finally
    {
      // NULL fields
      m_serviceManagement = null;
      // The finally block clears the fields even if a Throwable escapes the try; afterwards
      // getters that go through getSettings() throw NullPointerException.
      m_settings          = null;
      masterSystemSettingsService   = null;
      m_messageManager    = null;

      // The superclass is destroyed last, after this class has released its own parts.
      super.destroy();
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void startApplicationStep()
  {
    // The flag blocks re-entry while startEvent runs; it is cleared again on every path.
    if(!inStepStartPhase) {
      inStepStartPhase = true;
      if (getApplication() == this)
      {
        // Only one step event is open at a time; a call while one is open only resets the flag.
        if (statisticStepStartEvent == null)
        {
          // The event is kept until endApplicationStep ends it.
          statisticStepStartEvent = getStatisticManagerBase().startEvent(APPLICATION_STEP);

          // Cleared as soon as the event exists; a nested call from the property reads below sees
          // the open event and returns without effect.
          inStepStartPhase = false;

          // A non-empty trace id means tracing is active and is reported to the user as an info
          // message.
          String traceId=getProperties().getStringValue("RSTT_TRACE_ID");
          if (traceId!=null && traceId.length()>0)
          {
            IMessage message = getMessageManagerBase().createMessage(Level.INFO, getClass(), "TraceActive", new Object[]
              {
                traceId
              });
            // Marked not suppressible so the message is always added.
            message.setSuppressible(false);
            getMessageManagerBase().addMessage(message);
          }

          // Host and user name are reported only in debug mode or with an active trace; for
          // example, debug off and an empty trace id add nothing.
          if (isDebugMode() || (traceId!=null && traceId.length()>0))
          {
            // Reports the application server host taken from the master system properties, when
            // present.
            String host= getProperties().getStringValue("MASTER_SYSTEM_SERVER_NAME");
            if (host!=null && host.length()>0)
            {
              IMessage message = getMessageManagerBase().createMessage(Level.INFO, MessageBase.class, "EmptyMessage", new Object[]
                {
                  "ABAP Application Server: "+host
                });
              message.setSuppressible(false);
              getMessageManagerBase().addMessage(message);
            }

            // Reports the user name on the master system, when present.
            String abapUserName=getProperties().getStringValue("MASTER_SYSTEM_USER_NAME");
            if (abapUserName!=null && abapUserName.length()>0)
            {
              IMessage message = getMessageManagerBase().createMessage(Level.INFO, MessageBase.class, "EmptyMessage", new Object[]
                {
                  "ABAP User Name: "+abapUserName
                });
              message.setSuppressible(false);
              getMessageManagerBase().addMessage(message);
            }

          }
        }
        else
        {
          // A step event is already open, so only the guard is released.
          inStepStartPhase = false;
        }
      }
      else
      {
        getApplication().startApplicationStep();
        inStepStartPhase = false;
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void endApplicationStep()
  {
    // Ends only the event opened by startApplicationStep; with no open event nothing happens, so
    // repeated calls are harmless.
    if ((getApplication() == this) && (statisticStepStartEvent != null))
    {
      getStatisticManager().endEvent(statisticStepStartEvent);
      // The statistic step is closed after its event has ended.
      getStatisticManager().stepClose();
      // Clearing the event lets the next startApplicationStep open a new one.
      statisticStepStartEvent = null;
    }
  }

  // IServiceManagement ////////////////////////////////////////////////////////////////////////////

  /**
   * {@inheritDoc}
   */
  @Override
  public IService createService(IServiceDescription serviceDescription, Object owner)
  {
    // Every service call forwards to m_serviceManagement, which is null after destroy(), so these
    // then throw NullPointerException.
    return m_serviceManagement.createService(serviceDescription, owner);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IService createService(IServiceDescription serviceDescription, Object owner, boolean graceful)
  {
    return m_serviceManagement.createService(serviceDescription, owner, graceful);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IService createService(ServiceType serviceType, Object owner, boolean graceful)
  {
    return m_serviceManagement.createService(serviceType, owner, graceful);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IService createService(ServiceType serviceType, Object owner)
  {
    return m_serviceManagement.createService(serviceType, owner);
  }

  /**
   * {@inheritDoc}
   */
  public List<? extends IService> createAndPrepareMultipleService(List<? extends IServiceDescription> serviceDescriptions, Object owner)
  {
    return m_serviceManagement.createAndPrepareMultipleService(serviceDescriptions, owner);
  }

  /**
   * {@inheritDoc}
   */
  public List<? extends IService> createAndPrepareMultipleService(List<? extends IServiceDescription> serviceDescriptions, List<Object> owners)
  {
    return m_serviceManagement.createAndPrepareMultipleService(serviceDescriptions, owners);
  }

  /**
   * {@inheritDoc}
   */
  public IServiceCreationError getLastServiceCreationError()
  {
    // Returns whatever ServiceManagement recorded for its last failed creation.
    return m_serviceManagement.getLastServiceCreationError();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IService getShareableService(IServiceDescription serviceDescription, Object owner)
  {
    return m_serviceManagement.getShareableService(serviceDescription, owner);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void releaseService(IService service, Object owner)
  {
    m_serviceManagement.releaseService(service, owner);
  }

  /**
   * {@inheritDoc}
   */
  public void releaseAndPrepareMultipeSerices(List<? extends IService> services, Object owner)
  {
    m_serviceManagement.releaseAndPrepareMultipeSerices(services, owner);
  }

  /**
   * {@inheritDoc}
   */
  public void releaseAndPrepareMultipeSerices(List<? extends IService> services, List<Object> owners)
  {
    m_serviceManagement.releaseAndPrepareMultipeSerices(services, owners);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setBehaviour(ServiceType serviceType, IServiceBehaviour behaviour)
  {
    m_serviceManagement.setBehaviour(serviceType, behaviour);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IServiceBehaviour getBehaviour(ServiceType serviceType)
  {
    return m_serviceManagement.getBehaviour(serviceType);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addSupportInformation(IDomWriter domWriter)
  {
    m_serviceManagement.addSupportInformation(domWriter);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addServiceInformation(IDomWriter domWriter)
  {
    m_serviceManagement.addServiceInformation(domWriter);
  }

  // INTERNAL //////////////////////////////////////////////////////////////////////////////////////

  @Override
  public final String getRemoteSystemApplicationName(String systemAlias)
  {
    // A null alias maps to the empty-string key because Properties, being a Hashtable, rejects
    // null keys; the setter uses the same mapping.
    if (systemAlias == null)
    {
      return this.remoteApplicationName.getProperty("");
    }
    return this.remoteApplicationName.getProperty(systemAlias);
  }

  @Override
  public final void setRemoteSystemApplicationName(String systemAlias, String remoteName)
  {
    if (systemAlias == null)
    {
      // remoteName must not be null, since Properties also rejects null values.
      this.remoteApplicationName.put("", remoteName);
    }
    else
    {
      this.remoteApplicationName.put(systemAlias, remoteName);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final int getNewId()
  {
    // getApplication() returns this, so the counter here is the one that hands out ids.
    if (getApplication() == this)
    {
      // Post-increment: the first call returns 1, the next 2; after Integer.MAX_VALUE the value
      // wraps to negative.
      return idCounter++;
    }
    else
    {
      return getApplication().getNewId();
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object getProperty(String propertyName)
  {
    // CREATION_TIME is answered locally without the master service and returns the creation Date
    // itself.
    if ("CREATION_TIME".equals(propertyName))
    {
      return creationDate;
    }

    // Start to get the property from the master system settings service
    Object value = null;
    // The service may be null when no alias is set or while the service is still being created;
    // the value then stays null and the defaults below apply.
    if (getMasterSystemService() != null)
    {
      value = getMasterSystemService().getProperty(propertyName);
    }
    // If the value is not set yet, try to get a default value
    if (value == null)
    {

      // Defaults apply only when the master service gave no value; for example
      // NUMBER_DECIMAL_SEPARATOR_SYMBOL yields '.', and a name with no default yields null.
      if ("DATE_FORMAT_MASK".equals(propertyName)) {
        return "dd.MM.yyyy";
      } else if ("DISPLAY_MIXED_VALUES".equals(propertyName)) {
        return Boolean.FALSE;
      } else if ("DISPLAY_VALUE_DIFF0".equals(propertyName)) {
        return "DIF0";
      } else if ("DISPLAY_VALUE_MIXED_VALUE".equals(propertyName)) {
        return "*";
      } else if ("DISPLAY_VALUE_NO_AUTHORIZATION".equals(propertyName)) {
        return "NO_AUTHORIZATION";
      } else if ("DISPLAY_VALUE_NOT_EXIST".equals(propertyName)) {
        return "NOT_EXIST";
      } else if ("DISPLAY_VALUE_OVERFLOW".equals(propertyName)) {
        return "OVERFLOW";
      } else if ("MASTER_SYSTEM_SERVER_NAME".equals(propertyName) && "MASTER_SYSTEM_STANDARD_TRANSPORT_SYSTEM".equals(propertyName)) {
        return Boolean.FALSE;
      } else if ("MASTER_SYSTEM_USER_NAME".equals(propertyName)) {
        // Falls back to the logged-in user's name from the user context.
        return getUserContext().getUserName();
      } else if ("MAX_JAVA_THREADS".equals(propertyName)) {
        // A default of 10 threads.
        return new Integer(10);
      } else if ("NUMBER_DECIMAL_SEPARATOR_SYMBOL".equals(propertyName)) {
        return new Character('.');
      } else if ("NUMBER_GROUP_SEPARATOR_SYMBOL".equals(propertyName)) {
        return new Character(',');
      } else if("DATA_VALIDATION".equals(propertyName)) {
        return Boolean.FALSE;
      } else if("BICS_WARM_UP_CACHE_FOR_BINDING".equals(propertyName)) {
        return Boolean.FALSE;
      } else if("TIME_FORMAT_MASK".equals(propertyName)) {
        return "HH:mm:ss";
      }
    }

    // Either the master system's value or null.
    return value;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Properties getCachedProperties()
  {
    // Without a master service a new empty Properties is returned each time, so changes to it are
    // not kept.
    if (getMasterSystemService() != null)
    {
      return getMasterSystemService().getCachedProperties();
    }
    return new Properties();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Properties getAllProperties(boolean putIntoCache)
  {
    if (getMasterSystemService() != null)
    {
      // The putIntoCache flag is passed on; without a master service an empty Properties comes
      // back.
      return getMasterSystemService().getAllProperties(putIntoCache);
    }
    return new Properties();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isShareable()
  {
    return false;
  }

  public boolean isDataValidationActive()
  {
    // Trace mode is read as a bit mask: exactly 2, or bit 4 set, turns validation on. For example
    // 6 gives 6&4=4, so true; 3 gives neither and then depends on the DATA_VALIDATION property.
    return getServiceDescription().getTraceMode()==2
      || ((getServiceDescription().getTraceMode()&4)==4)
      || getProperties().getBooleanValue("DATA_VALIDATION");
  }


  /**
   * Returns the master system settings service.
   *
   * @return Master system settings service
   */
  IMasterSystemSettingsService getMasterSystemService()
  {
    // The lookup is done once; after that the stored result, possibly null, is returned.
    if (!this.masterSystemSettingsServiceSet)
    {
      // Nested calls made while the service is being created return null, so getProperty falls
      // back to its defaults instead of recursing.
      if (this.m_isInMasterSystemServiceGetter)
        return null;

      this.m_isInMasterSystemServiceGetter = true;

      String alias = getMasterSystemAlias();

      if (alias != null)
      {
        // The description is created for the root application.
        IMasterSystemSettingsServiceDescription serviceDesc = IMasterSystemSettingsService.SERVICE_TYPE.createServiceDescription(
          getApplication());

        serviceDesc.setSystemAlias(alias);

        // The static-cache flag is taken from the settings.
        serviceDesc.setUseStaticCache(getUseStaticCache());

        this.masterSystemSettingsService = serviceDesc.createService(this, this);
      }
      // If createService throws, neither flag is reset: later calls keep returning null because
      // the guard is still set.
      this.masterSystemSettingsServiceSet = true;
      this.m_isInMasterSystemServiceGetter = false;
    }
    return this.masterSystemSettingsService;
  }


  /**
   * Starts new thread.
   *
   * @param threadClass Class of the thread to start
   * @param constructorParameters Constructor parameter values
   * @return New thread instance.
   */
  @Override
  public Thread startThread(Class<?> threadClass, Object[] constructorParameters)
  {
    // Delegates to the thread pool obtained for this application.
    return ThreadPool.getInstance(this).startThread(threadClass, constructorParameters);
  }

  @Override
  public ILocation getDefaultLoggingLocation()
  {
    return getLoggingLocation();
  }

  // UNDOCUMENTED //////////////////////////////////////////////////////////////////////////////////

  /**
   * {@inheritDoc}
   */
  @Override
  public final IApplicationServiceDescription getServiceDescription()
  {
    // The constructor passes an IApplicationServiceDescription to super, which this cast relies
    // on.
    return (IApplicationServiceDescription)super.getServiceDescription();
  }

  @Override
  public IPropertiesAccess getProperties()
  {
    return m_propertiesAccess;
  }

  @Override
  public final IStatisticManagerBase getStatisticManager()
  {
    // These getters all forward to the settings object, so they throw NullPointerException once
    // destroy() has cleared it.
    return getSettings().getStatisticManager();
  }

  @Override
  public TimeZone getGmtTimeZone()
  {
    return getSettings().getGmtTimeZone();
  }

  @Override
  public ICache getCachingService()
  {
    return getSettings().getCachingService();
  }

  @Override
  public final boolean isProfilingActive()
  {
    // Profiling state is read from the settings' statistic manager.
    return getSettings().getStatisticManager().isProfilingActive();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ILogging getLoggingService()
  {
    return getSettings().getLoggingService();
  }


  @Override
  public IApplicationUser getUserContext()
  {
    return getSettings().getUserContext();
  }

  @Override
  public boolean hasSystemMessageAccessOptimization()
  {
    return getSettings().hasSystemMessageAccessOptimization();
  }

  @Override
  public boolean useDebugMode()
  {
    return getSettings().useDebugMode();
  }

  @Override
  public boolean useProfilingMode()
  {
    return getSettings().useProfilingMode();
  }

  @Override
  public boolean hasMessageDebugging()
  {
    return getSettings().hasMessageDebugging();
  }

  @Override
  public IObjectFactory getObjectFactory()
  {
    // Taken from a static singleton rather than the settings, so it does not depend on m_settings.
    return ObjectFactoryService.getInstance();
  }

  @Override
  public ILocation getLoggingLocation()
  {
    return getSettings().getLoggingLocation();
  }

  @Override
  public IConnectorLandscape getConnectorLandscape()
  {
    return getSettings().getConnectorLandscape();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final IConnectionPool getConnectionPool()
  {
    return getSettings().getConnectionPool();
  }

  @Override
  public final boolean isDebugMode()
  {
    // isDebugMode, isInDebugMode and useDebugMode all return the same settings value.
    return getSettings().useDebugMode();
  }

  @Override
  public ILogging getLogging()
  {
    return getSettings().getLoggingService();
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isInDebugMode()
  {
    return getSettings().useDebugMode();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getDebugLevel()
  {
    return getSettings().getDebugLevel();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getTraceMode()
  {
    // This is the settings' trace mode, whereas isDataValidationActive reads the trace mode from
    // the service description.
    return getSettings().getTraceMode();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isTraceModeReplay()
  {
    // Bit 8 means replay; for example, trace mode 9 gives 9&8=8, so true.
    return (getTraceMode() & 8) > 0;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isTraceModeRecord()
  {
    // Bit 1 or bit 2 means record: trace mode 2 gives true, 4 gives false.
    return ((getTraceMode() & 1) > 0)
        || ((getTraceMode() & 2) > 0);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean hasSystemMessageAccessOnStepClose()
  {
    // Returns the same settings flag as hasSystemMessageAccessOptimization.
    return getSettings().hasSystemMessageAccessOptimization();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final IApplicationUser getUser()
  {
    return getSettings().getUserContext();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final ILocalization getLocalization()
  {
    return getSettings().getLocalizationService();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ILocalization getLocalizationService()
  {
    return getSettings().getLocalizationService();
  }

  @Override
  public ILocalization getDataLocalizationService()
  {
    return getSettings().getDataLocalizationService();
  }

  @Override
  public ILocalization getUiLocalizationService()
  {
    return getSettings().getUiLocalizationService();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final Locale getLocale()
  {
    return getSettings().getLocale();
  }

  @Override
  public Locale getDataLocale()
  {
    return getSettings().getDataLocale();
  }

  @Override
  public Locale getUiLocale()
  {
    return getSettings().getUiLocale();
  }


  /**
   * Returns the master system alias.
   *
   * @return Master system alias
   */
  @Override
  public final String getMasterSystemAlias()
  {
    return getSettings().getMasterSystemAlias();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean useMasterSystem()
  {
    return getSettings().useMasterSystem();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IStatisticManagerBase getStatisticManagerBase()
  {
    return getSettings().getStatisticManager();
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public final ISystemMessageManager getSystemMessageManager()
  {
    return getSettings().getSystemMessageManager();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ICalendarDayFormatter getCalendarDayFormatter()
  {
    return getSettings().getCalendarDayFormatter();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IFormatterFactory getFormatterFactory()
  {
    return getSettings().getFormatterFactory();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IDateTimeFormatter getDateTimeFormatter()
  {
    return getSettings().getDateTimeFormatter();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ITimeSpanFormatter getTimeSpanFormatter()
  {
    return getSettings().getTimeSpanFormatter();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IFormatter getFormatter(ValueType valueType)
  {
    return getSettings().getFormatter(valueType);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public INumberFormatter getNumberFormatter()
  {
    return getSettings().getNumberFormatter();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public INumberFormatter getIntegerFormatter()
  {
    return getSettings().getIntegerFormatter();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public char getNumberDecimalChar()
  {
    // Always throws; callers have to read the character from the settings.
    throw new UnsupportedOperationException("Get getSettings().getNumberDecimalChar() instead");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public char getNumberGroupingChar()
  {
    // Always throws; the grouping character also comes from the settings.
    throw new UnsupportedOperationException("Get getSettings().getNumberGroupingChar() instead");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public TimeZone getTimeZone()
  {
    return getSettings().getTimeZone();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public INumberFormatterBase createNumberFormatter()
  {
    return getSettings().createNumberFormatter();
  }

  /**
   * {@inheritDoc}
   */
  public IMemoryPoolService getGlobalMemoryPool()
  {
    return getSettings().getGlobalMemoryPool();
  }

  /**
   * {@inheritDoc}
   */
  public ISessionMemoryPool getSessionMemoryPool()
  {
    return getSettings().getSessionMemoryPool();
  }

  /**
   * {@inheritDoc}
   */
  public boolean getUseStaticCache()
  {
    return getSettings().getUseStaticCache();
  }

  @Override
  public IApplicationBase getApplication()
  {
    // Returns this, so the application is its own root for getNewId, startApplicationStep and
    // endApplicationStep.
    return this;
  }

  @Override
  public IServiceManagement getServiceManager() {
    // Null once destroy() has run.
    return m_serviceManagement;
  }

  @Override
  public void releaseService(Object owner)
  {
    // Always throws; releasing requires the service as well, via releaseService(IService, Object).
    throw new UnsupportedOperationException();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IMessageManagerBase getMessageManagerBase()
  {
    // Created lazily on first use; destroy() nulls it, so a later call builds a new manager.
    if (m_messageManager == null)
    {
      m_messageManager = new MessageManager(this);
    }
    return m_messageManager;
  }

  public IApplicationEnvironmentBase getSettings()
  {
    // The settings object behind most getters of this class; null after destroy().
    return m_settings;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString()
  {
    String result = "Application\n";
    result += "-----------\n";
    result += "  +- Created at: " + creationDate + "\n";
    // User and locale come from the settings, so this fails after destroy().
    result += "  +- User:       " + getUser().getUserName() + "\n";
    result += "  +- Locale:     " + getLocale() + "\n";
    result += "\n";

    // Stack trace
    if (creationException != null)
    {
      // The exception created with the object records where it was constructed; its formatted
      // trace is appended for debugging.
      String creationStackTrace = ExceptionUtils.getStackTraceFormatted(creationException,
                                                                        "Object created",
                                                                        "com.sap.ip.bi.");
      if (creationStackTrace != null)
      {
        result += creationStackTrace + "\n";
      }
    }
    return result;
  }

  /**
   * {@inheritdoc}
   */
  @Override
  public void activatePreparationMode() {
    // Calls nest: two activations and one deactivation leave the mode active.
    preparationModeActiveCounter++;
  }

  /**
   * {@inheritdoc}
   */
  @Override
  public boolean isInPreparationMode() {
    // True while activations outnumber deactivations.
    return preparationModeActiveCounter > 0;
  }

  /**
   * {@inheritdoc}
   */
  @Override
  public void deactivatePreparationMode() {
    // Has to be paired with an earlier activatePreparationMode call to keep the count balanced.
    preparationModeActiveCounter--;
  }

  @Override
  public boolean supportsVersion(int requestedVersion) {
    // With the property absent the default 999999 applies, so any request up to 999999 passes;
    // with the property set to 3, a request for 5 fails.
    if (getProperties().getIntegerValue("APPLICATION_FEATURES_VERSION", 999999) >= requestedVersion) {
      return true;
    }
    else {
      return false;
    }
  }

  public boolean supportsClientVersion(int requestedVersion) {
    // Same rule for client features, with the same default of 999999.
    if (getProperties().getIntegerValue("CLIENT_FEATURES_VERSION", 999999) >= requestedVersion) {
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  public IEventSourceHelper createEventSourceHelper(Object eventSource)
  {
    // The remaining methods forward to the session anchor, which the constructor requires to be
    // non-null.
    return getSessionAnchor().createEventSourceHelper(eventSource);
  }

  @Override
  public int createId()
  {
    return getSessionAnchor().createId();
  }

  @Override
  public boolean isTracingActive()
  {
    return getSessionAnchor().isTracingActive();
  }

  @Override
  public int lookup(int parentId, String name)
  {
    return getSessionAnchor().lookup(parentId, name);
  }

  @Override
  public String getSessionId()
  {
    return getSessionAnchor().getSessionId();
  }

}
