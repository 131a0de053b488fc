package com.sap.ip.bi.base.application.service.base;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.environment.IPropertiesProvider;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.message.IMessageManager;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.message.impl.MessageBase;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.IServiceBaseSetup;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.IServiceWithVariablesBase;
import com.sap.ip.bi.base.application.service.IServiceWithVariablesDescription;
import com.sap.ip.bi.base.application.service.ISystemServiceWithVariablesBase;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescriptionAbstract;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestorBase;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.impl.AbstractSessionBoundObject;
import com.sap.ip.bi.base.service.xml.IDomReader;

import java.util.ArrayList;
import java.util.List;

/**
 * This base class is mainly used to avoid cyclic reference problems between the Application services and
 * the Application base. <br />
 * Although all services in the application services category should extend from this class the
 * methods used by all other classes from this category should be declared in the IApplication... interfaces.
 */
public abstract class BaseServiceAlpha<S extends IService> extends AbstractSessionBoundObject implements IServiceBaseSetup, IPropertiesProvider

{
    /**
     * Objects built with this constructor are unusable until setupService has been called exactly
     * once.
     */
    public BaseServiceAlpha()
    {
    }

    /**
     * @deprecated use {@link #setupService(IServiceDescription, IServiceManagement, IApplicationBase, IServiceResourceDescription)}
     * @param session
     * @param serviceDescription
     */
    @Deprecated
    public BaseServiceAlpha(ISessionAnchor session, IServiceDescription<S> serviceDescription)
    {
        // The session argument is ignored. Because serviceManagement is null here, the description
        // must carry its own session anchor.
        setupService(serviceDescription, null, null, null);
    }

    /**
     * @deprecated use {@link #setupService(IServiceDescription, IServiceManagement, IApplicationBase, IServiceResourceDescription)}
     * @param serviceDescription
     */
    @Deprecated
    public BaseServiceAlpha(IServiceDescription<S> serviceDescription)
    {
        setupService(serviceDescription, null, null, null);
    }

    /**
     * Sets up the service. The method must not be called multiple times for a service.
     * 
     * @param serviceDescription
     * @param serviceManagement
     * @param application
     * @param systemDescription
     */
    public void setupService(IServiceDescription<?> serviceDescription, IServiceManagement serviceManagement,
            IApplicationBase application, IServiceResourceDescription systemDescription)
    {
        // The description's anchor wins. Only when it has none is the service management asked, so
        // serviceManagement must be non-null in that case.
        ISessionAnchor sessionAnchor = null;
        if (serviceDescription != null) {
            sessionAnchor = serviceDescription.getSessionAnchor();
        }
        if (sessionAnchor == null) {
            // Allows protocol trees with null session anchors.
            sessionAnchor = serviceManagement.getSessionAnchor();

            // The fallback anchor is written back so the description and the service share one
            // session.
            if (serviceDescription != null && serviceDescription instanceof AbstractSessionBoundObject) {
                // This is a side effect important coded deeply inside existing constructor code.
                ((AbstractSessionBoundObject)serviceDescription).setSessionAnchor(sessionAnchor);
            }
        }
        // This binds this object to the chosen anchor before the references are stored.
        this.setup(sessionAnchor);
        // This is an unchecked cast; the generic type of the description is not checked at
        // runtime.
        m_serviceDescription = (IServiceDescription<S>)serviceDescription;
        m_application = application;
        m_systemDescription = systemDescription;
        m_serviceManager = serviceManagement;
    }

    public IApplicationBase getApplication()
    {
        return m_application;
    }

    @Deprecated
    public IApplicationBase getApplicationBase() {
        return getApplication();
    }

    protected IServiceManagement getServiceManager() {
        return m_serviceManager;
    }

    public final IMessageManager getMessageManager()
    {
        return getMessageManagerBase();
    }

    /**
     * A null owner list marks a destroyed service. A second call returns here, so destroy is
     * idempotent.
     */
    public void destroy()
    {
        // ensure to call destroy only once
        if (m_owners == null)
        {
            return;
        }

        // This undoes the listener and requestor registrations made in postInitialization.
        if (m_variableProcessor != null && this instanceof IVariableRequestorBase) {
            if (this instanceof IEventListener) {
                m_variableProcessor.unregisterEventListener(IVariableRequestorBase.VARIABLES_SUBMITTED_REQUESTOR_NOTIFICATION, (IEventListener)this);
                m_variableProcessor.unregisterEventListener(IVariableProcessor.VARIABLE_CHANGE, (IEventListener)this);
            }
            if (m_variableProcessor instanceof IExternalVariableContainer) {
                IExternalVariableContainer external = (IExternalVariableContainer)m_variableProcessor;
                external.notifyRemovalOfVariableRequestor((IServiceWithVariablesBase)this);
            }

            if (m_variableProcessor.getServiceDescription() instanceof IVariableProcessorServiceDescriptionAbstract) {
                IVariableProcessorServiceDescriptionAbstract serviceDescription =
                    (IVariableProcessorServiceDescriptionAbstract)m_variableProcessor.getServiceDescription();
                IVariableRequestor varRequestor = serviceDescription.getVariableRequestor();
                // The requestor is cleared only if it is this very service, so other requestors
                // stay registered.
                if (this == varRequestor) {
                    serviceDescription.setVariableRequestor(null);
                }
            }
        }

        // This uses the same condition as postInitialization, so only a processor that was added
        // there is removed.
        if (m_initialContainer != null && m_variableProcessor != m_initialContainer
            && m_initialContainer instanceof IVariableContainer) {
            IVariableContainer container = (IVariableContainer)m_initialContainer;
            container.removeProcessor(m_variableProcessor);
        }

        m_initialContainer = null;
        m_variableProcessor = null;

        // After this, registerOwner, isOwner and getOwner throw NullPointerException. Only
        // unregisterOwner and countRegisteredOwners tolerate a destroyed service.
        m_owners.clear();
        m_owners = null;
    }

    /**
     * Null owners are ignored. The same owner added twice is counted twice, and each
     * unregisterOwner removes one occurrence.
     */
    public final void registerOwner(Object owner)
    {
        if (owner != null)
        {
            m_owners.add(owner);
        }
    }

    public final boolean isOwner(Object owner)
    {
        return m_owners.contains(owner);
    }

    public final void unregisterOwner(Object owner)
    {
        if (m_owners == null)
        {
            return;
        }
        m_owners.remove(owner);
    }

    /**
     * Returns the number of registered owners. If this number is equal to 0 the service not used any more
     * and can be released.
     *
     * @return number of registered owners
     */
    public final int countRegisteredOwners()
    {
        if (m_owners == null)
        {
            return 0;
        }
        return m_owners.size();
    }

    /**
     * Returns the owner object associated with index number "index".
     *
     * @param index The index of the register owner to be returned
     * @return The index object
     */
    public final Object getOwner(int index)
    {
        // The index must lie in 0 to countRegisteredOwners() - 1, otherwise the list throws.
        return m_owners.get(index);
    }

    /**
     * This requires a service description to have been given at setup.
     */
    public final ServiceType getServiceType()
    {
        return m_serviceDescription.getServiceType();
    }

    public IServiceDescription<? extends S> getServiceDescription()
    {
        return m_serviceDescription;
    }

    /**
     * Steps run in this order: pick the processor, attach it to the initial container, read the
     * initial state, register the listeners, run the description's postInitialization, then
     * afterSetup.
     */
    public final void postInitialization()
    {
        if (this instanceof IServiceWithVariablesBase) {
            IServiceWithVariablesBase varRequestor = (IServiceWithVariablesBase)this;
            if (varRequestor.hasVariables()) {
                // if it is a local service but not extended the external interface
                if (this instanceof ISystemServiceWithVariablesBase) {
                    // centralized environment
                    m_variableProcessor = ((ISystemServiceWithVariablesBase)this).areVariablesAddToExternalContainer();
                    if (m_variableProcessor != null) {
                        // The processor returned by areVariablesAddToExternalContainer must
                        // implement IExternalVariableContainer.
                        IExternalVariableContainer external = (IExternalVariableContainer)m_variableProcessor;
                        external.notifyNewVariableRequestor((IServiceWithVariablesBase)this);
                    }
                }
                // not centralized (either no ISystemServiceWithVariablesBase or ground service)
                if (m_variableProcessor == null) {
                    // var requestor has its own processor
                    m_variableProcessor = varRequestor.getVariableProcessorInternal();
                }
                if (m_variableProcessor != null) {
                    // The description of a service with variables must implement
                    // IServiceWithVariablesDescription.
                    IServiceWithVariablesDescription serviceDesc = (IServiceWithVariablesDescription)getServiceDescription();
                    m_initialContainer = serviceDesc.getVariableContainer();
                    if (m_initialContainer != null && m_variableProcessor != m_initialContainer
                        && m_initialContainer instanceof IVariableContainer) {
                        IVariableContainer container = (IVariableContainer)m_initialContainer;
                        container.addProcessor(m_variableProcessor);
                    }
                }

                // read initial state if any for variable processor
                if (varRequestor.hasVariableInitialState()) {
                    IDomReader reader = varRequestor.getVariableInitialState();
                    // The reader is moved to the first child, and its siblings are scanned until a
                    // "VARIABLES" element is found. Only the first such element is read.
                    reader.restart();
                    reader.firstChild();

                    for (;;) {
                        if ("VARIABLES".equals(reader.getName())) {
                            // note: VariableProcessor has access to VariableContainers
                            // and VariableContainers can delegate to the VariableProcessor, hence we need to allow lookup
                            // & on-demand caching for potentially listed as non-existing variables here
                            this.getVariableProcessor().readStateFromDom(reader, false);
                            break;
                        }
                        if (!reader.next())
                            break;
                    }
                    // Rewinding leaves the reader at its start for later users.
                    reader.restart();
                }
                if (m_variableProcessor != null && this instanceof IEventListener && this instanceof IVariableRequestorBase) {
                    m_variableProcessor.registerEventListener(IVariableRequestorBase.VARIABLES_SUBMITTED_REQUESTOR_NOTIFICATION,
                            (IEventListener)this);
                    m_variableProcessor.registerEventListener(IVariableProcessor.VARIABLE_CHANGE, (IEventListener)this);
                }
            }
        }
        // The description is finished before the service's own afterSetup hook runs.
        getServiceDescription().postInitialization();
        afterSetup();
    }
    
    /**
     * Hook for subclasses that runs last in postInitialization.
     */
    protected void afterSetup()
    {
        // do nothing by default
    }

    /**
     * Returns the last known variable processor.
     * @return Last known variable processor.
     */
    public final IVariableProcessor getVariableProcessor()
    {
        // The initial container takes precedence over the processor; either may be null. Services
        // without variables get an exception rather than null.
        if (this instanceof IServiceWithVariablesBase) {
            IVariableProcessor varProcessor;
            if (m_initialContainer != null) {
                varProcessor = m_initialContainer;
            } else {
                varProcessor = m_variableProcessor;
            }
            return varProcessor;
        }
        throw new ApplicationProgramErrorException("Not a Variable Requestor Service!");
    }

    protected void addDebugMessage(Level level, String shortText)
    {
        // The text is passed as the only argument of the "EmptyMessage" entry.
        getMessageManagerBase().addMessage(level, MessageBase.class, "EmptyMessage", new Object[]{shortText});
    }

    protected void addDebugMessage(Level level, String shortText, String longText)
    {
        getMessageManagerBase().addMessage(level, MessageBase.class, "EmptyMessage", new Object[]{shortText}, MessageBase.class, "EmptyMessage", new Object[]{longText});
    }

    public IServiceResourceDescription getSystemDescription() 
    {
    	return m_systemDescription;
    }

    /**
     * The size 10 is only the initial capacity. The list becomes null on destroy.
     */
    private List<Object> m_owners = new ArrayList<Object>(10);

    private IServiceManagement m_serviceManager;
    private IApplicationBase m_application;
    private IServiceResourceDescription m_systemDescription;
    private IServiceDescription<S> m_serviceDescription;

    private IVariableContainerBase m_initialContainer;
    private IVariableProcessor m_variableProcessor;
}
