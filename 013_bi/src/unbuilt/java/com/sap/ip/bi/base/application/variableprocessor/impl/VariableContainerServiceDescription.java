/*
 * Holds the variant settings for a variable container service: the variant context name, the
 * context type, and whether the container uses its own variant catalog. The constructor ties the
 * description to IVariableContainer.SERVICE_TYPE. Each accessor only reads or writes its field,
 * with no checks.
 */
package com.sap.ip.bi.base.application.variableprocessor.impl;

import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;

public class VariableContainerServiceDescription
		extends
		BaseServiceDescription<IVariableContainer>
		implements
			IVariableContainerServiceDescription {
	/*******************Members*******************/
	private String             contextName;
	/**
	 * No initial value is set here, so the getter returns null until setVariantContextType is
	 * called.
	 */
	private VariantContextType variantContextType;
	/**
	 * Starts as false, so no specific variant catalog is used until the setter changes it.
	 */
	private boolean            useSpecificVariantCatalog;

	/*******************Constructor*******************/
	public VariableContainerServiceDescription() {
		super(IVariableContainer.SERVICE_TYPE);
	}

	@Override
	public String getVariantContextName()
	{
		return this.contextName;
	}

	@Override
	public void setVariantContextName(String variantContextName)
	{
		this.contextName = variantContextName;
	}

	@Override
	public VariantContextType getVariantContextType()
	{
		return this.variantContextType;
	}

	@Override
	public void setVariantContextType(VariantContextType variantContextType)
	{
		this.variantContextType = variantContextType;
	}

	/**
	 * Reads the same field that setSupportsSpecificVariantCatalog writes, even though the two
	 * names differ.
	 */
	public boolean supportsSpecificVariantCatalog()
	{
		return this.useSpecificVariantCatalog;
	}

	public void setSupportsSpecificVariantCatalog(
			boolean useSpecificVariantCatalog)
	{
		this.useSpecificVariantCatalog = useSpecificVariantCatalog;
	}
}
