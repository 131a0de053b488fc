package com.sap.ip.bi.base.application.variableprocessor.variants;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;

/**
 * Interface for the description of Variant Catalog Service.
 *
 */
public interface IVariantCatalogServiceDescription extends ISystemServiceDescription<IVariantCatalogService>
{
	/**
  	* Returns the name of the context this variant catalog service has
  	* been created for. E.g. the Query view name. The result can be null.
  	*
  	* @return the name of the context that this variant catalog service has been created for.
  	*/
	public String getContextName();

	/**
	 * Sets the context name. It may be null, as getContextName allows.
	 */
	public void setContextName(String contextName);

	/**
  	* Returns the context type this variant catalog service has been created for.
  	*
  	* @return the context type of this variant catalog service has been created for.
  	*/
	public VariantContextType getContextType();

	/**
	 * Sets the context type the catalog service is created for.
	 */
	public void setContextType(VariantContextType contextType);

	/**
  	* Returns the variable processor this variant catalog service has been created with.
  	*
  	* @return the variable processor of this variant catalog service has been created with.
  	*/
	public IVariableProcessor getVariableProcessor();

	/**
	 * Sets the processor the catalog service is created with. It is not part of the hash code in
	 * the implementation.
	 */
	public void setVariableProcessor(IVariableProcessor processor);
}
