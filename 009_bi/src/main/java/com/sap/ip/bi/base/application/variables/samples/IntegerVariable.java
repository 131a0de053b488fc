/*
 * Holds an optional whole-number value as a long, with a separate null flag, so that 0 and "no
 * value" stay apart. A number formatter from the application settings, set to zero fraction
 * digits, parses input and formats both the display and input strings. Changes go through setValue
 * and setNullValue, which fire raiseChanged only when the value or the null state actually
 * changes; the string, copy and DOM paths all reuse them. The DOM attribute named value carries
 * either the number or the marker NULL for the empty state.
 */
package com.sap.ip.bi.base.application.variables.samples;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.IIntegerVariable;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.service.formatter.INumberFormatterBase;
import com.sap.ip.bi.base.service.formatter.ParseException;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;

public class IntegerVariable extends Variable implements IIntegerVariable {
    /**
     * Starts true, so a new variable reports no value until one is set.
     */
    private boolean nullValue = true;
    private long value;
    private final INumberFormatterBase numberFormatter;
    private final IVariableProcessor processor;

    public IntegerVariable(IVariableProcessor processor, String technicalName, String text, boolean mandatory, boolean inputEnabled) {
        super(processor.getApplication(), VariableType.INTEGER, technicalName, text, mandatory, false, inputEnabled);
        this.processor = processor;
        numberFormatter = processor.getApplication().getSettings().createNumberFormatter();
        // Zero fraction digits, so formatted output never shows a decimal part.
        numberFormatter.setMaximumFractionDigits(0);
    }

    public long getValue() {
        // Callers must check hasNullValue first; the empty state throws rather than returning the
        // leftover field.
        if (nullValue) {
            throw new UnsupportedOperationException("Variable has null value");
        }
        return value;
    }

    public void setValue(long value) {
        // The null check lets a first value of 0, which equals the field's default, still clear
        // the null state and fire a change.
        if (this.value != value || hasNullValue()) {
            this.nullValue = false;
            this.value = value;
            raiseChanged();
        }
    }

    @Override
    public boolean setInputString(String value) {
        // Null or empty text clears the value and counts as accepted.
        if (value == null || value.length() == 0) {
            setNullValue();
            return true;
        }
        try {
            long parsedValue = numberFormatter.parseInteger(value);
            // For example, entering 1000 while 1000 is held returns false and fires no change.
            if (!hasNullValue() && parsedValue == this.value) {
                return false;
            }
            setValue(parsedValue);
            return true;
        }
        catch (ParseException e) {
            ((IMessageManagerBase) processor.getMessageManager()).addMessage(Level.ERROR, Variable.class, "InvalidVariableValueFormat", new Object[]{value, this.getText()});
        }
        // Reached only after a parse failure, once an error naming the input and the variable's
        // text has been queued.
        return false;
    }

    @Override
    public boolean validateInputString(String value) {
        // Applies setInputString's acceptance rules without changing state or queuing a message.
        if (value == null || value.length() == 0) {
            return true;
        }
        try {
            numberFormatter.parseInteger(value);
            return true;
        }
        catch (ParseException e) {
            //silent fail
        }
        return false;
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
        // The empty string represents the null state, the same text setInputString takes to clear
        // it.
        if (nullValue) {
            return "";
        } else {
            return numberFormatter.format(getValue());
        }
    }

    public void setNullValue() {
        if (!nullValue) {
            nullValue = true;
            raiseChanged();
        }
    }

    public boolean hasNullValue() {
        return nullValue;
    }

    @Override
    public ValueType getValueType() {
        return ValueType.INTEGER;
    }

    @Override
    public boolean isCompatible(IVariable variable) {
        // Only the variable type matters here.
        if (variable.getVariableType() == VariableType.INTEGER) {
            return true;
        }
        return false;
    }

    @Override
    public void setValue(IVariable other) {
        if (isCompatible(other)) {
            // A processor wrapper is replaced by the variable it holds, so the cast below works on
            // that variable.
            if (other instanceof IProcessorVariable) {
                other = ((IProcessorVariable) other).getVariable();
            }
            IIntegerVariable source = (IIntegerVariable) other;
            // The null state is copied too, so an empty source clears this variable.
            if (source.hasNullValue()) {
                setNullValue();
            } else {
                setValue(source.getValue());
            }
            return;
        }
        throw new ApplicationProgramErrorException("Incompatible variables: " + other.getVariableType().toString());
    }

    @Override
    protected void writeStateIntoDomContent(IDomWriter dom, long mode) {
        if (hasNullValue()) {
            // NULL marks the empty state, so readStateFromDom can tell it apart from any number.
            dom.addNodeAttribute("value", "NULL");
        } else {
            dom.addNodeAttribute("value", getValue());
        }
    }

    @Override
    public boolean readStateFromDom(IDomReader dom, boolean refresh) {
        if ("NULL".equals(dom.getAttributeString("value"))) {
            setNullValue();
            return true;
        }
        long value = dom.getAttributeInt("value");
        // Stores the value and returns true when the number differs or this variable is empty; a
        // matching value returns false with no change event.
        if (hasNullValue() || value != getValue()) {
            setValue(value);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getDisplayString() {
        if (nullValue) {
            return "";
        } else {
            return numberFormatter.format(getValue());
        }
    }

    @Override
    public boolean checkValue(boolean suppressErrors) {
        // Only a mandatory, empty variable fails. With suppressErrors true the check runs without
        // queuing the missing-value message.
        if (isMandatory() && hasNullValue()) {
            if (!suppressErrors) {
                ((IMessageManagerBase) processor.getMessageManager()).addMessage(Level.ERROR, Variable.class, "MissingValueVariable", new Object[]{this.getText()});
            }
            return false;
        }
        return true;
    }
}
