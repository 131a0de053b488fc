package com.sap.ip.bi.base.application.variableprocessor;

import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEventSourceBase;

/**
 * Both events here also hang off the processor's event tree: the submit notification under
 * VARIABLES_SUBMIT_BASE, the synchronize event under VARIABLES_BASE.
 */
public interface IVariableRequestorBase
    extends IVariableRequestor, IEventSourceBase
{
  /**
   * Fired in the requestor's submitVariables method, after the requestor has itself submitted its variables to the VP
   */
  public static final EventType VARIABLES_SUBMITTED_REQUESTOR_NOTIFICATION = IVariableProcessor.VARIABLES_SUBMIT_BASE.createChild("variable.SUBMITTED_REQUESTOR_NOTIFICATION");
  /**
   * Fired before a call to {@link IVariableProcessor#synchronizeStateVariables()} is made.
   */
  EventType VARIABLES_SYNCHRONIZE_STATE_VARIABLES = IVariableProcessor.VARIABLES_BASE.createChild("variable.SYNCHRONIZE_STATE_VARIABLES");
}
