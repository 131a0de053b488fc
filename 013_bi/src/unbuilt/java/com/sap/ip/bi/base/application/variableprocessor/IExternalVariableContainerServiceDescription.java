package com.sap.ip.bi.base.application.variableprocessor;

/**
 * The container and provider processor properties are redeclared here to name their roles: the
 * container holds the source variables, and the processor is the target that provides them. The
 * generic parent declares the same getters and setters.
 */
public interface IExternalVariableContainerServiceDescription
	extends
		IVariableProcessorServiceDescriptionGeneric<IExternalVariableContainer> {
  /**
   * @return The variable container for variables which should be imported
   *         (corresponds to sourceVariableProcessor)
   */
  public IVariableContainerBase getVariableContainer();

  /**
   * Set the variable container for variables which should be imported
   * (corresponds to sourceVariableProcessor)
   */
  public void setVariableContainer(IVariableContainerBase variableContainer);

  /**
   * The actual provider variable processor. By default this is the nearest
   * variable processor parent of the external variable container The reason for
   * the difference between this variable processor and the variable container
   * of the service description is the special "PlugInContainer" for the
   * Workstatin app.
   * 
   * @return The variable processor which provides the variables Corresponds to
   *         targetVariableProcessor
   */
  public IVariableProcessor getProviderVariableProcessor();

  /**
   * Sets the variable processor which provides the variables Corresponds to
   * targetVariableProcessor
   * 
   * @param variableProcessor
   *            The variable processor which provides the variables Corresponds
   *            to targetVariableProcessor
   */
  public void setProviderVariableProcessor(
      IVariableProcessor variableProcessor);

}
