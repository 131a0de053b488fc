package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.EventTypes;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariableBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

/**
 * Abstract base class for the variable classes.
 *
 */
public abstract class VariableBase extends EventSource implements IEventListener, IProcessorVariableBase, ISessionBoundObject {

    /**
     * The variable processor this variable belongs to and the provider variable most calls are delegated to.
     */
    protected VariableProcessor processor;
    protected IProcessorVariableBase providerProcessorVariable;

    /**
     * Stays -1 when the processor has no application at construction time.
     */
    private int m_id = -1;

    /**
     * Creates an instance of VariableBase. It registers itself as event listener and leverages the functionality of the
     * provider variable for most of the methods implemented.
     * 
     * @param processor The variable processor this variable belongs to.
     * @param providerProcessorVariable The provider variable.
     */
    VariableBase(IVariableProcessor processor, IProcessorVariable providerProcessorVariable) {
        // Throws ClassCastException for any other IVariableProcessor implementation. The processor
        // must be assigned before the next line, because getApplication() reads it.
        this.processor = (VariableProcessor)processor;
        if (getApplication() != null) {
            m_id = getApplication().createId();
        }
        // The provider variable must not be null. Every later delegating call, and the listener
        // registration below, depends on it.
        this.providerProcessorVariable = (IProcessorVariableBase)providerProcessorVariable;
        // Each STATE_CHANGED event of the provider is re-raised to this wrapper's own listeners
        // through onEvent.
        this.providerProcessorVariable.registerEventListener(EventTypes.STATE_CHANGED, this);
    }

    public final ISessionAnchor getApplication() {
        return processor.getApplication();
    }
    
    /**
     * {@inheritDoc}
     */
    public final int getSessionObjectId() {
    	return m_id;
    }

    /**
     * Indicates if this variable is compatible to the given variable.
     * 
     * @param variable The variable which this variable is compared to.
     * @return Indicate if the two Variables are compatible.
     */
    public boolean isCompatible(IVariable variable) {
        // When both sides are wrappers, their provider variables are compared, so that like
        // objects are checked against each other.
        if (variable instanceof VariableBase) {
            return providerProcessorVariable.isCompatible(((VariableBase)variable).providerProcessorVariable);
        }
        return providerProcessorVariable.isCompatible(variable);
    }

    /**
     * Sets the value(s) of the variable from the given Variable object. If the given variable is not compatible, an
     * ApplicationProgramErrorException is thrown.
     * 
     * @param referenceVariable The variable to be set.
     */
    public void setValue(IVariable referenceVariable) {
        if (isCompatible(referenceVariable)) {
            // A processor variable is replaced by the variable it holds before the value is
            // copied.
            if (referenceVariable instanceof IProcessorVariable) {
                referenceVariable = ((IProcessorVariable)referenceVariable).getVariable();
            }
            // The copy happens between the provider variables. A compatible reference that is not
            // a VariableBase after unwrapping leaves this value as it is.
            if (referenceVariable instanceof VariableBase) {
                providerProcessorVariable.setValue(((VariableBase)referenceVariable).providerProcessorVariable);
            }
        } else {
            // Nothing has been changed when this is thrown.
            throw new ApplicationProgramErrorException("Incompatible Variables");
        }
    }

    /**
     * Deletes the object and sets the references to null.
     * 
     */
    public void destroy() {
        // The provider is destroyed before its reference is cleared. After this call, every method
        // that delegates to the provider throws NullPointerException.
        providerProcessorVariable.destroy();
        providerProcessorVariable = null;
        super.destroy();
    }

    /**
     * The name of the variable.
     * 
     * @returns the variable name.
     */
    public final String getName() {
        return providerProcessorVariable.getName();
    }

    /**
     * {@inheritDoc}
     */
    public final IVariable getVariable() {
        return this;
    }

    /**
     * {@inheritDoc}
     */
    public final IVariableProcessor getProcessor() {
        return processor;
    }

    /**
     * The unique name of the variable.
     * 
     * @returns The unique name of the variable.
     */
    public final String getTechnicalName() {
        return providerProcessorVariable.getTechnicalName();
    }

    /**
     * The description of the variable.
     * 
     * @returns The text for the variable.
     */
    public final String getText() {
        return providerProcessorVariable.getText();
    }

    /**
     * The type of the variable.
     * 
     * @return The attribute of this type of variable.
     */
    public final VariableType getVariableType() {
        return providerProcessorVariable.getVariableType();
    }

    /**
     * Indicates, whether this type of variable needs a value to be accepted (mandatory). Applies only for Inputtable
     * Variable Types.
     * 
     * @returns The variable attribute 'mandatory'
     */
    public final boolean isMandatory() {
        return providerProcessorVariable.isMandatory();
    }

    /**
     * Indicated if this type of variable supports value help.
     * 
     * @returns Does this variable support value help.
     */
    public final boolean supportsValueHelp() {
        return providerProcessorVariable.supportsValueHelp();
    }

    /**
     * Checks the values of the variable, delegating to the provider variable.
     * 
     * @returns "True", if there are no invalid values in the variable.
     */
    public final boolean checkValue() {
        return providerProcessorVariable.checkValue();
    }

    /**
     * Checks the values of the variable, delegating to the provider variable.
     * 
     * @param noMessages Don't add messages to the messageManager.
     * 
     * @returns "True", if there are no invalid values in the variable.
     */
    public final boolean checkValue(boolean noMessages) {
        return providerProcessorVariable.checkValue(noMessages);
    }

    /**
     * Indicated if this variable supports a value to be selected. Applies only for Inputtable Variable Types.
     * 
     * @returns Is this variable has a value assignment active.
     */
    public final boolean isInputEnabled() {
        return providerProcessorVariable.isInputEnabled();
    }

    /**
     * The event listener implemented by this class just forwards the event to its listener.
     * 
     * @param event The event raised by the registered EventSource. See {@link IEventListener#onEvent(IEvent)}
     * 
     */
    public void onEvent(IEvent event) {
        // The incoming event's type is not inspected. Any event from the provider becomes
        // VARIABLE_VALUE_CHANGE.
        raiseEvent(IVariableProcessor.VARIABLE_VALUE_CHANGE);
    }

    /**
     * {@inheritDoc}
     */
    public boolean supportsStringInput() {
        // A subclass that returns true here must also override hasInputString, setInputString and
        // getInputString. The base versions of those methods always throw
        // UnsupportedOperationException.
        return false;
    }

    /**
     * If the variable supports string input this method is used to check if currently an inputstring is set to the
     * variable. Else a {@link UnsupportedOperationException} is thrown.
     * 
     * @return true in case an string input is set, false else.
     *
     * @see #supportsStringInput()
     */
    public boolean hasInputString() {
        throw new UnsupportedOperationException();
    }

    /**
     * If the variable supports a string input, this method is used to set and evaluate that string input. In case the
     * string cannot be processed, e.g. because it does not obey the variable type or due to other problems, the result
     * is rejected, and the value of the variable remains unchanged.<br>
     * If autocorrect flag is <code>false</code> and the value does not obey the type no auto correction is applied.
     * 
     * @param inputString the string to be set. If it cannot be processed, the method will return false, and the
     * variables value will remain unchanged.
     * @param autocorrect If true, autocorrections will be applied. If false no autocorrection happens.
     * 
     * @see #supportsStringInput()
     *
     * @return True, in case the given string could be processed and used for setting the value, otherwise false.
     */
    public boolean setInputString(String inputString, boolean autocorrect) {
        throw new UnsupportedOperationException();
    }
    
    /**
     * Sets the input string with autocorrect enabled.
     * 
     * @param inputString the string to be set.
     * @return True, in case the given string could be processed and used for setting the value, otherwise false.
     *
     * @see #setInputString(String, boolean)
     */
    public final boolean setInputString(String inputString) {
        // The boolean result is passed through unchanged.
        return setInputString(inputString, true);
    }

    /**
     * Polls the input string for this selection item. If this variable does not support string inputs or there is
     * currently no string existing, then null is returned.
     *
     * @return a string or null.
     *
     * @see #setInputString(String, boolean)
     */
    public String getInputString() {
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     */
    public void writeStateIntoDom(IDomWriter domWriter, long mode) {
        // begin node variable
        domWriter.addNode("VARIABLE", getTechnicalName());
        domWriter.addNodeAttribute("type", getVariableType().getName());
        domWriter.addNodeAttribute("isStateVariable", isStateVariable());
        // The text attribute is written only when the 4 bit of mode is set. For example, mode 5
        // writes it and mode 3 does not.
        if ((mode & 4L) > 0) {
            domWriter.addNodeAttribute("text", getText());
        }
        // the node for the whole variable is completed by the respective variable type subclass
        writeStateIntoDomContent(domWriter, mode);
        // end node variable
        domWriter.nodeCompleted();
    }

    /**
     * Adds the specific content of this variable into the DomWriter.
     * 
     * @param domWriter The domwriter into which the data is put.
     * @param mode Indicates which representation is to be written.
     */
    protected abstract void writeStateIntoDomContent(IDomWriter domWriter, long mode);

    /**
     * Indicated if the variable has an alternative naming. Applies only for Inputtable Variable Types.
     * 
     * @returns Does the variable has an alternative name.
     */
    public final boolean hasAlternativeName() {
        return providerProcessorVariable.hasAlternativeName();
    }

    /**
     * returns the alternative name of the variable. Applies only for Inputtable Variable Types.
     * 
     * @returns The alternative name of the variable.
     */
    public final String getAlternativeName() {
        return providerProcessorVariable.getAlternativeName();
    }

    /**
     * Processes a set value command that carries a string input for this variable.
     * 
     * @param variableValueParameterList This list contains all the information about the string input of this variable.
     * @return true in case the command was performed, false otherwise.
     */
    public boolean processSetValueCommand(IParameterList variableValueParameterList) {
        // The property defaults to false, so autocorrect is on unless invalid values are allowed.
        boolean allowInvalidValues = processor.getApplication().getProperties().getBooleanValue("ALLOW_INVALID_VARIABLE_VALUES", false);
        boolean autocorrect = ! allowInvalidValues;
        // Without string input support, the parameter list is ignored and false is returned.
        if(supportsStringInput()){
            if (variableValueParameterList.exists(SharedMetadataParameter.VARIABLE_TYPE.getName())) {
                // Two shapes are accepted. If the type value equals the input-string name
                // (ignoring case), the string is read from a child parameter. Otherwise it is read
                // from the type parameter's processing context.
                if (SharedMetadataParameter.VARIABLE_INPUT_STRING.getName().equalsIgnoreCase(
                    variableValueParameterList.getValue(SharedMetadataParameter.VARIABLE_TYPE.getName()))) {
                    IParameter variableType = variableValueParameterList.getParameter(SharedMetadataParameter.VARIABLE_TYPE
                        .getName());
                    if (variableType.hasChildren()) {
                        IParameterList variableTypeChildren = variableType.getChildList();
                        if (variableTypeChildren.exists(SharedMetadataParameter.VARIABLE_INPUT_STRING.getName())) {
                            setInputString(variableTypeChildren.getValue(SharedMetadataParameter.VARIABLE_INPUT_STRING.getName()), autocorrect);
                            // True means the command was handled. It does not say whether
                            // setInputString accepted the string.
                            return true;
                        }
                    }
                }
                else {
                  IParameter variableType = variableValueParameterList.getParameter("VARIABLE_TYPE");
                  // The instanceof test is false for null, so a missing context yields false.
                  if(variableType.getProcessingContext() != null && variableType.getProcessingContext() instanceof String){
                     setInputString((String)variableType.getProcessingContext(), autocorrect);
                     return true;
                  }
                }
            }
        }
        // This is also reached when the type matches the input-string name but the child parameter
        // is absent.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public ValueType getValueType() {
      return providerProcessorVariable.getValueType();
    }
    
    /**
     * {@inheritDoc} 
     */
    public boolean supportsPersonalization()
    {
        return providerProcessorVariable.supportsPersonalization();
    }

    /**
     * {@inheritDoc}
     */
    public boolean hasPersonalization()
    {
        return providerProcessorVariable.hasPersonalization();
    }

    /**
     * {@inheritDoc} 
     */
    public void applyPersonalization()
    {
        providerProcessorVariable.applyPersonalization();
    }

    /**
     * {@inheritDoc} 
     */
    public void savePersonalization()
    {
        providerProcessorVariable.savePersonalization();
    }

    /**
     * {@inheritDoc}
     */
    public void removePersonalization()
    {
        providerProcessorVariable.removePersonalization();
    }

    /**
     * {@inheritDoc}
     */
    public final boolean applySampleValue(boolean noMessages) {
        // Sampling happens only when the current value fails the check. A valid value is left
        // untouched and true is returned. The check runs with messages enabled.
        if(!checkValue(false)){
            applySampleValueInternal();
            if(!noMessages){
                // The message is added after sampling, so the display string shows the sampled
                // value.
                fillSampledValueMessage();
            }
            // The result reflects whether the sampled value passes the check. Sampling can still
            // leave an invalid value.
            return checkValue(false);
        }
        return true;
    }
    
    /**
     * Sets the sample values onto variable. 
     */
    protected abstract void applySampleValueInternal();
    
    /**
     * Adds a corresponding message, which indicates sampled values
     */
    private void fillSampledValueMessage() {
        processor.getMessageManagerBase().addMessage(Level.WARNING,
            IObjectProviderAccess.class,
            "ApplySampleVariableValues",
            new Object [] {getText(),getDisplayString()});
    }

    /**
     * 
     * {@inheritDoc}
     */
    public boolean isStateVariable() {
        return providerProcessorVariable.isStateVariable();
    }
    
    /**
     * 
     * {@inheritDoc}
     */
    public int getProcessingPriority() {
        return providerProcessorVariable.getProcessingPriority();
    }
}
