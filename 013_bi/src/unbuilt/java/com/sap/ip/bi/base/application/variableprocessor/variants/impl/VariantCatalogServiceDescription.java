package com.sap.ip.bi.base.application.variableprocessor.variants.impl;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariantCatalogService;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariantCatalogServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;

/**
 * When using {@link com.sap.ip.bi.base.application.variableprocessor.variants.IVariantCatalogService IVariantCatalogService} 
 * this defines the context for the catalog
 * operation. I.e. variant storage is located specific for this context.
 */
public class VariantCatalogServiceDescription extends BaseSystemServiceDescription<IVariantCatalogService> 
										implements IVariantCatalogServiceDescription {

	/**
	 * All three fields stay null until set. By the service's contract, leaving them unset means
	 * the current application context is used.
	 */
	private String context;

	private VariantContextType contextType;

	private IVariableProcessor variableProcessor;


	/**
	 * Creates the description for the variant catalog service type.
	 */
	public VariantCatalogServiceDescription() {
		// Always registers under IVariantCatalogService.SERVICE_TYPE, whose description class is
		// this class.
		super(IVariantCatalogService.SERVICE_TYPE);
	}

	/**
	 * Returns the context identification.
	 * 
	 * @return context name
	 */
	public String getContextName() {
		return context;
	}

	/**
	 * Sets the context identification.
	 * 
	 * @param contextName the context name
	 */
	public void setContextName(String contextName) {
		// Stored as given. Null is accepted and is not checked against the context type.
		context = contextName;
	}

	/**
	 * Returns the type of the context.
	 * 
	 * @return the variant context type
	 */
	public VariantContextType getContextType() {
		return contextType;
	}

	/**
	 * Sets the type of the context.
	 * 
	 * @param variantContextType the variant context type
	 */
	public void setContextType(VariantContextType variantContextType) {
		contextType = variantContextType;
	}

	/**
	 * Returns the variable processor used for the variant catalog service.
	 * 
	 * @return the variable processor, or null
	 */
	public IVariableProcessor getVariableProcessor() {
		return variableProcessor;
	}

	/**
	 * Sets the variable processor used for the variant catalog service.
	 * 
	 * @param variableProcessor the variable processor, or null
	 */
	public void setVariableProcessor(IVariableProcessor variableProcessor) {
		this.variableProcessor = variableProcessor;
	}
}
