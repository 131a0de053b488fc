package com.sap.ip.bi.base.application.service.base;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.environment.IPropertiesProvider;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.message.IMessageManager;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.message.impl.MessageBase;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.IServiceWithVariablesBase;
import com.sap.ip.bi.base.application.service.IServiceWithVariablesDescription;
import com.sap.ip.bi.base.application.service.ISystemServiceWithVariablesBase;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestorBase;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.impl.AbstractSessionBoundObject;
import com.sap.ip.bi.base.service.xml.IDomReader;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class BaseServiceAlpha.
 * 
 * @param <S>
 *            the generic class of the actual service
 */
public abstract class BaseServiceAlpha<S extends IService> extends AbstractSessionBoundObject implements IServiceBase,
		IPropertiesProvider
{

	/** The m_owners. */
	private List<Object> m_owners = new ArrayList<Object>(10);

	/** The m_service description. */
	private final IServiceDescription<S> m_serviceDescription;

	/** The m_initial container. */
	private IVariableContainerBase m_initialContainer;
	
	/** The m_variable processor. */
	private IVariableProcessor m_variableProcessor;

	/**
	 * Instantiates a new base service.
	 * 
	 * @param sessionAnchor
	 *            the session anchor
	 * @param serviceDescription
	 *            the service description
	 */
	public BaseServiceAlpha(ISessionAnchor sessionAnchor, IServiceDescription<S> serviceDescription)
	{
		super(sessionAnchor);
		m_serviceDescription = serviceDescription;
	}

	/**
	 * In exceptional cases you can create a service without a Session-Anchor. If possible you
	 * should avoid this. 
	 * 
	 * @param serviceDescription
	 *            the service description
	 */
	public BaseServiceAlpha(IServiceDescription<S> serviceDescription)
	{
		super(null);
		m_serviceDescription = serviceDescription;
	}

	/**
	 * @return the application where the service has been created
	 */
	public abstract IApplicationBase getApplication();

	/**
	 * @return the service manager which has created this service
	 */
	protected abstract IServiceManagement getServiceManager();

	/**
	 * @return the message manager of the application where the service has been
	 *         created.
	 */
	public final IMessageManager getMessageManager()
	{
		return getMessageManagerBase();
	}

	/**
	 * Destroys the service: detaches it from its variable processor and clears
	 * the registered owners.
	 */
	public void destroy()
	{
		// A null owner list marks the service as destroyed, so repeated destroy calls return here.
		if (m_owners == null)
		{
			return;
		}
		// This undoes the registrations made in postInitialization. The cast below requires a
		// requestor whose processor is an external container to also be an
		// IServiceWithVariablesBase.
		if (m_variableProcessor != null && this instanceof IVariableRequestorBase)
		{
			if (this instanceof IEventListener)
			{
				m_variableProcessor.unregisterEventListener(IVariableRequestorBase.VARIABLES_SUBMITTED_REQUESTOR_NOTIFICATION,
						(IEventListener)this);
				m_variableProcessor.unregisterEventListener(IVariableProcessor.VARIABLE_CHANGE, (IEventListener)this);
			}
			if (m_variableProcessor instanceof IExternalVariableContainer)
			{
				IExternalVariableContainer external = (IExternalVariableContainer)m_variableProcessor;
				external.notifyRemovalOfVariableRequestor((IServiceWithVariablesBase)this);
			}
		}

		if (m_initialContainer != null)
		{
			// The processor was added to the container only when it differs from it, so only then
			// is it removed.
			if (m_variableProcessor != m_initialContainer)
			{
				if (m_initialContainer instanceof IVariableContainer)
				{
					final IVariableContainer container = (IVariableContainer)m_initialContainer;
					container.removeProcessor(m_variableProcessor);
				}
			}
		}
		m_initialContainer = null;
		m_variableProcessor = null;
		// The list is cleared last, and setting it to null makes the service count as destroyed.
		m_owners.clear();
		m_owners = null;
	}

	/**
	 * Registers an owner to the service.
	 * 
	 * @param anchor
	 *            the anchor
	 */
	public final void registerOwner(Object anchor)
	{
		// Must not be called after destroy, when the list is null. The same anchor may be added
		// more than once.
		m_owners.add(anchor);
	}

	/**
	 * Checks if is owner.
	 * 
	 * @param owner
	 *            the owner
	 * 
	 * @return true if owner is registered for this service
	 */
	public final boolean isOwner(Object owner)
	{
		// Compares with equals, and throws NullPointerException after destroy.
		return m_owners.contains(owner);
	}

	/**
	 * Unregister owner.
	 * 
	 * @param anchor
	 *            the anchor
	 */
	public final void unregisterOwner(Object anchor)
	{
		if (m_owners == null)
		{
			return;
		}
		// Removes only the first occurrence, so an anchor registered twice needs two calls.
		m_owners.remove(anchor);
	}

	/**
	 * Gets the number of registered owners for this service.
	 * 
	 * @return the number of registered owners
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
	 * Gets a registered owner for this service.
	 * 
	 * @param index
	 *            index for the list of registered owners 0 <= index <
	 *            countRegisteredOwners()
	 * 
	 * @return the registered owner on successful completion
	 * 
	 * @exception IndexOutOfBoundsException
	 */
	public final Object getOwner(int index)
	{
		// Fails after destroy, when the list is null.
		return m_owners.get(index);
	}

	/**
	 * Gets the service type of this service
	 * 
	 * @return the service type
	 */
	public final ServiceType getServiceType()
	{
		return m_serviceDescription.getServiceType();
	}

	/**
	 * @return the service description of this service
	 */
	public IServiceDescription<S> getServiceDescription()
	{
		return m_serviceDescription;
	}

	/**
	 * This method must be called after the service is initialized. In case of a
	 * variable requestor the variable mechanism is established.
	 */
	public final void postInitialization()
	{
		if (this instanceof IServiceWithVariablesBase)
		{
			IServiceWithVariablesBase varRequestor = (IServiceWithVariablesBase)this;
			if (varRequestor.hasVariables())
			{
				// Does this service add its variables to external container
				// called by application
				if (this instanceof ISystemServiceWithVariablesBase)
				{
					// An external container returned here takes precedence over
					// getVariableProcessorInternal. It must implement IExternalVariableContainer,
					// or the cast below fails.
					m_variableProcessor = ((ISystemServiceWithVariablesBase)this).areVariablesAddToExternalContainer();
					if (m_variableProcessor != null)
					{
						IExternalVariableContainer external = (IExternalVariableContainer)m_variableProcessor;
						external.notifyNewVariableRequestor((IServiceWithVariablesBase)this);
					}
				}
				// Does this service add its variables to a given processor
				if (m_variableProcessor == null)
				{
					m_variableProcessor = varRequestor.getVariableProcessorInternal();
				}

				if (m_variableProcessor != null)
				{
					// If service description and processor is present register processor
					// in the variable container.
					final IServiceWithVariablesDescription serviceDesc = (IServiceWithVariablesDescription)this.getServiceDescription();
					m_initialContainer = serviceDesc.getVariableContainer();
					if (m_initialContainer != null)
					{
						// When the container itself is the processor, it is not added to itself.
						if (m_variableProcessor != m_initialContainer)
						{
							if (m_initialContainer instanceof IVariableContainer)
							{
								final IVariableContainer container = (IVariableContainer)m_initialContainer;
								container.addProcessor(m_variableProcessor);
							}
						}
					}
				}

				// Add an initial State from the requestor template
				// to the variable processor
				if (varRequestor.hasVariableInitialState())
				{
					// Only the first child named VARIABLES is read. The state goes into the
					// initial container when one exists, because getVariableProcessor prefers it.
					// The reader is restarted afterwards so later users start from the beginning.
					final IDomReader reader = varRequestor.getVariableInitialState();
					reader.restart();
					reader.firstChild();
					do
					{
						if ("VARIABLES".equals(reader.getName()))
						{
							getVariableProcessor().readStateFromDom(reader, false);
							break;
						}
					}
					while (reader.next());
					reader.restart();
				}
				// Listeners are registered on m_variableProcessor, not on the initial container,
				// and destroy unregisters them from the same object.
				if (m_variableProcessor != null && this instanceof IEventListener && this instanceof IVariableRequestorBase)
				{
					m_variableProcessor.registerEventListener(
							IVariableRequestorBase.VARIABLES_SUBMITTED_REQUESTOR_NOTIFICATION, (IEventListener)this);
					m_variableProcessor.registerEventListener(IVariableProcessor.VARIABLE_CHANGE, (IEventListener)this);
				}

			}
		}
	}

	/**
	 * Returns the variable processor of this service: the initial variable
	 * container if present, otherwise the variable processor.
	 * 
	 * @return the variable processor
	 */
	public final IVariableProcessor getVariableProcessor()
	{
		if (this instanceof IServiceWithVariablesBase)
		{
			// The initial container is returned in preference to the processor.
			if (null != m_initialContainer)
			{
				return m_initialContainer;
			}
			return m_variableProcessor;
		}
		// Only services implementing IServiceWithVariablesBase have a processor.
		throw new ApplicationProgramErrorException("Not a Variable Requestor Service!");
	}

	/**
	 * Adds the debug message.
	 * 
	 * @param level
	 *            the level
	 * @param text
	 *            the text
	 */
	protected void addDebugMessage(final Level level, final String text)
	{
		// The "EmptyMessage" entry carries the text as its only parameter.
		this.getMessageManagerBase().addMessage(level, MessageBase.class, "EmptyMessage",
				new Object[]
				{ text });
	}

	/**
	 * Adds the debug message.
	 * 
	 * @param level
	 *            the level
	 * @param shortText
	 *            the short text
	 * @param longText
	 *            the long text
	 */
	protected void addDebugMessage(final Level level, final String shortText, final String longText)
	{
		this.getMessageManagerBase().addMessage(level, MessageBase.class, "EmptyMessage",
				new Object[]
				{ shortText }, MessageBase.class, "EmptyMessage", new Object[]
				{ longText });
	}

}
