/*
 * Declares one unit: a name, a display text and an int power.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional;

public abstract interface IProviderRsUnitElement
{
  public abstract String getName();
  
  public abstract String getText();
  
  public abstract int getPower();
}
