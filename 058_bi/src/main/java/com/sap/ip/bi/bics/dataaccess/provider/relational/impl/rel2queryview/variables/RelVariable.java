/*
 * Common base for query-view variables that wrap a relational provider variable. It holds the
 * owning processor, the provider variable and the requestor, and forwards descriptive and
 * validation queries to the provider variable. Names are qualified by the processor name, while
 * the technical name is the provider's own. Personalization, merging and sub-types are reported as
 * absent, and string input, DOM state, sample values, display strings and value copying throw
 * UnsupportedOperationException. As an EventSource it lets subclasses raise value-change events to
 * registered listeners.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.variables;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariableBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variableprocessor.MergeState;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.VariableSubType;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.variables.IRelationalVariable;

import java.util.Collections;
import java.util.List;

/**
 * QueryView variable which delegates to a {@link IRelationalVariable}.
 *
 * @param <T> the provider variable type
 */
abstract class RelVariable<T extends IRelationalVariable> extends EventSource implements IProcessorVariableBase {
	/**
	 * Shared with subclasses, which use it for the query view and as a selection listener.
	 */
	protected final RelVariableProcessor processor;
	/**
	 * The wrapped variable every delegating getter reads from; subclasses write values back into
	 * it.
	 */
	protected final T providerVariable;
	/**
	 * Reported as the one and only base requestor of this variable.
	 */
	private final IVariableRequestor requestor;

	RelVariable(RelVariableProcessor processor, T variable, IVariableRequestor requestor) {
		super();
		this.processor = processor;
		providerVariable = variable;
		this.requestor = requestor;
	}

	@Override
	public ISessionAnchor getSessionAnchor() {
		return processor.getSessionAnchor();
	}

	@Override
	public String getName() {
		// For processor "P" and provider variable "VAR1" this gives "P/VAR1", whereas
		// getTechnicalName returns "VAR1" alone.
		return processor.getName() + "/" + providerVariable.getName();
	}

	@Override
	public boolean isStateVariable() {
		return providerVariable.isStateVariable();
	}

	@Override
	public IVariable getVariable() {
		// The wrapper is itself the variable, so callers get the same object back.
		return this;
	}

	@Override
	public RelVariableProcessor getProcessor() {
		return processor;
	}

	@Override
	public String getTechnicalName() {
		return providerVariable.getName();
	}

	@Override
	public boolean hasVariableSubType() {
		return false;
	}

	@Override
	public VariableSubType getVariableSubType() {
		return null;
	}

	@Override
	public ValueType getValueType() {
		return providerVariable.getValueType();
	}

	@Override
	public boolean isMandatory() {
		return providerVariable.isMandatory();
	}

	@Override
	public boolean supportsValueHelp() {
		return providerVariable.supportsValueHelp();
	}

	@Override
	public boolean checkValue() {
		// The no-argument form reports messages, because noMessages is false.
		return checkValue(false);
	}

	@Override
	public boolean checkValue(boolean noMessages) {
		return providerVariable.checkValue(noMessages);
	}

	@Override
	public boolean applySampleValue(boolean noMessages) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isInputEnabled() {
		return providerVariable.isInputEnabled();
	}

	@Override
	public String getDisplayString() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean supportsPersonalization() {
		return false;
	}

	@Override
	public boolean hasPersonalization() {
		return false;
	}

	@Override
	public void applyPersonalization() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void savePersonalization() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void removePersonalization() {
		throw new UnsupportedOperationException();
	}

	@Override
	public int getProcessingPriority() {
		return providerVariable.getProcessingPriority();
	}

	@Override
	public MergeState isMerged() {
		// Each wrapper stands for exactly one provider variable and is never reported as merged.
		return MergeState.NOT_MERGED;
	}

	@Override
	public List<IVariableRequestor> getBaseRequestors() {
		// The list is immutable and has exactly one element, so callers cannot add requestors
		// through it.
		return Collections.singletonList(requestor);
	}

	@Override
	public boolean hasAlternativeName() {
		return providerVariable.hasAlternativeName();
	}

	@Override
	public String getAlternativeName() {
		return providerVariable.getAlternativeName();
	}

	@Override
	public String getText() {
		return providerVariable.getText();
	}

	@Override
	public boolean supportsStringInput() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean hasInputString() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getInputString() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean setInputString(String inputString) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean setInputString(String inputString, boolean isStrictEarlyCorrection) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean validateInputString(String inputString) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns true if the variables are compatible. Two variables are compatible if they have the same value type and technical name.
	 * @param variable the variable to check
	 * @return true if compatible
	 */
	@Override
	public boolean isCompatible(IVariable variable) {
		// Only other RelVariable instances can match; a variable of any other implementation is
		// incompatible even with the same name.
		if (variable instanceof RelVariable) {
			// Technical names are compared, not processor-qualified names, so variables from
			// different processors with the same provider name can still be compatible.
			if (!variable.getTechnicalName().equals(getTechnicalName())) {
				return false;
			}

			// Value types are compared by reference after the names match; both checks must pass
			// for true.
			if (this.getValueType() != variable.getValueType()) {
				return false;
			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	public void setValue(IVariable referenceVariable) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean processSetValueCommand(IParameterList variableValueParameterList) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean readStateFromDom(IDomReader domReader, boolean defaultState) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void writeStateIntoDom(IDomWriter domWriter, long mode) {
		throw new UnsupportedOperationException();
	}
}
