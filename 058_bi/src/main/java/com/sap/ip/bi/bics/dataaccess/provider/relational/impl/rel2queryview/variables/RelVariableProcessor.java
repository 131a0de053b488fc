/*
 * Adapts a relational variable processor to the generic variable processor interface.
 * Initialization wraps each relational variable according to its type, sorts the wrappers into
 * lists of all, input and state variables, and subscribes to their change events. setupService
 * must run before any event is registered, raised or forwarded, because it creates the helper
 * those calls use. A change reported by a variable clears the submitted flag, marks values as
 * changed and is passed on to this processor's own listeners. Variants, state XML, commands and
 * cancel are not supported and throw.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.variables;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.base.BaseSystemService;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestorBase;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariant;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariantCatalog;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.command.ICommandResult;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSourceHelperBase;
import com.sap.ip.bi.base.event.impl.EventSourceHelperStandalone;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Variable;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.Rel2QueryView;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.variables.IRelationalCharacteristicMemberVariable;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.variables.IRelationalObjectVariable;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.variables.IRelationalVariable;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.variables.IRelationalVariableProcessor;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Wraps an IRelationalVariableProcessor as variable processor.
 */
public class RelVariableProcessor extends BaseSystemService<ISystemService> implements IVariableProcessor, IEventListener {

	/**
	 * Null until setupService creates it, so registering listeners, submitting successfully or
	 * receiving an event before then fails on this field.
	 */
	private IEventSourceHelperBase eventSourceHelper;
	/**
	 * The three lists are created only in initialization, so their getters return null before it
	 * runs. The input and state lists are subsets of this list and keep its order.
	 */
	private List<IProcessorVariable> variables;
    private List<IProcessorVariable> inputVariables;
    private List<IProcessorVariable> stateVariables;
    private final IRelationalVariableProcessor processor;
    
    private final Rel2QueryView rel2QueryView;
    
    /**
     * True after the wrapped processor accepts a submit, and reset to false by every variable or
     * list change event received in onEvent.
     */
    private boolean submitted;
    
    /**
     * Set to true by change events; nothing in this class resets it to false after construction.
     */
    private boolean changedValues;
    
    public RelVariableProcessor(Rel2QueryView rel2QueryView, IRelationalVariableProcessor processor) {
    	this.rel2QueryView = rel2QueryView;
    	this.processor = processor;
    	this.submitted = false;
    	this.changedValues = false;
    }

	@Override
	public void setupService(IServiceDescription<?> serviceDescription, IServiceManagement serviceManagement,
		IApplicationBase application, IServiceResourceDescription systemDescription) {
		super.setupService(serviceDescription, serviceManagement, application, systemDescription);
        this.eventSourceHelper = EventSourceHelperStandalone.createEventSourceHelper(getSessionAnchor(), this);
	}

	@Override
	public boolean isApplicable() {
		// Every other method dereferences the processor without a null check, so the service must
		// only be used when this returns true.
		return this.processor != null;
	}

	@Override
	public void initialization() {
		// Each list is sized to the processor's variable count, which is the upper bound for the
		// input and state subsets.
		List<? extends IRelationalVariable> processorVariables = this.processor.getVariables();
		this.variables = new ArrayList<IProcessorVariable>(processorVariables.size());
		this.inputVariables = new ArrayList<IProcessorVariable>(processorVariables.size());
		this.stateVariables = new ArrayList<IProcessorVariable>(processorVariables.size());
		for (IRelationalVariable variable : processorVariables) {
			
			VariableType type = variable.getType();
			
			RelVariable<?> relVariable = null;
			// The type is compared by identity, so only these two constants are wrapped. Any other
			// type throws and leaves the lists partly filled with the variables handled before it.
			if (type == Variable.Type.INFO_OBJECT_MEMBER) {
				relVariable = new RelCharacteristicMemberVariable(this, (IRelationalCharacteristicMemberVariable)variable, this.rel2QueryView);
			} else if (type == VariableType.OBJECT) {
				relVariable = new RelObjectVariable(this, (IRelationalObjectVariable)variable, this.rel2QueryView);
			} else {
				throw new ApplicationProgramErrorException("Variable type " + type.getName() + " needs consumer wrapping.");
			}
			
			this.variables.add(relVariable);
			// A variable that is both input-enabled and a state variable is added to both lists.
			if (relVariable.isInputEnabled()) {
				this.inputVariables.add(relVariable);
			}
			if (relVariable.isStateVariable()) {
				this.stateVariables.add(relVariable);
			}
            // This subscription is what routes each wrapper's value changes to onEvent, which
            // resets the submitted state.
            relVariable.registerEventListener(IVariableProcessor.VARIABLE_CHANGE, this);
		}
	}

	@Override
	public boolean isShareable() {
		return false;
	}

	@Override
	public String getName() {
		return this.rel2QueryView.getName();
	}

    Rel2QueryView getQueryView() {
    	return this.rel2QueryView;
    }

	@Override
	public boolean checkValues() {
		return checkValues(false);
	}

	@Override
	public boolean checkValues(boolean noMessages) {
		boolean result = true;
		for (IProcessorVariable variable : this.variables) {
			// The non-short-circuit &= checks every variable, so all of them can report messages
			// even after one fails. For example, results true, false, true give false, with all
			// three checked. With no variables the result is true.
			result &= variable.checkValue(noMessages);
		} 
		return result;
	}

	@Override
	public boolean applySampleValues(boolean noMessages) {
		throw new UnsupportedOperationException();
	}

	@Override
	public IProcessorVariable getVariable(String id) {
		for (IProcessorVariable variable : this.variables) {
			// Returns the first variable whose name matches, or null if none does. A null id
			// matches nothing.
			if (variable.getName().equals(id)) {
				return variable;
			}
		}
		return null;
	}

	@Override
	public List<IProcessorVariable> getVariablesByTechnicalName(String technicalName) {
		// Returns at most one variable, the first match wrapped in a singleton list. It returns
		// null, not an empty list, when nothing matches.
		for (IProcessorVariable variable : this.variables) {
			if (variable.getTechnicalName().equals(technicalName)) {
				return Collections.singletonList(variable);
			}
		}
		return null;
	}

	@Override
	public List<IProcessorVariable> getVariables() {
		return this.variables;
	}

	@Override
	public boolean hasInputVariables() {
		// Scans every variable live rather than reading inputVariables. The two agree only while
		// input enablement is unchanged since initialization.
		for (IProcessorVariable variable : this.variables) {
			if (variable.isInputEnabled()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public List<IProcessorVariable> getInputVariables() {
		return this.inputVariables;
	}

	@Override
	public boolean hasStateVariables() {
		return !this.stateVariables.isEmpty();
	}

	@Override
	public String getDisplayString() {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<IProcessorVariable> getStateVariables() {
		return this.stateVariables;
	}

	@Override
	public void synchronizeStateVariables() {
	}

	@Override
	public boolean contains(Object o) {
		return this.variables.contains(o);
	}

	@Override
	public IVariableProcessor getRootVariableProcessor() {
		return this;
	}

	@Override
	public boolean hasChangedValues() {
		return this.changedValues;
	}

	@Override
	public boolean isSubmitted() {
		return this.submitted;
	}

	@Override
	public boolean submitVariables() {
		// Submitting again before any change is a no-op that reports success without calling the
		// wrapped processor.
		if (isSubmitted()) {
			return true;
		}
		// If the wrapped processor rejects the submit, the flag stays false and no events are
		// raised, so a later call tries again.
		this.submitted = this.processor.submitVariables();
		if (this.submitted) {
			// The requestor notification is raised before the general submitted event, so
			// listeners of each type see them in that order.
			raiseEvent(IVariableRequestorBase.VARIABLES_SUBMITTED_REQUESTOR_NOTIFICATION);
			raiseEvent(VARIABLES_SUBMITTED);
		}
		return this.submitted;
	}

	private void raiseEvent(EventType eventType) {
		this.eventSourceHelper.raiseEvent(eventType);
	}

	@Override
	public boolean supportsVariants() {
		return false;
	}
	
	@Override
	public IVariantCatalog getVariantCatalog() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean applyVariant(IVariant variant) {
		throw new UnsupportedOperationException();
	}

	@Override
	public IVariant getCurrentVariant() {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<IVariableRequestor> getVariableRequestors() {
		// Returns an empty list rather than null, so callers can iterate it without a check.
		return Collections.emptyList();
	}

	@Override
	public boolean supportsVariantContextType(VariantContextType type) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean supportsSetState() {
		return false;
	}

	@Override
	public String getStateXml(long modeBitSet) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void getStateXml(OutputStream stream, long modeBitSet) {
		throw new UnsupportedOperationException();
	}

	@Override
	public IDomReader getStateDomReader(long modeBitSet) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setStateByXml(String xml) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setStateByXml(InputStream stream) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setStateByXml(IDomReader reader) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean readStateFromDom(IDomReader reader, boolean isInputFile) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void writeStateIntoDom(IDomWriter writer, long modeBitSet) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void writeStateIntoDom(IDomWriter writer, long modeBitSet,
			Collection<? extends IVariable> ignoredVariables) {
		throw new UnsupportedOperationException();
	}

	@Override
	public ICommandResult processCommand(ICommandParameterList parameterList) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean supportsVariableCancel() {
		return false;
	}

	@Override
	public void cancel() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void registerEventListener(EventType eventType, IEventListener listener) {
        this.eventSourceHelper.registerEventListener(eventType, listener);
	}

	@Override
	public void unregisterEventListener(EventType eventType, IEventListener listener) {
        this.eventSourceHelper.unregisterEventListener(eventType, listener);
	}

	@Override
	public EventRegistrationEnumeration getEventRegistrations() {
        return this.eventSourceHelper.getEventRegistrations();
	}

	@Override
	public void onEvent(IEvent event) {
    	// isDescendant also accepts subtypes of these event types. Both branches have the same
    	// effect: the next submitVariables call goes to the wrapped processor again.
    	if (event.getType().isDescendant(IUnmodifiableList.LIST_CHANGED)) {
            this.submitted = false;
            this.changedValues = true;
        } else if (event.getType().isDescendant(IVariableProcessor.VARIABLE_CHANGE)) {
    		this.submitted = false;
    		this.changedValues = true;
    	}
		// Forward the event to own listeners.
		raiseEvent(event.getType());
	}
    
    @Override
    public void destroy() {
        // The wrapped processor is destroyed before the base service tears itself down.
        this.processor.destroy();
        super.destroy();
    }
}
