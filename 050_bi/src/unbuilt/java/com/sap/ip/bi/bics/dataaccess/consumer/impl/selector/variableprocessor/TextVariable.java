/*
 * Wraps a provider text variable and passes the value and maximum length through to it. Display
 * string, input string and the DOM "value" attribute are all the raw text, with no formatting or
 * length check here. Set-value commands fall back to a TEXT_VARIABLE child parameter when the base
 * class declines. Copying from another variable unwraps processor variables first.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor;

import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.ITextVariable;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

/**
 * Text variables can hold simple strings.
 *
 *
 * @see com.sap.ip.bi.base.application.variables.ITextVariable
 *
 */
public class TextVariable extends VariableBase implements ITextVariable {

    /**
     * Holds the actual text, and all getters and setters delegate to it.
     */
    private final ITextVariable providerTextVariable;

    TextVariable(IVariableProcessor processor, IProcessorVariable providerProcessorVariable) {
        super(processor, providerProcessorVariable);
        // The cast throws ClassCastException unless the wrapped variable is a text variable.
        providerTextVariable = (ITextVariable) providerProcessorVariable.getVariable();
    }

    public String getValue() {
        return providerTextVariable.getValue();
    }

    public void setValue(String text) {
        providerTextVariable.setValue(text);
    }

    public int getMaxLength() {
        return providerTextVariable.getMaxLength();
    }

    public String getDisplayString() {
        return getValue();
    }

    @Override
    public boolean readStateFromDom(IDomReader domReader, boolean defaultState) {
        String newText = domReader.getAttributeString("value");

        // Text equal to the current value reports no change, so callers can tell whether restoring
        // state altered anything.
        if (newText.equals(getValue())) {
            return false;
        } else {
            setValue(newText);
            return true;
        }
    }

    @Override
    protected void writeStateIntoDomContent(IDomWriter domWriter, long mode) {
        domWriter.addNodeAttribute("value", getValue());
    }

    /* Implementation for variables which support string input */
    public boolean supportsStringInput() {
        return true;
    }

    public boolean hasInputString() {
        return true;
    }

    public String getInputString() {
        return getValue();
    }

    public boolean setInputString(String string, boolean autoCorrect) {
        // Null is rejected rather than clearing the value. An empty string is accepted and stored
        // as text.
        if (string == null) {
            return false;
        }

        // Unchanged text is not written to the provider again.
        if (string.equals(getValue()) == false) {
            setValue(string);
        }

        return true;
    }

    public boolean validateInputString(String string) {
        // Only null is invalid, and getMaxLength is not consulted here.
        return string != null;
    }

    public boolean processSetValueCommand(IParameterList variableValueParameterList) {
        boolean processed = super.processSetValueCommand(variableValueParameterList);
        // The base class runs first, and the text-variable child parameter is used only when it
        // returned false.
        if (processed == false && supportsStringInput()) {
            if (variableValueParameterList.exists(SharedMetadataParameter.VARIABLE_TYPE.getName())) {
                String type = variableValueParameterList.getValue(SharedMetadataParameter.VARIABLE_TYPE.getName());
                if (SharedMetadataParameter.TEXT_VARIABLE.getName().equalsIgnoreCase(type)) {
                    IParameter variableType = variableValueParameterList.getParameter(SharedMetadataParameter.VARIABLE_TYPE.getName());
                    if (variableType.hasChildren()) {
                        IParameterList variableTypeChildren = variableType.getChildList();
                        if (variableTypeChildren.exists(SharedMetadataParameter.TEXT_VARIABLE.getName())) {
                            // The child value is stored as given, without validation or a change
                            // check, and the command reports success.
                            setValue(variableTypeChildren.getValue(SharedMetadataParameter.TEXT_VARIABLE.getName()));
                            return true;
                        }
                    }
                }
            }
        }
        return processed;
    }

    @Override
    protected void applySampleValueInternal() {
        // The sample value is the variable's own text from getText.
        setValue(getText());
    }

    @Override
    public void setValue(IVariable referenceVariable) {
        if (isCompatible(referenceVariable) == false) {
            // Compatibility is decided by isCompatible, and an incompatible reference throws.
            throw new ApplicationProgramErrorException("Incompatible Variables");
        }
        if (referenceVariable instanceof IProcessorVariable) {
            referenceVariable = ((IProcessorVariable) referenceVariable).getVariable();
        }
        if (referenceVariable instanceof ITextVariable) {
            // A reference that is not a text variable after unwrapping leaves the value unchanged.
            setValue(((ITextVariable) referenceVariable).getValue());
        }
    }
}
