/*
 * Creates, shares, registers, releases and destroys the services of one application, and writes
 * them out as nested nodes through a DOM writer. A description's type name selects a group under
 * "SERVICE" in the object factory. The group's value and its children's values are implementation
 * class names, which are instantiated through the factory and may be checked for applicability.
 * System services first obtain a connection from the application's pool, falling back to the
 * master system alias. Single creation registers the first applicable candidate, while batch
 * creation runs shared applicability and initialization preparation phases before registering.
 * Registered services are kept in an ordered list with owner counts, and a service whose last
 * owner is released is destroyed together with services only it owned.
 */
package com.sap.ip.bi.base.application.impl;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.ServiceCreationResult;
import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.application.environment.IMasterSystemSettingsService;
import com.sap.ip.bi.base.application.environment.IMasterSystemSettingsServiceDescription;
import com.sap.ip.bi.base.application.message.impl.MessageManager;
import com.sap.ip.bi.base.application.preparation.IPreparationContext;
import com.sap.ip.bi.base.application.preparation.PreparationEvent;
import com.sap.ip.bi.base.application.preparation.impl.PreparationContext;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.application.service.IServiceBehaviour;
import com.sap.ip.bi.base.application.service.IServiceCreationError;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceInfoWriter;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.IServiceManagementBase;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.ISupportInfoWriter;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ISystemServiceDescription;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.service.base.BaseServiceResourceDescription;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticService;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.connection.IConnectionContainer;
import com.sap.ip.bi.base.service.connection.IConnectionPool;
import com.sap.ip.bi.base.service.connection.impl.ConnectionException;
import com.sap.ip.bi.base.service.localization.ILocalizableText;
import com.sap.ip.bi.base.service.logging.Severity;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps one ordered registry of services per application. Creation results are reported on the
 * descriptions through setLastCreationAttemptResult, and on the manager through the last creation
 * error.
 */
public class ServiceManagement implements IServiceManagementBase, IDestructible
{
    /**
     * Set to null by destroy; createService, createStatisticEventForServiceCreation and
     * checkAndCreateService test it for null before use.
     */
    private IApplicationBase m_application;
    /**
     * Used by the createService overloads that take no graceful flag; when false, a FATAL creation
     * failure throws instead of returning null.
     */
    private final boolean m_gracefulDefault;
    /**
     * Nesting level printed as "[n]" in log texts; the single createService raises it before
     * creating and lowers it afterwards, so creations triggered during another service's
     * initialization log a higher level.
     */
    private int m_depth;
    /**
     * Error of the most recent single createService call, replaced on every call, including
     * successful ones.
     */
    private ServiceCreationError m_lastServiceCreationError;
    /**
     * Registered services in registration order; registerService appends, destroy works from the
     * front, and the support output nests a service only under an owner that appears earlier in
     * this list.
     */
    private List<IServiceBase> m_services;
    /**
     * Connection containers for which the master system settings service has already been created,
     * so fetchConnectionResource creates it at most once per container.
     */
    private Set<IConnectionContainer> m_nonMasterConnections;
    /**
     * Behaviour per service type name, copied onto descriptions that have none when candidates are
     * created.
     */
    private Map<String, IServiceBehaviour> m_serviceTypeBehaviour;

    /**
     * constructs and initializes the instance
     * 
     * @param application
     *            application the services are created for
     * @param gracefulDefault
     *            default for graceful service creation
     */
    public ServiceManagement(IApplicationBase application, boolean gracefulDefault)
    {
        m_application = application;
        m_gracefulDefault = gracefulDefault;
        m_services = new ArrayList<IServiceBase>(10);
        m_serviceTypeBehaviour = new HashMap<String, IServiceBehaviour>();
        m_nonMasterConnections = new HashSet<IConnectionContainer>();
        // Starts at -1 so that the first createService call increments it to 0 and logs "[0]".
        m_depth = -1;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.application.base.impl.IDestructible#destroy()
     */
    public void destroy()
    {
        // A second call returns here because the finally block below nulls the list.
        if (m_services == null)
        {
            return;
        }
        try
        {
            // Always takes the front entry, so services are destroyed in registration order.
            while (m_services.size() > 0)
            {
                IServiceBase service = m_services.get(0);
                // A statistic service at the front is skipped while others remain, so it is
                // destroyed last; for [S, A, B] with S a statistic service, the order is A, B,
                // then S.
                if (service instanceof IStatisticService)
                {
                    if (m_services.size() > 1)
                    {
                        service = m_services.get(1);
                    }
                }
                try
                {
                    // Each failure is caught individually so one throwing destroy does not stop
                    // the others.
                    service.destroy();
                }
                catch (Throwable t)
                {
                    // failures during destruction are logged, the remaining services are still destroyed
                    if (m_application.getLoggingLocation() != null)
                    {
                        m_application.getLoggingLocation().catching(t);
                    }
                }
                // Removal happens whether or not destroy threw, which guarantees the loop shrinks
                // the list each pass and terminates.
                m_services.remove(service);
            }

        }
        finally
        {
            // Runs on every exit, leaving the instance unusable; later calls that touch m_services
            // or m_application directly would fail.
            m_nonMasterConnections = null;
            m_services = null;
            m_depth = 0;
            m_application = null;
            m_lastServiceCreationError = null;
            m_serviceTypeBehaviour = null;
        }
    }

    /**
     * Wraps the single owner so the list overload uses it for every description.
     */
    public List<? extends IService> createAndPrepareMultipleService(
            List<? extends IServiceDescription> serviceDescriptions, Object owner)
    {
        List<Object> owners = new ArrayList<Object>(1);
        owners.add(owner);
        return createAndPrepareMultipleService(serviceDescriptions, owners);
    }

    /**
     * Batch creation: with more than one description, all candidates are prepared together before
     * any is chosen or registered. The owners list must hold one entry, used for all descriptions,
     * or one per description by index.
     */
    public List<? extends IService> createAndPrepareMultipleService(
            List<? extends IServiceDescription> serviceDescriptions, List<Object> owners)
    {
        // Exactly one description skips preparation mode, profiling and the phases below, and
        // delegates to the description's own createService with this manager.
        if (serviceDescriptions != null && serviceDescriptions.size() == 1)
        {
            List<IService> services = new ArrayList<IService>();
            IService service = serviceDescriptions.get(0).createService(this, owners.get(0));
            services.add(service);
            return services;
        }

        List<IService> services = new ArrayList<IService>();

        // Put application into preparation mode
        m_application.activatePreparationMode();

        IStatisticEvent statisticEvent = null;
        // One profiling event covers the whole batch and is ended in the finally block.
        if (m_application.getStatisticManager() != null)
        {
            statisticEvent = m_application.getStatisticManager().startProfilingEvent("Mass Service Creation");
        }
        // The try guarantees that preparation mode is switched off and the profiling event ended
        // even when an exception escapes a phase.
        try
        {

        // collect all implementations and let them prepare for the applicability check
        PreparationContext context = new PreparationContext(m_application);
        // Candidate lists keyed by description index; only descriptions that produced at least one
        // candidate get an entry.
        Map<Integer, List<? extends IService>> serviceDescriptionServiceList = new HashMap<Integer, List<? extends IService>>();
        // Phase one: every description gets all of its candidates, and each candidate that
        // supports preparation adds applicability steps to the shared context.
        for (int i = 0; i < serviceDescriptions.size(); ++i)
        {
            IServiceDescription serviceDescription = serviceDescriptions.get(i);

            Object owner = null;
            // A single-entry owners list serves every index; otherwise owners.get(i) requires
            // owners to be at least as long as the descriptions.
            if (owners.size() == 1)
            {
                owner = owners.get(0);
            }
            else
            {
                owner = owners.get(i);
            }

            // A fresh error object per description; it is not stored in
            // m_lastServiceCreationError.
            ServiceCreationError lastServiceCreationError = new ServiceCreationError();

            RuntimeException exception = null;

            m_depth++;

            try
            {
                // doCheck false and breakFirst false create candidates without calling
                // isApplicable, because applicability is only decided after the collected
                // preparation steps have run.
                List<? extends IService> allServiceImplementations = createAllServicesInternal(serviceDescription,
                        owner, lastServiceCreationError, false, false);

                // Records whether at least one candidate registered a preparation step for this
                // description.
                boolean preparationSupportFound = false;
                for (int j = 0; j < allServiceImplementations.size(); ++j)
                {
                    IService serviceInternal = allServiceImplementations.get(j);
                    if (serviceInternal instanceof com.sap.ip.bi.base.application.preparation.IPreparationSupport)
                    {
                        com.sap.ip.bi.base.application.preparation.IPreparationSupport preparationSupport = (com.sap.ip.bi.base.application.preparation.IPreparationSupport) serviceInternal;
                        if (preparationSupport.supportsPreparation())
                        {
                            // Steps are only collected into the context here; they run together
                            // once all descriptions have been visited.
                            preparationSupport.prepareForEvent(PreparationEvent.SERVICE_IS_APPLICABLE, context);
                            preparationSupportFound = true;
                        }
                    }
                }
                // Without any preparing candidate the description is marked
                // NO_APPLICABLE_PREPARATION, and phases two and three then leave its slot null
                // even if candidates exist.
                if (!preparationSupportFound)
                {
                    serviceDescription.setLastCreationAttemptResult(ServiceCreationResult.NO_APPLICABLE_PREPARATION);
                }
                // Empty candidate lists are not stored, so phase two treats such a description
                // like one that failed.
                if (!allServiceImplementations.isEmpty())
                {
                    serviceDescriptionServiceList.put(new Integer(i), allServiceImplementations);
                }
            }
            catch (RuntimeException e)
            {
                // A runtime failure while collecting candidates marks only this description as
                // EXCEPTION; the loop continues with the next description, and this one gets no
                // map entry.
                exception = e;
                serviceDescription.setLastCreationAttemptResult(ServiceCreationResult.EXCEPTION);
            }
        }

        // execute the collected preparation steps
        context.executePreparationSteps();

        // pick the first applicable implementation and let it prepare for initialization
        PreparationContext contextInit = new PreparationContext(m_application);

        // Phase two, after the applicability steps have run: adds exactly one entry per
        // description to services, so the result stays aligned with the input by index.
        for (int i = 0; i < serviceDescriptions.size(); ++i)
        {
            IServiceDescription serviceDescription = serviceDescriptions.get(i);

            boolean implementationFound = false;
            // Descriptions rejected in phase one keep their result and get a null slot.
            if (serviceDescription.getLastCreationAttemptResult() == ServiceCreationResult.NO_APPLICABLE_PREPARATION)
            {
                services.add(null);
            }
            else
            {
                IService service = null;
                if (serviceDescriptionServiceList.containsKey(new Integer(i)))
                {
                    List<? extends IService> allServices = serviceDescriptionServiceList.get(new Integer(i));
                    if (allServices != null && !allServices.isEmpty())
                    {
                        // The first candidate in list order whose isApplicable returns true wins;
                        // the remaining candidates are never registered.
                        for (IService candidate : allServices)
                        {
                            if (((IServiceBase) candidate).isApplicable())
                            {
                                service = candidate;
                                break;
                            }
                        }

                        if (service != null)
                        {
                            // The chosen service is added before its initialization preparation,
                            // so its index matches the description index.
                            services.add(service);

                            // Prepare for service initialization
                            if (service instanceof com.sap.ip.bi.base.application.preparation.IPreparationSupport)
                            {
                                com.sap.ip.bi.base.application.preparation.IPreparationSupport preparationSupport = (com.sap.ip.bi.base.application.preparation.IPreparationSupport) service;
                                if (preparationSupport.supportsPreparation())
                                {
                                    // Initialization steps go into a second context, which runs
                                    // after every description has been decided.
                                    preparationSupport.prepareForEvent(PreparationEvent.SERVICE_INITIALIZATION,
                                            contextInit);
                                }
                            }
                            implementationFound = true;
                        }
                    }
                }
                // Covers a missing map entry (for example after EXCEPTION in phase one) and
                // candidates of which none is applicable; both end as NOT_AVAILABLE with a null
                // slot.
                if (!implementationFound)
                {
                    services.add(null);
                    serviceDescription.setLastCreationAttemptResult(ServiceCreationResult.NOT_AVAILABLE);
                }
            }
        }

        // prepare all services for intialization
        contextInit.executePreparationSteps();

        // register the services. To prevent registration of same service more then
        // once only the result of preparation should be taken
        for (int i = 0; i < serviceDescriptions.size(); i++)
        {

            Object owner = null;
            if (owners.size() == 1)
            {
                owner = owners.get(0);
            }
            else
            {
                owner = owners.get(i);
            }

            IServiceDescription serviceDescription = serviceDescriptions.get(i);
            // Rejected descriptions are skipped; their null slot was already added in phase two.
            if (serviceDescription.getLastCreationAttemptResult() == ServiceCreationResult.NO_APPLICABLE_PREPARATION)
            {
                continue;
            }
            IService service = services.get(i);
            // Null slots from phase two are skipped, so nothing is registered for them.
            if (service == null)
            {
                continue;
            }

            // shared service is already registered
            if (((IServiceBase) service).isShareable() && m_services.contains(service))
            {
                continue;
            }
            // Registers the owner and runs initialization and postInitialization.
            this.registerService(serviceDescription, owner, (IServiceBase) service);

        }

        // The list holds one entry per description, with null where no service was created.
        return services;
        }
        finally
        {
        // Ended before preparation mode is switched off.
        if (statisticEvent != null)
        {
            m_application.getStatisticManager().endEvent(statisticEvent);
        }

        // Remove application from preparation mode
        m_application.deactivatePreparationMode();
        }
    }

    /**
     * Uses m_gracefulDefault as the graceful flag.
     */
    public IService createService(ServiceType serviceType, Object owner)
    {
        return createService(serviceType, owner, m_gracefulDefault);
    }

    public IService createService(ServiceType serviceType, Object owner, boolean graceful)
    {
        // Without an application the type builds its description with a null session anchor.
        ISessionAnchor sessionAnchor = null;
        if (m_application != null)
        {
            sessionAnchor = m_application.getApplication();
        }
        IServiceDescription<?> serviceDesc = serviceType.createServiceDescription(sessionAnchor);
        // A missing description is logged as a warning and returns null whatever graceful says.
        if (serviceDesc == null && m_application != null)
        {
            m_application.getLoggingLocation().log(
                    Severity.WARNING,
                    m_application.getLocalization().getLocalizableText(
                            Localization.class,
                            Localization._NOSERVICE_DESC,
                            new Object[] { "[" + m_depth + "]", serviceType.getName() }));
            return null;
        }
        // Continues with the description-based overload, which does the actual creation and
        // registration.
        return createService(serviceDesc, owner, graceful);
    }

    /**
     * Uses m_gracefulDefault as the graceful flag.
     */
    public IService createService(IServiceDescription serviceDescription, Object owner)
    {
        return createService(serviceDescription, owner, m_gracefulDefault);
    }

    /**
     * Creates, registers and initializes one service, or returns a shared one. Failures are
     * reported through the description's last attempt result, the last creation error, a log
     * entry, and for FATAL errors without graceful, an exception.
     */
    public IService createService(IServiceDescription serviceDescription, Object owner, boolean graceful)
    {
        IService service = null;

        // Collects the error type, text, system alias and connection exception set by the deeper
        // creation steps.
        ServiceCreationError lastServiceCreationError = new ServiceCreationError();

        RuntimeException exception = null;

        // Raised before creating so that log lines of this attempt and of nested creations show
        // the nesting level.
        m_depth++;

        IStatisticEvent statisticEvent = createStatisticEventForServiceCreation(serviceDescription);
        try
        {
            // Registers the found service itself, so it is already initialized when returned.
            service = createServiceInternal(serviceDescription, owner, lastServiceCreationError, true);
        }
        catch (RuntimeException e)
        {
            // The exception is held back so that the profiling event, the last error and the depth
            // are settled before it is rethrown below.
            exception = e;
            serviceDescription.setLastCreationAttemptResult(ServiceCreationResult.EXCEPTION);
        }
        if (statisticEvent != null)
            m_application.getStatisticManager().endEvent(statisticEvent);

        // Stored on success too, so the getter always reflects this call.
        m_lastServiceCreationError = lastServiceCreationError;

        m_depth--;

        if (exception != null)
        {
            throw exception;
        }

        // A null service without an exception is a failed attempt; the result defaults to
        // NOT_AVAILABLE only if no deeper step recorded a more specific one.
        if (service == null)
        {
            if (serviceDescription.getLastCreationAttemptResult() == null)
            {
                serviceDescription.setLastCreationAttemptResult(ServiceCreationResult.NOT_AVAILABLE);
            }
            // FATAL errors come from a null description, no pool, no master system, no connection
            // resource, or a system description without a resource. Only these throw, and only
            // when graceful is false.
            if (lastServiceCreationError.getErrorType() == IServiceCreationError.ErrorType.FATAL)
            {
                m_application.getLoggingLocation().log(
                        Severity.WARNING,
                        m_application.getLocalization().getLocalizableText(
                                Localization.class,
                                Localization._NOSERVICE,
                                new Object[] { "[" + m_depth + "]", serviceDescription.getServiceType().getName() }));

                if (!graceful)
                {
                    // The message is the error text with log, and the cause is the stored
                    // ConnectionException, which is null unless getting the connection failed.
                    throw new RuntimeException(lastServiceCreationError.getTextWithLog(), lastServiceCreationError
                            .getConnectionException());
                }
            }
            else
            {
                // WARNING errors, such as a type without a "SERVICE" group or an alias without
                // subtypes, are only logged.
                m_application.getLoggingLocation().log(
                        Severity.WARNING,
                        m_application.getLocalization().getLocalizableText(
                                Localization.class,
                                Localization._NOSERVICE,
                                new Object[] { "[" + m_depth + "]", serviceDescription.getServiceType().getName() }));
            }
        }
        return service;
    }

    /**
     * Starts a profiling event named after the service being created, or returns null when there
     * is no application or statistic manager.
     */
    private IStatisticEvent createStatisticEventForServiceCreation(IServiceDescription serviceDescription)
    {
        IStatisticEvent statisticEvent = null;

        if (m_application != null && m_application.getStatisticManager() != null)
        {
            if (serviceDescription instanceof ISystemServiceDescription)
            {
                boolean createStatisticEvent = true;
                // When bit value 8 of the trace mode is set, these three system service types get
                // no event; otherwise every system service does.
                if ((m_application.getTraceMode() & 8) > 0)
                {
                    String serviceName = serviceDescription.getServiceType().getName();
                    if (serviceName.equals("BICS_PROVIDER_OBJECT_SERVICES") || serviceName.equals("MASTER_SYSTEM_SETTINGS")
                            || serviceName.equals("TRACE"))
                    {
                        createStatisticEvent = false;
                    }
                }
                if (createStatisticEvent)
                {
                    String alias = ((ISystemServiceDescription) serviceDescription).getSystemAlias();
                    // An empty alias is labelled with the master alias; with master alias M and
                    // type T the event reads "Create system service T for M [MASTER SYSTEM]".
                    if (alias == null || alias.length() == 0)
                    {
                        alias = m_application.getMasterSystemAlias() + " [MASTER SYSTEM]";
                    }

                    statisticEvent = m_application.getStatisticManager().startProfilingEvent(
                            StringUtils.concatenate("Create system service ",
                                    serviceDescription.getServiceType().getName(),
                                    " for ",
                                    alias));
                }
            }
            else if (serviceDescription != null)
            {
                // Without a service type, the description's class name labels the event.
                if (serviceDescription.getServiceType() != null)
                {
                    statisticEvent = m_application.getStatisticManager().startProfilingEvent(
                            StringUtils.concatenate("Create service ", serviceDescription.getServiceType().getName()));
                }
                else
                {
                    statisticEvent = m_application.getStatisticManager().startProfilingEvent(
                            StringUtils.concatenate("Create service ", serviceDescription.getClass().getName()));
                }
            }
            else
            {
                statisticEvent = m_application.getStatisticManager().startProfilingEvent(
                        StringUtils.concatenate("Create service ", "<UNKNOWN SERVICE>"));
            }
        }
        return statisticEvent;
    }

    // create all eventually possible services
    private List<? extends IServiceBase> createAllServicesInternal(IServiceDescription<?> serviceDescription,
            Object owner, ServiceCreationError lastServiceCreationError, boolean doCheck, boolean breakFirst)
    {
        List<IServiceBase> services = new ArrayList<IServiceBase>();

        if (serviceDescription == null)
        {
            lastServiceCreationError.setErrorText(IServiceCreationError.ErrorType.FATAL, "Service description is null");
            return null;
        }

        // Recorded before any check so that every later error text refers to this type.
        lastServiceCreationError.setServiceType(serviceDescription.getServiceType());

        // A behaviour registered for the type fills in only when the description has none; it can
        // stay null.
        if (serviceDescription.getBehaviour() == null)
        {
            IServiceBehaviour sb = this.getBehaviour(serviceDescription.getServiceType());
            serviceDescription.setBehaviour(sb);
        }

        // The lookup also registers the owner on the shared service, so callers must not register
        // that owner again.
        IServiceBase anotherService = getShareableService(serviceDescription, owner);
        if (anotherService != null)
        {
            services.add(anotherService);
            return services;
        }

        if (m_application != null)
        {
            ILocalizableText text = m_application
                    .getLocalization()
                    .getLocalizableText(
                            Localization.class,
                            Localization._FINDSERVICEIMPL,
                            new Object[] { "[" + m_depth + "]", serviceDescription.getServiceType().getName() });
            m_application.getLoggingLocation().log(Severity.INFO, text);
        }

        IParameter group = null;

        // The "SERVICE" group of the object factory maps type names to implementation
        // configuration.
        IParameterList serviceList = ObjectFactoryService.getInstance().getGroup("SERVICE");
        String serviceGroupName = serviceDescription.getServiceType().getName();
        if (serviceList.existsAny(serviceGroupName))
        {
            // When a type name occurs under several indices, the highest index is used; for
            // indices [0, 2, 5] the parameter at 5 is taken.
            int[] indices = serviceList.getIndices(serviceGroupName);
            if (indices.length > 0)
            {
                int highestIndex = indices[indices.length - 1];
                group = serviceList.getParameter(serviceGroupName, highestIndex);
            }

            IServiceResourceDescription connectionResource = null;
            // System services need a connection before any implementation can be instantiated; on
            // failure the error text is already set.
            if (serviceDescription instanceof ISystemServiceDescription)
            {
                connectionResource = fetchConnectionResource((ISystemServiceDescription) serviceDescription,
                        lastServiceCreationError);
                if (connectionResource == null)
                {
                    return null;
                }
            }

            if (breakFirst)
            {
                // get first possible service in case the service creation is not supposed to be
                // prepared with other services (from outside or only this service)
                IServiceBase service = createServiceByGroup(serviceDescription, group, connectionResource,
                        lastServiceCreationError, doCheck);
                services.add(service);
            }
            else
            {
                // fetch all possible services if the service creation is prepared with other
                // services (from outside or only this service) so decision about applicablity
                // should be based only then
                List<? extends IServiceBase> createAllServicesByGroup = createAllServicesByGroup(serviceDescription,
                        group, connectionResource, lastServiceCreationError, doCheck, false);
                services.addAll(createAllServicesByGroup);
            }
            return services;

        }
        else
        {
            // formally this is also an error
            lastServiceCreationError.setErrorText(IServiceCreationError.ErrorType.WARNING, "Service does not exist");
            return null;
        }
    }

    /**
     * Finds at most one applicable implementation and registers it, unless it is an already
     * registered shared service.
     */
    private IService createServiceInternal(IServiceDescription<?> serviceDescription, Object owner,
            ServiceCreationError lastServiceCreationError, boolean doCheck)
    {
        IServiceBase service = null;

        // Always asks for checked candidates and stops at the first one found, so a list longer
        // than one is treated as an internal error.
        List<? extends IServiceBase> services = createAllServicesInternal(serviceDescription, owner,
                lastServiceCreationError, true, true);
        if (services != null && !services.isEmpty())
        {
            if (services.size() > 1)
            {
                throw new BIBaseRuntimeException(
                        "Error in service createion: more than one service is returned, but not expected!");
            }
            service = services.get(0);
        }

        if (service != null)
        {
            // A shared service already in the list received its new owner in getShareableService
            // and is returned as is.
            if (service.isShareable() && m_services.contains(service))
            {
                return service;
            }
            // A newly created service is appended, owned and initialized before being returned.
            this.registerService(serviceDescription, owner, service);
            return service;
        }
        else
        {
            return null;
        }
    }

    /*
     * gets the possible service from parameter
     */
    private IServiceBase createServiceByGroup(IServiceDescription<?> serviceDescription, IParameter group,
            IServiceResourceDescription connectionResource, ServiceCreationError lastServiceCreationError,
            boolean doCheck)
    {
        // Picks one implementation from the group: ALIAS and JAVA_CLASS subtypes name it directly,
        // other subtypes take the first one found in the group.
        IServiceBase service = null;
        IServiceDescription.SubType subType = serviceDescription.getSubType();

        // alias and Java class subtypes name the implementation directly
        if (subType == IServiceDescription.SubType.ALIAS || subType == IServiceDescription.SubType.JAVA_CLASS)
        {
            String subTypeName = serviceDescription.getSubTypeName();
            String className = null;
            if (subType == IServiceDescription.SubType.ALIAS)
            {
                // For ALIAS the subtype name is looked up among the group's children, and the
                // highest index holds the class name.
                if (!group.hasChildren())
                {
                    lastServiceCreationError.setErrorText(IServiceCreationError.ErrorType.WARNING, "No subtypes for service");
                    return null;
                }
                IParameterList groupChildren = group.getChildList();
                int[] indices = groupChildren.getIndices(subTypeName);
                if (indices.length > 0)
                {
                    int maxIndex = indices[indices.length - 1];
                    className = groupChildren.getValueWithDefault(subTypeName, maxIndex, null);
                }
            }
            else
            {
                // For JAVA_CLASS the subtype name itself is the implementation class.
                className = subTypeName;
            }
            // Cleared so the result reflects only this attempt.
            serviceDescription.setLastCreationAttemptResult(null);
            // An alias that is not among the children leaves className null, so null is returned
            // without setting any error text.
            if (className != null)
            {
                service = checkAndCreateService(className, serviceDescription, connectionResource,
                        lastServiceCreationError, doCheck);
            }
        }
        else
        {
            // breakFirst true stops at the first created service.
            List<? extends IServiceBase> allServicesByGroup = createAllServicesByGroup(serviceDescription, group,
                    connectionResource, lastServiceCreationError, doCheck, true);
            if (allServicesByGroup != null && !allServicesByGroup.isEmpty())
            {
                service = allServicesByGroup.get(0);
            }
            else
            {
                return null;
            }
        }
        return service;
    }

    /*
     * gets the possible service from parameter
     */
    private List<? extends IServiceBase> createAllServicesByGroup(IServiceDescription<?> serviceDescription,
            IParameter group, IServiceResourceDescription connectionResource,
            ServiceCreationError lastServiceCreationError, boolean doCheck, boolean breakFirst)
    {
        // Instantiates implementations listed in the group: first the group's own value, then,
        // only if that gave no service, each child's value. The description's attempt result is
        // merged across these attempts.
        List<IServiceBase> services = new ArrayList<IServiceBase>();

        IServiceBase service = null;

        boolean implementationAvailable = false;

        // initial
        serviceDescription.setLastCreationAttemptResult(null);

        // The group's value is the default implementation and is tried first.
        if (group.hasValue())
        {
            String className = group.getValue();
            service = checkAndCreateService(className, serviceDescription, connectionResource, lastServiceCreationError,
                    doCheck);

            if (service != null)
            {
                services.add(service);
            }
            // Set once a class name was tried, whether or not a service resulted; only the absence
            // of any class name yields NO_APPLICABLE_IMPLEMENTATION.
            implementationAvailable = true;
        }

        // A FATAL error from checkAndCreateService aborts the whole group with null.
        if (lastServiceCreationError.getErrorType() == IServiceCreationError.ErrorType.FATAL)
        {
            return null;
        }

        // With breakFirst the default implementation, when created, is the only result.
        if (service != null && breakFirst)
        {
            return services;
        }

        // Children are only tried when the default produced no service, so even when collecting
        // all candidates, a created default means the children are never instantiated.
        if (service == null && group.hasChildren())
        {
            IParameterList groupChildren = group.getChildList();
            String[] names = groupChildren.getNames();
            for (String name : names)
            {
                String className;
                // Each child name uses its highest index, and children without a value are
                // skipped.
                int[] indices = groupChildren.getIndices(name);
                if (indices.length > 0)
                {
                    int maxIndex = indices[indices.length - 1];
                    IParameter parameter = groupChildren.getParameter(name, maxIndex);
                    if (parameter.hasValue())
                    {
                        className = parameter.getValue();

                        // The result left by earlier attempts is saved and cleared, so the next
                        // call records only this class's outcome before the two are merged below.
                        ServiceCreationResult maxCreationResult = serviceDescription.getLastCreationAttemptResult();
                        serviceDescription.setLastCreationAttemptResult(null);
                        implementationAvailable = true;

                        service = checkAndCreateService(className, serviceDescription, connectionResource,
                                lastServiceCreationError, doCheck);
                        if (service != null)
                        {
                            services.add(service);

                            // With breakFirst the loop leaves before the merge, keeping the result
                            // of the successful attempt.
                            if (breakFirst)
                            {
                                break;
                            }
                        }

                        // Merge rule: if this attempt recorded nothing, the earlier result is
                        // restored; if both recorded something, an earlier NO_AUTHORITY replaces
                        // the new one, and any other earlier result gives way. For NO_AUTHORITY
                        // then NOT_AVAILABLE, NO_AUTHORITY is reported.
                        if (maxCreationResult != null)
                        {
                            ServiceCreationResult currentResult = serviceDescription.getLastCreationAttemptResult();
                            if (currentResult != null)
                            {
                                if (maxCreationResult == ServiceCreationResult.NO_AUTHORITY)
                                {
                                    // The service was not applicable, because the user lacks the
                                    // authority to use it.
                                    // Report this instead of other problems.
                                    serviceDescription.setLastCreationAttemptResult(maxCreationResult);
                                }
                            }
                            else
                            {
                                serviceDescription.setLastCreationAttemptResult(maxCreationResult);
                            }
                        }
                    }
                }
            }
        }
        // No class name at all, neither default nor child, overrides any earlier result.
        if (!implementationAvailable)
        {
            serviceDescription.setLastCreationAttemptResult(ServiceCreationResult.NO_APPLICABLE_IMPLEMENTATION);
        }
        return services;
    }

    /**
     * Obtains the connection for a system service description and wraps it as the resource passed
     * to implementation constructors; returns null with a FATAL error on failure.
     */
    private IServiceResourceDescription fetchConnectionResource(ISystemServiceDescription<?> serviceDescription,
            ServiceCreationError lastServiceCreationError)
    {
        // there is a system service, so fetch according resource before service creation.
        IConnectionPool pool = m_application.getConnectionPool();
        if (pool == null)
        {
            lastServiceCreationError.setErrorText(IServiceCreationError.ErrorType.FATAL, "No pool found");
            return null;
        }

        String systemAlias = serviceDescription.getSystemAlias();
        String masterSystemAlias = m_application.getMasterSystemAlias();

        // A null or empty alias means the master system.
        if (systemAlias == null || systemAlias.length() == 0)
        {
            // fall back to the master system
            systemAlias = masterSystemAlias;
        }

        // FATAL when neither the description nor the application supplies an alias.
        if (systemAlias == null || systemAlias.length() == 0)
        {
            lastServiceCreationError.setErrorText(IServiceCreationError.ErrorType.FATAL, "No master system available");
            return null;
        }

        lastServiceCreationError.setSystemAlias(systemAlias);

        IConnectionContainer resource = null;

        IStatisticEvent statisticEventConnection = null;

        // The connection is profiled only when bit value 8 of the trace mode is clear and a
        // statistic manager exists.
        if ((m_application.getTraceMode() & 8) <= 0 && m_application.getStatisticManager() != null)
        {
            statisticEventConnection = m_application.getStatisticManager().startProfilingEvent("Get connection");
        }

        try
        {
            // A ConnectionException is kept on the error and leaves resource null, so it becomes
            // the cause of the exception createService throws when not graceful.
            resource = pool.getConnection(systemAlias, false);
        }
        catch (ConnectionException c)
        {
            lastServiceCreationError.setConnectionException(c);
        }

        if (statisticEventConnection != null)
        {
            m_application.getStatisticManager().endEvent(statisticEventConnection);
        }

        if (resource == null)
        {
            lastServiceCreationError.setErrorText(IServiceCreationError.ErrorType.FATAL, "No system resource found");
            return null;
        }

        // a non-master connection gets the master system settings service created once
        if ((masterSystemAlias == null
                || (masterSystemAlias != null && !masterSystemAlias.equals(systemAlias)))
                && !m_nonMasterConnections.contains(resource))
        {
            // The container is recorded before the settings service is created, so a nested call
            // that reaches this check for the same container skips it.
            m_nonMasterConnections.add(resource);
            IMasterSystemSettingsServiceDescription appSettingsServiceDesc = IMasterSystemSettingsService.SERVICE_TYPE
                    .createServiceDescription();
            // Bound to the same alias as the connection being fetched.
            appSettingsServiceDesc.setSystemAlias(systemAlias);
            // Created with this manager as owner and released right away with the same owner, so
            // it stays registered only if another owner also holds it.
            IMasterSystemSettingsService appSettingsService = appSettingsServiceDesc
                    .createService(this, this);
            if (appSettingsService != null)
            {
                releaseService(appSettingsService, this);
            }
        }

        // Wraps the connection container for the implementation constructors.
        IServiceResourceDescription connectionResource = new BaseServiceResourceDescription(resource);
        return connectionResource;
    }

    /**
     * Instantiates one implementation class through the object factory and, when doCheck is set,
     * drops it if it is not applicable. The constructor signature depends on the description kind:
     * the class must offer (IServiceResourceDescription, ISystemServiceDescription,
     * IApplicationBase), (IServiceDescription, IApplicationBase), or (IServiceDescription,
     * IServiceManagement) when there is no application.
     */
    private IServiceBase checkAndCreateService(String className, IServiceDescription<?> serviceDescription,
            IServiceResourceDescription resourceDesc, ServiceCreationError lastServiceCreationError, boolean doCheck)
    {
        IObjectFactory objectFactory = ObjectFactoryService.getInstance();

        IServiceBase service;
        if (serviceDescription instanceof ISystemServiceDescription)
        {
            // FATAL makes createAllServicesByGroup return null for the whole group.
            if (resourceDesc == null)
            {
                lastServiceCreationError.setErrorText(IServiceCreationError.ErrorType.FATAL,
                        "Resource description is null: not allowed for ISystemServiceDescription");
                return null;
            }
            service = (IServiceBase) objectFactory.instantiateObject(
                    className,
                    new Class[] { IServiceResourceDescription.class, ISystemServiceDescription.class,
                            IApplicationBase.class },
                    new Object[] { resourceDesc, serviceDescription, m_application });
        }
        else
        {
            if (m_application != null)
            {
                service = (IServiceBase) objectFactory.instantiateObject(className, new Class[] { IServiceDescription.class,
                        IApplicationBase.class }, new Object[] { serviceDescription, m_application });
            }
            else
            {
                service = (IServiceBase) objectFactory.instantiateObject(className, new Class[] { IServiceDescription.class,
                        IServiceManagement.class }, new Object[] { serviceDescription, this });
            }
        }

        // With doCheck false the instance is returned unchecked, leaving applicability to the
        // batch phases.
        if (((service != null) && doCheck) && (!service.isApplicable()))
        {
            service = null;
        }

        if (m_application != null)
        {
            // A skipped or failed class is logged at DEBUG, a created one at INFO.
            if (service == null)
            {
                m_application.getLoggingLocation().log(
                        Severity.DEBUG,
                        m_application.getLocalization().getLocalizableText(
                                Localization.class,
                                Localization._SKIPPINGSERVICE,
                                new Object[] { "[" + m_depth + "]", className }));
            }
            else
            {
                m_application.getLoggingLocation().log(
                        Severity.INFO,
                        m_application.getLocalization().getLocalizableText(
                                Localization.class,
                                Localization._FOUNDSERVICE,
                                new Object[] { "[" + m_depth + "]", className }));
            }
        }

        return service;
    }

    /**
     * Returns the first registered service that is shareable and whose description equals the
     * given one, after registering the owner on it. Matching relies on the descriptions' equals;
     * null means a new service must be created.
     */
    public IServiceBase getShareableService(IServiceDescription serviceDescription, Object owner)
    {
        int servicesSize = m_services.size();
        for (int i = 0; i < servicesSize; ++i)
        {
            IServiceBase anotherService = m_services.get(i);
            if (anotherService.isShareable() && anotherService.getServiceDescription().equals(serviceDescription))
            {
                anotherService.registerOwner(owner);
                return anotherService;
            }
        }
        return null;
    }

    /**
     * Order matters: the result is set to SUCCESSFUL and the service is appended and owned before
     * initialization and postInitialization run, so code running in them already sees the service
     * as registered.
     */
    private void registerService(IServiceDescription<?> serviceDescription, Object owner, IServiceBase service)
    {
        serviceDescription.setLastCreationAttemptResult(ServiceCreationResult.SUCCESSFUL);
        // add new service at the end of the list of loaded services
        int servicesSize = m_services.size();
        // Inserting at the current size appends, keeping registration order.
        m_services.add(servicesSize, service);
        // register the owner at this service.
        service.registerOwner(owner);
        // The owner was registered just before, so the service has at least one owner while
        // initializing.
        service.initialization();
        service.postInitialization();
        // When the owner is itself a service, the new service's message manager gets the owner's
        // as its super manager; both must be MessageManager instances for the casts to succeed.
        if (owner instanceof IServiceBase)
        {
            IServiceBase ownerService = (IServiceBase) owner;

            MessageManager ownerMessageManager = (MessageManager) ownerService.getMessageManagerBase();
            MessageManager serviceMessageManager = (MessageManager) service.getMessageManagerBase();

            if (serviceMessageManager != null && ownerMessageManager != null)
            {
                serviceMessageManager.setNewSuperManager(ownerMessageManager);
            }
        }
    }

    /**
     * Removes one owner; a service left without owners is removed and destroyed, and services
     * whose only owner was that service are released recursively. Unregistered services, including
     * null, are ignored.
     */
    public final void releaseService(IService service, Object owner)
    {
        if (m_services.contains(service))
        {
            IServiceBase coreService = (IServiceBase) service;

            coreService.unregisterOwner(owner);
            // A service that still has other owners stays registered and alive.
            if (coreService.countRegisteredOwners() == 0)
            {
                m_services.remove(coreService);
                coreService.destroy();
                // release services that were only owned by the destroyed service
                boolean releaseOtherServices = true;
                // Repeats full scans until one finds nothing left to release; each scan stops at
                // the first release because the recursive call changes the list under the
                // iterator.
                while (releaseOtherServices)
                {
                    releaseOtherServices = false;
                    Iterator<IServiceBase> servicesIterator = m_services.iterator();
                    while (servicesIterator.hasNext())
                    {
                        IServiceBase otherService = servicesIterator.next();
                        int owners = otherService.countRegisteredOwners();
                        // Services already without owners are not touched by this scan.
                        if (owners > 0)
                        {
                            // Unregisters the destroyed service as owner until the count stops
                            // falling, which removes it even when it was registered several times;
                            // owned twice by the destroyed service and once by another, the count
                            // falls from 3 to 1 and the service stays.
                            do
                            {
                                owners = otherService.countRegisteredOwners();
                                otherService.unregisterOwner(coreService);
                            }
                            while (owners > otherService.countRegisteredOwners());
                            if (otherService.countRegisteredOwners() == 0)
                            {
                                // The recursive call removes and destroys the orphan and cascades
                                // further.
                                releaseService(otherService, coreService);
                                releaseOtherServices = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps the single owner so the list overload uses it for every service.
     */
    public void releaseAndPrepareMultipeSerices(List<? extends IService> services, Object owner)
    {
        List<Object> owners = new ArrayList<Object>(1);
        owners.add(owner);
        releaseAndPrepareMultipeSerices(services, owners);

    }

    /**
     * Releases several services after giving each the chance to run SERVICE_RELEASE preparation
     * steps together; owners follow the same one-or-per-index rule as batch creation.
     */
    public void releaseAndPrepareMultipeSerices(List<? extends IService> services, List<Object> owners)
    {
        // A single service is released directly, without a preparation context.
        if (services != null && services.size() == 1)
        {
            IService service = services.get(0);
            releaseService(service, owners.get(0));
            return;
        }

        IPreparationContext context = new PreparationContext(m_application);

        // Steps are only collected here and run once for all services before any is released.
        for (int i = 0; i < services.size(); i++)
        {
            IService service = services.get(i);

            if (service instanceof com.sap.ip.bi.base.application.preparation.IPreparationSupport)
            {
                com.sap.ip.bi.base.application.preparation.IPreparationSupport preparationSupport = (com.sap.ip.bi.base.application.preparation.IPreparationSupport) service;
                if (preparationSupport.supportsPreparation())
                {
                    preparationSupport.prepareForEvent(PreparationEvent.SERVICE_RELEASE, context);
                }
            }
        }

        context.executePreparationSteps();

        // Null slots, as returned by batch creation, fail the instanceof test above and are
        // ignored by releaseService.
        for (int i = 0; i < services.size(); i++)
        {
            IService service = services.get(i);

            Object owner = null;
            if (owners.size() == 1)
            {
                owner = owners.get(0);
            }
            else
            {
                owner = owners.get(i);
            }

            // Releases in list order, so cascading releases of earlier entries may already have
            // removed later ones, which are then ignored.
            releaseService(service, owner);
        }
    }

    /**
     * writes out all services registered in this service management
     * 
     * @param domWriter
     *            dom writer instance
     */
    public void addSupportInformation(IDomWriter domWriter)
    {
        // Writes a SERVICES node holding every service once at top level, with services owned by
        // it nested inside.
        domWriter.addNode("SERVICES");
        if (m_services != null && m_services.size() > 0)
        {
            int servicesSize = m_services.size();
            // Flags, indexed like the list, mark services already written so that a service nested
            // under its owner is not written again at top level.
            boolean[] alreadyProcessed = new boolean[servicesSize];
            for (int i = 0; i < servicesSize; ++i)
            {
                if (!alreadyProcessed[i])
                {
                    IService service = m_services.get(i);
                    alreadyProcessed[i] = true;
                    addSupportInformation(domWriter, alreadyProcessed, i, service, false);
                }
            }
        }
        domWriter.nodeCompleted();
    }

    /**
     * Same walk as addSupportInformation, but starts with skipDetails true, so IServiceInfoWriter
     * output replaces the support details.
     */
    public void addServiceInformation(IDomWriter domWriter)
    {
        domWriter.addNode("SERVICES");
        if (m_services != null && m_services.size() > 0)
        {
            int servicesSize = m_services.size();
            boolean[] alreadyProcessed = new boolean[servicesSize];
            for (int i = 0; i < servicesSize; ++i)
            {
                if (!alreadyProcessed[i])
                {
                    IService service = m_services.get(i);
                    alreadyProcessed[i] = true;
                    addSupportInformation(domWriter, alreadyProcessed, i, service, true);
                }
            }
        }
        domWriter.nodeCompleted();

    }

    /**
     * Writes one SERVICE node for the service and then, inside it, nodes for later registered
     * services it owns. Failures are written as JAVA_EXCEPTION nodes unless trace replay mode is
     * active.
     */
    private void addSupportInformation(IDomWriter domWriter, boolean[] alreadyProcessed, int currentProcessingIndex,
            IService service, boolean skipDetails)
    {
        // In replay mode this type is left out and failures are rethrown instead of written.
        boolean isTraceReplayMode = m_application.isTraceModeReplay();
        // services of this type are skipped in trace replay mode
        if (isTraceReplayMode && "BICS_PROVIDER_OBJECT_SERVICES".equals(service.getServiceType().getName()))
        {
            return;
        }

        domWriter.addNode("SERVICE");
        domWriter.addNodeAttribute("type", service.getServiceType().getName());
        // Remembered so that a failure can close the nodes the service's writer left open.
        int currentNodeLevel = domWriter.getNodeLevel();
        try
        {
            if (service instanceof ISystemService)
            {
                try
                {
                    // A service that cannot report its system description gets a JAVA_EXCEPTION
                    // child node instead of the attribute.
                    domWriter.addNodeAttribute("systemAlias", ((ISystemService) service).getSystemDescription()
                            .getSystemAlias());
                }
                catch (UnsupportedOperationException e)
                {
                    domWriter.addNode("JAVA_EXCEPTION", e.getClass().getName());
                    domWriter.addNodeAttribute("text", e.getMessage());
                    domWriter.nodeCompleted();
                }
            }

            if (service instanceof ISupportInfoWriter)
            {
                if (service instanceof IObject)
                {
                    IObject object = (IObject) service;
                    try
                    {
                        // Name, alternative name and text are guarded separately, so one failing
                        // getter writes its message as the value and the others are still written.
                        domWriter.addNodeAttribute("name", object.getName());
                    }
                    catch (Throwable e)
                    {
                        domWriter.addNodeAttribute("name", e.getMessage());
                    }
                    try
                    {
                        if (object.hasAlternativeName())
                        {
                            domWriter.addNodeAttribute("alternativeName", object.getAlternativeName());
                        }
                    }
                    catch (Throwable e)
                    {
                        domWriter.addNodeAttribute("alternativeName", e.getMessage());
                    }
                    try
                    {
                        domWriter.addNodeAttribute("text", object.getText());
                    }
                    catch (Throwable e)
                    {
                        domWriter.addNodeAttribute("text", e.getMessage());
                    }
                }
                // Full support details are written only when details are not skipped.
                if (!skipDetails)
                {
                    ((ISupportInfoWriter) service).addSupportInformation(domWriter);
                }
            }
            else if (service instanceof IObject)
            {
                IObject object = (IObject) service;
                try
                {
                    domWriter.addNodeAttribute("name", object.getName());
                }
                catch (Throwable e)
                {
                    domWriter.addNodeAttribute("name", e.getMessage());
                }
                try
                {
                    if (object.hasAlternativeName())
                    {
                        domWriter.addNodeAttribute("alternativeName", object.getAlternativeName());
                    }
                }
                catch (Throwable e)
                {
                    domWriter.addNodeAttribute("alternativeName", e.getMessage());
                }
                try
                {
                    domWriter.addNodeAttribute("text", object.getText());
                }
                catch (Throwable e)
                {
                    domWriter.addNodeAttribute("text", e.getMessage());
                }
            }

            // In skip mode the shorter service information takes the place of the support details.
            if (skipDetails)
            {
                if (service instanceof IServiceInfoWriter)
                {
                    ((IServiceInfoWriter) service).addServiceInformation(domWriter);
                }
            }

        }
        // in replay mode, exceptions are rethrown
        catch (VirtualMachineError vme)
        {
            // Virtual machine errors and thread death are rethrown unchanged; every other
            // throwable is handled below.
            throw vme;
        }
        catch (ThreadDeath td)
        {
            throw td;
        }
        catch (Throwable e)
        {
            if (isTraceReplayMode)
            {
                // In replay mode a failure stops the whole output, wrapped as
                // BIBaseRuntimeException.
                throw new BIBaseRuntimeException(e);
            }
            // roll back to node level of current service
            while (currentNodeLevel < domWriter.getNodeLevel())
            {
                domWriter.nodeCompleted();
            }
            domWriter.addNode("JAVA_EXCEPTION", e.getClass().getName());
            domWriter.addNodeAttribute("text", e.getMessage());
            domWriter.nodeCompleted();
        }

        // Only later indices are scanned, so a service registered before its owner is not nested
        // under it.
        int servicesSize = m_services.size();
        for (int i = currentProcessingIndex + 1; i < servicesSize; ++i)
        {
            IServiceBase subService = m_services.get(i);
            if (subService.isOwner(service))
            {
                // The processed flag becomes the child's skipDetails, so a service reached a
                // second time is written again but with skipDetails true.
                addSupportInformation(domWriter, alreadyProcessed, i, subService, alreadyProcessed[i]);
                alreadyProcessed[i] = true;
            }
        }
        // Closed after the children, so owned services appear inside their owner's SERVICE node.
        domWriter.nodeCompleted();
    }

    /**
     * Null before the first single createService call and after destroy; batch creation does not
     * change it.
     */
    public IServiceCreationError getLastServiceCreationError()
    {
        return m_lastServiceCreationError;
    }

    /**
     * Null when no behaviour was set for the type's name.
     */
    public IServiceBehaviour getBehaviour(ServiceType serviceType)
    {
        return m_serviceTypeBehaviour.get(serviceType.getName());
    }

    /**
     * Replaces any earlier behaviour for the type name; it only reaches descriptions that still
     * have none when their candidates are created later.
     */
    public void setBehaviour(ServiceType serviceType, IServiceBehaviour behaviour)
    {
        m_serviceTypeBehaviour.put(serviceType.getName(), behaviour);
    }
}
