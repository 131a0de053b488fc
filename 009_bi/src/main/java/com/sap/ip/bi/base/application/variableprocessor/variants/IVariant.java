package com.sap.ip.bi.base.application.variableprocessor.variants;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.IVariable;

import java.util.Collection;
import java.util.Map;

/**
 * Interface for Variants defined for a Variant Catalog Service.
 */
public interface IVariant extends IObject
{
	/** Name of the element <VARIANT> **/
	static final String DOM_VARIANT = "VARIANT";

	/**
	 * Sets the technical name of the variant if {@link #save(String)} is called without parameter and the
	 * user doesn't have authorization to create public variants.
	 *
	 * @param name the technical name or null
	 */
	public void setName(String name);

	/**
	 * Sets the name of the variant. It will be applied when {@link #save(String)} is called with null.
	 *
	 * @param name the name
	 */
	public void setText(String name);

	/**
	 * This method returns if the variant is a user variant.
	 *
	 * @return true if the variant is a user variant, false if it is a public variant
	 */
	public boolean isUserVariant();

	/**
	 * This method returns if the variant is a default Variant.
	 *
	 * @return true if the variant is default, false otherwise
	 */
	public boolean isDefaultVariant();

	/**
	 * Makes the variant a default variant.
	 *
	 * @param defaultVariant the default state
	 */
	public void setDefaultVariant(boolean defaultVariant);

	/**
	 * This method saves the Variant either as public or as user variant depending on the
	 * authorization of the user.
	 *
	 * @return false if the current variant does not have a technical or text name or in case of
	 * 		  insufficient authorization, otherwise true;
	 */
	public boolean save();

	/**
	 * This method saves the Variant with the values of the given collection either as public or
	 * as user variant depending on the authorization of the user.
	 *
	 * @param variables the variables to be added to the variant, may not be null
	 * @return false if the current variant does not have a technical or text name or in case of
	 * 		   insufficient authorization, otherwise true;
	 */
	public boolean save(Collection<? extends IVariable> variables);

	/**
	 * This method saves the Variant with the processor variables of the given Map either as public
	 * or as user variant depending on the authorization of the user.
	 *
	 * @param processorVariables the processor variables to be added to the variant, may not be null
	 * @return false if the current variant does not have a technical or text name or in case of
	 * 		   insufficient authorization, otherwise true;
	 */
	public boolean save(Map<String, IVariableProcessor> processorVariables);

	/**
	 * This method saves the Variant with the values of both collection either as public
	 * or as user variant depending on the authorization of the user.
	 *
	 * @param processorVariables the processor variables to be added to the variant, may not be null
	 * @param variables          the variables to be added to the variant, may not be null
	 * @return false if the current variant does not have a technical or text name or in case of
	 * 		   insufficient authorization, otherwise true;
	 */
	public boolean save(Map<String, IVariableProcessor> processorVariables, Collection<? extends IVariable> variables);

	/**
	 * This method saves the Variant as either public or as user variant depending on the
	 * authorization of the user and the given technical name. If the name is null, the currently
	 * set technical name is used.
	 * If the given name and the current name are empty, false is returned and the variant is not changed.
	 *
	 * @param name the technical name or null
	 * @return false if no technical name is available or in case of insufficient authorization,
	 * 			otherwise true;
	 */
	public boolean save(String name);
	
	/**
	 * This method deletes the Variant as user variant if there is one. In that case it is saved with
	 * the context type and name again. In that case the method returns with false. If there is no
	 * user variant and the user has authorization to modify public variants, the public variant is
	 * deleted.
	 *
	 * @return true if the variant was deleted, false otherwise
	 */
	public boolean delete();

	/**
	 * Returns the variant xml.
	 *
	 * @return the variant xml.
	 */
	public String getVariantXml();
}
