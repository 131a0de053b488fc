/*
 * Wraps the provider integer variable held by the processor variable, and passes every read and
 * write of the value and the null state through to it. On top of that it adds formatting, parsing
 * and persistence. A number formatter from the application settings turns the value into display
 * and input strings and parses typed input back. DOM state sits in a "value" attribute, with the
 * token "NULL" for the null state. Set-value commands go to the base class first, and only when it
 * declines is a formula-variable child parameter parsed here.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor;

import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.IIntegerVariable;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.formatter.INumberFormatterBase;
import com.sap.ip.bi.base.service.formatter.ParseException;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

/**
 * Variable which holds an integer
 */
public class IntegerVariable extends VariableBase implements IIntegerVariable {

    /**
     * Holds the actual value, so state set here is seen by anyone else holding the same provider
     * variable.
     */
    private final IIntegerVariable providerIntegerVariable;
    private final INumberFormatterBase numberFormatter;

    /**
     * Initialize a IntegerVariable.
     *
     * @param processor                  the variable processor to which the variable is associated
     * @param providerProcessorVariable the variable to encapsulating by this one
     */
    IntegerVariable(IVariableProcessor processor, IProcessorVariable providerProcessorVariable) {
        super(processor, providerProcessorVariable);
        // The cast throws ClassCastException unless the wrapped variable is an integer variable,
        // so this wrapper must only be built for integer-typed provider variables.
        providerIntegerVariable = (IIntegerVariable) providerProcessorVariable.getVariable();

        //TODO: is the NumberFormater configured in a right way ?
        numberFormatter = getProcessor().getApplication().getSettings().createNumberFormatter();
        // With both fraction-digit limits at zero, format prints whole numbers only, and display
        // and input strings share this one formatter.
        numberFormatter.setMinimumFractionDigits(0);
        numberFormatter.setMaximumFractionDigits(0);
    }

    @Override
    protected void writeStateIntoDomContent(IDomWriter domWriter, long mode) {
        // A long cannot be null, so the null state is written as the literal "NULL", the same
        // token readStateFromDom checks first.
        if (hasNullValue()) {
            domWriter.addNodeAttribute("value", "NULL");
        } else {
            domWriter.addNodeAttribute("value", getValue());
        }
    }


    public long getValue() {
        return providerIntegerVariable.getValue();
    }

    public void setValue(long value) {
        providerIntegerVariable.setValue(value);
    }

    @Override
    public String getDisplayString() {
        if (hasNullValue()) {
            return "";
        }

        return this.numberFormatter.format(getValue());
    }

    @Override
    public boolean readStateFromDom(IDomReader domReader, boolean defaultState) {

        // The "NULL" token always reports a change, even when the variable already had the null
        // state.
        if ("NULL".equals(domReader.getAttributeString("value"))) {
            setNullValue();

            return true;
        }

        // Any value other than "NULL" is read through getAttributeInt, an int widened to long.
        long newValue = domReader.getAttributeInt("value");

        // A variable in the null state is always set, because its stored long has no meaning and
        // leaving null counts as a change.
        if (hasNullValue() == false && newValue == getValue()) {
            return false;
        }
        setValue(newValue);

        return true;
    }

    // Implementation for variables which support input strings //

    public boolean supportsStringInput() {
        return true;
    }

    public boolean hasInputString() {
        return true;
    }

    public String getInputString() {
        if (hasNullValue()) {
            return "";
        }

        return this.numberFormatter.format(getValue());
    }

    public boolean setInputString(String string, boolean autoCorrect) {
        // Null or empty input clears the value to the null state and counts as success.
        if (string == null || string.length() == 0) {
            setNullValue();

            return true;
        }

        long newValue;

        try {
            newValue = this.numberFormatter.parseInteger(string);
        } catch (ParseException e) {
            // On a parse failure an error message with the variable text and the rejected string
            // is queued, and the value stays untouched.
            processor.getMessageManagerBase().addMessage(Level.ERROR, IObjectProviderAccess.class, "InvalidVariableValueFormat", new Object[]{getText(), string});

            return false;
        }
        // set only if we have a change
        if (hasNullValue() || newValue != getValue()) {
            setValue(newValue);
        }

        return true;
    }

    public boolean validateInputString(String string) {
        if (string == null || string.length() == 0) {
            return true;
        }
        try {
            // Validation only asks whether the formatter can parse the string as a double and
            // queues no message. Empty input passes, matching setInputString treating it as null.
            this.numberFormatter.parseDouble(string);

            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    public boolean processSetValueCommand(IParameterList variableValueParameterList) {
        // The base class gets the first chance, and the formula-variable path runs only when it
        // returned false.
        boolean processed = super.processSetValueCommand(variableValueParameterList);
        if (processed == false && supportsStringInput()) {
            if (variableValueParameterList.exists(SharedMetadataParameter.VARIABLE_TYPE.getName())) {
                String type = variableValueParameterList.getValue(SharedMetadataParameter.VARIABLE_TYPE.getName());
                // The expected shape is a VARIABLE_TYPE parameter whose value names the formula
                // variable type, with the number under the same name in its child list.
                if (SharedMetadataParameter.FORMULA_VARIABLE.getName().equalsIgnoreCase(type)) {
                    IParameter variableType = variableValueParameterList.getParameter(SharedMetadataParameter.VARIABLE_TYPE.getName());
                    if (variableType.hasChildren()) {
                        IParameterList variableTypeChildren = variableType.getChildList();
                        if (variableTypeChildren.exists(SharedMetadataParameter.FORMULA_VARIABLE.getName())) {
                            String stringValue = variableTypeChildren.getValue(SharedMetadataParameter.FORMULA_VARIABLE.getName());
                            try {
                                // Integer.parseInt takes only a plain decimal int such as "42" or
                                // "-7". Formatted text like "1,234" or out-of-range numbers log an
                                // error and return processed, which is false on this path.
                                int newValue = Integer.parseInt(stringValue);
                                setValue(newValue);
                                return true;
                            } catch (NumberFormatException e) {
                                processor.getMessageManagerBase().addMessage(Level.ERROR, IObjectProviderAccess.class, "InvalidVariableValueFormat", new Object[]{getText(), stringValue});
                                return processed;
                            }
                        }
                    }
                }
            }
        }
        return processed;
    }

    @Override
    protected void applySampleValueInternal() {
        // The sample value is the fixed number 1.
        setValue(1L);
    }

    @Override
    public void setNullValue() {
        providerIntegerVariable.setNullValue();
    }

    @Override
    public boolean hasNullValue() {
        return providerIntegerVariable.hasNullValue();
    }

    @Override
    public void setValue(IVariable referenceVariable) {
        // Compatibility is decided by isCompatible, and an incompatible reference throws instead
        // of being ignored.
        if (isCompatible(referenceVariable) == false) {
            throw new ApplicationProgramErrorException("Incompatible Variables");
        }
        if (referenceVariable instanceof IProcessorVariable) {
            // A processor variable is replaced by the variable it wraps, so the value and null
            // state are read from there.
            referenceVariable = ((IProcessorVariable) referenceVariable).getVariable();
        }
        if (referenceVariable instanceof IIntegerVariable) {
            // The null state is copied as null rather than as a number. A reference that is not an
            // integer variable after unwrapping changes nothing.
            if (((IIntegerVariable) referenceVariable).hasNullValue()) {
                setNullValue();
            } else {
                setValue(((IIntegerVariable) referenceVariable).getValue());
            }
        }
    }
}
