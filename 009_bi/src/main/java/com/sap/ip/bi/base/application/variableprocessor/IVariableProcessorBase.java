/*
 * Processor contract extended with a setter for the current variant and a maximum processing
 * priority.
 */
package com.sap.ip.bi.base.application.variableprocessor;

import com.sap.ip.bi.base.application.variableprocessor.variants.IVariant;

public interface IVariableProcessorBase
    extends IVariableProcessor
{

  /**
   * Sets the current variant
   */
  void setCurrentVariant(IVariant pVariant);

  int getMaxProcessingPriority();
}
