/*
 * Base for selector service descriptions: a mutable holder that stores the values a caller sets
 * and returns them through matching getters. Each setter replaces one private field without
 * checks, so null is accepted, and each getter returns null until its value is set. The service
 * type given to the constructor goes to BaseSystemServiceDescription unchanged.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.impl;

import com.sap.ip.bi.base.application.rri.IResultProperties;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelector;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelectorServiceDescriptionGeneric;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderOBNReceiverParameters;

public abstract class ProviderSelectorServiceDescriptionGeneric<T extends IProviderSelector>
  extends BaseSystemServiceDescription<T>
  implements IProviderSelectorServiceDescriptionGeneric<T>
{
  private IVariableContainerBase variableContainer;
  private IDomReader domReader;
  private IResultProperties rriResultProperties;
  private IProviderOBNReceiverParameters obnParameters;
  
  /**
   * Takes a raw ServiceType. ProviderSelectorServiceDescription, for example, passes
   * IProviderSelector.SERVICE_TYPE_SELECTOR.
   */
  protected ProviderSelectorServiceDescriptionGeneric(ServiceType serviceType)
  {
    super(serviceType);
  }
  
  public IVariableContainerBase getVariableContainer()
  {
    return variableContainer;
  }
  
  public void setVariableContainer(IVariableContainerBase variableContainer)
  {
    this.variableContainer = variableContainer;
  }
  
  public void setConsumerViewReader(IDomReader iDomReader)
  {
    domReader = iDomReader;
  }
  
  public IDomReader getConsumerViewReader()
  {
    return domReader;
  }
    
  public void setRRIResult(IResultProperties properties)
  {
    rriResultProperties = properties;
  }
  
  public IResultProperties getRRIResult()
  {
    return rriResultProperties;
  }  
  
  public IProviderOBNReceiverParameters getOBNReceiverParameters()
  {
	return obnParameters;
  }
  
  public void setOBNReceiverParameters(IProviderOBNReceiverParameters parameters)
  {
	obnParameters = parameters;
  }

  /**
   * Clears only the consumer view reader, so getConsumerViewReader returns null afterwards. The
   * variable container, RRI result and OBN parameters stay set, so read the reader before this
   * runs.
   */
  protected void afterSetup()
  {
    domReader = null;
  }
}
