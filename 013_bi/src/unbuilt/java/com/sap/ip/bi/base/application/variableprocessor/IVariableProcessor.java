package com.sap.ip.bi.base.application.variableprocessor;

import com.sap.ip.bi.base.application.base.EventTypes;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.impl.VariableProcessorServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariant;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariantCatalog;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.command.ICommandProcessor;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateSerializer;

import java.util.Collection;
import java.util.List;

/**
 * A processor is a service, an event source for the event types below, a DOM state serializer and
 * a command processor.
 */
public interface IVariableProcessor extends IService, IEventSource,
		IStateSerializer, ICommandProcessor {
	/**
	 * The same description class is passed as both description arguments.
	 */
	public static final ServiceType<IVariableProcessorServiceDescription, IVariableProcessor> SERVICE_TYPE_VARIABLE_PROCESSOR =
		ServiceType.create("BICS_VARIABLE_PROCESSOR", //$NON-NLS-1$
		  VariableProcessorServiceDescription.class,
		  VariableProcessorServiceDescription.class);

	/**
	 * Bits for the xmlMode argument of writeStateIntoDom, combined with OR together with the other
	 * XML mode bits. Each flag is a single distinct bit, e.g. 0x20 | 0x40 = 0x60 sets both. A new
	 * flag needs a bit that no other XML mode definition uses.
	 */
	public static final long XML_MODE_ONLY_INPUT_ENABLED = 0x00000020;
	/**
	 * Leaves state variables out of the written state; see DOM_ATTRIBUTE_IS_STATE_VARIABLE and
	 * isStateVariable().
	 */
	public static final long XML_MODE_OMIT_STATE_VARIABLES = 0x00000040;

	/**
	 * The event types form a tree under STATE_CHANGED. VARIABLES_BASE has two children:
	 * VARIABLES_SUBMIT_BASE, with BEFORE_VARIABLES_SUBMITTED and VARIABLES_SUBMITTED below it, and
	 * VARIABLE_CHANGE, with VARIABLE_VALUE_CHANGE and VARIABLE_SETUP_CHANGE below it.
	 * ProcessorVariable listens on VARIABLE_CHANGE and re-raises whatever type it receives.
	 */
	public static final EventType VARIABLES_BASE =
		EventTypes.STATE_CHANGED.createChild("variable.BASE");

	//! \brief The default event for variable submission
	//! Register for this event to receive messages about variable submission.
	//!
	//! \sa ON
	public static final EventType VARIABLES_SUBMIT_BASE =
		VARIABLES_BASE.createChild("variable.SUBMIT_BASE");

	//!
	//! \brief Called before variables are submitted
	//! Everytime right before variables are submitted.
	//!
	//! \sa ON
	public static final EventType BEFORE_VARIABLES_SUBMITTED =
		VARIABLES_SUBMIT_BASE.createChild("variable.BEFORE_SUBMIT");

	//!
	//! \brief Called after variables are submitted
	//! Everytime right after variables are submitted.
	//!
	//! \sa ON
	public static final EventType VARIABLES_SUBMITTED =
		VARIABLES_SUBMIT_BASE.createChild("variable.SUBMITTED");

	//!
	//! \brief Base event type for changes in values of variables
	//!
	//! \sa ON
	public static final EventType VARIABLE_CHANGE =
		VARIABLES_BASE.createChild("variable.CHANGE");

	//!
	//! \brief Called if the value of a variable changed
	//!
	//! \sa ON
	public static final EventType VARIABLE_VALUE_CHANGE =
		VARIABLE_CHANGE.createChild("variable.VALUE_CHANGE");

	//!
	//! \brief Outside of a CHECK stage or thread all the value has been checked
	//! and the variables become available If the variables change to be
	//! unavailable, however, the CHECK has no part in this. Instead, in that
	//! case VARIABLES_CHANGE is triggered from the processor.
	//!
	//! \sa ON
	public static final EventType VARIABLE_SETUP_CHANGE =
		VARIABLE_CHANGE.createChild("variable.SETUP_CHANGE");

  /**
   * These element and attribute names are part of the serialized variable state. Renaming them
   * changes the XML format that gets written.
   */
  public static final String DOM_ATTRIBUTE_IS_STATE_VARIABLE =
    "isStateVariable"; //$NON-NLS-1$
  public static final String DOM_VARIABLES = "VARIABLES"; //$NON-NLS-1$
  public static final String DOM_VARIABLE = "VARIABLE"; //$NON-NLS-1$

	/**
	 * This method is used to determine if all variables fulfill their check
	 * conditions.
	 */
	public boolean checkValues();

	/**
	 * checks if all variables of the container have valid values. Warning(!): If
	 * none of the variables has a value it is assumed that no variables exist
	 * and true is returned. If at least one variable has a value they are assumed
	 * to be the complete list of variables and checkValue is called on each
	 * variable in the container.
	 */
	public boolean checkValues(boolean supressMessages);

	/**
	 * this method is used to check each variable for values and if it has none
	 *
	 * @param supressMessages
	 */
	public boolean applySampleValues(boolean supressMessages);

	/**
	 * This network method returns a variable on the basis of the technical name
	 *
	 */
	public IProcessorVariable getVariable(String string);

  /**
   * This network method returns a list of variables with a certain technical
   * name
   * 
   * 
   */
  public List<IProcessorVariable> getVariablesByTechnicalName(
      String string);

	/**
	 * @return network method. returns all variables added by the variable
	 *         requestors
	 */
	public List<IProcessorVariable> getVariables();

	/**
	 * Checks if there are any input enabled variables
	 */
	public boolean hasInputVariables();

	/**
	 * @return network method. returns all variables that were added to the
	 *         variable requestors
	 */
	public List<IProcessorVariable> getInputVariables();

	/**
	 * @return network method. Returns true if any of the variables added by
	 *         addVariable(s) is a state variable. Returns false if not (even not
	 *         the empty one)
	 */
	public boolean hasStateVariables();



	/**
	 * For debugging
	 */
	public String getDisplayString();

	/**
	 * @return network method. returns all variables that were accessible only
	 *         from this container level that are state variables
	 */
	public List<IProcessorVariable> getStateVariables();

	/**
	 * For caches. if a variable's value has changed (e.g. because of external
	 *         processing) concurrent hash maps that correspond to state
	 *         variables need to be cleared
	 */
	public void synchronizeStateVariables();

	/**
	 * @return network method. Returns true if there is a corresponding variable
	 *         to either the variable passed by name or the passed variable object
	 *         itself.
	 */
	public boolean contains(Object variable);

	/**
	 * @return The root variable processor which has no father
	 */
	public IVariableProcessor getRootVariableProcessor();

	/**
	 * Returns true if any of the variables added by addVariable(s) has a
	 *         changed value
	 */
	public boolean hasChangedValues();

	/**
	 * This method checks a variable processor whether its variables have been
	 * submitted in the lowest instance, i.e. in the variable processor itself. If
	 * further applications are grouped in the variable processor, then psbly
	 * still further submissions are required.
	 *
	 * If application-specific variable submission is needed, it can be checked
	 * here.
	 *
	 * After each submission process, attributes must be to SUBMIT(NO). See revVM
	 * -> flag
	 */
	public boolean isSubmitted();

	/**
	 * This method is used to submit the variables. Calls same method of parent
	 * stateProcessor.
	 */
	public boolean submitVariables();

	/**
	 * Determines if a variable processor makes use of a Variant catalogue
	 */
	public boolean supportsVariants();

	/**
	 *
	 * returns the interface on the variant catalogue
	 */

	public IVariantCatalog getVariantCatalog();

	/**
	 * Applies a variant, for example one from getVariantCatalog(). getCurrentVariant() reports the
	 * variant in effect.
	 */
	public boolean applyVariant(IVariant variant);

	/**
	 * Returns the current variant, if any
	 */
	public IVariant getCurrentVariant();

	/**
	 * This method is used to write this service into a DOM structure. In addition
	 * to the variable processor the current content and if requested the
	 * containing variables described in the DOM format.
	 *
	 * @param xmlWriter
	 *            The DOM writer service
	 * @param xmlMode
	 *            The xml mode as a bit set composed by the xml definitions, e.g.
	 *            IXML_MODE_CONTENT, IXML_MODE_CONTENT_ENHANCED
	 * @param variablesToWrite
	 *            Collection of variables that are to be included in the XML
	 *            Stream. If null, all variables are considered.
	 */
	public void writeStateIntoDom(IDomWriter xmlWriter, long xmlMode,
	                              Collection<? extends IVariable> variablesToWrite);
	
	
	
	/**
	 * Requestors whose variables this processor collects. External containers learn about added
	 * and removed requestors through notifyNewVariableRequestor and
	 * notifyRemovalOfVariableRequestor.
	 */
	public List<IVariableRequestor> getVariableRequestors();
}
