package com.sap.ip.bi.base.application.variableprocessor;

import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEventSource;

/**
 * Its VARIABLES_SUBMIT_PROCESSED event hangs under IVariableProcessor.VARIABLES_SUBMIT_BASE, next
 * to the processor's own submit events.
 */
public interface IVariableRequestor
    extends IEventSource
{
  /**
   * Fired in the requestor's submitVariables method, after the requestor has itself submitted its variables to the VP
   */
  public static final EventType VARIABLES_SUBMIT_PROCESSED = IVariableProcessor.VARIABLES_SUBMIT_BASE.createChild("variable.REQUESTOR_SUBMIT_PROCESSED");

  boolean hasVariables();

  IVariableProcessor getVariableProcessor();

  VariantContextType getDefaultVariableVariantContextType();

  String getDefaultVariableVariantContextName();
}
