/*
 * Adapts a provider numeric variable to the consumer side. The value and the null state stay in
 * the provider variable, and a number formatter from the application settings is added for display
 * and string input. setup must run first: it resolves the provider variable and sets the
 * formatter's fraction digits from the decimal places. String input parses through the formatter.
 * Set-value commands parse with Double.parseDouble instead, so their text format can differ from
 * what setInputString accepts.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor;

import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariableBase;
import com.sap.ip.bi.base.application.variables.IDoubleVariable;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.formatter.INumberFormatterBase;
import com.sap.ip.bi.base.service.formatter.ParseException;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.RequestedObjects;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

public class DoubleVariable extends VariableBase implements IDoubleVariable, IProcessorVariableBaseInt {

    /**
     * Provider variable that holds the actual value and null state. Every getter and setter here
     * delegates to it.
     */
    private IDoubleVariable providerDoubleVariable;
    /**
     * Formatter used for display strings, input strings and validation, configured once in setup.
     */
    private INumberFormatterBase numberFormatter;

    @Override
    public void setup(IVariableProcessorBaseSelector processor, IProcessorVariableBase providerProcessorVariable) {
        super.setup(processor, providerProcessorVariable);
        this.providerDoubleVariable = (IDoubleVariable) providerProcessorVariable.getVariable();

        this.numberFormatter = getProcessor().getApplication().getSettings().createNumberFormatter();
        // A negative decimal count is replaced by 8. For example, -1 allows up to 8 fraction
        // digits while 2 allows up to 2, and a minimum of 0 forces no trailing digits.
        int decimals = getDecimalPlaces();
        if (decimals < 0) {
            // negative decimal places: allow at most 8 fraction digits
            decimals = 8;
        }
        numberFormatter.setMaximumFractionDigits(decimals);
        numberFormatter.setMinimumFractionDigits(0);

    }

    public double getValue() {
        return providerDoubleVariable.getValue();
    }

    public void setValue(double value) {
        providerDoubleVariable.setValue(value);
    }

    public String getDisplayString() {
        // A null value displays as an empty string rather than a formatted number.
        if (hasNullValue())
            return "";
        return numberFormatter.format(getValue());
    }

    public boolean readStateFromDom(IDomReader domReader, boolean defaultState) { // NO_UCD
        IStateDomParser parser = IStateDomParser.FACTORY.instantiateObject(getSessionAnchor());
        return parser.parseDoubleVariable(this, domReader, defaultState);
    }

    public boolean supportsStringInput() {
        return true;
    }

    @Override
    public boolean hasInputString() {
        return true;
    }

    @Override
    public String getInputString() {
        if (hasNullValue())
            return "";
        return getDisplayString();
    }

    @Override
    public boolean setInputString(String string, boolean autoCorrect) {
        // Null or empty text clears the value to null and counts as success.
        if (string == null || string.length() == 0) {
            setNullValue();
            return true;
        }

        double newValue;
        try {
            newValue = numberFormatter.parseDouble(string);
        } catch (ParseException e) {
            // A parse failure adds an error message with the variable text and the rejected input,
            // returns false and leaves the value unchanged. The autoCorrect argument is not used.
            processor.getMessageManagerBase().addMessage(Level.ERROR, RequestedObjects.class, "InvalidVariableValueFormat", new Object[] { getText(), string });
            return false;
        }
        // The provider is only written when the value is null or actually differs. For example,
        // input "2.5" on a current value of 2.5 makes no setValue call.
        if (hasNullValue() || newValue != this.getValue()) {
            setValue(newValue);
        }
        return true;

    }

    public boolean validateInputString(String string) {
        // Empty text is valid because it stands for a null value. Other text is valid exactly when
        // the formatter parses it, and no message is added.
        if (string == null || string.length() == 0) {
            return true;
        }
        try {
            numberFormatter.parseDouble(string);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    public int getDecimalPlaces() {
        return providerDoubleVariable.getDecimalPlaces();
    }

    @Override
    public boolean processSetValueCommand(IParameterList variableValueParameterList) {
        boolean processed = super.processSetValueCommand(variableValueParameterList);

        if (!processed && supportsStringInput()) {
            // Applies only when the variable type equals the formula variable type, compared
            // case-insensitively, and carries a matching child value.
            if (variableValueParameterList.exists(SharedMetadataParameter.VARIABLE_TYPE.getName())
                    && SharedMetadataParameter.FORMULA_VARIABLE.getName().equalsIgnoreCase(variableValueParameterList.getValue(SharedMetadataParameter.VARIABLE_TYPE.getName()))) {
                IParameter variableType = variableValueParameterList.getParameter(SharedMetadataParameter.VARIABLE_TYPE.getName());
                if (variableType.hasChildren()) {
                    IParameterList variableTypeChildren = variableType.getChildList();
                    if (variableTypeChildren.exists(SharedMetadataParameter.FORMULA_VARIABLE.getName())) {
                        String stringValue = variableTypeChildren.getValue(SharedMetadataParameter.FORMULA_VARIABLE.getName());
                        try {
                            // On a parse failure an error message is added and control falls
                            // through, returning the base class result.
                            double newValue = Double.parseDouble(stringValue);
                            setValue(newValue);
                            return true;
                        } catch (NumberFormatException e) {
                            processor.getMessageManagerBase().addMessage(Level.ERROR, RequestedObjects.class, "InvalidVariableValueFormat", new Object[] { getText(), stringValue });
                        }
                    }
                }
            }
        }

        return processed;
    }

    @Override
    protected void applySampleValueInternal() {
        // A sample value of 1.0 is set directly through the provider.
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
        // Incompatible variables throw. A processor wrapper is unwrapped, and a double source
        // copies either its null state or its value; other compatible kinds are ignored.
        if (isCompatible(referenceVariable)) {
            if (referenceVariable instanceof IProcessorVariable) {
                referenceVariable = ((IProcessorVariable) referenceVariable).getVariable();
            }

            if (referenceVariable instanceof IDoubleVariable) {
                IDoubleVariable doubleVariable = (IDoubleVariable) referenceVariable;
                if (doubleVariable.hasNullValue()) {
                    setNullValue();
                } else {
                    setValue(doubleVariable.getValue());
                }
            }
        } else {
            throw new ApplicationProgramErrorException("Incompatible Variables");
        }
    }

}
