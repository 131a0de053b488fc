/*
 * Holds the settings a variable processor service is created with: a variable container, a
 * provider processor, a variant context name and type, and a requestor. Each one is stored as
 * given by its setter and handed back by its getter. The public no-argument constructor fixes the
 * service type to the variable processor type, while the protected one lets a subclass pass
 * another type up to BaseServiceDescription. No setter checks its argument, so a field stays null
 * until it is set, and a later call replaces the earlier value.
 */
package com.sap.ip.bi.base.application.variableprocessor.impl;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescriptionGeneric;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;

/**
 * Defines service details for the service {@link IVariableProcessor}
 * 
 */
public class VariableProcessorServiceDescriptionGeneric<S extends IService> extends BaseServiceDescription<S>
		implements IVariableProcessorServiceDescriptionGeneric<S> {

	/**
	 * Container for the service's variables; null until setVariableContainer is called.
	 */
	private IVariableContainerBase variableContainer;

	/**
	 * Backs getProviderVariableProcessor and setProviderVariableProcessor, so the field name
	 * differs from its accessor names.
	 */
	private IVariableProcessor providerProcessor;

	/**
	 * Variant context name; it is set independently of contextType, and nothing here keeps the two
	 * consistent.
	 */
	private String contextName;

	/**
	 * Variant context type that goes with contextName; it is null unless it is set.
	 */
	private VariantContextType contextType;

	/**
	 * Requestor that the service works for; it is stored without checks.
	 */
	private IVariableRequestor variableRequestor;

	/**
	 * 
	 * @deprecated Use {@link IVariableProcessor#SERVICE_TYPE_VARIABLE_PROCESSOR}
	 * 
	 * <SCN COLLECTION BATCH CONTROLS="SDK">
	 * <TITLE>ServiceTypes User Guide</TITLE>
	 * <INCLUDE NAME="BGSERVICES#ALWAYS">
	 * </SCN COLLECTION BATCH>
	 */
	@Deprecated
	public static final ServiceType<IVariableProcessorServiceDescription, IVariableProcessor> SERVICE_TYPE = IVariableProcessor.SERVICE_TYPE_VARIABLE_PROCESSOR;

	/**
	 * Lets a subclass describe a different service type; the raw ServiceType is passed on without
	 * being checked against S.
	 */
	protected VariableProcessorServiceDescriptionGeneric(ServiceType serviceType) {
		super(serviceType);
	}

	/**
	 * Default constructor for the plain variable processor service.
	 */
	public VariableProcessorServiceDescriptionGeneric() {
		// Uses the same constant that the deprecated SERVICE_TYPE field points to.
		super(IVariableProcessor.SERVICE_TYPE_VARIABLE_PROCESSOR);
	}

	/**
	 * @see com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescription#getVariableContainer()
	 */
	public IVariableContainerBase getVariableContainer() {
		// Returns null if setVariableContainer was never called.
		return variableContainer;
	}

	/**
	 * @see com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescription#setVariableContainer(com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase)
	 */
	public void setVariableContainer(IVariableContainerBase variableContainer) {
		this.variableContainer = variableContainer;
	}

	/**
	 * @see com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescription#getProviderVariableProcessor()
	 */
	public IVariableProcessor getProviderVariableProcessor() {
		return providerProcessor;
	}

	/**
	 * @see com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescription#setProviderVariableProcessor(com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor)
	 */
	public void setProviderVariableProcessor(IVariableProcessor variableProcessor) {
		// Passing null clears the provider processor.
		this.providerProcessor = variableProcessor;
	}

	/**
	 * @see com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescription#getVariantContextName()
	 */
	public String getVariantContextName() {
		return contextName;
	}

	/**
	 * @see com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescription#setVariantContextName(java.lang.String)
	 */
	public void setVariantContextName(String contextName) {
		this.contextName = contextName;
	}

	/**
	 * @see com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescription#getVariantContextType()
	 */
	public VariantContextType getVariantContextType() {
		return contextType;
	}

	/**
	 * @see com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescription#setVariantContextType(com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType)
	 */
	public void setVariantContextType(VariantContextType variantContextType) {
		// Passing null clears the context type; the context name is left as it is.
		this.contextType = variantContextType;
	}

	/**
	 * @see com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescription#setVariableRequestor(com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor)
	 */
	public void setVariableRequestor(IVariableRequestor variableRequestor) {
		this.variableRequestor = variableRequestor;
	}

	/**
	 * @see com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescription#getVariableRequestor()
	 */
	public IVariableRequestor getVariableRequestor() {
		return variableRequestor;
	}

}
