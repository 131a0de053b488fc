/*
 * Optional axis capability that reports aggregation support and gets or sets the axis result
 * alignment.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;

public abstract interface IProviderQvAxisAggregationSupport
{
  public abstract boolean supportsAggregation();
  
  public abstract Alignment getResultAlignment();
  
  public abstract void setResultAlignment(Alignment alignment);
}
