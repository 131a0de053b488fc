package com.sap.ip.bi.base.application.variableprocessor.variants;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;

import java.util.Map;

/**
 * Catalog of saved variants for one context, given by its context type and context name. User
 * variants and public variants are listed separately, and both lists are never null. applyVariant
 * writes a variant's values into the given processors. A public variant is created with both a
 * technical name and a text, while a user variant takes only a name.
 */
public interface IVariantCatalog
{
	/**
	 * Returns a list with all variants of the variable processor that are saved as user-specific variant(IUV).
	 *
	 * @return List of IUV. Never returns null.
	 */
	public IUnmodifiableList<? extends IVariant> getUserVariants();

	/**
	 * Returns a list with all variants of the variable processor that are saved as customer specific or public variant (CUV).
	 *
	 * @return List of CUV. Never returns null.
	 */
	public IUnmodifiableList<? extends IVariant> getPublicVariants();

	/**
	 * Creates a user-specific variant.
	 *
	 * @param variantName the name of the variant
	 * @return the new Variant
	 */
	public IVariant createUserVariant(String variantName);

	/**
	 * Creates a public variant.
	 *
	 * @param variantName the name of the variant
	 * @param text the text of the variant
	 * @return the new variant
	 */
	public IVariant createPublicVariant(String variantName, String text);

	/**
	 * Returns the context type (e.g. query view, planning function...).
	 *
	 * @return the VariantContextType of this variant catalog
	 */
	public VariantContextType getContextType();

	/**
	 * Returns the name of the context this variant catalog has been created for. E.g. the query view name. The result can be null.
	 *
	 * @return the name of the context that this variable processor has been created for.
	 */
	public String getContextName();

	/**
	 * Sets the Context Type
	 *
	 * @param contextType the new context type
	 */
	public void setContextType(VariantContextType contextType);

	/**
	 * Sets the Context Name
	 *
	 * @param contextName the new context name
	 */
	public void setContextName(String contextName);

	/**
	 * Applies the variant to the variable processor collection.
	 *
	 * @param variant the variant
	 * @param processorVariables the variable processors
	 * @return true if applying the variant was successful
	 */
	public boolean applyVariant(IVariant variant, Map<String, IVariableProcessor> processorVariables);
}
