/*
 * Wraps a provider text variable, obtained in setup, and forwards the value and the maximum length
 * to it. Input strings are taken verbatim: any non-null string, including an empty one, is
 * accepted and stored, and null is rejected without a change. Set-value commands go to the
 * superclass first, and only then to a text-variable parameter. Copies from compatible variables
 * unwrap processor wrappers before reading the value. The sample value is the variable's own text.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor;

import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariableBase;
import com.sap.ip.bi.base.application.variables.ITextVariable;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

public class TextVariable extends VariableBase implements ITextVariable, IProcessorVariableBaseInt {

	//--------------------------------------------------------------------------------
	// Member Variables
	//--------------------------------------------------------------------------------

	/** The encapsulated provider variable */
	private ITextVariable providerTextVariable;

	//--------------------------------------------------------------------------------
	// Implementation
	//--------------------------------------------------------------------------------

	/**
	 * Sets up this instance
	 */
	@Override
	public void setup(IVariableProcessorBaseSelector processor, IProcessorVariableBase providerProcessorVariable) {
		super.setup(processor, providerProcessorVariable);
		// The cast assumes the provider processor variable wraps an ITextVariable; otherwise a
		// ClassCastException is thrown here.
		providerTextVariable = (ITextVariable) providerProcessorVariable.getVariable();
	}

	/**
	 * See ITextVariable.getValue()
	 */
	public String getValue() {
		return providerTextVariable.getValue();
	}

	/**
	 * See ITextVariable.setValue(String)
	 */
	public void setValue(String text) {
		providerTextVariable.setValue(text);
	}

	/**
	 * See ITextVariable.getMaxLength()
	 */
	public int getMaxLength() {
		// The length is only reported. None of the setters in this class compare a new value
		// against it.
		return providerTextVariable.getMaxLength();
	}

	/**
	 * See IVariable.getDisplayString
	 */
	@Override
	public String getDisplayString() {
		// The display string and the input string are both the raw stored value, with no
		// formatting applied.
		return getValue();
	}

	/**
	 * See IVariable.readStateFromDom()
	 */
	@Override
	public boolean readStateFromDom(IDomReader domReader, boolean defaultState) {

		// Use the IStateDomParser implementation provided by the SessionFactory to read the state from the dom provided
		IStateDomParser parser = IStateDomParser.FACTORY.instantiateObject(getSessionAnchor());
		return parser.parseTextVariable(this, domReader, defaultState);

	}

	/**
	 * See ISettableVariable.supportsStringInput
	 */
	@Override
	public boolean supportsStringInput() {
		return true;
	}

	/**
	 * See ISettableVariable.hasInputString
	 */
	@Override
	public boolean hasInputString() {
		return true;
	}

	/**
	 * See ISettableVariable.getInputString
	 */
	@Override
	public String getInputString() {
		return getValue();
	}

	/**
	 * See ISettableVariable.setInputString
	 */
	@Override
	public boolean setInputString(String string, boolean autoCorrect) {
		if (string != null) {
			// The provider is written only when the new string differs from the current value. An
			// empty string is stored as a value, not treated as clearing the variable.
			if (!string.equals(getValue())) {
				setValue(string);
			}
			return true;
		} else {
			// A null input fails and leaves the stored value untouched.
			return false;
		}
	}

	/**
	 * See ISettableVariable.validateInputString
	 */
	@Override
	public boolean validateInputString(String string) {
		// Applies the same acceptance rule as setInputString: only null is invalid.
		return (string != null);
	}

	/**
	 * See ISettableVariable.processSetValueCommand(IParameterList)
	 */
	@Override
	public boolean processSetValueCommand(IParameterList variableValueParameterList) {

		// The superclass gets the first chance, and the text-variable handling below runs only
		// when it did not process the command.
		boolean processed = super.processSetValueCommand(variableValueParameterList);
		if (!processed && supportsStringInput()) {
			// Process text variable
			if (variableValueParameterList.exists(SharedMetadataParameter.VARIABLE_TYPE.getName()) && SharedMetadataParameter.TEXT_VARIABLE.getName().equalsIgnoreCase(variableValueParameterList.getValue(SharedMetadataParameter.VARIABLE_TYPE.getName()))) {
				// The command is handled only when VARIABLE_TYPE names the text variable type,
				// ignoring case, and carries a child parameter of that same name.
				IParameter variableType = variableValueParameterList.getParameter(SharedMetadataParameter.VARIABLE_TYPE.getName());
				if (variableType.hasChildren()) {
					IParameterList variableTypeChildren = variableType.getChildList();
					if (variableTypeChildren.exists(SharedMetadataParameter.TEXT_VARIABLE.getName())) {
						String stringValue = variableTypeChildren.getValue(SharedMetadataParameter.TEXT_VARIABLE.getName());
						// The child's value is stored as given, with no change check and no length
						// check.
						setValue(stringValue);
						processed = true;
					}
				}
			}

		}
		// The result stays false when the type differs, the type has no children, or the text
		// child is missing.
		return processed;

	}

	/**
	 * See VariableBase.applySampleValueInternal()
	 */
	@Override
	protected void applySampleValueInternal() {
		// The sample value is the variable's own text from getText().
		setValue(getText());
	}

	/**
	 * See IVariable.setValue(IVariable)
	 */
	@Override
	public void setValue(IVariable referenceVariable) {
		// Incompatible reference variables cause an exception.
		if (isCompatible(referenceVariable)) {

			// Unwrap the reference variable if necessary
			if (referenceVariable instanceof IProcessorVariable) {
				referenceVariable = ((IProcessorVariable) referenceVariable).getVariable();
			}

			// Set the value on this instance
			if (referenceVariable instanceof ITextVariable) {
				// Only an ITextVariable source copies its value; any other compatible type leaves
				// this variable unchanged.
				setValue(((ITextVariable) referenceVariable).getValue());
			}

		} else {
			throw new ApplicationProgramErrorException("Incompatible Variables");
		}

	}

}
