/*
 * Service description for a container service of type S, holding the variant context name and type
 * and whether a specific variant catalog is supported, each as a getter and setter pair.
 */
package com.sap.ip.bi.base.application.variableprocessor;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;

public interface IVariableContainerServiceDescriptionGeneric<S extends IService>
    extends IServiceDescription<S>
{

  String getVariantContextName();

  void setVariantContextName(String variantContextName);

  VariantContextType getVariantContextType();

  void setVariantContextType(VariantContextType variantContextType);

  boolean supportsSpecificVariantCatalog();

  void setSupportsSpecificVariantCatalog(boolean pSupportsSpecificVariantCatalog);

}
