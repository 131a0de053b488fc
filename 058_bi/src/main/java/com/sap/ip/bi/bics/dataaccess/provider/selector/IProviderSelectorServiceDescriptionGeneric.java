/*
 * Description contract shared by selector services, typed by the selector it describes. It adds
 * string keys for context entries to the variable handling inherited from
 * ISystemServiceWithVariablesDescription. It also adds paired setters and getters for a consumer
 * view reader, an RRI result and OBN receiver parameters.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector;

import com.sap.ip.bi.base.application.rri.IResultProperties;
import com.sap.ip.bi.base.application.service.ISystemServiceWithVariablesDescription;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderOBNReceiverParameters;

public abstract interface IProviderSelectorServiceDescriptionGeneric<T extends IProviderSelector>
    extends ISystemServiceWithVariablesDescription<T>
{
  public static final String SCHEMA = "SCHEMA";
  public static final String INFO_PROVIDER = "INFO_PROVIDER";
  public static final String QUERY = "QUERY";
  /**
   * Constant names and values differ here: RUNTIME_HANDLE holds HANDLE and QUERY_SPECIFICATION
   * holds QUERY_SPEC, so match on the value when reading stored keys.
   */
  public static final String RUNTIME_HANDLE = "HANDLE";
  public static final String DATA_AREA = "DATA_AREA";
  public static final String QUERY_SPECIFICATION = "QUERY_SPEC";
    
  
  public abstract void setConsumerViewReader(IDomReader IDomReader);
  
  public abstract IDomReader getConsumerViewReader();  

  public abstract void setRRIResult(IResultProperties resultProperties);
  
  public abstract IResultProperties getRRIResult();

  public abstract IProviderOBNReceiverParameters getOBNReceiverParameters();

  public abstract void setOBNReceiverParameters(IProviderOBNReceiverParameters BNReceiverParameters);
}
