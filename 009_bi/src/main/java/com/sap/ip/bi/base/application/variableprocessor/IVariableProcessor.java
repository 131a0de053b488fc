package com.sap.ip.bi.base.application.variableprocessor;

import com.sap.ip.bi.base.application.base.EventTypes;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.impl.VariableProcessorServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariant;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariantCatalog;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.command.ICommandProcessor;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateSerializer;

import java.util.Collection;
import java.util.List;

/**
 * Combines four roles: service, event source, state serializer and command processor. The event
 * types and DOM names below serve the last three.
 */
public interface IVariableProcessor extends IService, IEventSource, IStateSerializer, ICommandProcessor
{
  /**
   * Service key for processors. The description implementation is
   * VariableProcessorServiceDescription.
   */
  public static final ServiceType<IVariableProcessorServiceDescription, IVariableProcessor> SERVICE_TYPE_VARIABLE_PROCESSOR =
      ServiceType.create("BICS_VARIABLE_PROCESSOR",
                         IVariableProcessor.class,
                         IVariableProcessorServiceDescription.class,
                         VariableProcessorServiceDescription.class);

  /**
   * writeStateIntoDom with this mode writes only variables for which input is enabled
   */
  public static final long XML_MODE_ONLY_INPUT_ENABLED = 0x20;
  /**
   * writeStateIntoDom with this mode does NOT write state copies
   */
  public static final long XML_MODE_OMIT_STATE_VARIABLES = 0x40;

  // Events
  EventType VARIABLES_BASE = EventTypes.STATE_CHANGED.createChild("variable.BASE");
  /**
   * The event types form a tree built with createChild. The submit pair hangs under
   * VARIABLES_SUBMIT_BASE, which hangs under VARIABLES_BASE, which in turn hangs under
   * EventTypes.STATE_CHANGED.
   */
  EventType VARIABLES_SUBMIT_BASE = VARIABLES_BASE.createChild("variable.SUBMIT_BASE");
  EventType BEFORE_VARIABLES_SUBMITTED = VARIABLES_SUBMIT_BASE.createChild("variable.BEFORE_SUBMIT");
  EventType VARIABLES_SUBMITTED = VARIABLES_SUBMIT_BASE.createChild("variable.SUBMITTED");

  /**
   * Both change types sit under VARIABLE_CHANGE.
   */
  EventType VARIABLE_CHANGE = VARIABLES_BASE.createChild("variable.CHANGE");
  EventType VARIABLE_VALUE_CHANGE = VARIABLE_CHANGE.createChild("variable.VALUE_CHANGE");
  EventType VARIABLE_SETUP_CHANGE = VARIABLE_CHANGE.createChild("variable.SETUP_CHANGE");
  /**
   * VALUE_CANCELED is a child of VALUE_CHANGE, not of VARIABLES_CANCEL.
   */
  EventType VARIABLE_VALUE_CANCELED = VARIABLE_VALUE_CHANGE.createChild("variable.VALUE_CANCELED");
  /**
   * Hangs directly under VARIABLES_BASE, beside the change and submit branches.
   */
  EventType VARIABLES_CANCEL = VARIABLES_BASE.createChild("variable.VARIABLES_CANCEL");

  /**
   * These are the element and attribute names of the written DOM state, so changing a string
   * changes the XML form. The XML_MODE values above are separate bits and can be combined: 0x20 |
   * 0x40 = 0x60 asks for both filters.
   */
  static final String DOM_ATTRIBUTE_IS_STATE_VARIABLE = "isStateVariable";
  static final String DOM_VARIABLE_PROCESSOR = "VARIABLE_PROCESSOR";
  static final String DOM_VARIABLES = "VARIABLES";
  static final String DOM_VARIABLE = "VARIABLE";

  /**
   * Check (deep) if all variables of that processor have a full set of values
   */
  boolean checkValues();

  /**
   * Check (deep) if all variables of that processor have a full set of values
   * 
   * @param ignoreStateParameters whether state parameters are left out of the check
   */
  boolean checkValues(boolean ignoreStateParameters);

  /**
   * Applies sample values to all variables of that processor
   */
  boolean applySampleValues(boolean overwriteExistingValues);

  /**
   * Looks up a single variable by its full technical name.
   */
  IProcessorVariable getVariable(String technicalName);

  /**
   * Returns a list because more than one variable may share the name once the prefix is dropped.
   */
  List<IProcessorVariable> getVariablesByTechnicalName(String technicalNameWithoutLegacyOrTypePrefix);


  /**
   * Returns a list of all variables (same as getInputVariables() if you have no state-parameters)
   */
  List<IProcessorVariable> getVariables();

  /**
   * Returns whether the processor has input variables
   * <p>
   * (same as hasInputVariables() if you have no state-parameters)
   */
  boolean hasInputVariables();

  /**
   * Returns a list of all variables for which input is enabled
   * <p>
   * (same as getVariables() if you have no state-parameters)
   */
  List<IProcessorVariable> getInputVariables();

  /**
   * Return whether processor has state (copy) variables
   */
  boolean hasStateVariables();

  String getDisplayString();

  /**
   * Returns a list of all state variables
   */
  List<IProcessorVariable> getStateVariables();

  /**
   * Synchronize all current non-state variable values to their corresponding state copy variables
   */
  void synchronizeStateVariables();

  /**
   * Returns true if processor is a parameter set of other processor or the processor itself.
   * 
   * @param pProcessorOrVariable
   */
  boolean contains(Object pProcessorOrVariable);

  /**
   * Returns null if the processor currently is not contained in a root processor
   */
  IVariableProcessor getRootVariableProcessor();

  /**
   * Checks, if variable values have been changed
   */
  boolean hasChangedValues();

  /**
   * Returns true if all changed values have been already submitted.
   */
  boolean isSubmitted();

  boolean submitVariables();

  boolean supportsVariants();

  IVariantCatalog getVariantCatalog();

  boolean applyVariant(IVariant variant);

  IVariant getCurrentVariant();

  /**
   * @param parent
   * @param mode
   * @param variables - if null all variables will be written
   */
  void writeStateIntoDom(IDomWriter parent, long mode, Collection<? extends IVariable> variables);

  List<IVariableRequestor> getVariableRequestors();

  /**
   * Return that the variables can be cancelled by DataRenderer like PC, ZK, PA
   */
  boolean supportsVariableCancel();

  /**
   * Tells whether the VP supports the specified {@link VariantContextType}.
   */
  boolean supportsVariantContextType(VariantContextType variantContextType);

  /**
   * cancel the processing of the operation, which has been created by a VARIABLE_...command
   */
  void cancel();

}
