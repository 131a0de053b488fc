/*
 * Extends the generic design-time info provider with a getter for the query-view specific
 * design-time info object.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDesignTimeInfo;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderDesignTimeInfoProvider;

public abstract interface IProviderQvDesignTimeInfoProvider
  extends IProviderDesignTimeInfoProvider
{
  public abstract IQvDesignTimeInfo getQvDesignTimeInfo();
}
