/*
 * Optional capability returning design-time information as the consumer-side IDesignTimeInfo type.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.IDesignTimeInfo;

public abstract interface IProviderDesignTimeInfoProvider
{
  public abstract IDesignTimeInfo getDesignTimeInfo();

}
