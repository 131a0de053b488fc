package com.sap.ip.bi.base.application;

import com.sap.ip.bi.base.application.bag.IApplicationCacheBag;
import com.sap.ip.bi.base.application.bag.IServiceBag;
import com.sap.ip.bi.base.application.impl.ApplicationServiceDescription;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.IServiceInfoWriter;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.ISupportInfoWriter;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.rsadmin.RSAdminParameter;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.logging.ILocation;
import com.sap.ip.bi.base.service.logging.ILogging;

import java.util.Set;

/**
 * This is the central context object of the Base / Query Layer. All objects in the Base / QL
 * instance should be connected to an IApplication instance. The IApplication interface should be
 * used by all services and models which need access to the Base / QL context such as the
 * application user and the application settings. Whenever an instance of the IApplication interface
 * is no more used it should be destroyed by calling the destroy method. Between creation of an
 * IApplication instance and its destroy various applications steps are defined to manage the
 * lifetime of objects. The interface provides the methods to register objects to these steps. In
 * addition there are special step management methods that can be used to overrule the default step
 * management mechanism. Usually a client must not expect that service user instances contain state
 * information before these methods are called.
 */
@SuppressWarnings("deprecation")
public interface IApplication extends IService, ISupportInfoWriter, IServiceInfoWriter,
    IServiceManagement, ApplicationProperties, IApplicationEnvironment {

  /**
   * Service type definition of an {@link IApplication} service.
   */
  ServiceType<IApplicationServiceDescription, IApplication> SERVICE_TYPE = ServiceType
      .create("APPLICATION", IApplication.class, IApplicationServiceDescription.class,
          ApplicationServiceDescription.class);

  /** * @deprecated Do not use. */
  @Deprecated
  public final static int TRACE_MODE_NONE = 0;
  /** * @deprecated Do not use. */
  @Deprecated
  public final static int TRACE_MODE_BI_TRACE = 1;
  /** * @deprecated Do not use. */
  @Deprecated
  public final static int TRACE_MODE_BI_TRACE_ADD_VALIDATION_META_DATA = 2;
  /** * @deprecated Do not use. */
  @Deprecated
  public final static int TRACE_MODE_VALIDATION_META_DATA_ONLY = 4;
  /** * @deprecated Do not use. */
  @Deprecated
  public final static int TRACE_MODE_REPLAY = 8;

  /** DOM element name of a single service. */
  public final static String DOM_SERVICE = "SERVICE";
  /** DOM element name of the services list. */
  public final static String DOM_SERVICES = "SERVICES";

  /** Memory status codes. */
  public final static int MEMORY_STATUS_BEFORE = 1;
  /**
   * The memory codes run from 1 to 4 in sequence and are distinct values, not powers of two like
   * the trace modes above. OR-ing BEFORE (1) with AFTER_EXTERNAL (2) gives 3, which is
   * AFTER_INTERNAL, so codes cannot be combined. Compare them with ==, and give any new code a
   * value not already used.
   */
  public final static int MEMORY_STATUS_AFTER_EXTERNAL = 2;
  /**
   * The internal and external variants are separate codes, so a check for either state after the
   * step must accept both 2 and 3.
   */
  public final static int MEMORY_STATUS_AFTER_INTERNAL = 3;
  /**
   * The highest code. Among these constants the valid range is 1 to 4 inclusive, and 0 is not
   * used.
   */
  public final static int MEMORY_STATUS_NOT_ENOUGH_MEMORY = 4;

  /**
   * Returns the application user (@see IApplicationUser).
   *
   * @return application user instance
   */
  public IApplicationUser getUser();

  /**
   * Returns the application specific localization.
   *
   * @return localization
   *
   * @deprecated Do not use.
   */
  @Deprecated
  public ILocalization getLocalization();

  /**
   * Returns the application specific logging environment, based on java.util.logging.Logger. Use
   * com.sap.ip.bi...... componentPrefix to assign it to the correct logger.
   *
   * @return logging environment for the base layer (package name com.sap.ip.bi......).
   */
  public ILogging getLogging();

  /**
   * Returns the default logging location of the application.
   *
   * @return default logging location
   */
  public ILocation getDefaultLoggingLocation();

  /**
   * Triggers an application step.
   * Application steps are application local operations in order to defer object destruction until
   * later in time, when it is safe to do so.
   * Usually it is triggered internally after request processing and when incoming events were
   * handled properly.
   * Various special scopes are coming for free from application step management, like:
   * <ul>
   * id="application_sc">Global scope</li>
   * id="request_sc">Request scope</li>
   * id="event_sc">Event scope</li>
   * id="personal_sc">Personal scope</li>
   * </ul>
   *
   * @see #startApplicationStep()
   * @see #endApplicationStep(int,int)
   *
   *
   */
  public void endApplicationStep();

  /**
   * Starts a new application step. Usually this method should not be called by clients directly
   * cause application step handling is started internally after incoming events were handled to the
   * Base Layer and all consuming listeners were executed. In addition a special application service
   * is registered to the application scope, which ensures resources clean up at the instant the
   * application is destroyed in order to release older resources. Furthermore new listener can be
   * added during an application step without to disturb the current handling.
   *
   * @see #endApplicationStep()
   *
   */
  public void startApplicationStep();

  /**
   * Use this method to end an application step with a step number and a step result. The step number
   * should be the step number internally provided by the application step management. The step
   * result can be: <li>CommonReturn.OK for clean up after successful processing of incoming
   * events.</li> <li>CommonReturn.CANCEL in case of error during incoming event processing (like
   * errors in user requests, script processing, etc.). Base resources are anyway cleaned up in order
   * to get free from data hanging around but anyway the client in Web is starving for objects
   * because no new interaction is possible afterwards (no endpoints any more in listeners in Base).
   * This clean up will force the client to reload. Nevertheless traces show that it even happens
   * that objects are starving for weak references in client, pointing to application service
   * implementation classes.</li>
   *
   * @param nStep
   *            step number internally determined
   * @param nResult
   *            step result (OK or Cancel)
   *
   * @see IApplication#endApplicationStep()
   * @see IApplication#startApplicationStep()
   */
  public void endApplicationStep(int nStep, int nResult);

  /**
   * Returns whether profiling feedback should be written if applicable.
   *
   * @return whether profiling is active
   */
  public boolean isProfilingActive();

  /**
   * Returns whether the application is running in debug mode.
   *
   * @return is running in debug mode
   */
  public boolean isDebugMode();

  /**
   * Returns whether BASCTRL is trapped at application step start/end. Setting the property should
   * be done in exceptional cases only to avoid problem with BASCTRL KPI calculations.
   *
   * @return whether BASCTRL messages are trapped
   */
  public boolean hasSystemMessageAccessOnStepClose();

  /**
   * @deprecated DO NOT USE!
   */
  @Deprecated
  public Object getProperty(String propertyName);

  /**
   * Returns a set of immutable application specific properties.
   *
   * @see #getProperty
   *
   * @return set of immutable application specific properties.
   */
  public Set<RSAdminParameter> getRSAdminParameters();

  /**
   * Creates a new application unique id which is given to all service providers.
   *
   * @return a newly created application unique id
   *
   */
  public int getNewId();

  /**
   * Returns the settings of the application. The application settings are readonly and can't be
   * changed afterwards.
   *
   * @return the settings of the application environment
   */
  public IApplicationEnvironment getSettings();

  /**
   * Starts and returns a new thread executing the run method of the runnable object class.
   *
   * @param runnableObjectClass
   *            the the class of the runnable object to be threaded
   * @param parameters
   *            parameters passed to the run() method of the new thread when started, maybe null
   * @return the started thread
   */
  public Thread startThread(Class<?> runnableObjectClass, Object[] parameters);

  /**
   * Returns true, if version of the application supports the given parameter version.
   *
   * @param nVersion
   *
   * @return flag signaling if the application supports (nVersion instanceof IApplication's current
   *         version)
   */
  public boolean supportsVersion(int nVersion);

  /**
   * Returns true, if version of the client supports the given parameter version.
   *
   * @param nVersion
   *
   * @return flag signaling if the client supports (nVersion instanceof IApplication's current
   *         version)
   */
  public boolean supportsClientVersion(int nVersion);

  /**
   * This method is used to get the client name.
   *
   * @return clientName The client name of the application.
   */
  public String getClientName();

  /**
   * Returns the service manager of the application, the defaults should be suitable for most
   * applications.
   *
   * @return ServiceManager The service manager object.
   */
  public IServiceManagement getServiceManager();

  /**
   * Returns the service bag of the application, the default should be suitable for most
   * applications.
   *
   * @return The service bag object.
   */
  public IServiceBag getServiceBag();

  /**
   * @return the cache bag
   */
  public IApplicationCacheBag getCacheBag();

  /**
   * Returns the service description of the application. If no defaults are wanted, then the
   * settings have to be set in every new instance of IApplication.
   *
   * @return The service description of the application.
   */
  public IApplicationServiceDescription getServiceDescription();

  /**
   * @return The IApplicationController for the Application.
   */
  public IApplicationController getApplicationController();
}
