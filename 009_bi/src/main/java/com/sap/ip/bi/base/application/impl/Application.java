/*
 * Implements the application service of a session: it holds the per-application settings, service
 * management, service and cache bags, and properties access, and keeps a static registry of live
 * instances. setupService must run first; it builds those parts and adds the instance to the
 * registry, and initialization then opens and initializes the settings and starts the first
 * statistic step, destroying the instance again when the memory check fails. Most getters forward
 * to the settings object or the session anchor, and service creation and release forward to the
 * service management. Property lookups go to a lazily created master system settings service and
 * fall back to built-in defaults. destroy runs registered callbacks, ends the open step, tears
 * down service management and settings, leaves the registry and clears its references.
 */
package com.sap.ip.bi.base.application.impl;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.IApplicationController;
import com.sap.ip.bi.base.application.IApplicationDestroyCallback;
import com.sap.ip.bi.base.application.IApplicationEnvironmentBase;
import com.sap.ip.bi.base.application.IApplicationServiceDescription;
import com.sap.ip.bi.base.application.IApplicationUser;
import com.sap.ip.bi.base.application.bag.IApplicationCacheBag;
import com.sap.ip.bi.base.application.bag.IServiceBag;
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
import com.sap.ip.bi.base.application.service.IServiceCreationError;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.service.base.BaseServiceAlpha;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticHandle;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.base.application.statistic.StatisticEventType;
import com.sap.ip.bi.base.application.statistic.StatisticHandleType;
import com.sap.ip.bi.base.bundle.IRegistrationActivator;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.exception.NotEnoughMemoryException;
import com.sap.ip.bi.base.rsadmin.RSAdminParameter;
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
import com.sap.ip.bi.base.service.objectfactory.IObjectFactoryBase;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.util.ExceptionUtils;
import com.sap.ip.bi.util.memory.MemoryCheck;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;

/**
 * getApplication is overridden to return this and the class is final, so every getApplication() ==
 * this check in the step and id methods below holds for every instance.
 */
public final class Application extends BaseServiceAlpha<IApplication>
    implements IApplicationBase, IPropertiesProvider {

  /**
   * Statistic event types for the application step and its initialization; the numeric ids and
   * names are passed to StatisticEventType.create unchanged, each bound to the application handle
   * type.
   */
  static final StatisticEventType APPLICATION_STEP = StatisticEventType.create(
      12500, "Application step", StatisticHandleType.APPLICATION);

  static final StatisticEventType APPLICATION_INIT = StatisticEventType.create(
      12501, "Application init", StatisticHandleType.APPLICATION);

  /**
   * Four memory status event types; endApplicationStep picks one of them by commitMemoryTag 1 to
   * 4, in the order given by the comment there.
   */
  static final StatisticEventType APPLICATION_MEMORY_STATUS_BEFORE = StatisticEventType.create(
      12502, "Application Memory Status Before Step", StatisticHandleType.APPLICATION);

  static final StatisticEventType APPLICATION_MEMORY_STATUS_AFTER_EXTERNAL = StatisticEventType.create(
      12503, "Application Memory Status After External Step", StatisticHandleType.APPLICATION);

  static final StatisticEventType APPLICATION_MEMORY_STATUS_AFTER_INTERNAL = StatisticEventType.create(
      12504, "Application Memory Status After Internal Step", StatisticHandleType.APPLICATION);

  static final StatisticEventType APPLICATION_MEMORY_STATUS_NOT_ENOUGH_MEMORY = StatisticEventType.create(
      12505, "Application Not Enough Memory", StatisticHandleType.APPLICATION);

  /**
   * Registry of instances from setupService until destroy; every access in this class locks the
   * set itself.
   */
  private static final Set<IApplicationBase> instances = new HashSet<IApplicationBase>();

  /**
   * Created lazily by getMessageManagerBase and cleared by destroy.
   */
  private IMessageManagerBase messageManager;

  /**
   * Built in setupService and nulled in destroy; getSettings and every getter that forwards to it
   * depend on it being set.
   */
  private ApplicationSettings applicationSettings;

  /**
   * Remote application names keyed by system alias; a null alias is stored and read under the
   * empty-string key.
   */
  private final Properties remoteApplicationName = new Properties();

  /**
   * Next value handed out by getNewId; it starts at 1, so the first id is 1.
   */
  private int idCounter = 1;

  /**
   * True once getMasterSystemService has resolved the service, even when no alias was set and the
   * result is null; resetMasterSystemService clears it.
   */
  private boolean masterSystemSettingsServiceSet;

  /**
   * Set while getMasterSystemService is creating the service, so nested calls made during that
   * creation return null instead of recursing.
   */
  private boolean isInMasterSystemServiceGetter;

  private IMasterSystemSettingsService masterSystemSettingsService = null;

  private final Date creationDate = new Date();

  /**
   * Captured at construction and never thrown; toString prints its stack trace to show where the
   * instance was created.
   */
  private final Throwable creationException = new Exception();

  /**
   * The open application step event, or null when no step is open; startApplicationStep sets it
   * and endApplicationStep ends and clears it.
   */
  private IStatisticEvent statisticStepStartEvent = null;

  /**
   * Guards startApplicationStep against re-entry while the step event is being started.
   */
  private boolean inStepStartPhase;

  private IPropertiesAccess propertiesAccess;

  /**
   * Null before setupService and after destroy; destroy and isAlive use null as the marker that
   * the application is torn down.
   */
  private IServiceManagementInternal serviceManagement;

  /**
   * Nesting depth of preparation mode; each activatePreparationMode needs a matching
   * deactivatePreparationMode.
   */
  private int preparationModeActiveCounter = 0;

  private IServiceBag serviceBag;

  private IApplicationCacheBag cacheBag;

  private IApplicationController applicationController;

  /**
   * Union of the parameters from the application service description and those registered with the
   * registration activator.
   */
  private Set<RSAdminParameter> rsAdminParameters;

  /**
   * Created by the first registerDestroyCallback; null means no callbacks are registered.
   */
  private Set<IApplicationDestroyCallback> registeredApplicationDestroyCallbacks;
  
  /**
   * Set at the start of destroy so isAlive turns false before teardown begins, including while
   * destroy callbacks run.
   */
  private boolean destroyInProcess = false; 

  public static IApplicationBase[] getAllApplications() {
    IApplicationBase[] applications = null;
    synchronized(instances) {
      // The array is sized and filled under the lock, giving callers a snapshot that later adds or
      // removes do not change.
      applications = new IApplicationBase[instances.size()];
      applications = instances.toArray(applications);
    }
    return applications;
  }

  /**
   * Destroys each registered application while holding the registry lock. It walks a snapshot
   * because each destroy removes its application from instances; the nested locking in
   * getAllApplications and destroy succeeds since Java monitors are reentrant.
   */
  public static void destroyAllApplications() {
    synchronized(instances) { 
      IApplicationBase[] applications = getAllApplications();
      for (IApplicationBase application : applications) {
        // Any Throwable from one application is swallowed so the remaining ones are still
        // destroyed.
        try {
          application.destroy();
        } catch (Throwable t) {
          // ignored
        }
      }
    }
  }
  
  @Override
  public void setupService(IServiceDescription<?> serviceDescription, IServiceManagement serviceManagement,
      IApplicationBase application, IServiceResourceDescription systemDescription) {

    super.setupService(serviceDescription, serviceManagement, application, systemDescription);

    Map<Object, Object> properties = serviceDescription.getPropertiesExt();
    propertiesAccess = GenericPropertiesAccess.createGenericPropertiesAccess(this.getSessionAnchor(), this, properties);

    // The cast requires an application service description; any other type throws
    // ClassCastException here, before the instance is registered.
    IApplicationServiceDescription applicationServiceDescription = (IApplicationServiceDescription) serviceDescription;
    applicationSettings = new ApplicationSettings(applicationServiceDescription);
    this.serviceManagement = ServiceManagement.createServiceManagement(getSessionAnchor(), this, true);
    this.serviceBag = new ServiceBag();
    this.cacheBag = new ApplicationCacheBag();

    // Registration comes after settings, service management and bags are assigned, so an instance
    // in the registry already has them.
    synchronized(instances) {
      instances.add(this);
    }
    // The debug entry needs both a logging location and the localization service from the settings
    // built above.
    if (getLoggingLocation() != null) {
      ILocalizableText logMessage = getLocalization().getLocalizableText(MessageBase.class, "EmptyMessage",
          new Object[] { "Created Application with ID " + getSessionId() });

      getLoggingLocation().log(Severity.DEBUG, logMessage);
    }

    // The set collapses duplicates, so a parameter present in the description and also registered
    // with the activator appears once; a null list from the description is skipped.
    rsAdminParameters = new HashSet<RSAdminParameter>();
    Set<RSAdminParameter> externalRsAdminParameterList = applicationServiceDescription.getRSAdminParameters();
    if (externalRsAdminParameterList != null) {
      rsAdminParameters.addAll(externalRsAdminParameterList);
    }

    IObjectFactoryBase objectFactory = ObjectFactoryService.getInstanceBase();
    IRegistrationActivator baseActivator = objectFactory.getRegistrationActivator();
    Collection<? extends RSAdminParameter> registeredRsAdmins = baseActivator.getRegisteredRsAdmins();
    rsAdminParameters.addAll(registeredRsAdmins);

  }

  public boolean isApplicable() {
    return true;
  }

  /**
   * Settings must be opened before the step starts, since startApplicationStep reaches the
   * statistic manager through getSettings; initialize then runs with the step already open.
   */
  public void initialization() {
    applicationSettings.open(this);
    startApplicationStep();
    applicationSettings.initialize(this);

    this.getProperties().getStringValue(ApplicationProperties.PROPERTY_MASTER_SYSTEM_SERVER_NAME);

    try {
      // On failure the open step is ended with tag 4 and the exception's reason, so the
      // not-enough-memory event records that reason as its counter; the instance is then destroyed
      // and the exception rethrown, so the caller gets an application already removed from the
      // registry.
      MemoryCheck.assureCheckPoint(2);
    } catch (NotEnoughMemoryException neme) {
      // 4: not enough memory
      endApplicationStep(4, neme.getReason());
      destroy();
      throw neme;
    }

  }

  @Override
  public void destroy() {
    // Set before the early return, so even a repeated destroy, or one before setupService, leaves
    // isAlive false.
    destroyInProcess = true;
    // A null service management means setup never ran or destroy already finished, so a second
    // destroy stops here.
    if (serviceManagement == null) {
      return;
    }
    // Callbacks see the application still fully set up; an exception from one propagates out of
    // destroy before any teardown below runs.
    if (registeredApplicationDestroyCallbacks != null) {
      for (IApplicationDestroyCallback callback : registeredApplicationDestroyCallbacks) {
        callback.beforeDestroy(this);
      }
    }

    if (getLoggingLocation() != null) {
      ILocalizableText logMessage = getLocalization().getLocalizableText(MessageBase.class, "EmptyMessage",
          new Object[] { "Destroying Application with ID " + getSessionId() });
      getLoggingLocation().log(Severity.DEBUG, logMessage);
    }

    // Each teardown step has its own catch, so a failure is logged and the later steps, including
    // the registry removal, still run.
    try {
      try {
        // Ending the step first records the final statistic event while the settings and their
        // statistic manager are still reachable.
        endApplicationStep();
      } catch(Throwable t) {
        if (getLoggingLocation()!= null) {
          getLoggingLocation().catching(t);
        }        
      }
      try {
        serviceManagement.destroy();
      } catch(Throwable t) {
        if (getLoggingLocation()!= null) {
          getLoggingLocation().catching(t);
        }        
      }
      try {
        applicationSettings.close();
      } catch(Throwable t) {
        if (getLoggingLocation()!= null) {
          getLoggingLocation().catching(t);
        }        
      }
      synchronized(instances) {
        instances.remove(this);
      }
    } finally {
      // Runs whatever happened above; clearing serviceManagement makes isAlive false and turns
      // later destroy calls into no-ops.
      serviceManagement = null;
      applicationSettings = null;
      masterSystemSettingsService = null;
      messageManager = null;
      serviceBag = null;
      cacheBag = null;

      super.destroy();
    }
  }

  /**
   * Opens a statistic step event unless one is already open; a second call before
   * endApplicationStep changes nothing, so nested callers share the same step.
   */
  public void startApplicationStep() {
    if (inStepStartPhase == false) {
      // The flag is raised before startEvent so a call back into this method during that start
      // returns at once.
      inStepStartPhase = true;
      if (getApplication() == this) {
        if (statisticStepStartEvent == null) {
          statisticStepStartEvent = getStatisticManagerBase().startEvent(APPLICATION_STEP);
          // Cleared right after the event starts and before messages are added, so a nested call
          // from the message code finds the event set and returns through the else branch.
          inStepStartPhase = false;

          // A non-empty trace id adds a non-suppressible info message naming it; a null or empty
          // id adds nothing.
          String traceId = getProperties().getStringValue(ApplicationProperties.PROPERTY_RSTT_TRACE_ID);
          if (traceId != null && traceId.length() > 0) {
            IMessage message = getMessageManagerBase().createMessage(Level.INFO, this.getClass(), "TraceActive",
                new Object[] { traceId });
            message.setSuppressible(false);
            getMessageManagerBase().addMessage(message);
          }

          // Server and user names are reported only in debug mode or when a trace id is set, and
          // each one only when its property is non-empty.
          if (getSessionAnchor().isDebugMode() || (traceId != null && traceId.length() > 0)) {
            String host = getProperties().getStringValue(ApplicationProperties.PROPERTY_MASTER_SYSTEM_SERVER_NAME);
            if (host != null && host.length() > 0) {
              IMessage message = getMessageManagerBase().createMessage(Level.INFO, MessageBase.class, "EmptyMessage",
                  new Object[] { "ABAP Application Server: " + host });
              message.setSuppressible(false);
              getMessageManagerBase().addMessage(message);
            }

            String abapUserName = getProperties().getStringValue(ApplicationProperties.PROPERTY_MASTER_SYSTEM_USER_NAME);
            if (abapUserName != null && abapUserName.length() > 0) {
              IMessage message = getMessageManagerBase().createMessage(Level.INFO, MessageBase.class, "EmptyMessage",
                  new Object[] { "ABAP User Name: " + abapUserName });
              message.setSuppressible(false);
              getMessageManagerBase().addMessage(message);
            }
          }

        } else {
          inStepStartPhase = false;
        }
      } else {
        getApplication().startApplicationStep();
        inStepStartPhase = false;
      }
    }
  }

  public void endApplicationStep() {
    // Tag 0 skips the memory status block, so only the step event is ended.
    endApplicationStep(0, 0);
  }

  public void endApplicationStep(int commitMemoryTag, int exceptionReason) {
    // Does nothing when no step is open, so a second call, or the one in destroy after an earlier
    // end, has no effect.
    if (getApplication() == this) {
      if (statisticStepStartEvent != null) {
        IStatisticHandle handle = getStatisticManager().getApplicationStep().getHandle(
            statisticStepStartEvent.getEventType().getHandleType(), 98);

        // The client name becomes the handle's object name only when it is non-empty.
        if (getClientName() != null && getClientName().length() > 0) {
          handle.setObjectName(getClientName());
        }

        statisticStepStartEvent.setStatisticHandle(handle);

        // Memory status is recorded only for a non-zero tag and when MemoryCheck.isActive(1) is
        // true; otherwise the tag, even an out-of-range one, is ignored.
        if (commitMemoryTag != 0 && MemoryCheck.isActive(1)) {
          // 1: before, 2: after external, 3: after internal, 4: not enough memory
          StatisticEventType applicationMemoryStatus = null;
          if (commitMemoryTag == 1) {
            applicationMemoryStatus = APPLICATION_MEMORY_STATUS_BEFORE;
          } else if (commitMemoryTag == 2) {
            applicationMemoryStatus = APPLICATION_MEMORY_STATUS_AFTER_EXTERNAL;
          } else if (commitMemoryTag == 3) {
            applicationMemoryStatus = APPLICATION_MEMORY_STATUS_AFTER_INTERNAL;
          } else if (commitMemoryTag == 4) {
            applicationMemoryStatus = APPLICATION_MEMORY_STATUS_NOT_ENOUGH_MEMORY;
          } else {
            // Thrown before the step event is ended, so statisticStepStartEvent stays set and the
            // step remains open.
            throw new BIBaseRuntimeException("Not allowed commitMemoryTag : " + commitMemoryTag);
          }

          IStatisticEvent statisticEventMemory = getStatisticManager().startEvent(applicationMemoryStatus);
          // The check runs after the memory event starts, and its measured value becomes the
          // counter for tags 1 to 3.
          MemoryCheck.activeCheck();

          IStatisticHandle handleMemory = getStatisticManager().getApplicationStep().getHandle(
              applicationMemoryStatus.getHandleType(), 97);
          handleMemory.setObjectName(MemoryCheck.getNodeId());
          statisticEventMemory.setStatisticHandle(handleMemory);

          // Example: endApplicationStep(4, reason) from initialization stores the reason as the
          // counter instead of a measured value.
          if (commitMemoryTag != 4) {
            statisticEventMemory.setCounter(MemoryCheck.getMeasuredValue());
          } else {
            statisticEventMemory.setCounter(exceptionReason);
          }

          getStatisticManager().endEvent(statisticEventMemory);
        }
        // Ends the step, closes the statistic step, then clears the field so the next
        // startApplicationStep opens a new event.
        getStatisticManager().endEvent(statisticStepStartEvent);
        getStatisticManager().stepClose();
        statisticStepStartEvent = null;
      }
    }
  }

  /**
   * Service creation, release and support output all forward to serviceManagement; after destroy
   * that field is null and these calls throw NullPointerException.
   */
  public IService createService(IServiceDescription serviceDescription, Object owner) {
    return serviceManagement.createService(serviceDescription, owner);
  }

  public IService createService(IServiceDescription serviceDescription, Object owner, boolean graceful) {
    return serviceManagement.createService(serviceDescription, owner, graceful);
  }

  public IService createService(ServiceType serviceType, Object owner, boolean graceful) {
    return serviceManagement.createService(serviceType, owner, graceful);
  }

  public IService createService(ServiceType serviceType, Object owner) {
    return serviceManagement.createService(serviceType, owner);
  }

  public List<? extends IService> createAndPrepareMultipleService(List<? extends IServiceDescription> serviceDescriptions,
      Object owner) {
    return serviceManagement.createAndPrepareMultipleService(serviceDescriptions, owner);
  }

  public List<? extends IService> createAndPrepareMultipleService(List<? extends IServiceDescription> serviceDescriptions,
      List<Object> owners) {
    return serviceManagement.createAndPrepareMultipleService(serviceDescriptions, owners);
  }

  public IServiceCreationError getLastServiceCreationError() {
    return serviceManagement.getLastServiceCreationError();
  }

  public IService getShareableService(IServiceDescription serviceDescription, Object owner) {
    return serviceManagement.getShareableService(serviceDescription, owner);
  }

  public void releaseService(IService service, Object owner) {
    serviceManagement.releaseService(service, owner);
  }

  public void releaseAndPrepareMultipeSerices(List<? extends IService> services, Object owner) {
    serviceManagement.releaseAndPrepareMultipeSerices(services, owner);
  }

  public void releaseAndPrepareMultipeSerices(List<? extends IService> services, List<Object> owners) {
    serviceManagement.releaseAndPrepareMultipeSerices(services, owners);
  }

  public void addSupportInformation(IDomWriter domWriter) {
    serviceManagement.addSupportInformation(domWriter);
  }

  public void addServiceInformation(IDomWriter domWriter) {
    serviceManagement.addServiceInformation(domWriter);
  }

  /**
   * A null alias reads the entry stored under the empty-string key, so null and an empty alias
   * address the same name; an unknown alias yields null.
   */
  public final String getRemoteSystemApplicationName(String systemAlias) {
    if (systemAlias == null) {
      return remoteApplicationName.getProperty("");
    } else {
      return remoteApplicationName.getProperty(systemAlias);
    }
  }

  /**
   * Properties extends Hashtable, so a null remoteName throws NullPointerException; a second put
   * for the same alias replaces the earlier name.
   */
  public final void setRemoteSystemApplicationName(String systemAlias, String remoteName) {
    if (systemAlias == null) {
      remoteApplicationName.put("", remoteName);
    } else {
      remoteApplicationName.put(systemAlias, remoteName);
    }
  }

  /**
   * Returns the counter and then increments it: the first call yields 1, the next 2; past
   * Integer.MAX_VALUE the int wraps to negative values.
   */
  public final int getNewId() {
    if (getApplication() == this) {
      return idCounter++;
    } else {
      return getApplication().getNewId();
    }
  }

  public Object getProperty(String propertyName) {
    // Creation time is answered from the local field without consulting the master system.
    if (ApplicationProperties.PROPERTY_CREATION_TIME.getName().equals(propertyName)) {
      // Return here the time of object creation.
      return creationDate;
    }

    Object value = null;
    // After the first call the cached service is returned; a re-entrant call made while the
    // service is being created gets null and so falls through to the defaults below.
    if (getMasterSystemService() != null) {
      value = getMasterSystemService().getProperty(propertyName);
    }

    // Defaults when the master system has no value
    if (value == null) {
      // Example: with no master system alias, the date format mask reads "dd.MM.yyyy" and the
      // decimal separator '.'; a name with no default returns null.
      if (ApplicationProperties.PROPERTY_DATE_FORMAT_MASK.getName().equals(propertyName)) {
        return "dd.MM.yyyy";
      } else if (ApplicationProperties.PROPERTY_DISPLAY_MIXED_VALUES.getName().equals(propertyName)) {
        return Boolean.FALSE;
      } else if (ApplicationProperties.PROPERTY_DISPLAY_VALUE_DIFF0.getName().equals(propertyName)) {
        return "DIF0";
      } else if (ApplicationProperties.PROPERTY_DISPLAY_VALUE_MIXED_VALUE.getName().equals(propertyName)) {
        return "*";
      } else if (ApplicationProperties.PROPERTY_DISPLAY_VALUE_NO_AUTHORIZATION.getName().equals(propertyName)) {
        return "NO_AUTHORIZATION";
      } else if (ApplicationProperties.PROPERTY_DISPLAY_VALUE_NOT_EXIST.getName().equals(propertyName)) {
        return "NOT_EXIST";
      } else if (ApplicationProperties.PROPERTY_DISPLAY_VALUE_OVERFLOW.getName().equals(propertyName)) {
        return "OVERFLOW";
      } else if (ApplicationProperties.PROPERTY_MASTER_SYSTEM_SERVER_NAME.getName().equals(propertyName)
          && ApplicationProperties.PROPERTY_MASTER_SYSTEM_STANDARD_TRANSPORT_SYSTEM.getName().equals(propertyName)) {
        return Boolean.FALSE;
      } else if (ApplicationProperties.PROPERTY_MASTER_SYSTEM_USER_NAME.getName().equals(propertyName)) {
        // This default comes from the user context held by the settings, so it needs the settings
        // to be set.
        return this.getUserContext().getUserName();
      } else if (ApplicationProperties.PROPERTY_MAX_NUMBER_OF_ADDITIONAL_THREADS.getName().equals(propertyName)) {
        return Integer.valueOf(10);
      } else if (ApplicationProperties.PROPERTY_NUMBER_DECIMAL_SEPARATOR_SYMBOL.getName().equals(propertyName)) {
        return Character.valueOf('.');
      } else if (ApplicationProperties.PROPERTY_NUMBER_GROUP_SEPARATOR_SYMBOL.getName().equals(propertyName)) {
        return Character.valueOf(',');
      } else if (ApplicationProperties.PROPERTY_DATA_VALIDATION.getName().equals(propertyName)) {
        return Boolean.FALSE;
      } else if (ApplicationProperties.PROPERTY_BICS_WARM_UP_CACHE_FOR_BINDING.getName().equals(propertyName)) {
        return Boolean.FALSE;
      } else if (ApplicationProperties.PROPERTY_TIME_FORMAT_MASK.getName().equals(propertyName)) {
        return "HH:mm:ss";
      } else {
        return null;
      }
    }

    return value;
  }
  
  @Override
  public Properties getCachedProperties() {
    // Without a master system service a new empty Properties is returned on each call, so changes
    // made to it are not kept anywhere.
    if (getMasterSystemService() != null) {
      return getMasterSystemService().getCachedProperties();
    }
    return new Properties();
  }

  @Override
  public Properties getAllProperties(boolean putIntoCache) {
    // Same fallback as getCachedProperties; putIntoCache is passed on only when a master system
    // service exists.
    if (getMasterSystemService() != null) {
      return getMasterSystemService().getAllProperties(putIntoCache);
    }
    return new Properties();
  }

  public boolean isShareable() {
    return false;
  }

  public boolean isDataValidationActive() {
    // True for trace mode exactly 2, for any trace mode with bit 4 set, or when the data
    // validation property is true; example: mode 6 has bit 4 set and enables it, mode 3 does not.
    return ((getServiceDescription().getTraceMode() == 2) || ((getServiceDescription()
        .getTraceMode() & 4) == 4))
        || getProperties().getBooleanValue(ApplicationProperties.PROPERTY_DATA_VALIDATION);
  }

  public IMasterSystemSettingsService getMasterSystemService() {
    // Resolves the service at most once per reset. A null alias is remembered as a null result
    // until resetMasterSystemService; a created service inherits the static cache settings of this
    // application's description and receives this instance for both arguments of createService.
    if (masterSystemSettingsServiceSet == false) {
      // guard against re-entrant calls while the service is being created
      if (isInMasterSystemServiceGetter) {
        return null;
      }
      isInMasterSystemServiceGetter = true;
      String alias = getMasterSystemAlias();
      if (alias != null) {
        IMasterSystemSettingsServiceDescription serviceDesc = IMasterSystemSettingsService.SERVICE_TYPE
            .createServiceDescription(getSessionAnchor());
        serviceDesc.setSystemAlias(alias);
        serviceDesc.setUseStaticCache(this.getServiceDescription().getUseStaticCache());
        serviceDesc.resetStaticCachesOnce(this.getServiceDescription().isResetStaticCachesOnce());
        masterSystemSettingsService = serviceDesc.createService(this, this);
      }
      masterSystemSettingsServiceSet = true;
      isInMasterSystemServiceGetter = false;
    }
    return masterSystemSettingsService;
  }

  public void resetMasterSystemService() {
    // Clears only the flag; the next getter call re-reads the alias and, when it is non-null,
    // creates and stores a new service, while the previous reference stays until then.
    masterSystemSettingsServiceSet = false;
  }

  public Thread startThread(Class<?> threadClass, Object[] constructorParameters) {
    // Forwards to the thread pool obtained for this application.
    return ThreadPool.getInstance(this).startThread(threadClass, constructorParameters);
  }

  public ILocation getDefaultLoggingLocation() {
    return getLoggingLocation();
  }

  @Override
  public final IApplicationServiceDescription getServiceDescription() {
    return (IApplicationServiceDescription) super.getServiceDescription();
  }

  public IPropertiesAccess getProperties() {
    // Null until setupService has run.
    return this.propertiesAccess;
  }

  public final IStatisticManagerBase getStatisticManager() {
    // This and the getters below forward to the settings object or the session anchor; after
    // destroy getSettings returns null and the settings-based getters throw NullPointerException.
    return getSettings().getStatisticManager();
  }

  public TimeZone getGmtTimeZone() {
    return getSettings().getGmtTimeZone();
  }

  public ICache getCachingService() {
    return getSettings().getCachingService();
  }

  public final boolean isProfilingActive() {
    return getSettings().getStatisticManager().isProfilingActive();
  }

  public ILogging getLoggingService() {
    return getSettings().getLoggingService();
  }

  @Override
  public IApplicationUser getUserContext() {
    return getSettings().getUserContext();
  }

  public boolean hasSystemMessageAccessOptimization() {
    return getSettings().hasSystemMessageAccessOptimization();
  }

  public boolean useDebugMode() {
    return getSettings().useDebugMode();
  }

  public boolean hasMessageDebugging() {
    return getSettings().hasMessageDebugging();
  }

  public IObjectFactory getObjectFactory() {
    return ObjectFactoryService.getInstance();
  }

  public ILocation getLoggingLocation() {
    return getSettings().getLoggingLocation();
  }

  public IConnectorLandscape getConnectorLandscape() {
    return getSettings().getConnectorLandscape();
  }

  public final IConnectionPool getConnectionPool() {
    return getSettings().getConnectionPool();
  }

  public ILogging getLogging() {
    return getSettings().getLoggingService();
  }

  public boolean hasSystemMessageAccessOnStepClose() {
    // Returns the same settings flag as hasSystemMessageAccessOptimization.
    return getSettings().hasSystemMessageAccessOptimization();
  }

  public final IApplicationUser getUser() {
    return getSettings().getUserContext();
  }

  public final ILocalization getLocalization() {
    return getSettings().getLocalizationService();
  }

  public ILocalization getLocalizationService() {
    return getSettings().getLocalizationService();
  }

  public ILocalization getDataLocalizationService() {
    return getSettings().getDataLocalizationService();
  }

  public ILocalization getUiLocalizationService() {
    return getSettings().getUiLocalizationService();
  }

  public final Locale getLocale() {
    return getSettings().getLocale();
  }

  public Locale getDataLocale() {
    return getSettings().getDataLocale();
  }

  public Locale getUiLocale() {
    return getSettings().getUiLocale();
  }

  public final void setMasterSystemAlias(String alias) {
    getSettings().setMasterSystemAlias(alias);
  }

  public final String getMasterSystemAlias() {
    return getSettings().getMasterSystemAlias();
  }

  public boolean useMasterSystem() {
    return getSettings().useMasterSystem();
  }

  public IStatisticManagerBase getStatisticManagerBase() {
    return getSettings().getStatisticManager();
  }

  public final ISystemMessageManager getSystemMessageManager() {
    return getSettings().getSystemMessageManager();
  }

  public ICalendarDayFormatter getCalendarDayFormatter() {
    return getSettings().getCalendarDayFormatter();
  }

  public IFormatterFactory getFormatterFactory() {
    return getSettings().getFormatterFactory();
  }

  public IDateTimeFormatter getDateTimeFormatter() {
    return getSettings().getDateTimeFormatter();
  }

  public ITimeSpanFormatter getTimeSpanFormatter() {
    return getSettings().getTimeSpanFormatter();
  }

  public IFormatter getFormatter(ValueType valueType) {
    return getSettings().getFormatter(valueType);
  }

  public INumberFormatter getNumberFormatter() {
    return getSettings().getNumberFormatter();
  }

  public INumberFormatter getIntegerFormatter() {
    return getSettings().getIntegerFormatter();
  }

  public char getNumberDecimalChar() {
    // Always throws UnsupportedOperationException; the decimal and grouping characters are read
    // from getSettings() directly.
    throw new UnsupportedOperationException("Get getSettings().getNumberDecimalChar() instead");
  }

  public char getNumberGroupingChar() {
    throw new UnsupportedOperationException("Get getSettings().getNumberGroupingChar() instead");
  }

  public TimeZone getTimeZone() {
    return getSettings().getTimeZone();
  }

  public INumberFormatterBase createNumberFormatter() {
    return getSettings().createNumberFormatter();
  }

  @Deprecated
  public IMemoryPoolService getGlobalMemoryPool() {
    return getSettings().getGlobalMemoryPool();
  }

  @Deprecated
  public ISessionMemoryPool getSessionMemoryPool() {
    return getSettings().getSessionMemoryPool();
  }
  
  public boolean getUseStaticCache() {
    return getServiceDescription().getUseStaticCache();
  }

  public boolean isResetStaticCachesOnce() {
    return getServiceDescription().isResetStaticCachesOnce();
  }

  @Override
  public IApplicationBase getApplication() {
    return this;
  }

  @Override
  public IServiceManagement getServiceManager() {
    return serviceManagement;
  }

  public void releaseService(Object owner) {
    // The owner-only release always throws; services are released through releaseService(service,
    // owner).
    throw new UnsupportedOperationException();
  }

  public IMessageManagerBase getMessageManagerBase() {
    // Created on first use; once destroy clears the field, a later call creates a fresh manager.
    if (messageManager == null) {
      messageManager = new MessageManager(this);
    }
    return messageManager;
  }

  @Override
  public IApplicationController getApplicationController() {
    return applicationController;
  }

  @Override
  public void setApplicationController(IApplicationController applicationController) {
    this.applicationController = applicationController;
  }

  public IApplicationEnvironmentBase getSettings() {
    return applicationSettings;
  }

  public void activatePreparationMode() {
    // Calls nest: after two activations one deactivation still leaves the mode active. The counter
    // is not clamped, so an extra deactivation makes it negative and the next activation then
    // leaves the mode inactive.
    ++preparationModeActiveCounter;
  }

  public boolean isInPreparationMode() {
    return preparationModeActiveCounter > 0;
  }

  public void deactivatePreparationMode() {
    --preparationModeActiveCounter;
  }

  public boolean supportsVersion(int requestedVersion) {
    // Compares the application features version property with the requested version, passing
    // 999999 as the default argument; example: a stored version of 5 supports requests 4 and 5 but
    // not 6.
    if (this.getProperties().getIntegerValue(ApplicationProperties.PROPERTY_APPLICATION_FEATURES_VERSION, 999999) >= requestedVersion) {
      return true;
    } else {
      return false;
    }
  }

  public boolean supportsClientVersion(@SuppressWarnings("hiding") int requestedVersion) {
    // Same comparison as supportsVersion, against the client features version property.
    if (this.getProperties().getIntegerValue(ApplicationProperties.PROPERTY_CLIENT_FEATURES_VERSION, 999999) >= requestedVersion) {
      return true;
    } else {
      return false;
    }
  }

  public String getClientName() {
    return getServiceDescription().getClientName();
  }

  public IServiceBag getServiceBag() {
    return serviceBag;
  }

  public IApplicationCacheBag getCacheBag() {
    return cacheBag;
  }

  public String getSessionId() {
    return getSessionAnchor().getSessionId();
  }

  public int getTraceMode() {
    return getSessionAnchor().getTraceMode();
  }

  public final boolean isDebugMode() {
    return getSessionAnchor().isDebugMode();
  }

  public int getDebugLevel() {
    return getSessionAnchor().getDebugLevel();
  }

  public boolean useProfilingMode() {
    return getSessionAnchor().useProfilingMode();
  }

  @Override
  public String toString() {
    // Builds a text block with creation date, session id, user and locale, then appends the
    // creation stack trace formatted with the given title and package prefix when the formatter
    // returns one.
    String result = "Application\n"; //$NON-NLS-1$
    result += "-----------\n"; //$NON-NLS-1$

    // 1. creation date and creation stack
    result += "  +- Created at: " + creationDate + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
    result += "  +- Session Id: " + getSessionId() + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
    result += "  +- User:       " + getUser().getUserName() + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
    result += "  +- Locale:     " + getLocale() + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
    result += "\n"; //$NON-NLS-1$
    if (creationException != null) {
      String creationStackTrace = ExceptionUtils.getStackTraceFormatted(creationException, "Object created", //$NON-NLS-1$
          "com.sap.ip.bi."); //$NON-NLS-1$
      if (creationStackTrace != null) {
        result += creationStackTrace + "\n"; //$NON-NLS-1$
      }
    }

    return result;
  }

  public Set<RSAdminParameter> getRSAdminParameters() {
    // Returns the live set, not a copy, so callers adding to it change this application's
    // parameters.
    return rsAdminParameters;
  }

  @Override
  public void registerDestroyCallback(IApplicationDestroyCallback callback) {
    // Callbacks are kept in a HashSet: registering the same callback twice keeps one, and they run
    // in no defined order.
    if (registeredApplicationDestroyCallbacks == null) {
      registeredApplicationDestroyCallbacks = new HashSet<IApplicationDestroyCallback>();
    }
    registeredApplicationDestroyCallbacks.add(callback);
  }

  @Override
  public boolean isAlive() {
    // False before setupService, from the start of destroy onward, and therefore also inside
    // destroy callbacks.
    return (!destroyInProcess && serviceManagement != null);
  }
 
  @Override
  public String getRfcLanguage() {
    return getServiceDescription().getRfcLanguage();
  }
  
}
