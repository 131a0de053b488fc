/*
 * Collects variables and variable processors, flattens them on demand into a priority-aware
 * variable list, and drives checking, submitting, persisting and variant handling for that list.
 * Components are appended to variablesFillInOrder; an add or remove only sets forceRedoMerge, and
 * the next getter rebuilds variables, inputVariables and stateVariables through setupVariables,
 * merging variables into an existing ProcessorVariable when merge mode is on and one accepts them.
 * Events from the registered variables and processors arrive in onEvent, which invalidates the
 * cached check result and the current variant and forwards most events to this container's own
 * listeners. State is written and read as VARIABLE elements grouped by processing priority, and
 * variants are applied by replaying their stored XML through the same state path.
 */
package com.sap.ip.bi.base.application.variableprocessor.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.message.impl.MessageManager;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.base.BaseService;
import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariableBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestorBase;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariant;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariantCatalog;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariantCatalogService;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariantCatalogServiceDescription;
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
import com.sap.ip.bi.base.event.IEventSourceHelper;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterEnumeration;
import com.sap.ip.bi.base.service.localization.LocalizationService;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.base.service.xml.StateSerializerHelper;
import com.sap.ip.bi.shared.SharedText;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Reports itself as its own root processor, so contains and containsDeep in other containers can
 * find it by identity when it is nested in their fill order.
 */
public final class VariableContainer extends BaseService<IVariableContainer> implements IVariableContainer,
    IEventListenerDestroyable, IStateDomReader, IStateDomWriter {

  /**
   * Components in the order they were added: IVariableProcessor instances and the
   * ProcessorVariable wrappers made by addVariable. It is the only input of setupVariables, and
   * checking, submitting and sample filling walk it in this order; destroy sets it to null.
   */
  private List<Object> variablesFillInOrder = new ArrayList<Object>(10);

  /**
   * Read-only view created on the first getComponents call and reused afterwards; being a view, it
   * shows later additions to the fill order.
   */
  private List<Object> unmodifiableVariablesFillInOrder = null;

  /**
   * Processors from addProcessor that are IExternalVariableContainer; each receives every merge
   * mode change, and removeProcessor never takes one out.
   */
  private final List<IExternalVariableContainer> externalContainers = new ArrayList<IExternalVariableContainer>(2);

  private final List<IExternalVariableContainer> unmodifiableExternalContainers =
      Collections.unmodifiableList(externalContainers);

  // All general variables held by this IVariableContainer
  private VariableList variables = new VariableList();

  // Variables, which can hold user data
  private final VariableList inputVariables = new VariableList();

  // Variables, which hold an internal state
  private final VariableList stateVariables = new VariableList();

  // Indicates, if some variables are merged into shared variables
  private boolean merge = false;

  // Indicates, if this VariableContainer has got values (of course all mandatory variables must have an
  // initial value)
  private boolean checkOk = false;

  // Indicates, if this VariableContainer has been submitted
  private boolean submitted = false;

  // If this flag is set, changes need to be sent to backend
  private boolean hasChangedValues = false;

  /**
   * Bound to this instance; addEventSource and removeEventSource delegate to it and destroy calls
   * its destroy.
   */
  private final EventListenerHelper eventListenerHelper = new EventListenerHelper(this, "doOnEvent");

  /**
   * Created by the application in the constructor; every raiseEvent and listener registration on
   * this container delegates to it.
   */
  private final IEventSourceHelper eventSourceHelper;

  public VariableContainer(
      IServiceDescription<IVariableContainer> serviceDescription,
      IApplicationBase application) {
    super(serviceDescription, application);
    eventSourceHelper = application.createEventSourceHelper(this);
  }

  public void addVariable(IVariableBase variable) {
    // The wrapper goes only into the fill order here; the flattened lists pick the variable up at
    // the next setupVariables call.
    ProcessorVariable procVariable = new ProcessorVariable(this, variable);

    variablesFillInOrder.add(procVariable);

    // A new component may change the set of requestors, so the variant catalog choice cached by
    // supportsVariants must be recomputed.
    specificVariantCatalogForRequestor = null;
    specificVariantCatalogForRequestorChecked = false;

    // Listen to value changes
    procVariable.registerEventListener(VARIABLE_CHANGE, this);

    // Defers the rebuild to the next getter instead of rebuilding now.
    forceRedoMerge = true;
  }

  public void removeVariable(IVariableBase variable) {
    IProcessorVariableBase procVariable = null;

    // find associated IProcessorVariable
    for (Object next : variablesFillInOrder) {
      // The wrapped variable is compared by identity, and because the loop does not break, the
      // last matching wrapper in the fill order is the one chosen.
      if (next instanceof IProcessorVariableBase && ((IProcessorVariableBase)next).getVariable() == variable) {
        procVariable = (IProcessorVariableBase)next;
      }
    }

    if (procVariable != null) {
      specificVariantCatalogForRequestorChecked = false;
      specificVariantCatalogForRequestor = null;

      // remove it first, then remove the listener only if no further entry is left
      if (variablesFillInOrder.contains(procVariable)) {
        // remove deletes only one occurrence, so the listener stays registered while another
        // occurrence of the same entry is still in the list.
        variablesFillInOrder.remove(procVariable);

        if (!variablesFillInOrder.contains(procVariable)) {
          procVariable.unregisterEventListener(VARIABLE_CHANGE, this);
        }

        forceRedoMerge = true;
      }
    }
  }

  /**
   * Flattens a processor: each of its variables is inserted one by one, under the same priority
   * and merge rules as a directly added variable.
   */
  private void addVariableProcessorNoFillOrder(IVariableProcessor variableProcessor) {
    List<IProcessorVariable> variables = variableProcessor.getVariables();

    //
    // Add all IProcessorVariables to optimized variable list
    //
    for (int i = 0, size = variables.size(); i < size; i++) {
      IVariableBase variable = variables.get(i);

      addVariableNoFillOrder(variable);
    }
  }

  private void addVariableNoFillOrder(IVariableBase variable) {

    //
    // Variable priority
    //
    int priority = variable.getProcessingPriority();
    // A processing priority of 0 means unset, so the type's default is used; for example priority
    // 0 with a type default of 2 gives 2 and raises maxProcessingPriority to 2 if it was lower.
    if (priority == 0) {
      priority = variable.getVariableType().getDefaultProcessingPriority();
    }

    // Raised before the merge check, so variables that end up merged into another wrapper still
    // count towards the priority passes of writeStateIntoDom.
    if (maxProcessingPriority < priority) {
      maxProcessingPriority = priority;
    }

    // Insert IVariableBase into this container
    if (merge) { // Merge Mode?

      // Check, if this variable can be merged into another one
      ProcessorVariable procVariable = null;
      // The first existing wrapper whose add accepts the variable absorbs it; a merged variable
      // then gets no wrapper, listener or input or state list entry of its own.
      for (int i = 0, size = variables.size(); i < size; i++) {
        procVariable = (ProcessorVariable)variables.get(i);
        if (procVariable.add(variable)) {
          // Merging was successfully
          return;
        }
      }
    }

    // No merging or no suitable merging target present
    // Wrap IVariableBase with IProcessorVariable and add it to VariableList
    ProcessorVariable procVariable = new ProcessorVariable(this, variable);
    // Only unmerged variables reach this point, so each wrapper in variables stands for one
    // variable plus any variables later merged into it.
    variables.add(procVariable);

    // Listen to value changes
    procVariable.registerEventListener(VARIABLE_CHANGE, this);

    // If IProcessorVariable is an input variable it is kept in an extra list
    if (variable.isInputEnabled()) {
      inputVariables.add(procVariable);
    }

    // If IProcessorVariable is a state variable it is kept in an extra list
    if (procVariable.isStateVariable()) {
      // Input status is asked of the variable itself, while state status is asked of its new
      // wrapper.
      stateVariables.add(procVariable);
    }

    // a new IVariableBase might be mandatory, so the values have to be checked again
    raiseEvent(VARIABLE_SETUP_CHANGE);

    // A new variable invalidates the cached check result and clears the pending change flag.
    checkOk = false;
    hasChangedValues = false;
  }

  /** @see IVariableContainer#hasInputVariables() */
  public boolean hasInputVariables() {
    // Rebuilds first so the answer covers components added since the last read; supportsVariants
    // depends on this answer.
    setupVariables();
    return inputVariables.size() > 0;
  }

  /** @see IVariableContainer#checkValues(boolean) */
  public boolean checkValues() {
    setupVariables();

    // Delegates with messages enabled, i.e. noMessages false.
    return checkValues(false);
  }

  /** @see IVariableContainer#checkValues(boolean) */
  public boolean checkValues(boolean noMessages) {
    setupVariables();

    // checkOk is cleared by onEvent, setupVariables and every inserted variable, so a true value
    // means nothing changed since the last passing check.
    if (checkOk) { // checking is fast if already done
      return true;
    }

    checkOk = true; // set checkOk so that nested calls are fast

    // With noMessages true the walk stops at the first failing component; with noMessages false it
    // visits every component so each one can report its messages. Processors are checked as a
    // whole, other entries as single variables.
    for (Iterator<Object> it = variablesFillInOrder.iterator(); it.hasNext() && (checkOk || !noMessages);) {
      Object next = it.next();
      if (next instanceof IVariableProcessor) {
        checkOk &= ((IVariableProcessor)next).checkValues(noMessages);
      } else {
        checkOk &= ((IProcessorVariable)next).checkValue(noMessages);
      }
    }

    return checkOk;
  }

  /** @see IVariableContainer#getVariables() */
  public List<IProcessorVariable> getVariables() {
    setupVariables();

    // Rebuilds first so the list covers every component; merged variables appear only through the
    // wrapper that absorbed them.
    return variables.getUnmodifiableList();
  }

  /** @see IVariableContainer#getVariable(String technicalName) */
  public IProcessorVariable getVariable(String name) {
    setupVariables();

    // The name lookup is done by VariableList; getVariablesByTechnicalName returns every wrapper
    // sharing a technical name.
    return variables.get(name);
  }

  /** @see IVariableContainer#getInputVariables() */
  public List<IProcessorVariable> getInputVariables() {
    setupVariables();

    return inputVariables.getUnmodifiableList();
  }

  /** @see IVariableContainer#getMergeVariables() */
  public boolean getMergeVariables() {
    return merge;
  }

  /** @see IVariableContainer#setMergeVariables(boolean) */
  public void setMergeVariables(boolean merge) {
    // Only a real change is propagated: each external container receives the new mode, then the
    // flag flips and a rebuild is scheduled, since merging is decided inside setupVariables.
    if (getMergeVariables() != merge) {
      for (Iterator<IExternalVariableContainer> it = externalContainers.iterator(); it.hasNext();) {
        IExternalVariableContainer container = it.next();
        container.setMergeVariables(merge);
      }

      if (this.merge != merge) {
        this.merge = merge;
        forceRedoMerge = true;
      }
    }
  }

  /**
   * Merge and flatten the variables into the priority optimized variable list
   */
  private void setupVariables() {

    // Cheap when nothing changed; the getters call this, so structural changes take effect lazily
    // on the next read.
    if (!forceRedoMerge) {
      return;
    }
    // Cleared before the rebuild, so a getter called by a listener during the rebuild does not
    // start another one.
    forceRedoMerge = false;

    // detach from listeners
    for (Iterator<IProcessorVariable> it = variables.iterator(); it.hasNext();) {
      // The old wrappers are discarded by the rebuild, so their listeners are removed to stop
      // their events from reaching onEvent.
      ProcessorVariable procVariable = (ProcessorVariable)it.next();

      procVariable.unregisterEventListener(VARIABLE_CHANGE, this);
    }

    // Recreate list
    variables.clear();
    // All derived state is reset, because the rebuild recomputes it from the fill order alone.
    maxProcessingPriority = 0;
    inputVariables.clear();
    stateVariables.clear();
    checkOk = false;
    hasChangedValues = false;

    // Iterates all components in fill order, processors are flattened into their variables
    for (Iterator<Object> it = variablesFillInOrder.iterator(); it.hasNext();) {
      Object next = it.next();
      // Entries that are not processors are handled as IVariableBase and wrapped again in a fresh
      // ProcessorVariable by addVariableNoFillOrder.
      if (next instanceof IVariableProcessor) {
        addVariableProcessorNoFillOrder((IVariableProcessor)next);
      } else {
        addVariableNoFillOrder((IVariableBase)next);
      }
    }

    // Announces the rebuilt layout once all entries are inserted.
    raiseEvent(VARIABLE_SETUP_CHANGE);
  }

  /**
   * Starts false, so a new empty container does not rebuild until a component is added or removed
   * or the merge mode changes.
   */
  private boolean forceRedoMerge; // set to true if variables get added or removed

  /**
   * Highest effective processing priority seen in the last rebuild; writeStateIntoDom runs its
   * passes from 0 up to this value.
   */
  private int maxProcessingPriority;

  public void onEvent(IEvent event) {
    // Every event, whatever its type, invalidates the cached check result and the current variant.
    checkOk = false; // also events from the enclosed IVariableBase

    // The VariableSet is no longer associated with the variant
    lastVariant = null;

    // isDescendant also matches subtypes of VARIABLE_CHANGE, all of which mark values as not yet
    // sent.
    if (event.getType().isDescendant(VARIABLE_CHANGE)) {
      hasChangedValues = true;
    }

    // A setup change only schedules a rebuild and is not forwarded; other events go to this
    // container's listeners, except during submitVariables, which raises its own events when done.
    if (event.getType() == VARIABLE_SETUP_CHANGE) {
      forceRedoMerge = true;
    } else {
      if (!inSubmitOperation) {
        raiseEvent(event.getType());
      }
    }
  }

  public List<?> getComponents() {
    // The rebuild runs here as well, even though the returned list is the fill order and not the
    // flattened variables.
    setupVariables(); // if any business entities are changed, the variables have to be changed to

    if (unmodifiableVariablesFillInOrder == null) {
      unmodifiableVariablesFillInOrder = Collections.unmodifiableList(variablesFillInOrder);
    }

    return unmodifiableVariablesFillInOrder;
  }

  public boolean contains(Object object) {
    // Processors are matched by root processor identity, so a nested processor counts as contained
    // when any entry shares its root; other objects use the list's equals-based contains.
    if (object instanceof IVariableProcessor) {
      IVariableProcessor processor = ((IVariableProcessor)object).getRootVariableProcessor();
      for (Iterator<Object> it = variablesFillInOrder.iterator(); it.hasNext();) {
        Object next = it.next();
        if (next instanceof IVariableProcessor) {
          if (((IVariableProcessor)next).getRootVariableProcessor() == processor) {
            return true;
          }
        }
      }

      return false;
    } else {
      return variablesFillInOrder.contains(object);
    }
  }

  /**
   * Extends contains by asking each nested container recursively and each processor through its
   * own contains, stopping at the first hit.
   */
  public boolean containsDeep(Object object) {
    boolean contained = contains(object);

    if (!contained) {
      for (Iterator<Object> it = variablesFillInOrder.iterator(); it.hasNext() && !contained;) {
        Object next = it.next();
        if (next instanceof IVariableContainer) {
          contained = ((IVariableContainer)next).containsDeep(object);
        } else if (next instanceof IVariableProcessor) {
          contained = ((IVariableProcessor)next).contains(object);
        }
      }
    }

    return contained;
  }

  public void addEventSource(EventType eventType, IEventSource source) {
    eventListenerHelper.addEventSource(eventType, source);
  }

  public void removeEventSource(EventType eventType, IEventSource source) {
    eventListenerHelper.removeEventSource(eventType, source);
  }

  /**
   * Releases the variant catalogs and clears all held variables. After destroy() has been called the container
   * cannot be reused.
   */
  @Override
  public void destroy() {

    // Services are released with this container as owner, the same owner passed when they were
    // created.
    if (variantCatalogService != null) {
      getApplication().releaseService(variantCatalogService, this);
    }
    variantCatalogService = null;

    if (specificVariantCatalog != null) {
      getApplication().releaseService(specificVariantCatalog, this);

      specificVariantCatalog = null;
    }
    specificVariantCatalogForRequestorChecked = false;
    specificVariantCatalogForRequestor = null;

    if (variablesFillInOrder != null) {
      variablesFillInOrder.clear();
    }
    variablesFillInOrder = null;
    eventListenerHelper.destroy();

    // Clearing forceRedoMerge keeps setupVariables from walking the lists that were just set to
    // null.
    variables = null;

    forceRedoMerge = false;
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.base.event.IEventSource#raiseEvent(com.sap.ip.bi.base.event.IEvent)
   */
  public void raiseEvent(IEvent event) {
    eventSourceHelper.raiseEvent(event);
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.base.event.IEventSource#raiseEvent(com.sap.ip.bi.base.event.EventType)
   */
  public void raiseEvent(EventType eventType) {
    eventSourceHelper.raiseEvent(eventType);
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.base.event.IEventSource#raiseEvent(com.sap.ip.bi.base.event.EventType, java.lang.Object)
   */
  public void raiseEvent(EventType eventType, Object data) {
    eventSourceHelper.raiseEvent(eventType, data);
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.base.event.IEventSource#registerEventListener(com.sap.ip.bi.base.event.EventType,
   *      com.sap.ip.bi.base.event.IEventListener)
   */
  public void registerEventListener(EventType eventType, IEventListener listener) {
    eventSourceHelper.registerEventListener(eventType, listener);
  }

  /* (non-Javadoc)
   * @see
   * com.sap.ip.bi.base.event.IEventSource#unregisterEventListener(com.sap.ip.bi.base.event.EventType, com.sap.ip
   * .bi.base.event.IEventListener)
   */
  public void unregisterEventListener(EventType eventType, IEventListener listener) {
    eventSourceHelper.unregisterEventListener(eventType, listener);
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.base.event.IEventSource#getEventRegistrations()
   */
  public EventRegistrationEnumeration getEventRegistrations() {
    return eventSourceHelper.getEventRegistrations();
  }

  public boolean isApplicable() {
    return true;
  }

  public void initialization() {
  }

  public boolean isShareable() {
    return false;
  }

  public String getName() {
    return null;
  }

  /*************************************************************************************************************/
  /*************************************************************************************************************/
  // Processor related methods
  /*************************************************************************************************************/
  /*************************************************************************************************************/

  public boolean addProcessor(IVariableProcessor processor) {

    // Any call marks the container as not submitted, even when the processor turns out to be
    // present already.
    submitted = false;

    // A processor already reachable directly, by root or through nesting is not added twice; a
    // rebuild is still scheduled, and for an external container the check cache is cleared as
    // well.
    if (containsDeep(processor)) {
      if (processor instanceof IExternalVariableContainer) {
        // merge mode may have been changed, so the values have to be checked again
        checkOk = false;
      }

      forceRedoMerge = true;
      return false;
    }

    variablesFillInOrder.add(processor);

    if (processor instanceof IExternalVariableContainer) {
      // External containers are also tracked separately and get the current merge mode, so every
      // container merges alike.
      externalContainers.add((IExternalVariableContainer)processor);
      ((IExternalVariableContainer)processor).setMergeVariables(getMergeVariables());
    }

    // Listen to value changes
    processor.registerEventListener(VARIABLE_CHANGE, this);

    forceRedoMerge = true;

    specificVariantCatalogForRequestor = null; // rebuild
    specificVariantCatalogForRequestorChecked = false;

    return true;
  }

  public boolean removeProcessor(IVariableProcessor processor) {
    specificVariantCatalogForRequestor = null; // rebuild
    specificVariantCatalogForRequestorChecked = false;

    // External containers stay in the fill order and in externalContainers; the call only
    // schedules a rebuild and returns false.
    if (processor instanceof IExternalVariableContainer) {
      forceRedoMerge = true;

      return false;
    } else if (variablesFillInOrder.contains(processor)) {

      // Only processors present in the fill order are detached; any other processor changes
      // nothing but the requestor cache and yields false.
      processor.unregisterEventListener(VARIABLE_CHANGE, this);

      variablesFillInOrder.remove(processor);

      forceRedoMerge = true;

      return true;
    }

    return false;
  }

  public List<IExternalVariableContainer> getExternalVariableContainers() {
    return unmodifiableExternalContainers;
  }

  /**
   * Matches by equals on each container's alias; a null argument never matches, so null is
   * returned.
   */
  public IExternalVariableContainer getExternalVariableContainer(String systemAlias) {
    for (Iterator<IExternalVariableContainer> it = unmodifiableExternalContainers.iterator(); it.hasNext();) {
      IExternalVariableContainer container = it.next();
      if (container.getSystemAlias().equals(systemAlias)) {
        return container;
      }
    }

    return null;
  }

  /**
   * Returning itself makes root comparisons in contains treat this container as a top-level
   * processor.
   */
  public IVariableProcessor getRootVariableProcessor() {
    return this;
  }

  /*************************************************************************************************************/
  /*************************************************************************************************************/
  // Submit and persist related methods
  /*************************************************************************************************************/
  /*************************************************************************************************************/

  // true if a submit operations is in progress
  private boolean inSubmitOperation;

  public boolean submitVariables() {

    // the assigned variant must not get lost in a transitive sub-method call
    IVariant lastVariant = this.lastVariant;
    // This local result shadows the field of the same name; the field is set separately below.
    boolean submitted = true;

    // Returns true without work when already submitted with no changes since, and also when called
    // again while a submit is running, so a nested call back into this method does not recurse.
    if (isSubmitted() && !hasChangedValues() || inSubmitOperation) {
      return submitted;
    }

    // The finally block clears the flag even if a check or a nested submit throws.
    inSubmitOperation = true;
    try {
    if (checkValues()) { // check values must be called to trigger exception for invalid variable values

      // All Variables are valid and we can start sending them to the backend
      raiseEvent(BEFORE_VARIABLES_SUBMITTED); // the last event chance to change values

      // Marked as submitted while the nested processors are submitted
      this.submitted = true;
      // Each nested processor submits in fill order and one failure makes the result false, yet
      // the remaining processors are still submitted; plain variable entries are not submitted one
      // by one.
      for (Iterator<Object> it = variablesFillInOrder.iterator(); it.hasNext();) {
        Object next = it.next();
        if (next instanceof IVariableProcessor) {
          submitted &= ((IVariableProcessor)next).submitVariables();
        }
      }

      // Fire notification
      if (submitted) {
        // checkOk is set again because events during the nested submits may have cleared it, so
        // the next checkValues returns at once.
        this.submitted = true; // All Variables were valid and hence submitted!
        checkOk = true;
        hasChangedValues = false; // Variables were just send to the backend
        raiseEvent(IVariableRequestorBase.VARIABLES_SUBMITTED_REQUESTOR_NOTIFICATION);
        raiseEvent(VARIABLES_SUBMITTED);
      } else {
        // A failed nested submit leaves the container unsubmitted, so the next call tries again
        // instead of returning early.
        this.submitted = false;
      }
    } else {
      submitted = false; // Variables are not submitted, because not all variables passed the check
    }
    } finally {
    inSubmitOperation = false;
    }

    // restore the variant which may have been reset during the submit
    // Value changes during the submit reach onEvent, which clears lastVariant. Restoring the saved
    // value keeps the variant assigned.
    this.lastVariant = lastVariant;

    return submitted;
  }

  /**
   * Returns true only if this container and all contained IVariableProcessors are submitted.
   * @return Returns if all Variables are submitted to the backend.
   */
  public boolean isSubmitted() {
    // The loop stores each nested answer in the submitted field and stops at the first false, so a
    // nested processor reporting false also leaves this container unsubmitted for later calls.
    if (!submitted) {
      return false;
    }

    for (Iterator<Object> it = variablesFillInOrder.iterator(); it.hasNext() && submitted;) {
      Object next = it.next();
      if (next instanceof IVariableProcessor) {
        submitted = ((IVariableProcessor)next).isSubmitted();
      }
    }

    return submitted;
  }

  /** @see IVariableContainer#hasChangedValues */
  public boolean hasChangedValues() {
    return hasChangedValues;
  }

  /*************************************************************************************************************/
  /*************************************************************************************************************/
  // Persistence related methods
  /*************************************************************************************************************/
  /*************************************************************************************************************/

  /**
   * @see IStateDomReader#readStateFromDom(IDomReader, boolean)
   */
  public boolean readStateFromDom(IDomReader domReader, boolean defaultState) {

    // Stays false when the reader has no children, in which case nothing is read.
    boolean stateChange = false;

    // Values are checked whenever the processing priority changes, so that variables of a lower priority
    // are set before the ones depending on them

    if (domReader.hasChildren()) {
      // Rebuilt before reading so getInputVariables below sees the current components.
      setupVariables();

      // Walks the children of the current element; childrenCompleted at the end closes this walk.
      domReader.firstChild();

      IProcessorVariableBase masterVariable, variable;

      // Create a local call to member variable, so we get faster access
      List<IProcessorVariable> variables = null;
      int variablesSize = 0;

      String tagName;
      String variableName;
      VariableType variableType;
      // -1 marks that no VARIABLE element has been seen yet, so the first element sets lastPrio
      // without a check.
      int lastPrio = -1;
      int priority;

      do {
        tagName = domReader.getName();

        if ("VARIABLE".equals(tagName)) {
          boolean valuesChecked = false;

          variableName = domReader.getAttributeString("name");

          // An unknown type gives null, and the element is then treated as priority 0.
          variableType = VariableType.get(domReader.getAttributeString("type"));

          priority = 0;
          if (variableType != null) {
            priority = variableType.getDefaultProcessingPriority();
          }

          // Between elements of different priorities a silent check runs, so the values of the
          // earlier group are evaluated before later ones are read; for example types with default
          // priorities 1, 1, 2 cause one check, just before the third element.
          if (priority != lastPrio) {
            if (lastPrio >= 0) { // No check is necessary for the first setup value
              checkValues(true);
              valuesChecked = true;
            }
            lastPrio = priority;
          }

          if ((variableName != null) && (variableName.length() > 0)) {
            masterVariable = null;

            // The input variables are fetched once, on the first named element, and reused for the
            // rest.
            if (variables == null) {
              variables = getInputVariables();
              variablesSize = variables.size();
            }

            // Only input-enabled wrappers are searched, so elements naming other variables change
            // nothing here.
            for (int i = 0; i < variablesSize; i++) {
              variable = (IProcessorVariableBase)variables.get(i);

              if (variableName.equals(variable.getTechnicalName())) {

                // The first wrapper with the matching name reads the element; any later wrapper
                // with the same name copies that first wrapper's value via setValue.
                if (masterVariable == null) {
                  masterVariable = variable;

                  // A wrapper-specific priority differing from the current one also triggers a
                  // check, unless one already ran for this element, and then becomes the priority
                  // the next element's type default is compared with.
                  if ((masterVariable.getProcessingPriority() != 0)
                      && (lastPrio != masterVariable.getProcessingPriority())) {

                    if (!valuesChecked) {
                      checkValues(true);
                    }
                    valuesChecked = true;

                    lastPrio = masterVariable.getProcessingPriority();
                  }

                  // stateChange becomes true if any wrapper reports a change.
                  stateChange |= masterVariable.readStateFromDom(domReader, defaultState);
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
   * @see IStateDomWriter#writeStateIntoDom(IDomWriter,long, Collection)
   */
  public void writeStateIntoDom(
      IDomWriter domWriter,
      long mode,
      Collection<? extends IVariable> ignoreVariables) {
    // Saved here and written back at the end, so nothing this method triggers can leave
    // lastVariant cleared.
    IVariant lastVariant = this.lastVariant;

    /* The variables have to be persisted in the order of their processing priority.
     */

    // Create a local call to member variable, so we get faster access
    List<IProcessorVariable> variables = getVariables();
    // leftOver counts wrappers whose priority pass has not been reached; ignored wrappers are
    // never counted down, so with any ignored wrapper the loop runs up to maxProcessingPriority.
    int leftOver = variables.size();

    IProcessorVariableBase next;
    int size;
    int currentPrio = 0;
    int priority;

    // One pass per priority value from 0 upward writes the wrappers of that effective priority in
    // list order; for example priorities 1, 1, 3 with maxProcessingPriority 3 give pass 0 (none),
    // pass 1 (two, leftOver 1), pass 2 (none), pass 3 (one, leftOver 0), then the loop ends.
    do {
      size = variables.size();
      for (int i = 0; i < size; i++) {
        next = (IProcessorVariableBase)variables.get(i);
        // A null ignore collection ignores nothing.
        if ((ignoreVariables == null) || !ignoreVariables.contains(next)) {
          priority = next.getProcessingPriority();

          // Same rule as in addVariableNoFillOrder: a priority of 0 means the type default
          // applies.
          if (priority == 0) {
            priority = next.getVariableType().getDefaultProcessingPriority();
          }

          if (priority == currentPrio) {
            // Counted down even when the mode filter below skips the wrapper, because its pass has
            // been reached.
            leftOver--;

            // With bit 0x20 of mode set only input-enabled wrappers are written, with bit 0x40 set
            // state wrappers are skipped, and with both bits clear every wrapper of this priority
            // is written.
            if ((next.isInputEnabled() || ((mode & 0x20L) == 0L))
                && (!next.isStateVariable() || ((mode & 0x40L) == 0L))) {
              /*
               * Depending on the mode, variables that are not input enabled or state variables are left out
               * of the written state.
               */
              next.writeStateIntoDom(domWriter, mode);
            }
          }
        }
      }

      currentPrio++;
    } while ((leftOver > 0) && (currentPrio <= maxProcessingPriority));

    this.lastVariant = lastVariant;
  }

  public void writeStateIntoDom(IDomWriter domWriter, long mode) {
    // Passes no ignored variables, so only the mode filter decides what is written.
    writeStateIntoDom(domWriter, mode, Collections.EMPTY_LIST);
  }

  /** State Serializer */
  private StateSerializerHelper serializerHelper; // created lazily

  public String getStateXml(long mode) {
    // Each serialization entry point creates the same helper on first use, with this object as its
    // state source and VARIABLES as root element name.
    if (serializerHelper == null) {
      serializerHelper = new StateSerializerHelper(this, "VARIABLES");
    }

    return serializerHelper.getStateXml(mode);
  }

  public void getStateXml(OutputStream outputStream, long mode) {
    if (serializerHelper == null) {
      serializerHelper = new StateSerializerHelper(this, "VARIABLES");
    }

    serializerHelper.getStateXml(outputStream, mode);
  }

  public IDomReader getStateDomReader(long mode) {
    if (serializerHelper == null) {
      serializerHelper = new StateSerializerHelper(this, "VARIABLES");
    }

    return serializerHelper.getStateDomReader(mode);
  }

  public void setStateByXml(String xml) {
    if (serializerHelper == null) {
      serializerHelper = new StateSerializerHelper(this, "VARIABLES");
    }

    // This is also the path applyVariant uses to load a variant's stored XML.
    serializerHelper.setStateByXml(xml);
  }

  public void setStateByXml(InputStream inputStream) {
    if (serializerHelper == null) {
      serializerHelper = new StateSerializerHelper(this, "VARIABLES");
    }

    serializerHelper.setStateByXml(inputStream);
  }

  public void setStateByXml(IDomReader reader) {
    if (serializerHelper == null) {
      serializerHelper = new StateSerializerHelper(this, "VARIABLES");
    }

    serializerHelper.setStateByXml(reader);
  }

  public boolean supportsSetState() {
    return true;
  }

  public ICommandResult processCommand(ICommandParameterList command) {

    boolean changed = false;

    // First, we may synchronize all shared variables with context values to the application
    synchronizeStateVariables();

    // A variant named in VARIABLE_VARIANT is looked up first among public and then among user
    // variants, and applied before the explicit values, so values in the same command are set
    // after the variant's. Applying a variant does not set changed, so a command carrying only a
    // variant returns NOT_PROCESSED.
    if (command.exists("VARIABLE_VARIANT") && supportsVariants()) {
      String variantName = command.getValue("VARIABLE_VARIANT");

      IVariant variant = (IVariant)getVariantCatalog().getPublicVariants().get(variantName);

      if (variant == null) {
        variant = (IVariant)getVariantCatalog().getUserVariants().get(variantName);
      }

      if (variant != null) {
        applyVariant(variant);
      } else {
        // An unknown variant name only adds an error message; processing continues with the
        // values.
        getMessageManagerBase().addMessage(Level.ERROR, IApplication.class, "MissingVariant", new Object[] {variantName});
      }
    }

    // Get variable values
    if (command.exists("VARIABLE_VALUES")) {
      IParameter vs = command.getParameter("VARIABLE_VALUES");

      if (vs.hasChildren()) {
        ParameterEnumeration variableValues = vs.getChildList().getParameters("VARIABLE_VALUE");
        while (variableValues.hasMoreElements()) {
          IParameter variableValue = variableValues.nextElement();
          if (variableValue.hasChildren()) {
            IParameterList variableValueParameters = variableValue.getChildList();

            // Entries without a VARIABLE name default to an empty name and are skipped.
            String variableName = variableValueParameters.getValueWithDefault("VARIABLE", ""); //$NON-NLS-1$

            if (variableName.length() > 0) {
              // Every flattened wrapper with that technical name receives the value parameters,
              // and changed becomes true if any of them reports a change.
              List<IProcessorVariable> variables = getVariables();
              for (int i = 0, size = variables.size(); i < size; i++) {
                IProcessorVariableBase variable = (IProcessorVariableBase)variables.get(i);

                if (variableName.equals(variable.getTechnicalName())) {
                  changed |= variable.processSetValueCommand(variableValueParameters);
                }
              }
            }
          }
        }
      }
    }

    // PROCESSED only when at least one value command changed something.
    if (changed) {
      return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
    }

    return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
  }

  /*************************************************************************************************************/
  /*************************************************************************************************************/
  // Variants related methods
  /*************************************************************************************************************/
  /*************************************************************************************************************/

  private IVariableRequestor specificVariantCatalogForRequestor;

  /**
   * True once supportsVariants has evaluated the requestors; every component change resets it so
   * the choice is made again.
   */
  private boolean specificVariantCatalogForRequestorChecked;

  /**
   * Catalog for the common requestor context, created by getVariantCatalog; released when no
   * common context remains and in destroy.
   */
  private IVariantCatalogService specificVariantCatalog;

  /**
   * Catalog for the context in the service description, created once by supportsVariants and kept
   * until destroy.
   */
  private IVariantCatalogService variantCatalogService;

  /**
   * Variant last applied; onEvent clears it on every event, and getCurrentVariant returns it.
   */
  private IVariant lastVariant;

  public boolean supportsVariants() {

    // An IVariableProcessor can only have variants, which have some input fields
    if (!hasInputVariables()) {
      // Without input variables no variant is offered, whatever catalogs exist.
      return false;
    }

    IVariableContainerServiceDescription serviceDesc =
        (IVariableContainerServiceDescription)getServiceDescription();
    List<IVariableRequestor> variableRequestors = getVariableRequestors();

    // Requestor evaluation runs at most once after each component change; once checked, the cached
    // requestor decides below.
    if (serviceDesc.supportsSpecificVariantCatalog() && variableRequestors.size() > 0
        && !specificVariantCatalogForRequestorChecked) {

      // Cache is kept
      if (specificVariantCatalogForRequestor != null) {
        return true;
      }

      // Try to guess the IVariantCatalog by the requestors
      boolean uniqueVariantCatalog = true;
      // All requestors must name one common context: each needs a context type, the first also a
      // context name, and every further one the identical type and an equal name. For example two
      // requestors of type T named X and Y break uniqueness, and the container falls back to the
      // catalog from its service description.
      for (int i = 0, size = variableRequestors.size(); i < size && uniqueVariantCatalog; i++) {
        IVariableRequestor variableRequestor = variableRequestors.get(i);
        if (variableRequestor.getDefaultVariableVariantContextType() != null) {

          if (specificVariantCatalogForRequestor == null) {
            specificVariantCatalogForRequestor = variableRequestor;
            if (specificVariantCatalogForRequestor != null
                && specificVariantCatalogForRequestor.getDefaultVariableVariantContextName() == null) {
              specificVariantCatalogForRequestor = null;
              uniqueVariantCatalog = false;
            }
          } else {
            if ((specificVariantCatalogForRequestor.getDefaultVariableVariantContextType() != variableRequestor
                .getDefaultVariableVariantContextType())
                || (!specificVariantCatalogForRequestor.getDefaultVariableVariantContextName().equals(
                    variableRequestor.getDefaultVariableVariantContextName()))) {
              uniqueVariantCatalog = false;
            }
          }
        } else {
          uniqueVariantCatalog = false;
        }
      }

      // The outcome is cached: a unique requestor is kept for getVariantCatalog, otherwise it is
      // cleared.
      specificVariantCatalogForRequestorChecked = true;
      if (uniqueVariantCatalog) {
        return true;
      }

      specificVariantCatalogForRequestor = null;
    }

    if (specificVariantCatalogForRequestor != null) {
      return true;
    }

    // Without a common requestor context, a catalog created for an earlier one is released.
    if ((specificVariantCatalog != null) && (specificVariantCatalogForRequestor == null)) {
      getApplication().releaseService(specificVariantCatalog, this);

      specificVariantCatalog = null;
    }

    if (variantCatalogService != null) {
      return true;
    }

    // The general catalog needs a context type and a non-empty context name from the service
    // description; otherwise none is created and variants are unsupported.
    if (serviceDesc.getVariantContextType() != null && serviceDesc.getVariantContextName() != null
        && serviceDesc.getVariantContextName().length() > 0) {
      IVariantCatalogServiceDescription catServiceDesc =
          IVariantCatalogService.SERVICE_TYPE.createServiceDescription();
      catServiceDesc.setContextName(serviceDesc.getVariantContextName());
      catServiceDesc.setContextType(serviceDesc.getVariantContextType());
      catServiceDesc.setVariableProcessor(this);
      // Created with this container as owner, which is the owner destroy releases it for.
      variantCatalogService = catServiceDesc.createService(getApplication(), this);
    }

    return variantCatalogService != null;
  }

  public IVariantCatalog getVariantCatalog() {
    // Once supportsVariants returns true, either a common requestor or the general catalog exists,
    // so this method does not return null.
    if (!supportsVariants()) {
      throw new UnsupportedOperationException();
    }

    if (specificVariantCatalogForRequestor != null) {
      // Created lazily for the requestor's context and reused until released.
      if (specificVariantCatalog == null) {
        IVariantCatalogServiceDescription catServiceDesc =
            IVariantCatalogService.SERVICE_TYPE.createServiceDescription();
        catServiceDesc.setContextName(specificVariantCatalogForRequestor
            .getDefaultVariableVariantContextName());
        catServiceDesc.setContextType(specificVariantCatalogForRequestor
            .getDefaultVariableVariantContextType());
        catServiceDesc.setVariableProcessor(this);
        specificVariantCatalog =
            catServiceDesc.createService(getApplication(), this);
      }

      return specificVariantCatalog;
    }

    // No common requestor context: the specific catalog is dropped and the general one used.
    if (specificVariantCatalog != null) {
      getApplication().releaseService(specificVariantCatalog, this);

      specificVariantCatalog = null;
    }

    return variantCatalogService;
  }

  public boolean applyVariant(IVariant variant) {
    if (!supportsVariants()) {
      throw new UnsupportedOperationException();
    }

    if (variant != null) {
      String variantXml = variant.getVariantXml();
      if (variantXml != null && variantXml.length() > 0) {
        // The variant is stored as state XML and replayed through the state serializer.
        setStateByXml(variantXml);
        // Assigned only after the state is applied, so events reaching onEvent during
        // setStateByXml cannot clear it.
        lastVariant = variant;
        return true;
      } else {
        // *** Delete a corrupt variant / variant table entry
        String msg =
            LocalizationService.getInstance(getApplication().getLocale()).getLocalizedString(
                SharedText.class, SharedText.VARIANT_DELETED, new Object[] {variant.getText()});

        // Falls back to a fixed English text when no localized text is available.
        if (msg != null && msg.length() > 0) {
          getMessageManagerBase().addMessage(Level.WARNING, MessageManager.class, "EmptyMessage",
              new Object[] {msg});
        } else {
          getMessageManagerBase().addMessage(Level.WARNING, MessageManager.class, "EmptyMessage",
              new Object[] {"Variant \"" + variant.getText() + "\" is deleted"});
        }

        // A variant without XML is deleted, and the call then returns false.
        variant.delete();
      }
    }

    return false;
  }

  public IVariant getCurrentVariant() {
    if (!supportsVariants()) {
      throw new UnsupportedOperationException();
    }

    // Null until a variant is applied, and again after any event reaches onEvent outside a submit
    // or state write.
    return lastVariant;
  }

  /*************************************************************************************************************/
  /*************************************************************************************************************/
  // Only applicable method and test related methods
  /*************************************************************************************************************/
  /*************************************************************************************************************/

  /** @see IVariableContainer#applySampleValues(boolean) */
  public boolean applySampleValues(boolean noMessages) {
    // A container that already passes a silent check needs no sample values.
    if (checkValues(true)) {
      return true;
    }

    boolean ok = true;

    Iterator<Object> it = variablesFillInOrder.iterator();

    // nested processors may throw UnsupportedOperationException if
    // applySampleValues(boolean) is not supported
    try {

      // Only components failing a silent check get sample values; with noMessages true the walk
      // stops at the first failure.
      while (it.hasNext() && (ok || !noMessages)) {
        Object next = it.next();
        if (next instanceof IVariableProcessor) {
          if (!((IVariableProcessor)next).checkValues(true)) {
            ok &= ((IVariableProcessor)next).applySampleValues(noMessages);
          }
        } else {
          if (!((IProcessorVariable)next).checkValue(true)) {
            ok &= ((IProcessorVariable)next).applySampleValue(noMessages);
          }
        }
      }

    } catch (UnsupportedOperationException e) {
      // A nested processor without sample support makes the result false, and the remaining
      // components are skipped.
      ok = false;
    }

    if (ok) {
      // A final silent check confirms the sample values made the whole container valid.
      ok = checkValues(true);
    }

    return ok;
  }

  /*************************************************************************************************************/
  /*************************************************************************************************************/
  // State, share and destroy related methods
  /*************************************************************************************************************/
  /*************************************************************************************************************/

  /** @see IVariableContainer#hasStateVariables() */
  public boolean hasStateVariables() {
    // State wrappers are collected during setupVariables, so the rebuild must come first.
    setupVariables();
    return stateVariables.size() > 0;
  }

  /** @see IVariableContainer#getStateVariables() */
  public List<IProcessorVariable> getStateVariables() {
    setupVariables();
    return stateVariables.getUnmodifiableList();
  }

  /** @see IVariableContainer#synchronizeStateVariables() */
  public void synchronizeStateVariables() {

    // Listeners registered for this event synchronize first; then every direct processor is called
    // as well.
    raiseEvent(IVariableRequestorBase.VARIABLES_SYNCHRONIZE_STATE_VARIABLES);

    // Some nested containers may not be changed by the above called raiseEvent(EventType), so they call them
    // directly
    for (int i = 0, size = variablesFillInOrder.size(); i < size; i++) {
      Object next = variablesFillInOrder.get(i);
      if (next instanceof IVariableProcessor) {
        ((IVariableProcessor)next).synchronizeStateVariables();
      }
    }
  }

  /*************************************************************************************************************/
  /*************************************************************************************************************/
  // Miscellaneous methods
  /*************************************************************************************************************/
  /*************************************************************************************************************/

  public String getDisplayString() {
    // Builds one line per flattened wrapper as text, technical name in parentheses and display
    // string, separated by newlines with none trailing; empty when there are no variables.
    StringBuffer output = new StringBuffer();

    List<IProcessorVariable> variables = getVariables();
    boolean first = true;

    for (int i = 0, size = variables.size(); i < size; i++) {
      IVariable variable = variables.get(i);

      if (!first) {
        output.append("\n");
      } else {
        first = false;
      }

      output.append(variable.getText());
      output.append(" (").append(variable.getTechnicalName()).append("): ");
      output.append(variable.getDisplayString());
    }

    return output.toString();
  }

  /**
   * @param name
   *          Technical name of the variables
   * @return List of variables with the given name, empty if the name is null or empty
   * 
   * @see IVariableContainer#getVariablesByTechnicalName(String)
   */
  public List<IProcessorVariable> getVariablesByTechnicalName(String name) {
    // Null or empty names return an immutable empty list without triggering a rebuild.
    if ((name == null) || (name.length() == 0)) {
      return Collections.emptyList();
    }

    setupVariables();

    List<IProcessorVariable> result = null;

    for (int i = 0, size = variables.size(); i < size; i++) {
      IProcessorVariable variable = variables.get(i);
      if (name.equals(variable.getTechnicalName())) {
        // The result list is allocated only on the first match, so no match returns the shared
        // empty list.
        if (result == null) {
          result = new ArrayList<IProcessorVariable>(3);
        }

        result.add(variable);
      }
    }

    if (result == null) {
      return Collections.emptyList();
    }

    return result;
  }

  public List<IVariableRequestor> getVariableRequestors() {
    List<IVariableRequestor> requestors = new ArrayList<IVariableRequestor>();
    // Requestors of every direct processor are gathered in a set to drop duplicates and then
    // copied to a new list, so the order follows the HashSet, not the fill order; plain variable
    // entries contribute none.
    Set<IVariableRequestor> requestorSet = new HashSet<IVariableRequestor>();

    for (int i = 0, size = variablesFillInOrder.size(); i < size; i++) {
      Object next = variablesFillInOrder.get(i);
      if (next instanceof IVariableProcessor) {
        requestorSet.addAll(((IVariableProcessor)next).getVariableRequestors());
      }
    }

    requestors.addAll(requestorSet);

    return requestors;
  }
}
