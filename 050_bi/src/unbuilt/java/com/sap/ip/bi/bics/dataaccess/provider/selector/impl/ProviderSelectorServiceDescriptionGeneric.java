/*
 * Base class for provider selector descriptions that passes the session and service type up to
 * BaseSystemServiceDescription. It keeps four pieces of optional state: a variable container, a
 * consumer view DOM reader, RRI result properties and OBN receiver parameters. Each sits in a
 * plain field with a getter and setter and starts as null. A later set replaces the stored
 * reference without merging or checking it.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.impl;

import com.sap.ip.bi.base.application.rri.IResultProperties;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelector;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelectorServiceDescriptionGeneric;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderOBNReceiverParameters;

public abstract class ProviderSelectorServiceDescriptionGeneric<T extends IProviderSelector> extends BaseSystemServiceDescription<T>
  implements IProviderSelectorServiceDescriptionGeneric<T>
{
  /**
   * Returned by getVariableContainer; null until setVariableContainer is called.
   */
  private IVariableContainerBase variableContainer;
  private IDomReader domReader;
  private IResultProperties rriResultProperties;
  private IProviderOBNReceiverParameters obnReceiverParameters;
  
  /**
   * Protected, so only subclasses choose the service type, as ProviderSelectorServiceDescription
   * does with SERVICE_TYPE_SELECTOR; the raw ServiceType parameter is not checked against T.
   */
  protected ProviderSelectorServiceDescriptionGeneric(ISessionAnchor session, ServiceType serviceType)
  {
    super(session, serviceType);
  }
  
  public IVariableContainerBase getVariableContainer()
  {
    return variableContainer;
  }
  
  public void setVariableContainer(IVariableContainerBase variableContainer)
  {
    this.variableContainer = variableContainer;
  }
  
  public void setConsumerViewReader(IDomReader domReader)
  {
    this.domReader = domReader;
  }
  
  public IDomReader getConsumerViewReader()
  {
    return domReader;
  }
  
  /**
   * getRRIResult returns whatever was last passed here, null included.
   */
  public void setRRIResult(IResultProperties rriProperties)
  {
    rriResultProperties = rriProperties;
  }
  
  public IResultProperties getRRIResult()
  {
    return rriResultProperties;
  }
  
  public IProviderOBNReceiverParameters getOBNReceiverParameters()
  {
    return obnReceiverParameters;
  }
  
  public void setOBNReceiverParameters(IProviderOBNReceiverParameters obnReceiverParameters)
  {
    this.obnReceiverParameters = obnReceiverParameters;
  }
}
