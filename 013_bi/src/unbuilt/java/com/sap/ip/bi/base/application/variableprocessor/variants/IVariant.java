package com.sap.ip.bi.base.application.variableprocessor.variants;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.variables.IVariable;

import java.util.Collection;

/**
 * Represents a public or user-specific variant: a collection of variable
 * values with the possibility to persist the whole collection.
 */

public interface IVariant extends IObject {
	
	/** @see com.sap.ip.bi.base.application.base.IObject#setName(java.lang.String)
	 * @param name
	 */
	public void setName(String name);
	
	/** @see com.sap.ip.bi.base.application.base.IObject#setText(java.lang.String)
	 * @param text
	 */
	public void setText(String text);

	/**
	 * Returns true if this variant is a user-specific variant for the current
	 * user, false otherwise. Note that this methods returns false if super
	 * user access is set.
	 * 
	 * @return true if this variant is a user-specific variant for the current
	 *         user
	 */
	public boolean isUserVariant();

	/**
	 * Return true, if this variant is found in the catalog as "default".
	 * 
	 * @return true if this variant is flagged as "default"
	 */
	public boolean isDefaultVariant();

	/**
	 * Use this method to set or unset the "default variant" flag for this variant
	 * in the variant catalog.
	 * <p>
	 * When you set the default flag "true", all previous default flags are
	 * automatically set to false.
	 * <p>
	 * When you want to create a new default with this method, the current state 
	 * of the following data is copied into the variant: 
	 * <ul> 
	 * 	<li>Variables values 
	 *  <li>Filters
	 * </ul>
	 *
	 * @param set boolean, if true the current variants is set as default - otherwise not
	 */
	public void setDefaultVariant(boolean set);

	/**
	 * Saves this variant to the variant catalog, using its current name. If this
	 * is a user variant and the current user has get super user access rights,
	 * the user variant is saved without user ID. This means that the variant is
	 * available to all users as a user variant. If this variant is a public
	 * variant and the user does not have authorization to modify public
	 * variants, the save operation fails.
	 * 
	 * <p>
	 * Note that this method will save all variable values and will overwrite
	 * name and text in the variant catalog. It does NOT save any filters nor
	 * will any filter settings be restored when activating the variant.
	 * 
	 * @return true in case of success, false otherwise
	 */
	public boolean save();

	/**
	 * Saves the given variables in this variant to the variant catalog, using
	 * its current name. If this is a user variant and the current user has get
	 * super user access rights, the user variant is saved without user ID. This
	 * means that the variant is available to all users as a user variant. If
	 * this variant is a public variant and the user does not have authorization
	 * to modify public variants, the save operation fails.
	 * <ul>
	 * <li> With this method, only the variables specified are saved, other
	 * variables are not changed.</li>
	 * <li> With standard variables, the variable state is stored in the variant,
	 * not explicitly the variable reference. This means that when this variant
	 * is used on a different application, variables can appear in a different
	 * order. The variables are matched by technical name.</li>
	 * <li> Note that this method will NOT reset any variable values that are not
	 * saved in this method call. </li>
	 * <li> This method will NOT save any filters. And if the variant is
	 * activated, no filter settings are restored when activating the variant.
	 * </li>
	 * </ul>
	 * 
	 * @param variables a collection of {@link IVariable}s to save
	 * @return true in case of success, false otherwise
	 */
	public boolean save(Collection<? extends IVariable> variables);

	/**
	 * Replaces the name of this variant in the variant catalog and saves this
	 * variant. If this is a user variant and the current user has get super
	 * user access rights, the user variant is saved without user ID. This means
	 * that the variant is available to all users as a user variant. If this
	 * variant is a public variant and the user does not have authorization to
	 * modify public variants, the save operation fails.
	 * 
	 * <p>
	 * Note that this method will save all variable values and will overwrite
	 * name and text in the variant catalog. It does NOT save any filters nor
	 * will any filter settings be restored when activating the variant.
	 * 
	 * @param name The new name
	 * @return true in case of success, false otherwise, i.e. when an entry of the same name exists
	 */
	public boolean save(String name);

	/**
	 * Deletes this variant from the variant catalog. If this is a public
	 * variant and the current user is not authorized to modify public variants,
	 * the user variant is not deleted. Note that you can modify a user variant
	 * that was saved by a different user, if this user had get super user access
	 * rights.
	 * 
	 * @return true in case of success
	 */
	public boolean delete();

	/**
	 * Returns a representation of this variant as XML string. This is typically
	 * used to transmit the whole variant from one application to another.
	 * 
	 * @return the XML string
	 */
	public String getVariantXml();
}
