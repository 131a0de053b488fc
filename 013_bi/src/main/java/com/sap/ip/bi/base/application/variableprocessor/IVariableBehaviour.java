package com.sap.ip.bi.base.application.variableprocessor;

import com.sap.ip.bi.base.application.service.IServiceBehaviour;

/**
 * The default variable behavior object. By itself it changes nothing in the
 * behavior However it has to be a singleton that can act as a default so that
 * objects that are client of an IAbstractVariableBehaviour and hold a reference
 * to the current behavior can always rely that this is not null.
 * 
 */
public interface IVariableBehaviour extends IServiceBehaviour {
  /**
   * @return Whether the variable value and its associated text is checked
   *         immediately after setup(). Default: true
   */
  public boolean getDefaultForIsStrictEarlyCorrection();

  /**
   * Set true if the variable value and its associated text should be checked
   * when the setup() is carried out The check will remove the text if it does
   * not fit to the value In general, however, this should be done
   * deferred/lazy
   */
  public void setDefaultForIsStrictEarylCorrection(boolean isStrict);
}
