/*
 * Holds a string value capped at maxLength characters, where a negative maxLength means no cap. A
 * stored null reads back as the empty string through getValue, and the display string, input
 * string and DOM attribute all use that value. setValue cuts longer strings down and fires
 * raiseChanged only when the stored text changes. Besides plain string input,
 * processSetValueCommand accepts a TEXT_VARIABLE child under a VARIABLE_TYPE parameter.
 * applySampleValue falls back to the variable's own text when the current value fails the check.
 */
package com.sap.ip.bi.base.application.variables.samples;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.ITextVariable;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;

public class TextVariable extends Variable implements ITextVariable {
    /**
     * Null until first set; getValue maps null to the empty string.
     */
    private String text;
    /**
     * A negative value means unlimited.
     */
    private final int maxLength;
    private final IMessageManagerBase messageManager;

    public TextVariable(IVariableProcessor processor, String technicalName, String text, boolean mandatory, boolean inputEnabled, int maxLength) {
        this(processor, VariableType.TEXT, technicalName, text, mandatory, inputEnabled, maxLength, (IMessageManagerBase) processor.getMessageManager());
    }

    protected TextVariable(IVariableProcessor processor,
        VariableType variableType, String technicalName, String description, boolean mandatory, boolean inputEnabled, int maxLength, IMessageManagerBase messageManager) {
        super(processor.getApplication(), variableType, technicalName, description, mandatory, false, inputEnabled);
        this.maxLength = maxLength;
        this.messageManager = messageManager;
    }

    @Override
    public ValueType getValueType() {
        return ValueType.STRING;
    }

    public String getValue() {
        if (text == null) {
            return "";
        } else {
            return text;
        }
    }

    public void setValue(String value) {
        // a negative maximum length means the value is not truncated
        if (maxLength < 0 || value.length() <= maxLength) {
            // Because text starts null, the first call fires a change even when the value is
            // empty.
            if (text == null || !this.text.equals(value)) {
                this.text = value;
                raiseChanged();
            }
        } else {
            // With maxLength 5, "Hello World" is stored as "Hello"; the change check below
            // compares the cut string.
            value = value.substring(0, maxLength);
            if (text == null || !this.text.equals(value)) {
                this.text = value;
                raiseChanged();
            }
        }
    }

    public int getMaxLength() {
        return maxLength;
    }

    public boolean checkValue(boolean suppressErrors) {
        // Empty text counts as missing, the same as null.
        if (isMandatory() && (text == null || text.length() == 0)) {
            if (!suppressErrors) {
                messageManager.addMessage(Level.ERROR, IApplication.class,
                        "MissingValueVariable", new String[]{getText() != null && getText().length() > 0 ? getText() + " (" + getTechnicalName() + ")" : getTechnicalName()});
            }
            return false;
        }
        return true;
    }

    @Override
    public boolean isCompatible(IVariable variable) {
        if (variable.getVariableType() == VariableType.TEXT) {
            ITextVariable textVar = (ITextVariable) variable;
            // Besides the TEXT type, the maximum lengths must match; other variable types are
            // refused.
            if (textVar.getMaxLength() == getMaxLength()) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public void setValue(IVariable other) {
        if (isCompatible(other)) {
            // A processor wrapper is unwrapped before the cast to ITextVariable.
            if (other instanceof IProcessorVariable) {
                other = ((IProcessorVariable) other).getVariable();
            }
            ITextVariable var = (ITextVariable) other;
            setValue(var.getValue());
            return;
        }
        throw new ApplicationProgramErrorException("Incompatible variables: " + other.getVariableType().toString());
    }

    @Override
    public String getDisplayString() {
        return getValue();
    }

    @Override
    public boolean hasInputString() {
        return true;
    }

    @Override
    public String getInputString() {
        return getValue();
    }

    @Override
    public boolean setInputString(String value) {
        // Null input is refused and leaves the value alone; an empty string is stored like any
        // other.
        if (value != null) {
            setValue(value);
        }
        return value != null;
    }

    @Override
    public boolean validateInputString(String value) {
        return value != null;
    }

    @Override
    public boolean supportsStringInput() {
        return true;
    }

    @Override
    protected void writeStateIntoDomContent(IDomWriter dom, long mode) {
        dom.addNodeAttribute("value", this.getValue());
    }

    @Override
    public boolean readStateFromDom(IDomReader dom, boolean refresh) {
        String newText = dom.getAttributeString("value");
        // An unchanged value returns false with no change event.
        if (newText.equals(getValue())) {
            return false;
        }
        setValue(newText);
        return true;
    }

    @Override
    public boolean processSetValueCommand(IParameterList paramList) {
        // The base class handles the command first; the TEXT_VARIABLE child parameter is consulted
        // only when the base class did not.
        boolean bProcessed = super.processSetValueCommand(paramList);
        // Needs a VARIABLE_TYPE parameter whose value is TEXT_VARIABLE in any letter case and
        // whose child list has a TEXT_VARIABLE entry; otherwise the base result is returned.
        if (bProcessed == false && supportsStringInput() && paramList.exists("VARIABLE_TYPE") && "TEXT_VARIABLE".equalsIgnoreCase(paramList.getValue("VARIABLE_TYPE"))) {
            IParameter paraVariableType = paramList.getParameter("VARIABLE_TYPE");
            if (paraVariableType.hasChildren()) {
                IParameterList childList = paraVariableType.getChildList();
                if (childList.exists("TEXT_VARIABLE")) {
                    setValue(childList.getValue("TEXT_VARIABLE"));
                    return true;
                }
            }
        }

        return bProcessed;
    }

    @Override
    public boolean applySampleValue(boolean suppressErrors) {
        // Only a value that fails the silent check is replaced, so a mandatory variable with empty
        // text gets getText() as its value. The result is true in every case.
        if (!checkValue(true)) {
            setValue(getText());
        }
        return true;
    }
}
