/*
 * Holds an optional floating-point value with a separate null flag, so that 0.0 and "no value"
 * stay apart. Text input is parsed, and output formatted, by a number formatter taken from the
 * application settings, whose fraction digits the constructor fixes. Every change to the value or
 * the null flag goes through setValue or setNullValue, which call raiseChanged only when something
 * actually changes; the string, copy and DOM paths all reuse them. State is kept in a DOM
 * attribute named value, where the marker NULL stands for the empty state.
 */
package com.sap.ip.bi.base.application.variables.samples;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.IDoubleVariable;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.service.formatter.INumberFormatterBase;
import com.sap.ip.bi.base.service.formatter.ParseException;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;

public class DoubleVariable extends Variable implements IDoubleVariable {
    /**
     * Meaningful only while nullValue is false; getValue refuses to return it otherwise.
     */
    private double value;
    /**
     * Starts true, so a new variable has no value until one is set.
     */
    private boolean nullValue = true;
    /**
     * A negative count means no fixed precision; see the constructor.
     */
    private final int decimalPlaces;
    private final INumberFormatterBase numberFormatter;
    private final IVariableProcessor processor;

    public DoubleVariable(IVariableProcessor processor, String technicalName, String text, boolean mandatory, boolean inputEnabled) {
        // Passing -1 selects the variable-precision formatter setup.
        this(processor, technicalName, text, mandatory, inputEnabled, -1);
    }

    public DoubleVariable(IVariableProcessor processor, String technicalName, String text, boolean mandatory, boolean inputEnabled, int decimalPlaces) {
        super(processor.getApplication(), VariableType.DOUBLE, technicalName, text, mandatory, false, inputEnabled);
        this.decimalPlaces = decimalPlaces;
        // Each variable gets its own formatter, so the fraction-digit settings below affect only
        // this variable.
        numberFormatter = processor.getApplication().getSettings().createNumberFormatter();
        this.processor = processor;
        // With decimalPlaces 2 the formatter shows exactly two fraction digits, so 3.5 formats as
        // 3.50 in the locale's notation. With a negative count only a maximum of eight digits is
        // set.
        if (decimalPlaces >= 0) {
            numberFormatter.setMinimumFractionDigits(decimalPlaces);
            numberFormatter.setMaximumFractionDigits(decimalPlaces);
        } else {
            numberFormatter.setMaximumFractionDigits(8);
        }
    }

    public ValueType getValueType() {
        return ValueType.DOUBLE;
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    public double getValue() {
        // Callers must check hasNullValue first; reading an empty variable throws instead of
        // returning the leftover field.
        if (nullValue) {
            throw new UnsupportedOperationException("Variable has null value");
        }
        return value;
    }

    public void setValue(double value) {
        // The null check lets a value equal to the leftover field (0.0 for a new variable) still
        // clear the null state and fire a change.
        if (this.value != value || hasNullValue()) {
            this.nullValue = false;
            this.value = value;
            raiseChanged();
        }
    }

    @Override
    public boolean setInputString(String value) {
        // Null or empty input clears the value and counts as accepted.
        if (value == null || value.length() == 0) {
            setNullValue();
            return true;
        }
        try {
            double parsedValue = numberFormatter.parseDouble(value);
            // Input that parses to the current value returns false and fires nothing.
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
        // Applies the same acceptance rules as setInputString, but changes no state and queues no
        // message.
        if (value == null || value.length() == 0) {
            return true;
        }
        try {
            numberFormatter.parseDouble(value);
            return true;
        }
        catch (ParseException e) {
            //silent fail
        }
        return false;
    }

    @Override
    public String getInputString() {
        // The empty string stands for the null state, the same text setInputString takes to clear
        // it.
        if (nullValue) {
            return "";
        } else {
            return numberFormatter.format(getValue());
        }
    }

    @Override
    public boolean hasInputString() {
        return true;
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
    public boolean isCompatible(IVariable variable) {
        // Only the variable type is compared; the two variables may have different decimal places.
        return variable.getVariableType() == VariableType.DOUBLE;
    }

    @Override
    public void setValue(IVariable other) {
        if (isCompatible(other)) {
            // A processor wrapper is replaced by the variable it holds, so the cast below applies
            // to that variable.
            if (other instanceof IProcessorVariable) {
                other = ((IProcessorVariable) other).getVariable();
            }
            IDoubleVariable source = (IDoubleVariable) other;
            // The null state is copied as well as the number, so an empty source clears this
            // variable.
            if (source.hasNullValue()) {
                setNullValue();
            } else {
                setValue(source.getValue());
            }
            return;
        }
        // Any other variable type is a programming error and is reported by exception, not by
        // message.
        throw new ApplicationProgramErrorException("Incompatible variables: " + other.getVariableType().toString());
    }

    @Override
    protected void writeStateIntoDomContent(IDomWriter dom, long mode) {
        if (hasNullValue()) {
            // The NULL marker keeps the empty state apart from any number; readStateFromDom checks
            // for it first.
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
        double value = dom.getAttributeDouble("value");
        // As in setInputString, an unchanged value returns false without firing a change.
        if (!hasNullValue() && value == getValue()) {
            return false;
        }
        setValue(value);
        return true;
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
        // Only a mandatory variable can fail, and only while empty. With suppressErrors true the
        // check is silent.
        if (isMandatory() && hasNullValue()) {
            if (!suppressErrors) {
                ((IMessageManagerBase) processor.getMessageManager()).addMessage(Level.ERROR, Variable.class, "MissingValueVariable",
                        new Object[]{this.getText()});
            }
            return false;
        }
        return true;
    }
}
