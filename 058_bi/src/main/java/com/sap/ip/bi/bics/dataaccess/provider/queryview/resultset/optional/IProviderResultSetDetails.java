/*
 * Declares optional result set details: an authorization description written to a stream the
 * caller supplies, and two up-to-dateness dates.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional;

import java.io.OutputStream;
import java.util.Date;

public abstract interface IProviderResultSetDetails
{
  public abstract void getAuthorizationDescription(OutputStream outputStream);
  
  public abstract Date getDataUpToDateness();
  
  public abstract Date getMaximumDataUpToDateness();
}
