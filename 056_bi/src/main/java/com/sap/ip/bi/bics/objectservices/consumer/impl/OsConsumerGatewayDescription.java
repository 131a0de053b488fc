/*
 * Holds the options for creating the consumer gateway, namely a lazy-systems-initialization flag,
 * and binds itself to the gateway's service type.
 */
package com.sap.ip.bi.bics.objectservices.consumer.impl;

import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerGateway;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerGatewayDescription;

public class OsConsumerGatewayDescription extends BaseServiceDescription<IOsConsumerGateway> implements
    IOsConsumerGatewayDescription
{
  /**
   * Defaults to false until the setter is called.
   */
  private boolean m_hasLazySystemsInitialization;

  public OsConsumerGatewayDescription()
  {
    // Ties this description to IOsConsumerGateway.SERVICE_TYPE.
    super(IOsConsumerGateway.SERVICE_TYPE);
  }

  public boolean hasLazySystemsInitialization()
  {
    return m_hasLazySystemsInitialization;
  }

  public void setHasLazySystemsInitialization(boolean hasLazySystemInitialization)
  {
    this.m_hasLazySystemsInitialization = hasLazySystemInitialization;
  }
}
