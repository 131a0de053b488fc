package com.sap.ip.bi.base.application.variableprocessor;

import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;

/**
 * Describes a variable container. The variant context name and type are kept per container so that
 * flat and hierarchical variant access paths stay apart.
 */
public interface IVariableContainerServiceDescription extends IServiceDescription<IVariableContainer> {
	  /**
	   * This method is used to get the name of the variant context of the variable
	   * requestor. A list of all variants holding a matching context name are
	   * included in the variable callbacks given to the variable requestor.
	   *
	   * This parameter is used to establish a separation between the access paths
	   * for different flat or hier variants.
	   *
	   * If no variant subscription is available, due to
	   * VariantSubScriptionType.NONE, empty variants are delivered. The
	   * VariantContextType parameter is not taken into account.
	   *
	   * @return inherits from variable requestor. Default is "".
	   */
	  public String getVariantContextName();

	  /**
	   * see getVariantContextName()
	   */
	  public void setVariantContextName(String variantContextName);

	  /**
	   * This method is used to get the type of variant context.<br>
	   * Possible context types are F (isQuery) and H (isInfo). See
	   * VAR_CONTEXT_TYPE_F and VAR_CONTEXT_TYPE_H.<br>
	   * This parameter is used to establish a separation between the access paths
	   * for different flat or hier variants.<br>
	   * If no variant subscription is available, due to
	   * VariantSubScriptionType.NONE, empty variants are delivered. The
	   * VariantContextType parameter is not taken into account.
	   *
	   * @return inherits from variable requestor. Default is VAR_CONTEXT_TYPE_F.
	   */
	  public VariantContextType getVariantContextType();

	  /**
	   * see getVariantContextType()
	   */
	  public void setVariantContextType(VariantContextType variantContextType);

	  /**
	   * Tells whether this container's variables use a variant catalog of their own instead of the
	   * parent container's, as described at the setter. VariableContainerServiceDescription stores
	   * it in a plain boolean, so it is false until set.
	   */
	  public boolean supportsSpecificVariantCatalog();

	  /**
	   * If this parameter is set to true, the variables of this container will have
	   * a specific variant solution They do not have the same variants as for
	   * example the variables of the parent container
	   *
	   * @param useSpecificVariantCatalog
	   */
	  public void setSupportsSpecificVariantCatalog(boolean useSpecificVariantCatalog);

}
