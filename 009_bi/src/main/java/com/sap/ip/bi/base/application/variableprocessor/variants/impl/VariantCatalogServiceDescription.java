/*
 * Holds the context name, context type and variable processor that describe a variant catalog
 * service, and ties them to the catalog service type through the base description. Equality and
 * hashing combine the base description's checks with the context fields. The processor is compared
 * only loosely and is not hashed.
 */
package com.sap.ip.bi.base.application.variableprocessor.variants.impl;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariantCatalogService;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariantCatalogServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;

import java.util.Objects;

public class VariantCatalogServiceDescription extends BaseSystemServiceDescription<IVariantCatalogService> implements IVariantCatalogServiceDescription
{
	private String contextName;
	private VariantContextType contextType;
	private IVariableProcessor variableProcessor;

	public VariantCatalogServiceDescription()
	{
		// Binds this description to the catalog service type declared on the interface.
		super(IVariantCatalogService.SERVICE_TYPE);
	}

	public String getContextName()
	{
		return contextName;
	}

	public void setContextName(String name)
	{
		contextName = name;
	}

	public VariantContextType getContextType()
	{
		return contextType;
	}

	public void setContextType(VariantContextType variantContextType)
	{
		contextType = variantContextType;
	}

	public IVariableProcessor getVariableProcessor()
	{
		return variableProcessor;
	}

	public void setVariableProcessor(IVariableProcessor processor)
	{
		variableProcessor = processor;
	}

	@Override
	public int hashCode() {
		// Mixes the base hash with the context type and then the context name, using the usual
		// multiply-by-31 scheme. The processor is left out because equals ignores it whenever
		// either side has none, and equal objects must keep equal hashes.
		final int factor = 31;
		int hashCode = super.hashCodeOfBaseService();
		hashCode = factor * hashCode + ((contextType == null) ? 0 : contextType.hashCode());
		hashCode = factor * hashCode + ((contextName == null) ? 0 : contextName.hashCode());
		return hashCode;
	}

	@Override
	public boolean equals(Object obj) {

		// The base checks run first. Only if they pass are the context type, context name,
		// processor and system alias compared.
		if(super.equalsOfBaseService(obj)) {

			if (!(obj instanceof VariantCatalogServiceDescription))
				return false;
			VariantCatalogServiceDescription servDescr = (VariantCatalogServiceDescription) obj;
			if (!Objects.equals(this.contextType, servDescr.getContextType()))
				return false;
			if (!Objects.equals(this.contextName, servDescr.getContextName()))
				return false;
			// processors are only compared when both descriptions have one
			if (variableProcessor != null && servDescr.getVariableProcessor() != null &&
				!this.variableProcessor.equals(servDescr.getVariableProcessor()))
				return false;
			// A null system alias matches only another null alias.
			if (this.getSystemAlias() != null)
				return this.getSystemAlias().equals(servDescr.getSystemAlias());
			else
				return (servDescr.getSystemAlias() == null);
		}
		else
			return false;
	}
}
