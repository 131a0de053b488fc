package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor;

import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariableBase;
import com.sap.ip.bi.base.application.variables.IIntegerVariable;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.formatter.INumberFormatterBase;
import com.sap.ip.bi.base.service.formatter.ParseException;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.RequestedObjects;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

/**
 * Integer variable that holds no value of its own: value and null state live in the wrapped
 * provider variable, and this class adds formatting and parsing of strings.
 */
public class IntegerVariable extends VariableBase implements IIntegerVariable, IProcessorVariableBaseInt {

	//--------------------------------------------------------------------------------
	// Member Variables
	//--------------------------------------------------------------------------------

	/** The encapsulated provider variable */
	private IIntegerVariable providerIntegerVariable;

	/** The formatter to use for display and input string handling */
	private INumberFormatterBase numberFormatter;

	//--------------------------------------------------------------------------------
	// Implementation
	//--------------------------------------------------------------------------------

	/**
	 * Sets up this instance
	 */
	@Override
	public void setup(IVariableProcessorBaseSelector processor, IProcessorVariableBase providerProcessorVariable) {
		super.setup(processor, providerProcessorVariable);
		// The wrapped variable must be an integer variable; any other type fails here with a
		// ClassCastException.
		providerIntegerVariable = (IIntegerVariable) providerProcessorVariable.getVariable();
		numberFormatter = getProcessor().getApplication().getSettings().createNumberFormatter();
		// Fraction digits are fixed at 0, so display and input strings show whole numbers only,
		// e.g. 1234, never 1234.5.
		numberFormatter.setMinimumFractionDigits(0);
		numberFormatter.setMaximumFractionDigits(0);
	}

	/**
	 * Gets the value
	 */
	public long getValue() {
		return providerIntegerVariable.getValue();
	}

	/**
	 * Sets the value
	 */
	public void setValue(long value) {
		providerIntegerVariable.setValue(value);
	}

	/**
	 * See IVariable.getDisplayString
	 */
	@Override
	public String getDisplayString() {
		// A null value shows as an empty string rather than a formatted stored long.
		return (hasNullValue())? "" : numberFormatter.format(getValue());
	}

	/**
	 * See IVariable.readStateFromDom()
	 */
	@Override
	public boolean readStateFromDom(IDomReader domReader, boolean defaultState) {

		// Use the IStateDomParser implementation provided by the SessionFactory to read the state from the dom provided
		IStateDomParser parser = IStateDomParser.FACTORY.instantiateObject(getSessionAnchor());
		return parser.parseIntegerVariable(this, domReader, defaultState);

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
		// If there is a null value, we can immediately return an empty string, otherwise the value is formatted
		return (hasNullValue()) ? "" : numberFormatter.format(getValue());
	}

	/**
	 * See ISettableVariable.setInputString
	 */
	@Override
	public boolean setInputString(String string, boolean autoCorrect) {

		// If we get an empty string, we can assign a null value.
		if (string == null || string.length() == 0) {
			// Null or empty input clears the value and counts as success, matching
			// validateInputString.
			setNullValue();
			return true;
		}

		// Parse the string
		long newValue;
		try {
			newValue = numberFormatter.parseInteger(string);
		} catch (ParseException e) {
			// Unparsable input leaves the current value unchanged and reports an error naming the
			// variable text and the rejected string.
			processor.getMessageManagerBase().addMessage(Level.ERROR, RequestedObjects.class, "InvalidVariableValueFormat", new Object[] { getText(), string });
			return false;
		}

		// Set the value
		if (hasNullValue() || newValue != getValue()) {
			// Writes only on an actual change. A null variable is always written, even if its
			// stored long already equals the new value.
			setValue(newValue);
		}

		// Success
		return true;

	}

	/**
	 * See ISettableVariable.validateInputString
	 */
	@Override
	public boolean validateInputString(String string) {

		// If we get an empty string, it is valid in any case. Null value will be assigned.
		if (string == null || string.length() == 0) {
			// Empty input is valid because setInputString maps it to a null value.
			return true;
		}

		// Parse the string
		try {
			numberFormatter.parseDouble(string);
			return true;
		} catch (ParseException e) {
			return false;
		}

	}

	/**
	 * See ISettableVariable.processSetValueCommand(IParameterList)
	 */
	@Override
	public boolean processSetValueCommand(IParameterList variableValueParameterList) {

		// Commands the base class handles take precedence; the formula branch runs only when it
		// did not.
		boolean processed = super.processSetValueCommand(variableValueParameterList);
		if (!processed && supportsStringInput()) {
			// Process formula variable
			if (variableValueParameterList.exists(SharedMetadataParameter.VARIABLE_TYPE.getName()) && SharedMetadataParameter.FORMULA_VARIABLE.getName().equalsIgnoreCase(variableValueParameterList.getValue(SharedMetadataParameter.VARIABLE_TYPE.getName()))) {
				// The formula value is expected as a child of the VARIABLE_TYPE parameter, keyed
				// by the FORMULA_VARIABLE name.
				IParameter variableType = variableValueParameterList.getParameter(SharedMetadataParameter.VARIABLE_TYPE.getName());
				if (variableType.hasChildren()) {
					IParameterList variableTypeChildren = variableType.getChildList();
					if (variableTypeChildren.exists(SharedMetadataParameter.FORMULA_VARIABLE.getName())) {
						String stringValue = variableTypeChildren.getValue(SharedMetadataParameter.FORMULA_VARIABLE.getName());
						try {
							// On a non-numeric string, processed stays false and an error message
							// is added instead.
							int newValue = Integer.parseInt(stringValue);
							setValue(newValue);
							processed = true;
						} catch (NumberFormatException e) {
							processor.getMessageManagerBase().addMessage(Level.ERROR, RequestedObjects.class, "InvalidVariableValueFormat", new Object[] { getText(), stringValue });
						}
					}
				}
			}
		}
		return processed;

	}

	/**
	 * See VariableBase.applySampleValueInternal()
	 */
	@Override
	protected void applySampleValueInternal() {
		// The sample value is a fixed 1.
		setValue(1);
	}

	/**
	 * See IVariable.setNullValue()
	 */
	public void setNullValue() {
		providerIntegerVariable.setNullValue();
	}

	/**
	 * See IVariable.hasNullValue()
	 */
	public boolean hasNullValue() {
		return providerIntegerVariable.hasNullValue();
	}

	/**
	 * See IVariable.setValue(IVariable)
	 */
	@Override
	public void setValue(IVariable referenceVariable) {
		// Incompatible references throw. Compatible ones that are not integer variables after
		// unwrapping are ignored without error.
		if (isCompatible(referenceVariable)) {

			// Unwrap the reference variable if necessary
			if (referenceVariable instanceof IProcessorVariable) {
				// Processor wrappers are unwrapped so the instanceof check below sees the
				// underlying variable.
				referenceVariable = ((IProcessorVariable) referenceVariable).getVariable();
			}

			// Set the value on this instance
			if (referenceVariable instanceof IIntegerVariable) {
				IIntegerVariable integerVariable = (IIntegerVariable) referenceVariable;
				// Null state is copied as null, not as the stored long.
				if (integerVariable.hasNullValue()) {
					setNullValue();
				} else {
					setValue(integerVariable.getValue());
				}
			}

		} else {
			throw new ApplicationProgramErrorException("Incompatible Variables");
		}

	}

}
