/*
 * Wraps one master variable and lets further matching variables be merged in as slaves that mirror
 * the master's value. setupProcessorVariable must run first: it creates the event helper, the
 * generated name, and the processor and master references, and it registers this object for
 * VARIABLE_CHANGE on the master. When the master changes, onEvent clears the cached check result,
 * copies the master value into each slave and raises the same event type to this object's own
 * listeners. Slave changes go to a listener that ignores them. After destroy nulls the master,
 * most methods throw ApplicationProgramErrorException.
 */
package com.sap.ip.bi.base.application.variableprocessor.impl;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variableprocessor.MergeState;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.IVariableBase;
import com.sap.ip.bi.base.application.variables.VariableSubType;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.event.EventListenerHelper;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListenerDestroyable;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Proxy for the "master" variable within a variable processor. Further compatible variables can be merged in as slave variables; they
 * receive the master's value whenever the master changes.
 */
public final class ProcessorVariable extends EventSource implements IProcessorVariableBaseInt
{

    /**
     * The processor this variable is the representation for.
     */
    private IVariableProcessor processor = null;

    /**
     * The variable this processor variable is for.
     */
    private IVariableBase masterVariable = null;

    /**
     * List of other variables of this processor variable.
     */
    private List<IVariableBase> slaveVariables = null;

    /**
     * Listener registered on the slave variables.
     */
    private SlaveChangeComplainer slaveChangeListener;

    /**
     * Generated in setupProcessorVariable as "VAR_" plus a new application id, so it differs from
     * the master's technical name; if getNewId returns 7, the name is "VAR_7".
     */
    private String name;

    /**
     * Cached result of the last successful value check.
     */
    private boolean checkOk = false;

    /**
     * Built in setupProcessorVariable with this object and the method name "doOnEvent";
     * addEventSource, removeEventSource and destroy delegate to it, so it is null before setup.
     */
    private EventListenerHelper eventListenerHelper;

    /**
     * Create a processor variable for a variable.
     * 
     * @param processor
     *            The processor this variable is for
     * @param variable
     *            The variable this variable is for
     * @return the created processor variable
     */
    public static IProcessorVariableBaseInt createProcessorVariable(IVariableProcessor processor, IVariableBase variable)
    {
        // The processor's session anchor decides where the factory creates the new object, so the
        // processor must already be able to return an anchor.
        final ISessionAnchor anchor = processor.getSessionAnchor();
        // The factory result is cast to the internal interface so that setupProcessorVariable can
        // be called on it; it cannot be reached through the public processor-variable interface.
        IProcessorVariableBaseInt processorVariable =
                (IProcessorVariableBaseInt) ObjectFactoryService.getInstance().instantiateObject(anchor, ProcessorVariable.class);
        // Until this call the new object has no master, so every guarded method on it would throw.
        processorVariable.setupProcessorVariable(processor, variable);

        return processorVariable;
    }

    /**
     * Setup the ProcessorVariable.
     * 
     * @param processor
     * @param variable
     */
    public void setupProcessorVariable(IVariableProcessor processor, IVariableBase variable)
    {
        // Must be created before any event source is added, because addEventSource and
        // removeEventSource pass through this helper without a null check.
        eventListenerHelper = new EventListenerHelper(this, "doOnEvent"); //$NON-NLS-1$
        // Each call draws a new id, so calling setup twice renames the variable.
        name = "VAR_" + processor.getApplication().getNewId(); //$NON-NLS-1$
        this.processor = processor;
        this.masterVariable = variable;
        // Registration comes last, after the master field is set, because onEvent needs a non-null
        // master. From then on, every master change reaches onEvent.
        masterVariable.registerEventListener(IVariableProcessor.VARIABLE_CHANGE, this);
    }

    public final ISessionAnchor getSessionAnchor()
    {
        return processor.getSessionAnchor();
    }

    /**
     * Merges a variable as a slave only if it matches the master: same technical name, same
     * variable type, equal input-enabled and mandatory flags, and accepted by the master's
     * isCompatible. Otherwise it returns false without changing any state. The slave gets the
     * master's value at once, and later master changes are passed to it by onEvent.
     */
    public boolean add(IVariableBase variable)
    {
        if (masterVariable == null)
        {
            throw new ApplicationProgramErrorException("Usage of destroyed processor variable"); //$NON-NLS-1$
        }
        if (!masterVariable.getTechnicalName().equals(variable.getTechnicalName()))
        {
            return false;
        }
        if (masterVariable.getVariableType() != variable.getVariableType())
        {
            return false;
        }
        if (masterVariable.isInputEnabled() != variable.isInputEnabled() || masterVariable.isMandatory() != variable.isMandatory())
        {
            return false;
        }
        if (!masterVariable.isCompatible(variable))
        {
            return false;
        }
        // Both flags are already known to be equal here, so this refuses merging whenever the
        // master itself is not input-enabled, even for a fully matching variable.
        if (!masterVariable.isInputEnabled())
        {
            return false;
        }

        // The slave list and the slave listener are created lazily on the first successful add, so
        // a variable with no slaves keeps both null.
        if (slaveVariables == null)
        {
            slaveVariables = new ArrayList<IVariableBase>(3);
        }

        if (slaveChangeListener == null)
        {
            slaveChangeListener = new SlaveChangeComplainer();
        }

        // Add the slave to the known slave list (will be used for event handling)
        slaveVariables.add(variable);
        // To be informed if someone (client) changes the slave (and thus not the master)
        variable.registerEventListener(IVariableProcessor.VARIABLE_CHANGE, slaveChangeListener);

        // Set slaves logical (base) variable and value.
        variable.setValue(masterVariable);
        // A previous successful check must also hold for the new slave.
        if (checkOk)
        {
            // The new slave is checked silently only when the cached result is true. If the check
            // fails, the cache becomes false, so the next checkValue call checks the master and
            // every slave again. If the cache was already false, the slave is not checked until
            // then.
            checkOk = variable.checkValue(true);
        }

        return true;
    }

    public String getName()
    {
        if (masterVariable == null)
        {
            throw new ApplicationProgramErrorException("Usage of destroyed processor variable"); //$NON-NLS-1$
        }
        return name;
    }

    public String getText()
    {
        if (masterVariable == null)
        {
            throw new ApplicationProgramErrorException("Usage of destroyed processor variable"); //$NON-NLS-1$
        }
        return masterVariable.getText();
    }

    public VariableType getVariableType()
    {
        if (masterVariable == null)
        {
            throw new ApplicationProgramErrorException("Usage of destroyed processor variable"); //$NON-NLS-1$
        }
        return masterVariable.getVariableType();
    }

    public boolean hasVariableSubType()
    {
        if (masterVariable == null)
        {
            throw new ApplicationProgramErrorException("Usage of destroyed processor variable"); //$NON-NLS-1$
        }
        return masterVariable.hasVariableSubType();
    }

    public VariableSubType getVariableSubType()
    {
        if (masterVariable == null)
        {
            throw new ApplicationProgramErrorException("Usage of destroyed processor variable"); //$NON-NLS-1$
        }
        return masterVariable.getVariableSubType();
    }

    public IVariable getVariable()
    {
        if (masterVariable == null)
        {
            throw new ApplicationProgramErrorException("Usage of destroyed processor variable"); //$NON-NLS-1$
        }
        // Starting from the master, this unwraps nested processor variables down to the underlying
        // variable.
        return getVariableRecursive(masterVariable);
    }

    /**
     * Recursivly looks for the actual variable implementation.
     * 
     * @param variable
     * @return Actual variable implementation for the specified variable
     */
    private IVariable getVariableRecursive(IVariable variable)
    {
        // A plain variable ends the recursion. So does a processor variable whose getVariable
        // returns itself; without that test the recursion would never stop.
        if (!(variable instanceof IProcessorVariable))
        {
            return variable;
        }

        IProcessorVariable processorVariable = (IProcessorVariable) variable;
        IVariable childVariable = processorVariable.getVariable();
        if (childVariable == variable)
        {
            return variable;
        }
        else
        {
            return getVariableRecursive(childVariable);
        }
    }

    public boolean isMandatory()
    {
        if (masterVariable == null)
        {
            throw new ApplicationProgramErrorException("Usage of destroyed processor variable"); //$NON-NLS-1$
        }
        return masterVariable.isMandatory();
    }

    public boolean isInputEnabled()
    {
        if (masterVariable == null)
        {
            throw new ApplicationProgramErrorException("Usage of destroyed processor variable"); //$NON-NLS-1$
        }
        return masterVariable.isInputEnabled();
    }

    public boolean supportsValueHelp()
    {
        if (masterVariable == null)
        {
            throw new ApplicationProgramErrorException("Usage of destroyed processor variable"); //$NON-NLS-1$
        }
        return masterVariable.supportsValueHelp();
    }

    /**
     * Check the values of all merged variables
     * 
     * @return <code>true</code> if the check was successful
     */
    public boolean checkValue()
    {
        if (masterVariable == null)
        {
            throw new ApplicationProgramErrorException("Usage of destroyed processor variable"); //$NON-NLS-1$
        }
        // Delegates with messages enabled; the guard above is repeated in the overload, so a
        // destroyed object throws before any check runs.
        return checkValue(false);
    }

    /**
     * Check the values of all merged variables.
     * 
     * @param noMessages
     *            whether messages are suppressed
     * @return Were all checks successful?
     */
    public boolean checkValue(boolean noMessages)
    {
        if (masterVariable == null)
        {
            throw new ApplicationProgramErrorException("Usage of destroyed processor variable"); //$NON-NLS-1$
        }
        // The cached result is cleared only by onEvent, destroy, or a failing silent check of a
        // newly added slave, so a value set on a slave directly does not force a new check.
        if (checkOk)
        {
            // Exit early.
            return true;
        }

        // The master is checked first and then the slaves in the order they were added. The first
        // failure stops the checking, so later slaves produce no messages. With a passing master,
        // a failing first slave and a second slave, the call returns false and the second slave is
        // never checked.
        checkOk = masterVariable.checkValue(noMessages);
        if (checkOk)
        {
            if (slaveVariables != null)
            {
                int size = slaveVariables.size();
                for (int i = 0; i < size; i++)
                {
                    if (checkOk)
                    {
                        IVariableBase variable = slaveVariables.get(i);
                        checkOk = variable.checkValue(noMessages);
                    }
                    else
                    {
                        break;
                    }
                }
            }
        }
        return checkOk;
    }

    public IVariableProcessor getProcessor()
    {
        if (masterVariable == null)
        {
            throw new ApplicationProgramErrorException("Usage of destroyed processor variable"); //$NON-NLS-1$
        }
        return processor;
    }

    public boolean isCompatible(IVariable variable)
    {
        if (masterVariable == null)
        {
            throw new ApplicationProgramErrorException("Usage of destroyed processor variable"); //$NON-NLS-1$
        }
        return masterVariable.isCompatible(variable);
    }

    public String getTechnicalName()
    {
        if (masterVariable == null)
        {
            throw new ApplicationProgramErrorException("Usage of destroyed processor variable"); //$NON-NLS-1$
        }
        return masterVariable.getTechnicalName();
    }

    public void setValue(IVariable referenceVariable)
    {
        if (masterVariable == null)
        {
            throw new ApplicationProgramErrorException("Usage of destroyed processor variable"); //$NON-NLS-1$
        }
        masterVariable.setValue(referenceVariable);
    }

    public void onEvent(IEvent event)
    {
        if (masterVariable == null)
        {
            throw new ApplicationProgramErrorException("Usage of destroyed processor variable"); //$NON-NLS-1$
        }
        // Clearing the cache before the slaves are synchronized forces the next checkValue to
        // check every variable against the new value.
        checkOk = false;
        if (slaveVariables != null)
        {
            synchronizeSlaveVariables();
        }
        // Re-raises only the type of the incoming event, so listeners on this object see the
        // change as coming from this object, not from the master.
        this.raiseEvent(event.getType());
    }

    public void addEventSource(EventType eventType, IEventSource source)
    {
        eventListenerHelper.addEventSource(eventType, source);
    }

    public void removeEventSource(EventType eventType, IEventSource source)
    {
        eventListenerHelper.removeEventSource(eventType, source);
    }

    @Override
    public void destroy()
    {
        // The order matters: listener helpers are torn down first, then the slave list is cleared,
        // then the master is nulled. Setting the master to null is what makes the guarded methods
        // throw from now on.
        eventListenerHelper.destroy();

        if (slaveChangeListener != null)
        {
            slaveChangeListener.destroy();
            slaveChangeListener = null;
        }

        checkOk = false;

        if (slaveVariables != null)
        {
            // The list is cleared but kept, so a later add on this destroyed object throws at the
            // master check before it can use the list.
            slaveVariables.clear();
        }

        masterVariable = null;

        super.destroy();
    }

    /**
     * Listener registered on the slave variables; their change events are ignored.
     */
    class SlaveChangeComplainer implements IEventListenerDestroyable
    {
        private final EventListenerHelper eventListenerHelper;

        public SlaveChangeComplainer()
        {
            eventListenerHelper = new EventListenerHelper(this, "doOnEvent"); //$NON-NLS-1$
        }

        /**
         * Intentionally empty: a value change made directly to a slave is not passed back to the
         * master or to the other slaves.
         */
        public void onEvent(IEvent event)
        {
        }

        public void addEventSource(EventType eventType, IEventSource source)
        {
            eventListenerHelper.addEventSource(eventType, source);
        }

        public void removeEventSource(EventType eventType, IEventSource source)
        {
            eventListenerHelper.removeEventSource(eventType, source);
        }

        /*
         * (non-Javadoc)
         * @see com.sap.ip.bi.base.event.IEventListenerDestroyable#destroy()
         */
        public void destroy()
        {
            eventListenerHelper.destroy();
        }
    }

    public boolean hasAlternativeName()
    {
        return false;
    }

    public String getAlternativeName()
    {
        return null;
    }

    /**
     * Unlike the accessors above, this and the following delegations have no destroyed-state guard
     * and use the master directly.
     */
    public boolean supportsStringInput()
    {
        return masterVariable.supportsStringInput();
    }

    public boolean setInputString(String string)
    {
        return masterVariable.setInputString(string);
    }

    public boolean setInputString(String string, boolean autoCorrect)
    {
        return masterVariable.setInputString(string, autoCorrect);
    }

    public String getInputString()
    {
        return masterVariable.getInputString();
    }

    /**
     * Get the display string for this.
     * 
     * @return The display string for this
     */
    public String getDisplayString()
    {
        return masterVariable.getDisplayString();
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Uses the master's display string, not the generated name, as the text form.
        return getDisplayString();
    }

    public boolean hasInputString()
    {
        return masterVariable.hasInputString();
    }

    public boolean readStateFromDom(IDomReader domReader, boolean defaultState)
    {
        return masterVariable.readStateFromDom(domReader, defaultState);
    }

    public void writeStateIntoDom(IDomWriter domWriter, long mode)
    {
        masterVariable.writeStateIntoDom(domWriter, mode);
    }

    public boolean processSetValueCommand(IParameterList variableValueParameterList)
    {
        return masterVariable.processSetValueCommand(variableValueParameterList);
    }

    public ValueType getValueType()
    {
        return masterVariable.getValueType();
    }

    public boolean supportsPersonalization()
    {
        return masterVariable.supportsPersonalization();
    }

    public boolean hasPersonalization()
    {
        return masterVariable.hasPersonalization();
    }

    public void applyPersonalization()
    {
        masterVariable.applyPersonalization();
    }

    public void savePersonalization()
    {
        masterVariable.savePersonalization();
    }

    public void removePersonalization()
    {
        masterVariable.removePersonalization();
    }

    public boolean applySampleValue(boolean noMessages)
    {
        return masterVariable.applySampleValue(noMessages);
    }

    public boolean isStateVariable()
    {
        // True only when the master is itself a processor variable that reports being a state
        // variable; a plain master always gives false.
        if (masterVariable instanceof IProcessorVariable)
            return ((IProcessorVariable) masterVariable).isStateVariable();

        return false;
    }

    public int getProcessingPriority()
    {
        return masterVariable.getProcessingPriority();
    }

    /**
     * Copies the value of the master variable to all slave variables.
     */
    private void synchronizeSlaveVariables()
    {
        // Each slave receives the master as its reference value; the slave list's size is read
        // once before the loop.
        if (slaveVariables != null)
        {
            int size = slaveVariables.size();
            for (int i = 0; i < size; i++)
            {
                IVariableBase slave = slaveVariables.get(i);
                slave.setValue(masterVariable);
            }
        }
    }

    public boolean validateInputString(String string)
    {
        return masterVariable.validateInputString(string);
    }

    /**
     * Reports MERGED when the underlying variable is already merged or when this object has at
     * least one slave; otherwise it passes on the underlying variable's state unchanged.
     */
    public MergeState isMerged()
    {
        IVariable variable = getVariable();
        MergeState variableState = variable.isMerged();
        if (variableState == MergeState.MERGED)
        {
            return MergeState.MERGED;
        }
        if (slaveVariables != null && !slaveVariables.isEmpty())
        {
            return MergeState.MERGED;
        }
        return variableState;
    }

    public List<IVariableRequestor> getBaseRequestors()
    {
        IVariable variable = getVariable();
        // A null result is replaced with a new empty list. Otherwise the list returned by the
        // underlying variable is used, and slave requestors are added to it.
        List<IVariableRequestor> baseRequestors = variable.getBaseRequestors();
        if (baseRequestors == null)
        {
            baseRequestors = new ArrayList<IVariableRequestor>();
        }
        // Merges the slaves' requestors without duplicates, using contains. If the underlying
        // variable gives [R1], slave one gives [R1, R2] and slave two gives [R3], the result is
        // [R1, R2, R3].
        if (slaveVariables != null && !slaveVariables.isEmpty())
        {
            Iterator it = slaveVariables.iterator();
            while (it.hasNext())
            {
                IVariableBase slave = (IVariableBase) it.next();
                List<IVariableRequestor> slaveRequestors = slave.getBaseRequestors();
                if (slaveRequestors != null)
                {
                    for (IVariableRequestor slaveRequestor : slaveRequestors)
                    {
                        if (!baseRequestors.contains(slaveRequestor))
                        {
                            baseRequestors.add(slaveRequestor);
                        }
                    }
                }
            }
        }
        return baseRequestors;
    }
}
