/*
 * Keeps an ordered list of added variables and variable processors, and builds merged lists from
 * it on demand: all variables, input-enabled ones and state ones. Any add, remove or merge-mode
 * change only sets forceRedoMerge, and every getter calls setupVariables first, so the lists are
 * rebuilt at most once per change. The container listens for VARIABLE_CHANGE on each component,
 * which invalidates the cached check result and the current variant, and passes events on to its
 * own listeners. Submitting checks all values and then submits each processor. State is read from
 * and written to DOM/XML in processing-priority order, and the variant catalog service is picked
 * from the requestors' shared context or from the service description.
 */
package com.sap.ip.bi.base.application.variableprocessor.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.message.impl.MessageManager;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.base.BaseService;
import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariableBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerInternal;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestorBase;
import com.sap.ip.bi.base.application.variableprocessor.MergeState;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariant;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariantCatalog;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariantCatalogService;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariantCatalogServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.IVariableBase;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.command.CommandFactory;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.command.ICommandResult;
import com.sap.ip.bi.base.event.EventListenerHelper;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventListenerDestroyable;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.event.IEventSourceHelperBase;
import com.sap.ip.bi.base.event.impl.EventSourceHelperStandalone;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterEnumeration;
import com.sap.ip.bi.base.service.localization.LocalizationService;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.base.service.xml.StateSerializerHelper;
import com.sap.ip.bi.shared.SharedText;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This variable container collects all fill-in variables that are to be shown
 * in the filter dialog.
 * If there are variables from different sources, the variable container merges
 * them into one list and tries to merge variables of the same variable
 * (they are recognized by their RFC technical name).
 * Merging means that only one value is set to all the variables that have the
 * same variable.
 *
 */
public final class VariableContainer extends BaseService<IVariableContainer> implements IVariableContainerInternal,
		IEventListenerDestroyable, IStateDomReader, IStateDomWriter {
	/**
	 * Creates every list and helper this class uses, so it must run before any other method. The
	 * lists come from the object factory bound to the session anchor, and each IVariableList is
	 * set up with that anchor before use.
	 */
	@Override
	public void setupService(final IServiceDescription<?> serviceDescription,
			final IServiceManagement serviceManagement,
			final IApplicationBase application, final IServiceResourceDescription systemDescription) {
		super.setupService(serviceDescription, serviceManagement, application,
				systemDescription);
		// The listener helper is built around this instance and a method name; destroy() later
		// calls its destroy().
		eventListenerHelper = new EventListenerHelper(this, "doOnEvent");
		eventSourceHelper = EventSourceHelperStandalone.createEventSourceHelper(getSessionAnchor(), this);
		/*
		 * Set up internal structures
		 */
		final IObjectFactory objectFactory = ObjectFactoryService.getInstance();
		final ISessionAnchor sessionAnchor = getSessionAnchor();

		// The fill-in list is the single source of truth; variables, inputVariables and
		// stateVariables are derived from it by setupVariables and are cleared on every rebuild.
		this.variablesFillInOrder = (List) objectFactory.instantiateObject(sessionAnchor, ArrayList.class);
		this.externalContainers = (List) objectFactory.instantiateObject(sessionAnchor, ArrayList.class);
		this.variables = (IVariableList) objectFactory.instantiateObject(sessionAnchor, VariableList.class);
		this.variables.setup(sessionAnchor);
		this.inputVariables = (IVariableList) objectFactory.instantiateObject(sessionAnchor, VariableList.class);
		this.inputVariables.setup(sessionAnchor);
		this.stateVariables = (IVariableList) objectFactory.instantiateObject(sessionAnchor, VariableList.class);
		this.stateVariables.setup(sessionAnchor);

		// This is a live view over externalContainers, so containers added later by addProcessor
		// show up without wrapping the list again.
		this.unmodifiableExternalContainers = Collections.unmodifiableList(this.externalContainers);
	}

    /**
     * A plain variable is stored wrapped in a processor variable, and the wrapper is what gets
     * registered for change events. The cached requestor for the specific variant catalog is
     * dropped, because the set of requestors may have changed.
     */
    public void addVariable(final IVariableBase variable) {
		final IProcessorVariableBase procVariable = ProcessorVariable.createProcessorVariable(this, variable);

        this.variablesFillInOrder.add(procVariable);
        this.specificVariantCatalogForRequestor = null;
        this.specificVariantCatalogForRequestorChecked = false;
        procVariable.registerEventListener(VARIABLE_CHANGE, this);
        forceRedoMerge = true;
    }

	/**
	 * Finds the wrapper whose getVariable() is the same object as the argument. The loop does not
	 * stop at a match, so if the variable was added twice, the last wrapper found is the one
	 * removed.
	 */
	public void removeVariable(final IVariableBase variable) {
		IProcessorVariableBase procVariable = null;
		final int size = this.variablesFillInOrder.size();
		Object next;

		for (int i = 0; i < size; i++) {
			next = this.variablesFillInOrder.get(i);
			if (next instanceof IProcessorVariableBase
				&& ((IProcessorVariableBase)next).getVariable() == variable) {
					procVariable = (IProcessorVariableBase)next;
				}
		}
		if (procVariable != null) {
			/*
			 * reset variable requestor so variant catalog is determined
			 * with new requestors
			 */
			this.specificVariantCatalogForRequestorChecked = false;
			this.specificVariantCatalogForRequestor = null;
			if (this.variablesFillInOrder.contains(procVariable)) {
				this.variablesFillInOrder.remove(procVariable);
				// The listener is dropped only when no other reference to the same wrapper remains
				// in the list; otherwise the remaining one would stop reporting changes.
				if (!this.variablesFillInOrder.contains(procVariable)) {
					procVariable.unregisterEventListener(VARIABLE_CHANGE, this);
				}
				forceRedoMerge = true;
			}
		}
	}

    /**
     * Flattens one processor into the merged lists by feeding each of its variables through
     * addVariableNoFillOrder, in the processor's own order.
     */
    private void addVariableProcessorNoFillOrder(final IVariableProcessor variableProcessor) {
        final List<IProcessorVariable> variables = variableProcessor.getVariables();
		final int size = variables.size();

        for (int i = 0; i < size; i++)
            addVariableNoFillOrder((IVariableBase) variables.get(i));
    }

	/**
	 * The effective priority is the variable's own priority, or its type's default when that is 0.
	 * For example, priority 0 with a type default of 3 gives 3, which raises maxProcessingPriority
	 * from 2 to 3.
	 */
	private void addVariableNoFillOrder(final IVariableBase variable) {
        int priority = variable.getProcessingPriority();

        if (priority == 0)
            priority = variable.getVariableType().getDefaultProcessingPriority();
        if (this.maxProcessingPriority < priority) {
            this.maxProcessingPriority = priority;
        }
		// With merging on, each existing merged entry is offered the variable in list order. The
		// first entry whose add accepts it absorbs it, and the method returns without creating an
		// entry or raising an event.
		if (this.merge && this.variables.size()> 0) {
            IProcessorVariableBaseInt procVariable = null;
            int size = this.variables.size();
            for (int i = 0; i < size; i++) {
                procVariable = (IProcessorVariableBaseInt) this.variables.get(i);
                if (procVariable.add(variable)) {
                   return;
                }
            }
        }
        // A new merged entry is listened to and sorted into the input and state sub-lists. Because
        // the lists changed, the cached check result and the changed-values flag are reset.
        final IProcessorVariableBase procVariable = ProcessorVariable.createProcessorVariable(this, variable);
        this.variables.add(procVariable);
        this.getSessionAnchor();
        procVariable.registerEventListener(VARIABLE_CHANGE, this);
        if (variable.isInputEnabled()) {
            this.inputVariables.add(procVariable);
        }
        if (procVariable.isStateVariable()) {
            this.stateVariables.add(procVariable);
        }
        raiseEvent(VARIABLE_SETUP_CHANGE);
        checkOk = false;
        hasChangedValues = false;
    }
	/**
	 * An input variable can only exist in the merged lists, so they are rebuilt first.
	 */
	public boolean hasInputVariables() {
        setupVariables();
        return inputVariables.size() > 0;
    }
    public boolean checkValues() {
        setupVariables();
        return checkValues(false);
    }
    /**
     * A cached true result returns at once; onEvent and setupVariables reset it. With noMessages
     * true the loop stops at the first failure. With false every component is checked, so each can
     * report its own messages. For example, with three components where the second fails, the
     * third is checked only when noMessages is false.
     */
    public boolean checkValues(final boolean noMessages) {
        setupVariables();
        if (checkOk) {
            return true;
        }
        checkOk = true;
        final Iterator<Object> it = this.variablesFillInOrder.iterator();
        Object next;

        while (it.hasNext() && (checkOk || !noMessages)) {
            next = it.next();
            if (next instanceof IVariableProcessor)
                checkOk &= ((IVariableProcessor)next).checkValues(noMessages);
            else
                checkOk &= ((IProcessorVariable)next).checkValue(noMessages);
        }
        return checkOk;
    }
    /**
     * The value reflects only the last rebuild; this getter does not call setupVariables.
     */
    public int getMaxProcessingPriority() {
        return maxProcessingPriority;
    }
	public List<IProcessorVariable> getVariables() {
        setupVariables();
        return variables.getUnmodifiableList();
    }
    /**
     * Lookup is by RFC technical name in the merged list, after a rebuild.
     */
    public IProcessorVariable getVariable(final String rfcTechnicalName) {
        setupVariables();
        return variables.get(rfcTechnicalName);
    }
    public List<IProcessorVariable> getInputVariables() {
        setupVariables();
        return inputVariables.getUnmodifiableList();
    }
    public boolean getMergeVariables() {
        return merge;
    }
    /**
     * The new mode is pushed to every external container before the local flag changes, and a
     * rebuild is scheduled only when the mode really changes.
     */
    public void setMergeVariables(final boolean merge) {
        if (getMergeVariables() != merge) {
            IExternalVariableContainer evc;
            for(final Iterator<IExternalVariableContainer> it = externalContainers.iterator(); it.hasNext();) {
                evc = it.next();
                evc.setMergeVariables(merge);
            }
            if (this.merge != merge) {
                this.merge = merge;
                forceRedoMerge = true;
            }
        }
    }
	public void setupVariables() {
        if (!forceRedoMerge)
            return;
        // The flag is cleared before the rebuild, so a getter called by a listener during the
        // rebuild does not start another one.
        this.forceRedoMerge = false;
        /*
         * reset the merged lists
         */
        final Iterator<IProcessorVariable> it = variables.iterator();
        IProcessorVariableBase procVariable;
        while (it.hasNext()) {
            procVariable = (IProcessorVariableBase)it.next();
            procVariable.unregisterEventListener(VARIABLE_CHANGE, this);
        }
        this.variables.clear();
        // The maximum priority is recomputed from scratch by addVariableNoFillOrder during the
        // re-add, so it can drop when high-priority variables are gone.
        this.maxProcessingPriority = 0;
        this.inputVariables.clear();
        this.stateVariables.clear();

        this.checkOk = false;
        this.hasChangedValues = false;
        /*
         * create all variables and copy them to the merged list
         */
        final Iterator<Object> variablesFillInOrderIterator = this.variablesFillInOrder.iterator();
        Object next;

        while (variablesFillInOrderIterator.hasNext()) {
            next = variablesFillInOrderIterator.next();
            if (next instanceof IVariableProcessor) {
                    addVariableProcessorNoFillOrder((IVariableProcessor)next);
            } else {
                    addVariableNoFillOrder((IVariableBase)next);
            }
        }
        // After every component has been re-added, a single setup-change event announces the new
        // lists.
        raiseEvent(VARIABLE_SETUP_CHANGE);
    }

    /**
     * Any event clears the cached check and the remembered variant. Setup changes only schedule a
     * rebuild instead of being forwarded. Other events are re-raised to this container's
     * listeners, except during submitVariables, so that the processors' own submit events are not
     * echoed.
     */
    public void onEvent(final IEvent event) {
        this.checkOk = false;
        this.lastVariant = null;
        if (event.getType().isDescendant(VARIABLE_CHANGE)) {
            this.hasChangedValues = true;
        }
        if (event.getType() == VARIABLE_SETUP_CHANGE) {
            this.forceRedoMerge = true;
        } else {
			if (! this.inSubmitOperation) {
				raiseEvent(event.getType());
			}
        }
    }

    /**
     * The unmodifiable view is created once, on first use, and reflects later adds and removes to
     * the fill-in list.
     */
    public List<?> getComponents() {
        setupVariables();
		if (this.unmodifiableVariablesFillInOrder == null) {
			this.unmodifiableVariablesFillInOrder = Collections.unmodifiableList(this.variablesFillInOrder);
		}
		return this.unmodifiableVariablesFillInOrder;
    }

    /**
     * Processors are compared by the identity of their root processor, so two processors with the
     * same root count as one. Any other object is found with List.contains, which uses equals.
     */
    public boolean contains(final Object object) {
        if (object instanceof IVariableProcessor) {
            Object other;
            final Iterator<Object> it = this.variablesFillInOrder.iterator();
            final IVariableProcessor processor = ((IVariableProcessor)object).getRootVariableProcessor();

            while (it.hasNext()) {
                other = it.next();
                if (other instanceof IVariableProcessor) {
                    if (((IVariableProcessor)other).getRootVariableProcessor() == processor) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return this.variablesFillInOrder.contains(object);
        }
    }
    /**
     * When the object is not a direct component, nested containers are searched recursively with
     * containsDeep, and other processors are asked through their own contains.
     */
    public boolean containsDeep(final Object object) {
        boolean contained = contains(object);
        if (!contained) {
            final Iterator<Object> it = this.variablesFillInOrder.iterator();
            Object next;

            while (it.hasNext() && !contained) {
                next = it.next();
                if (next instanceof IVariableContainer)
                    contained = ((IVariableContainer)next).containsDeep(object);
                else if (next instanceof IVariableProcessor)
                    contained = ((IVariableProcessor)next).contains(object);
            }
        }
        return contained;
    }

	public void addEventSource(final EventType et, final IEventSource es) {
        eventListenerHelper.addEventSource(et, es);
    }
    public void removeEventSource(final EventType et, final IEventSource es) {
        eventListenerHelper.removeEventSource(et, es);
    }

	/**
	 * Releases the variant catalog service and drops the component lists. Setting forceRedoMerge
	 * to false makes setupVariables return early instead of iterating null lists; other methods
	 * that touch these lists must not be called after this.
	 */
	@Override
	public void destroy() {
		if (this.variantCatalogService != null) {
			getApplication().releaseService(this.variantCatalogService, this);
			this.variantCatalogService = null;
		}
		this.specificVariantCatalogForRequestorChecked = false;
		this.specificVariantCatalogForRequestor = null;
		if (this.variablesFillInOrder != null)
			this.variablesFillInOrder.clear();
		this.variablesFillInOrder = null;
		this.eventListenerHelper.destroy();
		this.variables = null;
		this.forceRedoMerge = false;
	}

	/**
	 * Event handling
	 */
	public void raiseEvent(final IEvent event) {
        this.eventSourceHelper.raiseEvent(event);
    }
	public void raiseEvent(final EventType eventType) {
        this.eventSourceHelper.raiseEvent(eventType);
    }
	public void raiseEvent(final EventType eventType, final Object data) {
        this.eventSourceHelper.raiseEvent(eventType, data);
    }
	public void registerEventListener(final EventType eventType, final IEventListener eventListener) {
        this.eventSourceHelper.registerEventListener(eventType, eventListener);
    }
	public void unregisterEventListener(final EventType eventType, final IEventListener eventListener) {
        this.eventSourceHelper.unregisterEventListener(eventType, eventListener);
    }
    public EventRegistrationEnumeration getEventRegistrations() {
        return this.eventSourceHelper.getEventRegistrations();
    }
    public boolean isApplicable() {
        return true;
    }
    public void initialization() {
    }
    public boolean isShareable() {
        return false;
    }

    /**
     * Created lazily, with root tag VARIABLES, by whichever state-XML method runs first.
     */
    private StateSerializerHelper serializerHelper;
    /**
     * Holds processors and processor-variable wrappers together, in the order they were added.
     */
    private List<Object> variablesFillInOrder;
	private List<Object> unmodifiableVariablesFillInOrder;
    private List<IExternalVariableContainer> externalContainers;
    private List<IExternalVariableContainer> unmodifiableExternalContainers;
    private IVariableList variables;
    private IVariableList inputVariables;
    private IVariableList stateVariables;
    private boolean merge;
    /**
     * Cached result of the last checkValues run; true means no check is needed until something
     * resets it.
     */
    private boolean checkOk;
	/**
	 * Cleared by addProcessor and by isSubmitted once any processor reports that it is no longer
	 * submitted.
	 */
	private boolean submitted;
    private boolean hasChangedValues;
    private EventListenerHelper eventListenerHelper;
    /**
     * Guards submitVariables against reentry and stops onEvent from re-raising events during a
     * submit.
     */
    private boolean inSubmitOperation;
    private IVariableRequestor specificVariantCatalogForRequestor;
    /**
     * True once supportsVariants has searched the requestors for a shared variant context; add and
     * remove methods reset it so that the search runs again.
     */
    private boolean specificVariantCatalogForRequestorChecked;
    private IVariantCatalogService variantCatalogService;
    /**
     * Variant last applied or set; onEvent clears it on any event, so callers that raise events
     * save and restore it.
     */
    private IVariant lastVariant;
    private int maxProcessingPriority;
	/**
	 * Starts false, so an empty container does not rebuild until a component is added.
	 */
	private boolean forceRedoMerge;
	private IEventSourceHelperBase eventSourceHelper;

    /**
     * A processor already reachable through containsDeep is not added twice. The call still
     * schedules a rebuild, and for an external container it also resets the cached check, then
     * returns false. A new external container is also tracked separately and given the current
     * merge mode.
     */
    public boolean addProcessor(final IVariableProcessor variableProcessor) {
		this.submitted = false;
        if (containsDeep(variableProcessor)) {
            if (variableProcessor instanceof IExternalVariableContainer)
                checkOk = false;
            forceRedoMerge = true;
            return false;
        }

        this.variablesFillInOrder.add(variableProcessor);

        if (variableProcessor instanceof IExternalVariableContainer) {
            externalContainers.add((IExternalVariableContainer)variableProcessor);
            ((IExternalVariableContainer)variableProcessor).setMergeVariables(getMergeVariables());
        }
        variableProcessor.registerEventListener(VARIABLE_CHANGE, this);
        forceRedoMerge = true;
        this.specificVariantCatalogForRequestor = null;
        this.specificVariantCatalogForRequestorChecked = false;
        return true;
    }

    /**
     * Removes the variable processor only if it is not a IExternalVariableContainer.
     * If the variable processor is a IExternalVariableContainer, the external variable container shall be removed by
     * removeProcessor(IVariableProcessor, boolean) with boolean flag set to true.
     * @see com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor#removeProcessor(com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor)
     */
    public boolean removeProcessor(final IVariableProcessor variableProcessor) {
    	return removeProcessor(variableProcessor, false);
    }

	/**
	 * An external container is only removed when the flag is true. Without it, the call returns
	 * false but still schedules a rebuild and has already dropped the cached requestor. An
	 * external container that is not in the fill-in list is still removed from the external list,
	 * yet the method returns false.
	 */
	public boolean removeProcessor(final IVariableProcessor variableProcessor, final boolean removeExternalContainer) {
        /*
         * reset variable requestor so variant catalog is determined
         * with new requestors
         */
        this.specificVariantCatalogForRequestor = null;
        this.specificVariantCatalogForRequestorChecked = false;
        if (variableProcessor instanceof IExternalVariableContainer) {
            if (!removeExternalContainer) {
                forceRedoMerge = true;
                return false;
            }
            externalContainers.remove(variableProcessor);
        }
        if (this.variablesFillInOrder.contains(variableProcessor)) {
            variableProcessor.unregisterEventListener(VARIABLE_CHANGE, this);
            this.variablesFillInOrder.remove(variableProcessor);
            forceRedoMerge = true;
            return true;
        }
        return false;
    }
    public List<IExternalVariableContainer> getExternalVariableContainers() {
        return unmodifiableExternalContainers;
    }

    /**
     * Returns the first external container whose system alias equals the argument, or null when
     * none matches.
     */
    public IExternalVariableContainer getExternalVariableContainer(final String systemAlias) {
        final Iterator<IExternalVariableContainer> it = unmodifiableExternalContainers.iterator();
        IExternalVariableContainer container;

        while (it.hasNext()) {
            container = it.next();
            if (container.getSystemAlias().equals(systemAlias))
                return container;
        }
        return null;
    }

    public IVariableProcessor getRootVariableProcessor() {
        return this;
    }

	/**
	 * Does nothing and returns true when already submitted with no changed values, or when a
	 * submit is already running. lastVariant is restored at the end because the events raised here
	 * reach onEvent, which clears it.
	 */
	public boolean submitVariables() {
		final IVariant lastVariant = this.lastVariant;
		boolean submitted = true;

		if ((! isSubmitted() || hasChangedValues()) && ! this.inSubmitOperation) {
			this.inSubmitOperation = true;
			try {
			// The values are checked with messages on; a failed check ends the submit with false
			// and raises no event.
			if (checkValues()) {
				raiseEvent(BEFORE_VARIABLES_SUBMITTED);
				this.submitted = true;
				// Only processors are submitted here; plain variables in the fill-in list are
				// covered by the checkValues call. All results are ANDed, so one failing processor
				// leaves submitted false.
				for (final Object next : this.variablesFillInOrder) {
					if (next instanceof IVariableProcessor) {
						submitted &= ((IVariableProcessor)next).submitVariables();
					}
				}
				if (submitted) {
					this.submitted = true;
					this.checkOk = true;
					this.hasChangedValues = false;
					/*
					 * fire event to notify every requestor that refresh may be possible
					 */
					raiseEvent(IVariableRequestorBase.VARIABLES_SUBMITTED_REQUESTOR_NOTIFICATION);
					/*
					 * fire regular submit event
					 */
					raiseEvent(VARIABLES_SUBMITTED);
				} else {
					this.submitted = false;
				}
			} else {
				submitted = false;
			}
			} finally {
				this.inSubmitOperation = false;
			}
		}
		this.lastVariant = lastVariant;
		return submitted;
	}

	/**
	 * The stored flag is updated as a side effect: the first processor found unsubmitted sets it
	 * to false, and it stays false until the next successful submit. For example, with processors
	 * A submitted and B not, the field becomes false and false is returned.
	 */
	public boolean isSubmitted() {
		if (this.submitted) {
			final Iterator<Object> it = this.variablesFillInOrder.iterator();

			while (it.hasNext() && this.submitted) {
				final Object next = it.next();
				if (next instanceof IVariableProcessor) {
					this.submitted = ((IVariableProcessor) next).isSubmitted();
				}
			}
		}
		return this.submitted;
	}

	/**
	 * Reads the VARIABLE child elements in document order; other tags are skipped and do not
	 * affect the priority tracking. Returns true when any variable reported a change while reading
	 * its state.
	 */
	public boolean readStateFromDom(final IDomReader domReader, final boolean forUserHistory) {
		boolean stateChange = false;

        if (domReader.hasChildren()) {
			setupVariables();
            domReader.firstChild();
            List<IProcessorVariable> variables = null;
            int variablesSize = 0;
            int lastPrio = -1;
			do {
				final String tagName = domReader.getName();
				if ("VARIABLE".equals(tagName)) {   //$NON-NLS-1$
					boolean valuesChecked = false;
					final String variableName = domReader.getAttributeString("name");   //$NON-NLS-1$
					// The element's priority is its type's default priority, or 0 when the type
					// attribute is not a known type.
					final VariableType variableType = VariableType.get(domReader.getAttributeString("type"));   //$NON-NLS-1$
					int priority = 0;
					if (variableType != null) {
						priority = variableType.getDefaultProcessingPriority();
					}
					// A silent check runs each time the priority changes from one element to the
					// next, but not before the first element. For example, elements whose types
					// default to 1, 1 and 2 trigger exactly one checkValues(true), just before the
					// third.
					if (priority != lastPrio ) {
						if (lastPrio >= 0) {
							checkValues(true);
							valuesChecked = true;
						}
						lastPrio = priority;
					}
					if (variableName != null && variableName.length() > 0) {
						IProcessorVariableBase masterVariable = null;
						IProcessorVariableBase variable = null;
						if (variables == null) {
							// The input-variable list is fetched once, when the first named
							// element is met, and reused for all later elements.
							variables = getInputVariables();
							variablesSize = variables.size();
						}
						for (int i = 0; i < variablesSize; i++) {
							variable = (IProcessorVariableBase) variables.get(i);
							// A match is by technical name or by name. The first match reads the
							// DOM element, and every further match copies its value from that
							// first one, so merged duplicates stay equal. Names with no match are
							// ignored.
							if (variableName.equals(variable.getTechnicalName())
									|| variableName.equals(variable.getName())) {
								if (masterVariable == null) {
									masterVariable = variable;
									// A nonzero priority of the matched variable overrides the
									// type's priority. If it differs from the current one, a check
									// runs unless one already ran for this element.
									if (masterVariable.getProcessingPriority() != 0) {
										if (lastPrio != masterVariable.getProcessingPriority()) {
											if (!valuesChecked) {
												checkValues(true);
											}
											valuesChecked = true;
											lastPrio = masterVariable.getProcessingPriority();
										}
									}
									stateChange |= masterVariable.readStateFromDom(domReader, forUserHistory);
								} else {
									variable.setValue(masterVariable);
								}
							}
						}
					}
				}
            } while (domReader.next());
            domReader.childrenCompleted();
        }
        return stateChange;
    }

	/**
	 * Writes the merged variables grouped by effective priority, counting up from 0 to
	 * maxProcessingPriority. leftOver counts the written candidates so the loop can stop early.
	 * For example, with priorities 0 and 2 and a maximum of 2, pass 0 writes the first, pass 1
	 * writes nothing, and pass 2 writes the second, leaving leftOver at 0.
	 */
	public void writeStateIntoDom(final IDomWriter domWriter, final long flags, final Collection<? extends IVariable> readOnlyVariables) {
        IVariant lastVariant = this.lastVariant;
        final List<IProcessorVariable> variables = getVariables();
        int leftOver = variables.size();
        int currentPrio = 0;
        IProcessorVariableBase next;
        // write the variables ordered by their processing priority
        do {
            final int size = variables.size();
            for (int i = 0; i < size; i++) {
                next = (IProcessorVariableBase)variables.get(i);
                // Read-only variables are skipped without decreasing leftOver, so when any are
                // present the loop runs up to maxProcessingPriority.
                if (readOnlyVariables == null || !readOnlyVariables.contains(next)) {
                    int priority = next.getProcessingPriority();
                    if (priority == 0)
                        priority = next.getVariableType().getDefaultProcessingPriority();
                    if (priority == currentPrio) {
                        leftOver--;
                        // Variables excluded here still count as handled: with bit 0x20 of flags
                        // set, only input-enabled variables are written, and with bit 0x40 set,
                        // state variables are left out.
                        if ((next.isInputEnabled() || (flags & 0x20L) == 0L)
                                && (!next.isStateVariable() || (flags & 0x40L) == 0L))
                        next.writeStateIntoDom(domWriter, flags);
                    }
                }
            }
            currentPrio ++;
        } while (leftOver > 0 && currentPrio <= maxProcessingPriority);
        // Restored because events raised during the rebuild or the writes clear lastVariant in
        // onEvent.
        this.lastVariant = lastVariant;
    }

    public void writeStateIntoDom(final IDomWriter domWriter, final long flags) {
        writeStateIntoDom(domWriter, flags, Collections.EMPTY_LIST);
    }

    public boolean hasChangedValues() {
        return hasChangedValues;
    }

	/**
	 * Each state-XML method creates the serializer on first use, so they can be called in any
	 * order.
	 */
	public String getStateXml(final long flags) {
		if (this.serializerHelper == null) {
			this.serializerHelper = new StateSerializerHelper(this, "VARIABLES"); //$NON-NLS-1$
        }
		return this.serializerHelper.getStateXml(flags);
    }

	public void getStateXml(final OutputStream stream, final long flags) {
		if (this.serializerHelper == null) {
			this.serializerHelper = new StateSerializerHelper(this, "VARIABLES"); //$NON-NLS-1$
        }
		this.serializerHelper.getStateXml(stream, flags);
    }

	public IDomReader getStateDomReader(final long flags) {
		if (this.serializerHelper == null) {
			this.serializerHelper = new StateSerializerHelper(this, "VARIABLES"); //$NON-NLS-1$
        }
		return this.serializerHelper.getStateDomReader(flags);
    }

	public void setStateByXml(final String xml) {
		if (this.serializerHelper == null) {
			this.serializerHelper = new StateSerializerHelper(this, "VARIABLES"); //$NON-NLS-1$
        }
		this.serializerHelper.setStateByXml(xml);
    }

	public void setStateByXml(final InputStream stream) {
		if (this.serializerHelper == null) {
			this.serializerHelper = new StateSerializerHelper(this, "VARIABLES"); //$NON-NLS-1$
        }
		this.serializerHelper.setStateByXml(stream);
    }

	public void setStateByXml(final IDomReader reader) {
		if (this.serializerHelper == null) {
			this.serializerHelper = new StateSerializerHelper(this, "VARIABLES"); //$NON-NLS-1$
        }
		this.serializerHelper.setStateByXml(reader);
    }

    public boolean supportsSetState() {
        return true;
    }

	/**
	 * State variables are synchronized before anything else. A variant is looked up by its text
	 * among the public variants, then among the user variants; if none is found, an error message
	 * is added. Applying a variant alone does not count as a change, so PROCESSED is returned only
	 * when a VARIABLE_VALUE entry changed a variable.
	 */
	public ICommandResult processCommand(final ICommandParameterList commandParameterList) {
        boolean changed = false;

		synchronizeStateVariables();
        if (commandParameterList.exists("VARIABLE_VARIANT") && supportsVariants()) {   //$NON-NLS-1$
            final String variantText = commandParameterList.getValue("VARIABLE_VARIANT");   //$NON-NLS-1$
            IVariant variant = (IVariant) getVariantCatalog().getPublicVariants().get(variantText);
            if (variant == null) {
                variant = (IVariant) getVariantCatalog().getUserVariants().get(variantText);
            }
            if (variant != null) {
                applyVariant(variant);
            } else {
				getMessageManagerBase().addMessage(Level.ERROR, IApplication.class,
	                        	"MissingVariant", new Object[]{variantText});   //$NON-NLS-1$
            }
        }
        if (commandParameterList.exists("VARIABLE_VALUES")) {   //$NON-NLS-1$
            final IParameter valueParameter = commandParameterList.getParameter("VARIABLE_VALUES");   //$NON-NLS-1$
            if (valueParameter.hasChildren()) {
                // Each VARIABLE_VALUE entry names a technical name and is applied to every merged
                // variable with that name, so unmerged duplicates all receive the value.
                ParameterEnumeration pe = valueParameter.getChildList().getParameters("VARIABLE_VALUE");   //$NON-NLS-1$
                while(pe.hasMoreElements()) {
                    final IParameter next = pe.nextElement();
                    if (next.hasChildren()) {
                        final IParameterList list = next.getChildList();
                        final String variableName = list.getValueWithDefault("VARIABLE", "");   //$NON-NLS-1$   //$NON-NLS-2$
                        if (variableName.length() > 0) {
                            final List<IProcessorVariable> variables = getVariables();
			                IProcessorVariableBase variable;
			                final int size = variables.size();
			                for (int i = 0; i < size; i++) {
								variable = (IProcessorVariableBase) variables.get(i);
								if (variableName.equals(variable.getTechnicalName())) {
			                        changed |= variable.processSetValueCommand(list);
			                    }
			                }
                        }
                    }
                }
            }
        }
        if (changed) {
            return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
        } else {
            return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
        }
    }

    /**
     * Without input variables there is nothing to store in a variant. The requestor search runs
     * once until the cached choice is reset, and afterwards the catalog service is created,
     * replaced or released to match the current description.
     */
    public boolean supportsVariants() {
        if (!hasInputVariables()) {
            return false;
        }

        final IVariableContainerServiceDescription serviceDesc = (IVariableContainerServiceDescription)getServiceDescription();
        final List<IVariableRequestor> variableRequestors = getVariableRequestors();

		if (serviceDesc.supportsSpecificVariantCatalog() && variableRequestors.size() > 0
				&& ! this.specificVariantCatalogForRequestorChecked
				&& this.specificVariantCatalogForRequestor == null) {

			boolean uniqueVariantCatalog = true;
			IVariableRequestor variableRequestor;
            final int size = variableRequestors.size();

            // A single requestor is chosen only when every requestor has a context type, the first
            // one has a context name, and all share the same type and an equal name. For example,
            // two requestors of type T named Q1 give a specific catalog, whereas names Q1 and Q2
            // make the choice fall back to the service description.
            for (int i = 0; i < size && uniqueVariantCatalog; i++) {
                variableRequestor = variableRequestors.get(i);
				if (variableRequestor.getDefaultVariableVariantContextType() != null) {

					if (this.specificVariantCatalogForRequestor == null) {
						this.specificVariantCatalogForRequestor = variableRequestor;

						if (this.specificVariantCatalogForRequestor.getDefaultVariableVariantContextName() == null) {
							this.specificVariantCatalogForRequestor = null;
							uniqueVariantCatalog = false;
						}
					} else {

						if (this.specificVariantCatalogForRequestor.getDefaultVariableVariantContextType()
								!= variableRequestor.getDefaultVariableVariantContextType()
								|| ! this.specificVariantCatalogForRequestor.getDefaultVariableVariantContextName().equals(
										variableRequestor.getDefaultVariableVariantContextName())) {
							uniqueVariantCatalog = false;
						}

					}
				} else {
					uniqueVariantCatalog = false;
                }
            }

			this.specificVariantCatalogForRequestorChecked = true;
			if (! uniqueVariantCatalog) {
				this.specificVariantCatalogForRequestor = null;
			}
		}

		createVariantCatalog();
		return this.variantCatalogService != null;
    }

	/**
	 * True only when every external container supports the type, which includes the case of having
	 * none.
	 */
	public boolean supportsVariantContextType(final VariantContextType variantContextType) {
		boolean result = true;

		IExternalVariableContainer variableContainer;
		for (Iterator<IExternalVariableContainer> it = externalContainers.iterator(); it.hasNext();) {
			variableContainer = it.next();
			result &= variableContainer.supportsVariantContextType(variantContextType);
		}

		return result;
	}

    /**
     * supportsVariants also creates the catalog service, so the returned value is current; without
     * a catalog an UnsupportedOperationException is thrown.
     */
    public IVariantCatalog getVariantCatalog() {
        if (!supportsVariants())
			throw new UnsupportedOperationException();

		return this.variantCatalogService;
    }

    /**
     * Releases the service when no description can be built. It keeps the existing service while
     * its description equals the new one, and otherwise releases it and creates a replacement.
     */
    private IVariantCatalogService createVariantCatalog() {
        final IVariantCatalogServiceDescription catServiceDesc = createServiceDescriptionForVariantCatalog();
        if (catServiceDesc == null) {
            if (this.variantCatalogService != null) {
                getApplication().releaseService(this.variantCatalogService, this);
                this.variantCatalogService = null;
            }
            return null;
        }
		if (this.variantCatalogService == null) {
			this.variantCatalogService = catServiceDesc.createService(getApplication(), this);
		} else if ( ! catServiceDesc.equals(this.variantCatalogService
					.getServiceDescription())) {
			getApplication().releaseService(this.variantCatalogService, this);
			this.variantCatalogService = catServiceDesc.createService(
					getApplication(), this);
		}
		return this.variantCatalogService;
    }

    /**
     * The chosen requestor's context wins over the service description's; both a name and a type
     * are needed, or null is returned.
     */
    private IVariantCatalogServiceDescription createServiceDescriptionForVariantCatalog() {
		String variantContextName = null;
		VariantContextType variantContextType = null;
        final IVariantCatalogServiceDescription catServiceDesc = IVariantCatalogService.SERVICE_TYPE.createServiceDescription(getSessionAnchor());
        final IVariableContainerServiceDescription serviceDesc = (IVariableContainerServiceDescription)getServiceDescription();

		if (this.specificVariantCatalogForRequestor != null) {
			variantContextName = this.specificVariantCatalogForRequestor.getDefaultVariableVariantContextName();
			variantContextType = this.specificVariantCatalogForRequestor.getDefaultVariableVariantContextType();
		} else {
			variantContextName = serviceDesc.getVariantContextName();
			variantContextType = serviceDesc.getVariantContextType();
        }

        if (variantContextName != null && variantContextType != null) {
            catServiceDesc.setVariableProcessor(this);
            catServiceDesc.setContextName(variantContextName);
			catServiceDesc.setContextType(variantContextType);
		} else {
            return null;
        }
        return catServiceDesc;
    }

    /**
     * Returns true only when the variant has XML content. lastVariant is set after the state is
     * applied, because events during setStateByXml clear it in onEvent.
     */
    public boolean applyVariant(final IVariant variant) {
        if (variant != null) {
            final String xml = variant.getVariantXml();
			if (xml != null && xml.length() > 0) {
                setStateByXml(xml);
                lastVariant = variant;
                return true;
            } else {
                // Variant has been deleted
				final String variantText = LocalizationService.getInstance(getApplication().getLocale()).getLocalizedString(
						SharedText.class,
                			SharedText.VARIANT_DELETED, new Object[] { variant.getText() });
				if (variantText != null && variantText.length() > 0) {
                    getMessageManagerBase().addMessage(Level.WARNING, MessageManager.class,
                        	"EmptyMessage", new Object[] {variantText});   //$NON-NLS-1$
				} else {
                    getMessageManagerBase().addMessage(Level.WARNING, MessageManager.class,
                        "EmptyMessage", new Object[] {"Variant \"" + variant.getText() + "\" is deleted"});   //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                }
                variant.delete();
            }
        }
        return false;
    }

    /**
     * Both accessors call supportsVariants, which may create or replace the catalog service, and
     * throw when variants are not supported.
     */
    public IVariant getCurrentVariant() {
		if (! supportsVariants()) {
			throw new UnsupportedOperationException();
		}
		return this.lastVariant;
    }

    public void setCurrentVariant(final IVariant variant) {
		if (! supportsVariants()) {
			throw new UnsupportedOperationException();
		}
		this.lastVariant = variant;
    }

    /**
     * Returns at once when all values already pass a silent check. Otherwise sample values are
     * applied only to failing components, stopping at the first failure when noMessages is true.
     * An UnsupportedOperationException from any component counts as failure, and the final answer
     * comes from one more silent check.
     */
    public boolean applySampleValues(final boolean noMessages) {
        final boolean[] ok = new boolean[]{true};
        if (checkValues(true)) {
            return true;
        }
        final Iterator<Object> it = variablesFillInOrder.iterator();
        Object next;
        try {
            while (it.hasNext() && (ok[0] || !noMessages)) {
                next = it.next();
                if (next instanceof IVariableProcessor) {
                    if (!((IVariableProcessor)next).checkValues(true)) {
                        ok[0] &= ((IVariableProcessor)next).applySampleValues(noMessages);
                    }
                } else {
                    if (!((IProcessorVariable)next).checkValue(true)) {
                        ok[0] &= ((IProcessorVariable)next).applySampleValue(noMessages);
                    }
                }
            }
        } catch (UnsupportedOperationException e) {
            ok[0] = false;
        }
        if (ok[0]) {
            ok[0] = checkValues(true);
        }
        return ok[0];
    }

    public boolean hasStateVariables() {
        setupVariables();
        return this.stateVariables.size() > 0;
    }

    public List<IProcessorVariable> getStateVariables() {
        setupVariables();
        return this.stateVariables.getUnmodifiableList();
    }

    /**
     * Listeners are notified before each nested processor synchronizes; plain variables have
     * nothing to synchronize.
     */
    public void synchronizeStateVariables() {
        raiseEvent(IVariableRequestorBase.VARIABLES_SYNCHRONIZE_STATE_VARIABLES);
		int size = this.variablesFillInOrder.size();
		Object next;

		for (int i = 0; i < size; i++) {
			next = this.variablesFillInOrder.get(i);
			if (next instanceof IVariableProcessor) {
				((IVariableProcessor)next).synchronizeStateVariables();
			}
        }
    }

    /**
     * Builds one line per merged variable in the form text (technical name): display string,
     * joined by newlines, e.g. Year (0YEAR): 2020. The pooled builder is handed back by
     * resolveAndRelease.
     */
    public String getDisplayString() {
		final BiStringBuilder output = BiStringBuilderFactory.getNextAvailable(VariableContainer.class);
        final List<IProcessorVariable> variables = getVariables();
        boolean first = true;
        IVariable v;
		for (int i = 0, size = variables.size(); i < size; i++) {
			v = variables.get(i);
            if (!first)
				output.append("\n");  //$NON-NLS-1$
            else
                first = false;
            output.append(v.getText());
			output.append(" (");   //$NON-NLS-1$
            output.append(v.getTechnicalName());
			output.append("): ");    //$NON-NLS-1$
            output.append(v.getDisplayString());
        }
        return output.resolveAndRelease();
    }

    /**
     * Null or empty names give an immutable empty list. Otherwise every merged entry with that
     * technical name is collected, which can be more than one when merging is off or an entry
     * declined a duplicate.
     */
    public List<IProcessorVariable> getVariablesByTechnicalName(final String rfcTechnicalName) {
		if (rfcTechnicalName == null || rfcTechnicalName.length()==0) {
            return Collections.emptyList();
        }

        setupVariables();
        IProcessorVariable v;
        List<IProcessorVariable> result = null;
        for (int i=0, size=variables.size(); i<size; i++) {
            v = variables.get(i);
            if (rfcTechnicalName.equals(v.getTechnicalName())) {
                if (result == null) {
                    result = new ArrayList<IProcessorVariable>(3);
                }
                result.add(v);
            }
        }

        if (result == null) {
            return Collections.emptyList();
        }
        return result;
    }

    /**
     * The set removes requestors shared by several processors, so the returned order does not
     * follow the fill-in order; plain variables contribute none.
     */
    public List<IVariableRequestor> getVariableRequestors() {
        final List<IVariableRequestor> requestors = new ArrayList<IVariableRequestor>();

        Set<IVariableRequestor> requestorSet = new HashSet<IVariableRequestor>();

		for (int i = 0, size = this.variablesFillInOrder.size(); i < size; i++) {
			final Object component = this.variablesFillInOrder.get(i);
			if (component instanceof IVariableProcessor) {
				requestorSet.addAll(((IVariableProcessor) component).getVariableRequestors());
            }
        }
        requestors.addAll(requestorSet);
        return requestors;
    }

    public String getName() {
        return null;
    }

	/**
	 * Filters the merged list to entries whose base requestors include the given one.
	 */
	public List<IProcessorVariable> getVariables(final IVariableRequestor requestor) {
        List<IProcessorVariable> qvVariables = new ArrayList<IProcessorVariable>();
		if (requestor == null) {
	        throw new IllegalArgumentException("Requestor must not be null");
        }
        for (final IProcessorVariable processorVar : getVariables()) {
			List<IVariableRequestor> baseRequestors = processorVar.getBaseRequestors();
        	if (baseRequestors.contains(requestor)) {
				qvVariables.add(processorVar);
            }
        }
        return qvVariables;
    }
	/**
	 * Keeps only merged entries whose merge state is MERGED.
	 */
	public List<IProcessorVariable> getMergedVariables() {
        final List<IProcessorVariable> mergedVariables = new ArrayList<IProcessorVariable>();
        final List<IProcessorVariable> variables = getVariables();
        for (final IProcessorVariable processorVar : variables) {
            if (processorVar.isMerged() == MergeState.MERGED) {
                mergedVariables.add(processorVar);
            }
        }
        return mergedVariables;
    }
	/**
	 * Cancels nothing unless every processor supports cancel; then each processor is cancelled and
	 * VARIABLES_CANCEL is raised once.
	 */
	public void cancel() {
		if (supportsVariableCancel()) {
			Object next;

			int size = this.variablesFillInOrder.size();
			for (int i = 0; i < size; i++) {
				next = this.variablesFillInOrder.get(i);
				if (next instanceof IVariableProcessor) {
					final IVariableProcessor processor = (IVariableProcessor) next;
					if (processor.supportsVariableCancel()) {
						processor.cancel();
					}
				}
			}
			raiseEvent(IVariableProcessor.VARIABLES_CANCEL);
		}
	}

	/**
	 * Plain variables are ignored, so a container without processors supports cancel.
	 */
	public boolean supportsVariableCancel() {
		Object next;

		int size = this.variablesFillInOrder.size();
		for (int i = 0; i < size; i++) {
			next = this.variablesFillInOrder.get(i);
			if (next instanceof IVariableProcessor && ! ((IVariableProcessor)next).supportsVariableCancel()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Resolved once when the class loads; if the lookup fails, the stack trace is printed and the
	 * field stays null.
	 */
	private static Method GET_VARIABLE_METHOD;
    static {
        try {
            GET_VARIABLE_METHOD = IVariableProcessor.class.getMethod("getVariable", new Class[]{ String.class });   //$NON-NLS-1$
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }
}
