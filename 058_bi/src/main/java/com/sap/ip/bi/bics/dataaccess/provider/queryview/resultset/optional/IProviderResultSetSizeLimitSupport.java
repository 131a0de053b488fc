/*
 * Declares an optional size limit as a get and set pair, plus a size measured for a given result
 * set.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;

public abstract interface IProviderResultSetSizeLimitSupport
{
  public abstract int getResultSetSizeLimit();
  
  public abstract void setResultSetSizeLimit(int limit);
  
  public abstract int getResultSetSize(IProviderResultSet resultSet);
}
