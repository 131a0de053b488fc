/*
 * Query-view sorting that extends selector sorting with a data cell to sort by; set stores the
 * data cell and getDataCell reads it back.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;

public abstract interface IProviderQvSorting
  extends IProviderSorting
{
  public abstract void set(IProviderQvDataCell dataCell);
  
  public abstract IProviderQvDataCell getDataCell();
}
