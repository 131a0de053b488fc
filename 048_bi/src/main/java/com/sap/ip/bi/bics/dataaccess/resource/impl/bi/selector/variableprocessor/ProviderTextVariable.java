/*
 * Holds a text-valued variable whose value is the VALUE_TEXT field of one RFC state structure,
 * while its name, id and mandatory flag come from the base class metadata. The setters write into
 * that structure and raise VARIABLE_VALUE_CHANGE only when the text differs. addState hands the
 * same structure to the simple-states table that the container sends. notifyNewState copies the
 * server's reply back into it and raises either a value-change or a cancel event.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.ITextVariable;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection.SelectionAccessor;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

public class ProviderTextVariable extends ProviderVariableBase implements ITextVariable {

	/**
	 * The live value row, shared by reference with the simple-states table that addState fills; it
	 * is null after destroy, so every getter fails after that.
	 */
	private IRfcStructure state;
	
	ProviderTextVariable(IServiceBase service, ProviderVariableContainer container,
			IRfcStructure metaData, IRfcStructure state) {
		super(service, container, metaData);
		this.state = state;
	}

	public String getValue() {
		return state.getString("VALUE_TEXT");
	}

	public void setValue(String theString) {
		// A null current value counts as different from any input, so setValue(null) on a null
		// value still writes and raises the event.
		if (getValue() == null || !getValue().equals(theString)) {
			state.set("VALUE_TEXT", theString);
			raiseEvent(IVariableProcessor.VARIABLE_VALUE_CHANGE);
		}
	}

	public int getMaxLength() {
		// A fixed limit that is not read from metadata; setValue does not enforce it.
		return 60;
	}

	public VariableType getVariableType() {
		return VariableType.TEXT;
	}

	@Override
	public boolean checkValue(boolean inValueHelpMode) {
		// The value-help flag is ignored. A non-mandatory variable always passes, while a
		// mandatory one fails for null or "" and passes for "a".
		return !isMandatory() || (getValue() != null && getValue().length() > 0);
	}

	@Override
	public boolean isCompatible(IVariable varA) {
		return (varA.getVariableType() == VariableType.TEXT);
	}

	public void setValue(IVariable variable) {
		if (isCompatible(variable)) {
			// Unwraps a processor wrapper so that the cast below applies to the underlying
			// variable.
			if (variable instanceof IProcessorVariable)
				variable = ((IProcessorVariable) variable).getVariable();

			setValue(((ITextVariable) variable).getValue());
		} else {
			throw new BicsProgrammErrorException("Invalid variable types");
		}
	}

	public void destroy() {
		super.destroy();
		this.state = null;
	}

	protected void addState(IRfcTable simpleStates,
			IRfcTable characteristicStates, IRfcTable selections) {
		// Only the simple-states table gets a row, and it is the structure object itself, so later
		// edits to state change that row too.
		simpleStates.appendRow(this.state);
	}

	protected void notifyNewState(IRfcStructure simpleState, IRfcStructure characteristicState, SelectionAccessor selectionAccessor, boolean forVariableCancel) {
		if (simpleState != null) {
			// With no simple state from the server, the local value stays unchanged, but the event
			// below is still raised.
			state.setCorrespondingFields(simpleState);
		}
		
		if (!forVariableCancel) {
		  raiseEvent(IVariableProcessor.VARIABLE_VALUE_CHANGE);
		} else {
		  raiseEvent(IVariableProcessor.VARIABLE_VALUE_CANCELED); 
		}
	}

	public boolean supportsStringInput() {
		return true;
	}

	public String getInputString() {
		return getValue();
	}

	public boolean setInputString(String theString) {
		// Null is rejected with false; any other string returns true, even when it equals the
		// current value and nothing is written.
		if (theString == null)
			return false;
		if (!theString.equals(getValue()))
			setValue(theString);
		return true;
	}

	public boolean validateInputString(String theString) {
		return (theString != null);
	}
	
	@Override
	public String getDisplayString() {
		return getValue();
	}

  public boolean hasInputString() {
    return true;
  }

  public ValueType getValueType() {
    return ValueType.STRING;
  }
}
