package com.sap.ip.bi.base.application.variableprocessor.variants;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;

/**
 * Represents a persistent storage for variant management on a particular
 * context: If the context is an Infoprovider, all variants
 * refer to this Infoprovider, multiple contexts of a given
 * application type can share the same variants.
 */
public interface IVariantCatalog {

	/**
	 * Returns a flat list of all user variants for the current user of this
	 * context.
	 * 
	 * @return all user variants
	 */
	public IUnmodifiableList<? extends IVariant> getUserVariants();

	/**
	 * Returns a flat list of all public variants for the current user of this
	 * context.
	 * 
	 * @return all public variants
	 */
	public IUnmodifiableList<? extends IVariant> getPublicVariants();

	/**
	 * Creates a new user-specific variant in this catalog with a given name.
	 * 
	 * @param name
	 *            the name of the new variant
	 * @return the new variant
	 */
	public IVariant createUserVariant(String name);

	/**
	 * Creates a new public variant in this catalog with a given name and description.
	 * 
	 * @param name the name of the new variant
	 * @param description the description of the new variant; optional
	 * @return the new variant
	 */
	public IVariant createPublicVariant(String name, String description);

	/**
	 * Gets the context type of the context.
	 * 
	 * @return the context type
	 */
	public VariantContextType getContextType();

	/**
	 * Gets the context name of the context.
	 * 
	 * @return the context name
	 */
	public String getContextName();
}
