/*
 * Presents a provider numeric variable as a consumer variable. The value and its null state live
 * in the provider variable, while this class adds locale-aware string input and display, DOM
 * persistence and parameter commands. One number formatter from the application settings,
 * configured in the constructor, serves display, input parsing and validation, so an input string
 * read back with getInputString parses with the same format.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor;

import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.IDoubleVariable;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.formatter.INumberFormatterBase;
import com.sap.ip.bi.base.service.formatter.ParseException;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

public class DoubleVariable extends VariableBase implements IDoubleVariable {

	private final IDoubleVariable providerDoubleVariable;
	private final INumberFormatterBase numberFormatter;

	DoubleVariable(final IVariableProcessor processor, final IProcessorVariable providerProcessorVariable) {
		super(processor, providerProcessorVariable);
		providerDoubleVariable = (IDoubleVariable)providerProcessorVariable.getVariable();
		numberFormatter = getProcessor().getApplication().getSettings().createNumberFormatter();
		// A negative decimal count falls back to at most 8 fraction digits. A minimum of 0 drops
		// trailing zeros, so with 2 decimals the value 2.50 displays as 2.5.
		int decimals = getDecimalPlaces();
		if (decimals < 0) {
			decimals = 8;
		}
		numberFormatter.setMaximumFractionDigits(decimals);
		numberFormatter.setMinimumFractionDigits(0);
	}

	@Override
	protected void writeStateIntoDomContent(final IDomWriter domWriter, final long mode) {
		// Null is written as the marker string NULL, which readStateFromDom checks before it reads
		// a number.
		if (hasNullValue()) {
			domWriter.addNodeAttribute("value", "NULL");
		}
		else {
			domWriter.addNodeAttribute("value", getValue());
		}
	}

	public double getValue() {
		return providerDoubleVariable.getValue();
	}

	public void setValue(final double value) {
		providerDoubleVariable.setValue(value);
	}

	@Override
	public String getDisplayString() {
		String result;
		if (hasNullValue()) {
			result = "";
		}
		else {
			result = numberFormatter.format(getValue());
		}
		return result;
	}

	@Override
	public boolean readStateFromDom(final IDomReader domReader, final boolean defaultState) {
		// Returns true only when NULL was read. A numeric value is applied, but the method still
		// returns false.
		boolean result = false;
		if ("NULL".equals(domReader.getAttributeString("value"))) {
			setNullValue();
			result = true;
		}
		else {
			final double newValue = domReader.getAttributeDouble("value");
			// The provider is written only when the value actually changes or was null.
			if (hasNullValue() || newValue != getValue()) {
				setValue(newValue);
			}
		}
		return result;
	}

	@Override
	public boolean supportsStringInput() {
		return true;
	}

	@Override
	public boolean hasInputString() {
		return true;
	}

	@Override
	public String getInputString() {
		String result;
		if (hasNullValue()) {
			result = "";
		}
		else {
			result = getDisplayString();
		}
		return result;
	}

	@Override
	public boolean setInputString(final String string, final boolean autoCorrect) {
		// Null or empty input sets the value to null rather than failing.
		if (string == null || string.length() == 0) {
			setNullValue();
		}
		else {
			double newValue;
			try {
				newValue = numberFormatter.parseDouble(string);
			}
			catch (final ParseException e) {
				// On a parse error, a message naming the variable text and the input is added, and
				// the current value stays unchanged.
				processor.getMessageManagerBase().addMessage(Level.ERROR, IObjectProviderAccess.class, "InvalidVariableValueFormat",
					new Object[] { getText(), string });
				return false;
			}
			if (hasNullValue() || newValue != getValue()) {
				setValue(newValue);
			}
		}
		return true;
	}

	/**
	 * Parses the same way as setInputString but changes no state. Empty input counts as valid,
	 * since it would set null.
	 */
	public boolean validateInputString(final String string) {
		if (string != null && string.length() != 0) {
			try {
				numberFormatter.parseDouble(string);
			}
			catch (final ParseException e) {
				return false;
			}
		}
		return true;
	}

	public int getDecimalPlaces() {
		return providerDoubleVariable.getDecimalPlaces();
	}

	@Override
	public boolean processSetValueCommand(final IParameterList variableValueParameterList) {
		boolean processed = super.processSetValueCommand(variableValueParameterList);
		// Acts only after the base class declined, and only for a VARIABLE_TYPE that names a
		// formula variable.
		if (!processed
			&& supportsStringInput()
			&& variableValueParameterList.exists(SharedMetadataParameter.VARIABLE_TYPE.getName())
			&& SharedMetadataParameter.FORMULA_VARIABLE.getName().equalsIgnoreCase(
				variableValueParameterList.getValue(SharedMetadataParameter.VARIABLE_TYPE.getName()))) {
			final IParameter variableType = variableValueParameterList.getParameter(SharedMetadataParameter.VARIABLE_TYPE.getName());
			if (variableType.hasChildren()) {
				final IParameterList variableTypeChildren = variableType.getChildList();
				if (variableTypeChildren.exists(SharedMetadataParameter.FORMULA_VARIABLE.getName())) {
					final String stringValue = variableTypeChildren.getValue(SharedMetadataParameter.FORMULA_VARIABLE.getName());
					try {
						// Unlike setInputString, this parses with Double.parseDouble. The value
						// must therefore use the locale-independent Java format, such as 1.5, not
						// the formatter's separators.
						final double newValue = Double.parseDouble(stringValue);
						setValue(newValue);
						processed = true;
					}
					catch (final NumberFormatException e) {
						processor.getMessageManagerBase().addMessage(Level.ERROR, IObjectProviderAccess.class,
							"InvalidVariableValueFormat", new Object[] { getText(), stringValue });
					}
				}
			}
		}
		return processed;
	}
	
	@Override
	protected void applySampleValueInternal() {
		setValue(1.0);
	}

	public void setNullValue() {
		providerDoubleVariable.setNullValue();
	}

	public boolean hasNullValue() {
		return providerDoubleVariable.hasNullValue();
	}

	@Override
	public void setValue(IVariable referenceVariable) {
		// Copies the null state or the value from a compatible double variable, unwrapping a
		// processor variable first. An incompatible variable throws.
		if (isCompatible(referenceVariable)) {
			if (referenceVariable instanceof IProcessorVariable) {
				referenceVariable = ((IProcessorVariable)referenceVariable).getVariable();
			}
			if (referenceVariable instanceof IDoubleVariable) {
				if (((IDoubleVariable)referenceVariable).hasNullValue()) {
					this.setNullValue();
				}
				else {
					this.setValue(((IDoubleVariable)referenceVariable).getValue());
				}
			}
		} else {
			throw new ApplicationProgramErrorException("Incompatible Variables");
		}
	}
}
