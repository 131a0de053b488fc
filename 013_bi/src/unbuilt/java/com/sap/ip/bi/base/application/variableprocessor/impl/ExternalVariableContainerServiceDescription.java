/*
 * Holds the settings used to create an external variable container service: the container whose
 * variables are imported and the variable processor that provides them. The constructor ties the
 * description to the external container service type, and both references stay null until their
 * setters run.
 */
package com.sap.ip.bi.base.application.variableprocessor.impl;

import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainerServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;

public class ExternalVariableContainerServiceDescription
	extends
		VariableProcessorServiceDescriptionGeneric<IExternalVariableContainer>
	implements
		IExternalVariableContainerServiceDescription {
  /*******************Members*******************/
  // The container for variables that should be imported
  private IVariableContainerBase variableContainer;

  // The actual provider variable processor
  private IVariableProcessor     providerProcessor;

  /*******************Deprecated*******************/
  @Deprecated
  public static final ServiceType<IExternalVariableContainerServiceDescription, IExternalVariableContainer> EXT_VARIABLE_CONTAINER =
	      IExternalVariableContainer.SERVICE_TYPE_EXTERNAL_VAR_CONTAINER;

  /*******************Constructor*******************/
  public ExternalVariableContainerServiceDescription() {
    // Passes IExternalVariableContainer.SERVICE_TYPE_EXTERNAL_VAR_CONTAINER up to the base class.
    // The deprecated EXT_VARIABLE_CONTAINER alias points at this same constant.
    super(IExternalVariableContainer.SERVICE_TYPE_EXTERNAL_VAR_CONTAINER);

    // Both references start as null, so each getter below returns null until its setter has been
    // called.
    this.variableContainer = null;
    this.providerProcessor = null;

  }

	/**
	 * Returns the stored reference as it is. The setter does no checking and also accepts null.
	 */
	@Override
  public IVariableContainerBase getVariableContainer() {
    return this.variableContainer;
  }

	@Override
  public void setVariableContainer(IVariableContainerBase variableContainer) {
    this.variableContainer = variableContainer;
  }

	@Override
  public IVariableProcessor getProviderVariableProcessor() {
    return this.providerProcessor;
  }

	/**
	 * Replaces the provider reference with no checks, so a later call simply overwrites an earlier
	 * one.
	 */
	@Override
  public void setProviderVariableProcessor(IVariableProcessor variableProcessor) {
    this.providerProcessor = variableProcessor;
  }

}
