/*
 * Contract for a variable container tied to a system alias; callers report requestors being added
 * and removed through the two notify methods, and it exposes the provider's variable processor
 * alongside a merge flag.
 */
package com.sap.ip.bi.base.application.variableprocessor;

import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.impl.ExternalVariableContainerServiceDescription;

public interface IExternalVariableContainer
    extends IVariableContainerBase
{
  /**
   * Service type key pairing this interface with its description interface and the concrete
   * ExternalVariableContainerServiceDescription class.
   */
  public static final ServiceType<IExternalVariableContainerServiceDescription, IExternalVariableContainer> SERVICE_TYPE_EXTERNAL_VAR_CONTAINER = ServiceType.
      create("BICS_EXT_VARIABLE_CONTAINER",
             IExternalVariableContainer.class,
             IExternalVariableContainerServiceDescription.class,
             ExternalVariableContainerServiceDescription.class);

  String getSystemAlias();

  boolean getMergeVariables();

  void setMergeVariables(boolean pMergeVariables);

  void notifyNewVariableRequestor(IVariableRequestor pVariableRequestor);

  void notifyRemovalOfVariableRequestor(IVariableRequestor pVariableRequestor);

  IVariableProcessor getProviderVariableProcessor();

}
