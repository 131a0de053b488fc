/*
 * Creates, shares, releases and destroys the services of one session. It looks up implementation
 * class names in the object factory's "SERVICE" parameter group, instantiates them and registers
 * each one with its owners. A single creation runs createService, then createMultipleServices,
 * then createMultipleServicesByGroup or createServiceBySubType, then checkAndCreateService, and
 * finally registerService. A batch of more than one description instead runs every candidate
 * through two preparation rounds before choosing and registering. The shared list m_services keeps
 * registered services in registration order; it is searched for reusable shareable services,
 * cascaded through on release and walked to write the SERVICES XML. setupServiceManagement must
 * run before the other methods, and destroy clears that state again.
 */
package com.sap.ip.bi.base.application.impl;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.ServiceCreationResult;
import com.sap.ip.bi.base.application.environment.IMasterSystemSettingsService;
import com.sap.ip.bi.base.application.environment.IMasterSystemSettingsServiceDescription;
import com.sap.ip.bi.base.application.message.impl.MessageManager;
import com.sap.ip.bi.base.application.preparation.IPreparationContext;
import com.sap.ip.bi.base.application.preparation.IPreparationSupport;
import com.sap.ip.bi.base.application.preparation.PreparationEvent;
import com.sap.ip.bi.base.application.preparation.impl.PreparationContext;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.application.service.IServiceBaseSetup;
import com.sap.ip.bi.base.application.service.IServiceCreationError;
import com.sap.ip.bi.base.application.service.IServiceCreationError.ErrorType;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceInfoWriter;
import com.sap.ip.bi.base.application.service.IServiceManagement;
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

public class ServiceManagement implements IServiceManagementInternal
{
	/**
	 * Passed to the object factory for every instantiation and to the preparation contexts of the
	 * batch creation path.
	 */
	private ISessionAnchor m_sessionAnchor;
    /**
     * May be null: the logging and constructor-selection code checks for that, but many other
     * paths, such as fetchConnectionResource and the batch path, dereference it directly.
     */
    private IApplicationBase m_application;
    /**
     * The graceful flag used by the two-argument createService. When true, a FATAL creation
     * failure only logs a warning instead of throwing.
     */
    private boolean m_gracefulDefault;

    /**
     * Nesting level of service creation, written as a "[n]" prefix into the log texts.
     * createService raises it on entry and lowers it on exit, so starting at -1 makes the
     * outermost creation log "[0]".
     */
    private int m_depth;
    /**
     * Error details of the most recent createService call, returned by
     * getLastServiceCreationError.
     */
    private ServiceCreationError m_lastServiceCreationError;
    /**
     * Registered services, appended at the end by registerService. The support-info writer only
     * looks at later entries when searching for the services a service owns.
     */
    private List<IServiceBase> m_services;
    /**
     * Connection containers of non-master systems for which a master system settings service has
     * already been created, so that this happens once per container.
     */
    private Set<IConnectionContainer> m_nonMasterConnections;

    /**
     * Instantiates the manager through the object factory for the given session anchor and then
     * runs its setup, because the fields stay unset until setupServiceManagement is called.
     */
    public static IServiceManagementInternal createServiceManagement(ISessionAnchor sessionAnchor, IApplicationBase application, boolean gracefulDefault)
    {
    	IServiceManagementInternal obj = (IServiceManagementInternal)ObjectFactoryService.getInstance().instantiateObject(sessionAnchor, ServiceManagement.class);
    	obj.setupServiceManagement(sessionAnchor, application, gracefulDefault);
    	return obj;
    }
	
	/**
	 * Resets all state, so calling it again on a used instance forgets the registered services
	 * without destroying them.
	 */
	public void setupServiceManagement(ISessionAnchor sessionAnchor, IApplicationBase application, boolean gracefulDefault)
    {
        m_sessionAnchor = sessionAnchor;
        m_application = application;
        m_gracefulDefault = gracefulDefault;
        m_services = new ArrayList<IServiceBase>(10);
        m_nonMasterConnections = new HashSet<IConnectionContainer>();
        m_depth = -1;
    }

    /**
     * Destroys every registered service and then clears the manager's state. A second call returns
     * at once because m_services is already null.
     */
    public void destroy()
    {
        if (m_services == null)
        {
            return;
        }

        try
        {
            // Takes the service at the front each time, except that a statistic service at the
            // front is passed over while others remain. Example: [Stat, A, B] destroys A, then B
            // (list now [Stat, B]), and Stat last.
            while (m_services.size() > 0)
            {
                IServiceBase service = m_services.get(0);
                // destroy the statistic service last
                if (service instanceof IStatisticService && m_services.size() > 1)
                {
                    service = m_services.get(1);
                }
                try
                {
                    // A Throwable from one service's destroy is only logged, if a logging location
                    // exists, so the remaining services are still destroyed.
                    service.destroy();
                }
                catch (Throwable t)
                {
                    if (m_application.getLoggingLocation() != null)
                    {
                        m_application.getLoggingLocation().catching(t);
                    }
                }
                // Removal happens even when destroy failed; without it the loop would pick the
                // same service forever.
                m_services.remove(service);
            }
        }
        finally
        {
            // Runs even if something escapes the loop, so the manager always ends up without
            // services, application or last error.
            m_nonMasterConnections = null;
            m_services = null;
            // Set to 0 here, not to the -1 that setup uses.
            m_depth = 0;
            m_application = null;
            m_lastServiceCreationError = null;
        }
    }
    
    /**
     * Creation by ServiceType alone is not supported by this manager; callers must pass an
     * IServiceDescription.
     */
    public IService createService(ServiceType serviceType, Object owner)
    {
        throw new UnsupportedOperationException();
    }

    public IService createService(ServiceType serviceType, Object owner, boolean graceful)
    {
        throw new UnsupportedOperationException();
    }
    
    /**
     * Wraps the single owner in a one-element list; the list variant treats a one-element list as
     * the owner of every description.
     */
    public List<? extends IService> createAndPrepareMultipleService(List<? extends IServiceDescription> serviceDescriptions, Object owner)
    {
        List<Object> owners = new ArrayList<Object>(1);
        owners.add(owner);
        return createAndPrepareMultipleService(serviceDescriptions, owners);
    }

    /**
     * Returns one entry per description in the same order, with null where no service was chosen.
     * With several descriptions, the services get SERVICE_IS_APPLICABLE and SERVICE_INITIALIZATION
     * preparation rounds, each executed in one go, before any of them is registered.
     */
    public List<? extends IService> createAndPrepareMultipleService(List<? extends IServiceDescription> serviceDescriptions, List<Object> owners)
    {
        if (serviceDescriptions == null || serviceDescriptions.size() == 0)
        {
            // Null or empty input yields a new empty list and touches nothing else.
            return new ArrayList<IService>();
        }
        else if (serviceDescriptions.size() == 1)
        {
            List<IService> services = new ArrayList<IService>();
            // One description skips preparation altogether: its own createService is called with
            // this manager and the first owner.
            IService service = serviceDescriptions.get(0).createService(this, owners.get(0));
            services.add(service);
            return services;
        }
        else
        {
            List<IService> services = new ArrayList<IService>();
            // Preparation mode and the statistic event are both closed in the finally block, also
            // when a step throws.
            m_application.activatePreparationMode();
            IStatisticEvent statisticEvent = null;
            if (m_application.getStatisticManager() != null) statisticEvent = m_application.getStatisticManager().startProfilingEvent("Mass Service Creation");
            try
            {

            // Collects the preparation steps that all candidates contribute for
            // SERVICE_IS_APPLICABLE, so they run together in step 2.
            PreparationContext context = new PreparationContext(getSessionAnchor());
            Map<Integer, List<? extends IService>> serviceDescriptionServiceList = new HashMap<Integer, List<? extends IService>>();

            // step 1: #SERVICE_IS_APPLICABLE
            for (int i = 0; i < serviceDescriptions.size(); i++)
            {
                IServiceDescription serviceDescription = serviceDescriptions.get(i);
                Object owner = null;
                // With exactly one owner it is shared by all descriptions; otherwise owners are
                // matched by position and must have at least as many entries as there are
                // descriptions.
                if (owners.size() == 1) owner = owners.get(0);
                else owner = owners.get(i);
                // A fresh error object for each description; on this path it is not stored in
                // m_lastServiceCreationError.
                ServiceCreationError lastServiceCreationError = new ServiceCreationError();
                RuntimeException exception = null;

                m_depth++;
                try
                {
                    // With doCheck and breakFirst both false, every candidate implementation is
                    // created without an isApplicable check, so candidates can prepare before
                    // applicability is decided in step 3.
                    List<? extends IService> allServiceImplementations = createMultipleServices(serviceDescription, owner, lastServiceCreationError, false, false);
                    boolean preparationSupportFound = false;
                    for (int j = 0; j < allServiceImplementations.size(); j++)
                    {
                        IService serviceInternal = allServiceImplementations.get(j);
                        if (serviceInternal instanceof IPreparationSupport)
                        {
                            IPreparationSupport preparationSupport = (IPreparationSupport) serviceInternal;
                            if (preparationSupport.supportsPreparation())
                            {
                                preparationSupport.prepareForEvent(PreparationEvent.SERVICE_IS_APPLICABLE, context);
                                preparationSupportFound = true;
                            }
                        }
                    }
                    // A description without any candidate that supports preparation, including one
                    // with no candidates at all, is marked NO_APPLICABLE_PREPARATION; steps 3 and
                    // 5 then give it a null entry and never register it.
                    if (!preparationSupportFound) serviceDescription.setLastCreationAttemptResult(ServiceCreationResult.NO_APPLICABLE_PREPARATION);
                    // Candidate lists are stored by description position; empty lists are left
                    // out.
                    if (!allServiceImplementations.isEmpty()) serviceDescriptionServiceList.put(new Integer(i), allServiceImplementations);
                }
                catch (RuntimeException e)
                {
                    // A RuntimeException ends only this description's attempt and is not rethrown.
                    // With no stored candidates, step 3 later turns its EXCEPTION result into
                    // NOT_AVAILABLE.
                    exception = e;
                    serviceDescription.setLastCreationAttemptResult(ServiceCreationResult.EXCEPTION);
                }
            }

            // Step2: execute prepare steps
            context.executePreparationSteps();

            //Step3: #SERVICE_INITIALIZATION
            PreparationContext contextInit = new PreparationContext(getSessionAnchor());
            // Step 3 chooses at most one candidate per description and adds exactly one entry,
            // service or null, per description, keeping the result aligned with the input.
            for (int i = 0; i < serviceDescriptions.size(); i++)
            {
                IServiceDescription serviceDescription = serviceDescriptions.get(i);
                boolean implementationFound = false;
                // The null placeholder keeps the result index equal to the description index.
                if (serviceDescription.getLastCreationAttemptResult() == ServiceCreationResult.NO_APPLICABLE_PREPARATION) services.add(null);
                else
                {
                    IService service = null;
                    // Leaving this labelled block early means no applicable candidate was found,
                    // and implementationFound stays false.
                    serviceLookup:
                    {
                        if (serviceDescriptionServiceList.containsKey(new Integer(i)))
                        {
                            List<? extends IService> allServices = serviceDescriptionServiceList.get((new Integer(i)));
                            if (allServices != null && !allServices.isEmpty())
                            {
                                Iterator serviceIterator = allServices.iterator();
                                IService serviceClass;
                                // Takes the first candidate, in the order createMultipleServices
                                // produced them, whose isApplicable returns true. If none is
                                // applicable, the iterator runs out and the block is left.
                                do
                                {
                                    // no applicable implementation found
                                    if (!serviceIterator.hasNext())
                                    {
                                        break serviceLookup;
                                    }
                                    serviceClass = (IService) serviceIterator.next();
                                }
                                while (!((IServiceBase) serviceClass).isApplicable());
                                service = serviceClass;
                                services.add(serviceClass);

                                // Only the chosen candidate takes part in the
                                // SERVICE_INITIALIZATION round.
                                if (service instanceof IPreparationSupport)
                                {
                                    IPreparationSupport preparationSupport = (IPreparationSupport) service;
                                    if (preparationSupport.supportsPreparation()) preparationSupport.prepareForEvent(PreparationEvent.SERVICE_INITIALIZATION, contextInit);
                                }
                                implementationFound = true;
                            }
                        }
                    }

                    // No stored candidates, or none applicable, yields a null entry and
                    // NOT_AVAILABLE.
                    if (!implementationFound)
                    {
                        services.add(null);
                        serviceDescription.setLastCreationAttemptResult(ServiceCreationResult.NOT_AVAILABLE);
                    }
                }
            }

            // Step4: execute prepare steps
            contextInit.executePreparationSteps();

            //Step 5: register the services
            for (int i = 0; i < serviceDescriptions.size(); i++)
            {
                // Owners are picked by the same rule as in step 1.
                Object owner = null;
                if (owners.size() == 1) owner = owners.get(0);
                else owner = owners.get(i);
                IServiceDescription serviceDescription =  serviceDescriptions.get(i);
                // Descriptions without preparation already hold null in the result and are
                // skipped.
                if (serviceDescription.getLastCreationAttemptResult() != ServiceCreationResult.NO_APPLICABLE_PREPARATION)
                {
                    IService service = services.get(i);
                    if (service != null)
                    {
                        // A shareable service that is already registered is returned as it is; its
                        // new owner was added when getShareableService found it. Any other service
                        // is registered and initialized here, in description order.
                        if (!((IServiceBase)service).isShareable() || !m_services.contains(service)) registerService(serviceDescription, owner, (IServiceBase)service);
                    }
                }
            }

            // The finally block still runs after this return, ending the event and leaving
            // preparation mode.
            return services;
            }
            finally
            {
            if (statisticEvent != null) m_application.getStatisticManager().endEvent(statisticEvent);
            m_application.deactivatePreparationMode();
            }
        }

    }
    
    /**
     * Uses the graceful default given at setup.
     */
    public IService createService(IServiceDescription serviceDescription, Object owner)
    {
        return createService(serviceDescription, owner, m_gracefulDefault);
    }

	/**
	 * Creates and registers one service, or returns null. On failure, FATAL errors throw unless
	 * graceful is true, while every failure is logged as a warning. Exceptions from the search are
	 * rethrown only after the statistic event is ended, the error is stored and m_depth is
	 * restored.
	 */
	public IService createService(IServiceDescription serviceDescription, Object owner, boolean graceful)
    {
        IServiceBase service = null;
        ServiceCreationError lastServiceCreationError = new ServiceCreationError();
        RuntimeException exception = null;

        m_depth++;
        IStatisticEvent statisticEvent = createStatisticEventForServiceCreation(serviceDescription);
        try
        {
            // doCheck true filters out non-applicable implementations, and
            // breakFirstApplicableService true stops at the first registration entry that yields
            // something.
            List<? extends IServiceBase> services = createMultipleServices(serviceDescription, owner, lastServiceCreationError, true, true);
            if (!(services == null || services.isEmpty()))
            {
                // With breakFirstApplicableService set, the search returns at most one service per
                // entry, so more than one is treated as an error.
                if (services.size() > 1) throw new BIBaseRuntimeException("Error in service createion: more than one service is returned, but not expected!");
                // The entry can be null when the subtype path found nothing, which then follows
                // the not-found branch below.
                service = services.get(0);
            }
            if (service != null)
            {
                // A shareable service that is already registered was only given the new owner by
                // getShareableService; anything else is registered and initialized now.
                if (!service.isShareable() || !m_services.contains(service)) registerService(serviceDescription, owner, service);
            }
        }
        catch (RuntimeException e)
        {
            exception = e;
            serviceDescription.setLastCreationAttemptResult(ServiceCreationResult.EXCEPTION);
        }

        // This bookkeeping runs before the possible rethrow, so m_depth stays balanced even when
        // creation fails.
        if (statisticEvent != null) m_application.getStatisticManager().endEvent(statisticEvent);
        // Stored even on success, in which case it holds whatever warnings the search recorded.
        m_lastServiceCreationError = lastServiceCreationError;
        m_depth--;

        if (exception != null) throw exception;

        if (service == null)
        {
            // Keeps a more specific result that the search already recorded; only an unset result
            // becomes NOT_AVAILABLE.
            if (serviceDescription.getLastCreationAttemptResult() == null) serviceDescription.setLastCreationAttemptResult(ServiceCreationResult.NOT_AVAILABLE);
            if (lastServiceCreationError.getErrorType() == ErrorType.FATAL)
            {
                m_application.getLoggingLocation().log(Severity.WARNING, m_application.getLocalizationService().getLocalizableText(
                        Localization.class, Localization._NOSERVICE, new Object[] { "[" + m_depth + "]", serviceDescription.getServiceType().getName() }));
                // The cause is the connection exception recorded by fetchConnectionResource, which
                // is null when no connection attempt failed.
                if (!graceful) throw new RuntimeException(lastServiceCreationError.getTextWithLog(), lastServiceCreationError.getConnectionException());
            }
            else
            {
                m_application.getLoggingLocation().log(Severity.WARNING, m_application.getLocalizationService().getLocalizableText(
                        Localization.class, Localization._NOSERVICE, new Object[] { "[" + m_depth + "]", serviceDescription.getServiceType().getName() }));
            }
        }
        return service;
    }

    /**
     * Collects candidate services for one description. A null description sets a FATAL error and
     * returns an empty list. A registered shareable service with an equal description is returned
     * alone. A type missing from the "SERVICE" group gives a WARNING and an empty list, and so
     * does a system description without a connection, with the error set in
     * fetchConnectionResource.
     */
    private List<? extends IServiceBase> createMultipleServices(IServiceDescription<?> serviceDescription, Object owner, ServiceCreationError lastServiceCreationError,
            boolean doCheck, boolean breakFirstApplicableService)
    {
        List<IServiceBase> services = new ArrayList<IServiceBase>();
        if (serviceDescription == null)
        {
            lastServiceCreationError.setErrorText(ErrorType.FATAL, "Service description is null");
        }
        else
        {
            lastServiceCreationError.setServiceType(serviceDescription.getServiceType());
            // Reuse comes first: a matching shareable service is returned without consulting the
            // object factory, and this lookup already registers the owner on it.
            IServiceBase anotherService = getShareableService(serviceDescription, owner);  
            if (anotherService != null)
            {   
            	services.add(anotherService);
            }
            else
            {
                // Without an application there is no logging service, so the search runs silently.
                if (m_application != null)
                {
                    ILocalizableText text = m_application.getLocalizationService().getLocalizableText(Localization.class, Localization._FINDSERVICEIMPL, new Object[] { "[" + m_depth + "]",
                            serviceDescription.getServiceType().getName() });
                    m_application.getLoggingLocation().log(Severity.INFO, text);
                }

                // get information from ObjectFactory
                IParameterList serviceList = ObjectFactoryService.getInstance().getGroup("SERVICE");
                String serviceGroupName = serviceDescription.getServiceType().getName();
                // The service type's name is the parameter name inside the "SERVICE" group.
                if (!serviceList.existsAny(serviceGroupName))
                {
                    lastServiceCreationError.setErrorText(ErrorType.WARNING, "Service does not exist");
                }
                else
                {
                	IServiceResourceDescription connectionResource = null;
                    // get connection resource (can be null)
                    boolean isValid = true;
                    if (serviceDescription instanceof ISystemServiceDescription)
                    {
                        connectionResource = fetchConnectionResource((ISystemServiceDescription) serviceDescription, lastServiceCreationError);
                        if (connectionResource == null) 
                        {
                            // appropriate error is set inside fetchConnectionResource!
                            isValid = false;
                        }
                    }

                    if (isValid) {// everything allright; no errors yet!
                    	// now all required information is available to find the correct service to create
                        IServiceDescription.SubType subType = serviceDescription.getSubType();
                        // reverse order so that the last registration wins
                        int[] indices = serviceList.getIndices(serviceGroupName);
                        // Walks the registration entries from the highest index down. Example:
                        // indices [0, 1, 2] are tried as 2, 1, 0, so the latest registration is
                        // preferred.
                        for (int i = indices.length - 1; i >= 0; i--)
                        {
                            int index = indices[i];
                            IParameter group = serviceList.getParameter(serviceGroupName, index);
                            // ALIAS and JAVA_CLASS descriptions choose an implementation by
                            // subtype name; all others use the entry's own value and children.
                            if ((subType != IServiceDescription.SubType.ALIAS) && (subType != IServiceDescription.SubType.JAVA_CLASS))
                            {
                                List<? extends IServiceBase> multipleServicesByGroupInternal = createMultipleServicesByGroup(serviceDescription, group, connectionResource,
                                        lastServiceCreationError, doCheck, breakFirstApplicableService);
                                services.addAll(multipleServicesByGroupInternal);
                            }
                            else
                            {
                                // The result is added even when it is null, so with
                                // breakFirstApplicableService the first entry ends the loop
                                // whatever its outcome.
                                IServiceBase serviceSt = createServiceBySubType(serviceDescription, group, connectionResource, lastServiceCreationError, doCheck);
                                services.add(serviceSt);
                            }
                            // For the group path, an entry that produced nothing lets the loop
                            // fall through to the next lower index.
                            if (breakFirstApplicableService && services.size() > 0) return services;
                        }
                    }
                }
            }
        }
        return services;
    }

    /**
     * Tries the entry's own value as a class name first. Only when that yields no service does it
     * try each named child, using the value at the child's last index. The description's creation
     * result is reset and merged along the way. When a FATAL error has been recorded, it returns
     * null instead of a list.
     */
    private List<? extends IServiceBase> createMultipleServicesByGroup(IServiceDescription<?> serviceDescription, IParameter group, IServiceResourceDescription connectionResource, 
    		ServiceCreationError lastServiceCreationError, boolean doCheck, boolean breakFirst)
    {
        String className;
        IServiceBase service = null;
        List<IServiceBase> services = new ArrayList<IServiceBase>();
        boolean implementationAvailable = false;
        // Clears the result so that what remains reflects this entry's attempts only.
        serviceDescription.setLastCreationAttemptResult(null);
        if (group.hasValue())
        {
            className = group.getValue();
            service = checkAndCreateService(className, serviceDescription, connectionResource, lastServiceCreationError, doCheck);
            if (service != null)
            {
                services.add(service);
            }
            // Set as soon as a class name exists, whether or not an instance resulted; it
            // separates "nothing configured" from "configured but not created".
            implementationAvailable = true;
        }
        if (lastServiceCreationError.getErrorType() == ErrorType.FATAL)
        {
            services = null;
        }
        else if (service == null || !breakFirst)
        {
            // Children are consulted only when the entry's value produced no service, so a value
            // service and child services are never combined.
            if (service == null && group.hasChildren())
            {
                IParameterList groupChildren = group.getChildList();
                String[] names = groupChildren.getNames();
                for (String name : names)
                {
                    int[] indices = groupChildren.getIndices(name);
                    if (indices.length > 0)
                    {
                        // The last index is used as the latest registration under that child name;
                        // earlier indices of the same name are not tried.
                        int maxIndex = indices[indices.length - 1];
                        IParameter parameter = groupChildren.getParameter(name, maxIndex);
                        if (parameter.hasValue())
                        {
                            className = parameter.getValue();
                            // Saves the result of the previous attempts and clears it, so the
                            // child's attempt can be judged on its own.
                            ServiceCreationResult maxCreationResult = serviceDescription.getLastCreationAttemptResult();
                            serviceDescription.setLastCreationAttemptResult(null);
                            implementationAvailable = true;
                            service = checkAndCreateService(className, serviceDescription, connectionResource, lastServiceCreationError, doCheck);
                            if (service != null)
                            {
                                services.add(service);
                                if (breakFirst)
                                {
                                    break;
                                }
                            }
                            // Merging: when the child left no result, the saved one is restored.
                            // When both exist, the child's result wins unless the saved one is
                            // NO_AUTHORITY. Example: a first child ends with NO_AUTHORITY and a
                            // second child with NOT_AVAILABLE; NO_AUTHORITY is restored.
                            if (maxCreationResult != null)
                            {
                                ServiceCreationResult currentResult = serviceDescription.getLastCreationAttemptResult();
                                if (currentResult != null)
                                {
                                    if (maxCreationResult == ServiceCreationResult.NO_AUTHORITY) serviceDescription.setLastCreationAttemptResult(maxCreationResult);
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
            // Only when neither the value nor any child named a class is the result
            // NO_APPLICABLE_IMPLEMENTATION.
            if (!implementationAvailable)
            {
                serviceDescription.setLastCreationAttemptResult(ServiceCreationResult.NO_APPLICABLE_IMPLEMENTATION);
            }
        }
        return services;
    }
    
    /**
     * For JAVA_CLASS, the subtype name itself is the class name and is tried once. For ALIAS, the
     * child parameters named after the subtype name are tried from the highest index down until
     * one yields a service. The result is null when nothing could be created.
     */
    private IServiceBase createServiceBySubType(IServiceDescription<?> serviceDescription, IParameter group, IServiceResourceDescription connectionResource, 
    		ServiceCreationError lastServiceCreationError, boolean doCheck)
    {
        IServiceBase service = null;
        // Any negative value works here; it marks the first pass so that index starts at the last
        // position.
        int index = -9999;
        IServiceDescription.SubType subType = serviceDescription.getSubType();
        while (service == null) 
        {
            String subTypeName = serviceDescription.getSubTypeName();
            String className = null;
            if (subType == IServiceDescription.SubType.ALIAS)
            {
                // fetch subtypes for group 
                if (!group.hasChildren())
                {
                    // An alias lookup needs child parameters; without them the search gives up
                    // with a warning.
                    lastServiceCreationError.setErrorText(ErrorType.WARNING, "No subtypes for service");
                    service = null;
                    break;
                }
                IParameterList groupChildren = group.getChildList();
                int indices[] = groupChildren.getIndices(subTypeName);
                // parameter with given subtype name not available
                if (indices.length <= 0) break;
                // first iteration through loop -> init index value
                if (index < 0) index = indices.length - 1; 
                else index--;                                
                // Counts down through positions. Example: indices [3, 7] try index 7, then index
                // 3, then stop when the position reaches -1.
                if (index < 0) break;
                int highestIndex = indices[index];
                // A missing value gives a null class name, which skips creation, so the loop moves
                // on to the next lower index.
                className = groupChildren.getValueWithDefault(subTypeName, highestIndex, null);
            }
            else
            {
                // subType is JavaClass
                className = subTypeName;
            } 
            // Cleared before each attempt, so the result describes the latest class tried.
            serviceDescription.setLastCreationAttemptResult(null);
            if (className != null)
            {
                service = checkAndCreateService(className, serviceDescription, connectionResource, lastServiceCreationError, doCheck);
            }
            // A JAVA_CLASS description gets a single attempt; only ALIAS descriptions keep
            // looping.
            if (subType != IServiceDescription.SubType.ALIAS) break;
        }
        return service;
    }

    /**
     * Instantiates one implementation class. It tries a constructor chosen by description kind,
     * then falls back to a no-argument instance set up through IServiceBaseSetup. With doCheck, a
     * non-applicable instance is discarded. When an application exists, it logs whether the class
     * was found or skipped.
     */
    private IServiceBase checkAndCreateService(String className,  IServiceDescription<?> serviceDescription, IServiceResourceDescription resourceDesc, 
    		ServiceCreationError lastServiceCreationError, boolean doCheck)
    {
        IServiceBase service = null;
        IObjectFactory objectFactory = ObjectFactoryService.getInstance();
        if (serviceDescription instanceof ISystemServiceDescription)
        {
            // System services need a connection resource; without one the attempt fails with a
            // FATAL error.
            if (resourceDesc == null)
            {
                lastServiceCreationError.setErrorText(ErrorType.FATAL, "Resource description is null: not allowed for ISystemServiceDescription");
                return null;
            }
            // System services take the resource, the description and the application as
            // constructor arguments, in that order.
            service = (IServiceBase) objectFactory.instantiateObjectIfPossible(getSessionAnchor(), className, new Class[] {
                IServiceResourceDescription.class, ISystemServiceDescription.class, IApplicationBase.class }, new Object[] {resourceDesc, serviceDescription, m_application });
        }
        else
        {
            if (m_application != null)
            {
                service = (IServiceBase) objectFactory.instantiateObjectIfPossible(getSessionAnchor(), className, new Class[] { IServiceDescription.class, IApplicationBase.class }, new Object[] {
                    serviceDescription, m_application });
            }
            else
            {
                // Without an application, the manager itself is passed instead, so the service can
                // still reach its service management.
                service = (IServiceBase) objectFactory.instantiateObjectIfPossible(getSessionAnchor(), className, new Class[] { IServiceDescription.class, IServiceManagement.class }, new Object[] {
                    serviceDescription, this });
            }
        }
        // A null result from the constructor-based attempt leads to the no-argument fallback.
        if (service == null)
        {
            IServiceBaseSetup serviceForSetup = (IServiceBaseSetup) objectFactory.instantiateObjectIfPossible(getSessionAnchor(), className);
            if (serviceForSetup != null)
            {
                // The setup receives the application's service manager when an application exists,
                // otherwise this manager. resourceDesc is null for non-system descriptions.
                serviceForSetup.setupService(serviceDescription, m_application != null ? m_application.getServiceManager() : this, m_application, resourceDesc);
                service = serviceForSetup;
            }
        }
        // doCheck is false on the batch path, which keeps non-applicable instances so they can
        // take part in preparation first.
        if (service != null && doCheck && !service.isApplicable())
        {
            service = null;
        }
        if (m_application != null)
        {
            if (service == null)
            {
                m_application.getLoggingLocation().log(Severity.DEBUG, m_application.getLocalizationService().getLocalizableText(Localization.class,
                        Localization._SKIPPINGSERVICE, new Object[] { "[" + m_depth + "]", className }));
            }
            else
            {
                m_application.getLoggingLocation().log(Severity.INFO, m_application.getLocalizationService().getLocalizableText(Localization.class,
                        Localization._FOUNDSERVICE, new Object[] { "[" + m_depth + "]", className }));
            }
        }
        return service;
    }
    
    /**
     * Returns the first registered shareable service whose description equals the given one, or
     * null. Finding it registers the owner as a side effect, so a caller that only probes must
     * release it again with the same owner.
     */
    public IServiceBase getShareableService(IServiceDescription serviceDescription, Object owner)
    {
        int servicesSize = m_services.size();
        for (int i = 0; i < servicesSize; i++)
        {
            IServiceBase anotherService = m_services.get(i);
            if (anotherService.isShareable())
            {
            	IServiceDescription<?> existingServiceDescription = anotherService.getServiceDescription();
    			if (existingServiceDescription.equals(serviceDescription))
                {
                    anotherService.registerOwner(owner);
                    return anotherService;
                }
            }
        }
        return null;
    }
    
    /**
     * Marks the description SUCCESSFUL, appends the service, registers the owner, and then runs
     * initialization and postInitialization in that order. Because the service is in m_services
     * before initialization runs, services created during its initialization come later in the
     * list.
     */
    private void registerService(IServiceDescription<?> serviceDescription, Object owner, IServiceBase service)
    {
        serviceDescription.setLastCreationAttemptResult(ServiceCreationResult.SUCCESSFUL);
        int servicesSize = m_services.size();
        m_services.add(servicesSize, service);
        service.registerOwner(owner);
        service.initialization();
        service.postInitialization();

        // link the message manager of the service to the one of its owner service
        if (owner instanceof IServiceBase)
        {
            IServiceBase ownerService = (IServiceBase) owner;
            MessageManager ownerMessageManager = (MessageManager) ownerService.getMessageManagerBase();
            MessageManager serviceMessageManager = (MessageManager) service.getMessageManagerBase();
            // Makes the owner service's message manager the parent of the new service's manager;
            // this happens only when the owner is itself a service and both managers exist.
            if (serviceMessageManager != null && ownerMessageManager != null) serviceMessageManager.setNewSuperManager(ownerMessageManager);
        }
    }

    /**
     * Removes one owner from a registered service; services that are not registered are ignored.
     * Once no owners remain, the service is removed and destroyed, and every service it owned
     * loses it as an owner. Those left without owners are released in turn, recursively.
     */
    public final void releaseService(IService service, Object owner)
    {
        if (m_services.contains(service))
        {
        	IServiceBase coreService = (IServiceBase)service;

        	coreService.unregisterOwner(owner);
            if (coreService.countRegisteredOwners() == 0)
            {
                m_services.remove(coreService);
                coreService.destroy();
                boolean releaseOtherServices = true;
                // The outer loop restarts the scan after each cascaded release, because the
                // recursive call changes m_services.
                while (releaseOtherServices)
                {
                    releaseOtherServices = false;
                    Iterator<IServiceBase> servicesIterator = m_services.iterator();
                    while (servicesIterator.hasNext())
                    {
                        IServiceBase otherService = servicesIterator.next();
                        int owners = otherService.countRegisteredOwners();
                        // Services without owners are left alone here.
                        if (owners > 0)
                        {
                            // Repeats until an unregister call no longer lowers the count, so
                            // every registration of the released service goes, however many there
                            // were.
                            do
                            {
                                owners = otherService.countRegisteredOwners();
                                otherService.unregisterOwner(coreService);
                            }
                            while (owners > otherService.countRegisteredOwners());

                            if (otherService.countRegisteredOwners() == 0)
                            {
                                releaseService(otherService, coreService);
                                releaseOtherServices = true;
                                // Leaving the iterator is required: the recursive release removed
                                // an element, and continuing this ArrayList iterator would throw
                                // ConcurrentModificationException.
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Wraps the single owner in a one-element list, which the list variant shares across all
     * services.
     */
    public void releaseAndPrepareMultipeSerices(List<? extends IService> services, Object owner)
    {
        List<Object> owners = new ArrayList<Object>(1);
        owners.add(owner);
        releaseAndPrepareMultipeSerices(services, owners);
    }

    /**
     * Releases services, one per owner or with a shared owner. No services does nothing, and one
     * service is a plain releaseService. With several, each one that supports preparation first
     * adds SERVICE_RELEASE steps to a common context, which runs once before any release.
     */
    public void releaseAndPrepareMultipeSerices(List<? extends IService> services, List<Object> owners)
    {
        if (services == null || services.size() == 0) return;
        else if (services.size() == 1)
        {
            IService service = services.get(0);
            releaseService(service, owners.get(0));
            return;
        }
        else
        {        	
            IPreparationContext context = new PreparationContext(m_application.getSessionAnchor());
            for (int i = 0; i < services.size(); i++)
            {
                IService service = services.get(i);
                if (service instanceof IPreparationSupport)
                {
                    IPreparationSupport preparationSupport = (IPreparationSupport) service;
                    if (preparationSupport.supportsPreparation()) preparationSupport.prepareForEvent(PreparationEvent.SERVICE_RELEASE, context);
                }
            }

            // execute prepare steps
            context.executePreparationSteps();
            for (int i = 0; i < services.size(); i++)
            {
                IService service = services.get(i);
                Object owner = null;
                if (owners.size() == 1) owner = owners.get(0);
                else owner = owners.get(i);
                releaseService(service, owner);
            }

            return;
        }
	}

	/**
	 * Finds the connection for a system description. Its own alias is used, or the master alias
	 * when none is set. A missing pool, alias or connection records a FATAL error and returns
	 * null. A connection to a non-master system that is used for the first time also gets a master
	 * system settings service created once. The result wraps the connection for this manager.
	 */
	private IServiceResourceDescription fetchConnectionResource(ISystemServiceDescription<?> serviceDescription, ServiceCreationError lastServiceCreationError)
    {
        IConnectionPool pool = m_application.getConnectionPool();
        if (pool == null)
        {
            lastServiceCreationError.setErrorText(ErrorType.FATAL, "No pool found");
            return null;
        }
        // fetch requested system alias
        String systemAlias = serviceDescription.getSystemAlias();
        String masterSystemAlias = m_application.getMasterSystemAlias();
        if (systemAlias == null || systemAlias.length() == 0) systemAlias = masterSystemAlias;
        if (systemAlias == null || systemAlias.length() == 0)
        {
            lastServiceCreationError.setErrorText(ErrorType.FATAL, "No master system available");
            return null;
        }

        lastServiceCreationError.setSystemAlias(systemAlias);

        IConnectionContainer resource = null;
        IStatisticEvent statisticEventConnection = null;
        // The connection profiling event is started only when the trace-mode flag with value 8 is
        // clear and a statistic manager exists.
        if ((m_application.getTraceMode() & 8) <= 0 && m_application.getStatisticManager() != null)
        {
            statisticEventConnection = m_application.getStatisticManager().startProfilingEvent("Get connection");
        }
        try
        {
            resource = pool.getConnection(systemAlias, false);
        }
        catch (ConnectionException c)
        {
            // A ConnectionException is stored rather than thrown, so createService can later chain
            // it as the cause of its own error.
            lastServiceCreationError.setConnectionException(c);
        }

        if (statisticEventConnection != null)
        {
            m_application.getStatisticManager().endEvent(statisticEventConnection);
        }

        if (resource == null)
        {
            lastServiceCreationError.setErrorText(ErrorType.FATAL, "No system resource found");
            return null;
        }
        // create a master system settings service once for each non-master connection resource used for the first time
        if ((masterSystemAlias == null || !masterSystemAlias.equals(systemAlias)) && !m_nonMasterConnections.contains(resource))
        {
            m_nonMasterConnections.add(resource);     
            IMasterSystemSettingsServiceDescription appSettingsServiceDesc = IMasterSystemSettingsService.SERVICE_TYPE.
            		createServiceDescription(m_application.getSessionAnchor());
            appSettingsServiceDesc.setSystemAlias(systemAlias);
            IMasterSystemSettingsService appSettingsService = appSettingsServiceDesc.createService(this, this);
            if (appSettingsService != null)
            {
                // The service is not kept: this manager, which is also its owner, releases it
                // right after creation.
                releaseService(appSettingsService, this);
            }
        }

        IServiceResourceDescription connectionResource = new BaseServiceResourceDescription(this, resource);
        return connectionResource;
    }

	/**
	 * Writes a SERVICES node with one SERVICE node per service. Services written as sub nodes of
	 * an owner are marked in alreadyProcessed and are not repeated at top level. Example: [A, B
	 * owned by A, C] yields A with B nested inside it, followed by C.
	 */
	@SuppressWarnings("rawtypes")   
	public void addSupportInformation(IDomWriter domWriter)
    {
        domWriter.addNode("SERVICES");
        if (m_services != null && m_services.size() > 0)
        {
            int servicesSize = m_services.size();
            boolean alreadyProcessed[] = new boolean[servicesSize];
            for (int i = 0; i < servicesSize; i++)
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
	 * Same traversal as the support variant, but the top-level services are written with
	 * skipDetails set. They therefore write IServiceInfoWriter output instead of detailed support
	 * information.
	 */
	public void addServiceInformation(IDomWriter domWriter)
    {
        domWriter.addNode("SERVICES");
        if (m_services != null && m_services.size() > 0)
        {
            int servicesSize = m_services.size();
            boolean alreadyProcessed[] = new boolean[servicesSize];
            for (int i = 0; i < servicesSize; i++)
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
	 * Writes one SERVICE node with its attributes, followed by nested nodes for the services it
	 * owns. Failures become JAVA_EXCEPTION nodes, so the rest of the tree is still written. VM
	 * errors and ThreadDeath are rethrown, and in trace replay mode any other failure is rethrown
	 * wrapped.
	 */
	@SuppressWarnings("rawtypes")   
    private void addSupportInformation(IDomWriter domWriter, boolean alreadyProcessed[], int currentProcessingIndex, IService service, boolean skipDetails)
    {
        // exceptions are written as JAVA_EXCEPTION nodes and processing continues,
        // except in trace replay mode where they are rethrown

        // the provider object services are skipped in trace replay mode
        boolean isTraceReplayMode = m_application.getSessionAnchor().isRfcTraceReplayActive();
        // Returning before addNode keeps the node structure balanced, because nothing has been
        // opened yet.
        if (isTraceReplayMode && "BICS_PROVIDER_OBJECT_SERVICES".equals(service.getServiceType().getName())) return;
        domWriter.addNode("SERVICE");       

        // the type is added before anything that may fail
        domWriter.addNodeAttribute("type", service.getServiceType().getName());
        // The level after opening SERVICE; the catch block closes any deeper nodes left open by a
        // failure, down to this level.
        int currentNodeLevel = domWriter.getNodeLevel();
        try
        {
            if (service instanceof ISystemService)
            {
                try
                {
                    // An UnsupportedOperationException from this call is written as a child node,
                    // and processing continues with the remaining attributes.
                    IServiceResourceDescription systemDescription = ((ISystemService) service).getSystemDescription();
                    if (systemDescription != null) domWriter.addNodeAttribute("systemAlias", systemDescription.getSystemAlias());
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
                    // Each attribute is guarded separately, so a failing getter writes its
                    // exception message as the value and the other attributes are still written.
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
                        if (object.hasAlternativeName()) domWriter.addNodeAttribute("alternativeName", object.getAlternativeName());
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
                // Detailed support information is written only when details are not skipped.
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
                    if (object.hasAlternativeName()) domWriter.addNodeAttribute("alternativeName", object.getAlternativeName());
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

            // Service information, in contrast, is written only in skip mode.
            if (skipDetails && service instanceof IServiceInfoWriter)
            {
                ((IServiceInfoWriter) service).addServiceInformation(domWriter);
            }
        }
        // rethrow virtual machine errors
        catch (VirtualMachineError vme)
        {
            throw vme;
        }
        // rethrow ThreadDeath signals
        catch (ThreadDeath td)
        {
            throw td;
        }
        catch (Throwable e)
        {
            // rethrow exception in trace replay mode
            if (isTraceReplayMode)
            {
                throw new BIBaseRuntimeException(e);
            }
            // trying to write the exception as sub node of Service node
            while (currentNodeLevel < domWriter.getNodeLevel())
            {
                domWriter.nodeCompleted();
            }
            domWriter.addNode("JAVA_EXCEPTION", e.getClass().getName());
            domWriter.addNodeAttribute("text", e.getMessage());
            domWriter.nodeCompleted();
        }
        // write the services owned by this service as sub nodes
        int servicesSize = m_services.size();
        // Only later entries are searched for owned services. A nested service that was already
        // written is passed skipDetails true, so its details appear once, though the node repeats
        // under each owner.
        for (int i = currentProcessingIndex + 1; i < servicesSize; i++)
        {
            IServiceBase subService = m_services.get(i);
            if (subService.isOwner(service))
            {
                addSupportInformation(domWriter, alreadyProcessed, i, subService, alreadyProcessed[i]);
                alreadyProcessed[i] = true;
            }
        }

        // Closes the SERVICE node opened above, also after an exception was written.
        domWriter.nodeCompleted();
    }
    
    /**
     * Starts a profiling event for a service creation, or returns null when there is no
     * application or statistic manager. System descriptions are labelled with their alias, or the
     * master alias plus a marker when none is set. Others are labelled with the type name, the
     * description's class name, or a placeholder when the description is null. The caller ends the
     * event.
     */
    private IStatisticEvent createStatisticEventForServiceCreation(IServiceDescription serviceDescription)
    {
        // service creation might happen without an application
        IStatisticEvent statisticEvent = null;
        if (m_application != null && m_application.getStatisticManager() != null)
        {
            if (serviceDescription instanceof ISystemServiceDescription)
            {
                boolean createStatisticEvent = true;
                // skip some commonly used services for this trace mode
                if ((m_application.getTraceMode() & 8) > 0)
                {
                    String setviceName = serviceDescription.getServiceType().getName();
                    if (setviceName.equals("BICS_PROVIDER_OBJECT_SERVICES") || setviceName.equals("MASTER_SYSTEM_SETTINGS")
                        || setviceName.equals("TRACE"))
                    {
                        createStatisticEvent = false;
                    }
                }
                if (createStatisticEvent)
                {
                    String alias = ((ISystemServiceDescription) serviceDescription).getSystemAlias();
                    if (alias == null || alias.length() == 0)
                    {
                        alias = m_application.getMasterSystemAlias() + " [MASTER SYSTEM]";
                    }
                    statisticEvent = m_application.getStatisticManager().startProfilingEvent(
                        StringUtils.concatenate("Create system service ", serviceDescription.getServiceType().getName(), " for ", alias));
                }
            }
            else if (serviceDescription != null)
            {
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
                statisticEvent = m_application.getStatisticManager().startProfilingEvent(StringUtils.concatenate("Create service ", "<UNKNOWN SERVICE>"));
            }
        }
        return statisticEvent;
    }

	/**
	 * Null until the first createService call; the batch creation path never updates it.
	 */
	public IServiceCreationError getLastServiceCreationError()
    {
        return m_lastServiceCreationError;
    }

	public ISessionAnchor getSessionAnchor()
    {
        return m_sessionAnchor;
    }
            
    /**
     * Delegates to the application, so it requires one to be set.
     */
    public String getClientName()
    {
    	return m_application.getClientName();
    }
}
