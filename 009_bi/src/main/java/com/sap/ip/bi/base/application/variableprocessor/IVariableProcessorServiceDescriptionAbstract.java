/*
 * Getter and setter pairs that a processor description carries: the container, the provider
 * processor, the variant context name and type, and the requestor. It has no type parameter, so
 * the generic description interfaces mix it in.
 */
package com.sap.ip.bi.base.application.variableprocessor;

import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;

public interface IVariableProcessorServiceDescriptionAbstract
{
  IVariableContainerBase getVariableContainer();

  void setVariableContainer(IVariableContainerBase variableContainer);

  IVariableProcessor getProviderVariableProcessor();

  void setProviderVariableProcessor(IVariableProcessor providerVariableProcessor);

  String getVariantContextName();

  void setVariantContextName(String variantContextName);

  VariantContextType getVariantContextType();

  void setVariantContextType(VariantContextType variantContextType);

  IVariableRequestor getVariableRequestor();

  public void setVariableRequestor(IVariableRequestor variableRequestor);

}
