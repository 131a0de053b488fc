/*
 * Contract for a container that holds variables and processors as components, finds external
 * containers by system alias, and offers both per-requestor and merged variable lists.
 */
package com.sap.ip.bi.base.application.variableprocessor;

import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.impl.VariableContainerServiceDescription;
import com.sap.ip.bi.base.application.variables.IVariableBase;

import java.util.List;

public interface IVariableContainer
    extends IVariableContainerBase
{
  /**
   * Service type key for plain containers, paired with its description interface and the concrete
   * VariableContainerServiceDescription class.
   */
  ServiceType<IVariableContainerServiceDescription, IVariableContainer> SERVICE_TYPE = ServiceType.create("VARIABLE_CONTAINER",
                                                                                                          IVariableContainer.class,
                                                                                                          IVariableContainerServiceDescription.class,
                                                                                                          VariableContainerServiceDescription.class);

  boolean getMergeVariables();

  void setMergeVariables(boolean mergeVariables);

  List<?> getComponents();

  boolean containsDeep(Object variableOrServiceOrPresModel);

  void addVariable(IVariableBase variable);

  void removeVariable(IVariableBase variable);

  /**
   * Processors are added and removed with a boolean result, while single variables go through
   * addVariable and removeVariable, which return nothing.
   */
  boolean addProcessor(IVariableProcessor processor);

  boolean removeProcessor(IVariableProcessor processor);

  boolean removeProcessor(IVariableProcessor processor, boolean removeVariables);

  List<IExternalVariableContainer> getExternalVariableContainers();

  /**
   * Looks up one external container by system alias, whereas getExternalVariableContainers returns
   * all of them.
   */
  IExternalVariableContainer getExternalVariableContainer(String systemAlias);

  /**
   * Variables for one requestor, in contrast to getMergedVariables, which takes no requestor.
   */
  List<IProcessorVariable> getVariables(IVariableRequestor variableRequestor);

  List<IProcessorVariable> getMergedVariables();
}
