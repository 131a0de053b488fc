/*
 * Description contract for provider selector services that adds a Properties bag to the
 * variable-aware service description. It also adds paired setter and getter slots for a consumer
 * view DOM reader, RRI result properties and OBN receiver parameters. String constants are
 * declared next to them.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector;

import com.sap.ip.bi.base.application.rri.IResultProperties;
import com.sap.ip.bi.base.application.service.ISystemServiceWithVariablesDescription;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderOBNReceiverParameters;

import java.util.Properties;

public abstract interface IProviderSelectorServiceDescriptionGeneric<T extends IProviderSelector>
  extends ISystemServiceWithVariablesDescription<T>
{
  public static final String SCHEMA = "SCHEMA";
  public static final String INFO_PROVIDER = "INFO_PROVIDER";
  public static final String QUERY = "QUERY";
  /**
   * The constant's name and its value differ: the stored string is HANDLE, so any code that
   * matches raw strings must use that value.
   */
  public static final String RUNTIME_HANDLE = "HANDLE";
  public static final String DATA_AREA = "DATA_AREA";
  
  public abstract Properties getProperties();
  
  public abstract void setConsumerViewReader(IDomReader paramIDomReader);
  
  public abstract IDomReader getConsumerViewReader();
  
  public abstract void setRRIResult(IResultProperties paramIResultProperties);
  
  public abstract IResultProperties getRRIResult();
  
  public abstract IProviderOBNReceiverParameters getOBNReceiverParameters();
  
  public abstract void setOBNReceiverParameters(IProviderOBNReceiverParameters paramIProviderOBNReceiverParameters);
}
