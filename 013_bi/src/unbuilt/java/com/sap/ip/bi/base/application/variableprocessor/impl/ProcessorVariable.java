package com.sap.ip.bi.base.application.variableprocessor.impl;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariableBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.IVariableBase;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.event.EventListenerHelper;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListenerDestroyable;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;

import java.util.ArrayList;
import java.util.List;

/**
 * This class implements an object that will be provided as a representative of
 * a processor, presumably for one of the first variables a processor
 * registered.
 *
 */
public final class ProcessorVariable extends EventSource
implements IProcessorVariableBase, IVariableBase, IEventListenerDestroyable{
	private IVariableProcessor processor = null;
	/**
	 * The first variable registered; all reads are delegated to it. destroy() sets it to null, and
	 * the guarded methods test exactly that to detect use after destruction.
	 */
	private IVariableBase masterVariable = null;
	/**
	 * Further variables that matched the master in technical name, type, input and mandatory
	 * flags. The list is created on the first accepted add, with an initial capacity of 3.
	 */
	private List<IVariableBase> slaveVariables = null;
	private SlaveChangeComplainer slaveChangeListener;
	private final String name;
	/**
	 * Cached result of the last check. It is reset by every VARIABLE_CHANGE from the master and by
	 * destroy(), so checkValue runs again only after a change.
	 */
	private boolean checkOk = false;

	private final EventListenerHelper eventListenerHelper = new EventListenerHelper(this, "doOnEvent");
	
	
	
	/**
	 * Constructor
	 *
	 * @param processor
	 * @param variable
	 */
	ProcessorVariable(IVariableProcessor processor, IVariableBase variable) {
		// The name is "VAR_" plus a new id from the application, for example "VAR_17". It differs
		// from the technical name, which comes from the master.
		this.name = "VAR_"+processor.getApplication().getNewId();
		this.processor = processor;
		masterVariable = variable;
		// This registration drives onEvent. Without it, slaves would not be resynchronized and the
		// cached check result would go stale.
		masterVariable.registerEventListener(IVariableProcessor.VARIABLE_CHANGE,this);
	}

	@Override
  public final ISessionAnchor getApplication() {
		return processor.getApplication();
	}

	/**
	 * Adds the variable to the set of variables held in this group
	 *        behind this abstract variant, if not discrepant parameters are
	 *        detected.
	 */
	boolean add(final IVariableBase variable) {
		// The checks run in this order: technical name, type, input and mandatory flags,
		// compatibility, input enabled. Any mismatch returns false and leaves this object
		// unchanged.
		if(masterVariable==null)
			throw new ApplicationProgramErrorException("Usage of destroyed processor variable");

		// the variable name must correspond
		if (!masterVariable.getTechnicalName().equals(
				variable.getTechnicalName()))
			return false;

		if(masterVariable.getVariableType()!=variable.getVariableType()) return false;

		// input enabled attribute and mandatory attribute must coincide
		if (masterVariable.isInputEnabled() == variable.isInputEnabled()
		  && masterVariable.isMandatory() == variable.isMandatory()) {

			if(!masterVariable.isCompatible(variable)) return false;

			//if variable is not ready for input, we canot add it
			if(!masterVariable.isInputEnabled()) return false;

		
			// The list and the slave listener are created only when the first slave is accepted.
			if (slaveVariables == null)
				slaveVariables = new ArrayList<IVariableBase>(3);
			
			if(slaveChangeListener==null)
				slaveChangeListener = new SlaveChangeComplainer();
				
			slaveVariables.add(variable);
			// SlaveChangeComplainer.onEvent is empty, so changes made on a slave do not reach the
			// master or the other slaves.
			variable.registerEventListener(IVariableProcessor.VARIABLE_CHANGE,slaveChangeListener);
			// A new slave takes the master's value at once.
			variable.setValue(masterVariable);
			// If the group already passed its check, the new slave is checked silently so the
			// cached result still covers every member. If the group is unchecked, checkValue()
			// will include the slave later.
			if(checkOk)
				checkOk = variable.checkValue(	true);
			return true;
		} else {
			return false;
		}
	}

	@Override
  public String getName() {
		if(masterVariable==null)
			throw new ApplicationProgramErrorException("Usage of destroyed processor variable");
		
		return name;
	}

	@Override
  public String getText() {
		if(masterVariable==null)
			throw new ApplicationProgramErrorException("Usage of destroyed processor variable");
		
		return masterVariable.getText();
	}

	@Override
  public VariableType getVariableType() {
		if(masterVariable==null)
			throw new ApplicationProgramErrorException("Usage of destroyed processor variable");
		
		return masterVariable.getVariableType();
	}

	@Override
  public IVariable getVariable() {
		if(masterVariable==null)
			throw new ApplicationProgramErrorException("Usage of destroyed processor variable");
		
		IVariable variable = masterVariable;
		// Unwraps nested processor variables down to the innermost variable.
		variable = getVariableRecursive(variable);
		return variable;
	}

	/**
	 * Checks recursively for the next level of variable when references exist
	 * between variables to prevent infinite loop
	 *
	 * @param variable
	 */
	private IVariable getVariableRecursive(IVariable variable){
		if(!(variable instanceof IProcessorVariable))
			return variable;
		IProcessorVariable processorVariable = (IProcessorVariable)variable;
		IVariable childVariable = processorVariable.getVariable();

		// A processor variable that returns itself ends the recursion instead of looping.
		if(childVariable==variable)
			return variable;
		return getVariableRecursive(childVariable);
	}

	@Override
  public boolean isMandatory() {
		if(masterVariable==null)
			throw new ApplicationProgramErrorException("Usage of destroyed processor variable");
		
		return masterVariable.isMandatory();
	}

	@Override
  public boolean isInputEnabled() {
		if(masterVariable==null)
			throw new ApplicationProgramErrorException("Usage of destroyed processor variable");
		
		return masterVariable.isInputEnabled();
	}

	@Override
  public boolean supportsValueHelp() {
		if(masterVariable==null)
			throw new ApplicationProgramErrorException("Usage of destroyed processor variable");
		
		return masterVariable.supportsValueHelp();
	}


	@Override
  public boolean checkValue() {
		if(masterVariable==null)
			throw new ApplicationProgramErrorException("Usage of destroyed processor variable");
		
		return checkValue(false);
	}

	@Override
  public boolean checkValue(boolean supressMessage) {
		if(masterVariable==null)
			throw new ApplicationProgramErrorException("Usage of destroyed processor variable");
		
		// Once the check has passed, true is returned without rechecking until a change event or
		// destroy() clears the cache.
		if (checkOk) return true;

		// if we have not been checked at moement, we validate the variables
		// first: masterVariable
		checkOk = masterVariable.checkValue(supressMessage);

		// second: slaveVariable
		if ((checkOk)&&(slaveVariables != null)) {
			int size = slaveVariables.size();
			// Stops at the first failing slave, so later slaves are neither checked nor produce
			// messages.
			for (int i = 0; (i < size) && (checkOk); i++) {
				checkOk = slaveVariables.get(i).checkValue(supressMessage);
			}
		}
		return checkOk;
	}


	/**
	 * Returns the VariableProcessor that is the closest common parent variable
	 * processor of the variables represented by this processor variable.
	 */
	@Override
  public IVariableProcessor getProcessor() {
		if(masterVariable==null)
			throw new ApplicationProgramErrorException("Usage of destroyed processor variable");
		
		return processor;
	}

	@Override
  public boolean isCompatible(IVariable variable) {
		if(masterVariable==null)
			throw new ApplicationProgramErrorException("Usage of destroyed processor variable");
		
		return masterVariable.isCompatible(variable);
	}


	@Override
  public String getTechnicalName() {
		if(masterVariable==null)
			throw new ApplicationProgramErrorException("Usage of destroyed processor variable");
		
		return masterVariable.getTechnicalName();
	}

	/**
	 * This method is used to set the value of a variable based upon a foreign
	 * variable.
	 *
	 * This method to set the value of the first variable of this group and equip
	 * all other variables of the group with the same value.
	 */
	@Override
  public void setValue(IVariable referenceVariable) {
		if(masterVariable==null)
			throw new ApplicationProgramErrorException("Usage of destroyed processor variable");
		
		// Only the master is set here. The slaves follow through onEvent when the master raises
		// VARIABLE_CHANGE.
		masterVariable.setValue(referenceVariable);
	}

	/**
	 * Listens to VARIABLE_CHANGE events
	 */
	@Override
  public void onEvent(final IEvent evt)
	{
		if(masterVariable==null)
			throw new ApplicationProgramErrorException("Usage of destroyed processor variable");

		// First the cached check is invalidated, then slaves take the master's value, and only
		// then is the same event type re-raised. Listeners therefore never see slaves lagging
		// behind the master.
		checkOk = false;
		if (slaveVariables != null)
			synchronizeSlaveVariables();
		raiseEvent(evt.getType());
	}


	@Override
  public void addEventSource(final EventType eventType,
		  final IEventSource eventSource) {
	  eventListenerHelper.addEventSource(eventType, eventSource);
	}

	@Override
  public void removeEventSource(final EventType eventType,
		  final IEventSource eventSource) {
	  eventListenerHelper.removeEventSource(eventType, eventSource);
	}



	@Override
  public void destroy() {
		
	  // Listeners are detached and slaves dropped first. masterVariable is nulled last, before
	  // super.destroy(), and from then on the guarded methods throw.
	  eventListenerHelper.destroy();
		if(slaveChangeListener!=null) {
			slaveChangeListener.destroy();
			slaveChangeListener = null;
		}
		checkOk = false;
		if( slaveVariables!=null)
			slaveVariables.clear();
		masterVariable= null;
		super.destroy();
	}

	/**
	 * Listener registered on every slave. Its onEvent does nothing; it exists so that each
	 * registration can be released in destroy().
	 */
	class SlaveChangeComplainer implements IEventListenerDestroyable {

	  private final EventListenerHelper eventListenerHelper = new EventListenerHelper(this, "doOnEvent");

		public SlaveChangeComplainer() {
		}
		
		public void onEvent(IEvent event) {
		}
    public void addEventSource(final EventType eventType,
        final IEventSource eventSource) {
      eventListenerHelper.addEventSource(eventType, eventSource);
    }

    public void removeEventSource(final EventType eventType,
        final IEventSource eventSource) {
      eventListenerHelper.removeEventSource(eventType, eventSource);
    }
    
    public void destroy()
    {
      eventListenerHelper.destroy();
    }
 }

	  //////////////////////////

	  public boolean hasAlternativeName() {
	    // Processor variables never have an alternative name.
	    return false;
	  }

	  public String getAlternativeName() {
	    return null;
	  }

	  public boolean supportsStringInput() {
	    return masterVariable.supportsStringInput();
	  }

	  public boolean setInputString(String value) {
	    return masterVariable.setInputString(value);
	  }

	  public boolean setInputString(String value, boolean receivedByBackend) {
	    return masterVariable.setInputString(value, receivedByBackend);
	  }

	  public String getInputString() {
	    return masterVariable.getInputString();
	  }

	  public String getDisplayString() {
	    return masterVariable.getDisplayString();
	  }

	  @Override
	  public String toString() {
	    return getDisplayString();
	  }

	  public boolean hasInputString() {
	    return masterVariable.hasInputString();
	  }

	  /**
	   * Fills the master variable from what is in the dom.
	   *
	   * @param xmlReader
	   *          dom representation of data to fill the variable with.
	   *
	   * @param checkAndSubmit
	   *          passed on to the master variable
	   *
	   * @return the result of the master variable
	   */
	  public boolean readStateFromDom(IDomReader xmlReader, boolean checkAndSubmit) {
	    return masterVariable.readStateFromDom(xmlReader, checkAndSubmit);
	  }

		public void writeStateIntoDom(IDomWriter xmlWriter, long xmlMode) {
		  masterVariable.writeStateIntoDom(xmlWriter, xmlMode);
		}

		@Override
    public boolean processSetValueCommand(IParameterList variableSetValueProperties) {
			return masterVariable.processSetValueCommand(variableSetValueProperties);
		}

		//////////////////////////

		public ValueType getValueType() {
		return masterVariable.getValueType();
	}

		public boolean supportsPersonalization() {
		return masterVariable.supportsPersonalization();
	}

		public boolean hasPersonalization() {
	  return masterVariable.hasPersonalization();
	}

		public void applyPersonalization() {
		  masterVariable.applyPersonalization();
	}

		public void savePersonalization() {
		  masterVariable.savePersonalization();
	}

		public void removePersonalization() {
	  masterVariable.removePersonalization();
	}

		public boolean applySampleValue(boolean supressMessages) {
		return masterVariable.applySampleValue(supressMessages);
	}


		public boolean isStateVariable() {
			// Only a master that is itself a processor variable can make this a state variable.
			// Any other master gives false.
			if(masterVariable instanceof IProcessorVariable) {
				return ((IProcessorVariable)masterVariable).isStateVariable();
			}else
				return false;
		}

		public int getProcessingPriority() {
		return masterVariable.getProcessingPriority();
	}


		/**
		 * Loops around all the variables of this class and sets the values of
		 * all of them to match with the masterVariable
		 */

		private void synchronizeSlaveVariables() {
	    if(slaveVariables!= null) {
				int size = slaveVariables.size();
		    for (int i = 0; i < size; ++i){
		    	IVariableBase slaveVariable = slaveVariables.get(i);
					// Each slave uses the master as reference variable. Because the slave listener
					// ignores events, this does not feed back into onEvent.
					slaveVariable.setValue(masterVariable);
		    }
	    }
		}

		public boolean validateInputString(String displayString) {
		  return masterVariable.validateInputString(displayString);
		}

}
