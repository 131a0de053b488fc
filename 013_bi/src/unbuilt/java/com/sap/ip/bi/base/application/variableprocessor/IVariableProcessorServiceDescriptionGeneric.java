package com.sap.ip.bi.base.application.variableprocessor;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;

/**
 * Common description for the services that work on variables, typed by the service it creates:
 * IVariableProcessor or IExternalVariableContainer. The variant context accessors mirror
 * IVariableContainerServiceDescription, and the requestor set here is the one used to build the
 * variable callbacks.
 */
public interface IVariableProcessorServiceDescriptionGeneric<S extends IService>
	extends
		IServiceDescription<S> {
  /*******************Methods*******************/
  /**
   * This method returns the variable container that is used by the variable
   * processor.
   */
	public abstract IVariableContainerBase getVariableContainer();

  /**
   * This method is used to set the used variable container of the variable
   * processor.
   * 
   * @param variableContainer
   */
	public abstract void setVariableContainer(
		    IVariableContainerBase variableContainer);

  /**
   * Returns the variable processor which provides the variables of the service
   * description.
   */
	public abstract IVariableProcessor getProviderVariableProcessor();

  /**
   * Sets the variable processor which provides the variables of the service
   * description.
   * 
   * @param providerProcessor
   */
	public abstract void setProviderVariableProcessor(
		    IVariableProcessor providerProcessor);

	/**
	 * @see IVariableContainerServiceDescription#getVariantContextName()
	 */
	public String getVariantContextName();

	/**
	 * @see IVariableContainerServiceDescription#setVariantContextName(String)
	 */
	public void setVariantContextName(String variantContextName);

	/**
	 * @see IVariableContainerServiceDescription#getVariantContextType()
	 */
	public VariantContextType getVariantContextType();

	/**
	 * @see IVariableContainerServiceDescription#setVariantContextType(VariantContextType)
	 */
	public abstract void setVariantContextType(
		    VariantContextType variantContextType);

  /**
   * Returns the variable requestor which is used for the creation of the
   * variable callbacks.
   */
	public abstract IVariableRequestor getVariableRequestor();

  /**
   * Sets the variable requestor which is used for the creation of the variable
   * callbacks
   * 
   * @param variableRequestor
   */
	public abstract void setVariableRequestor(
		    IVariableRequestor variableRequestor);

}
