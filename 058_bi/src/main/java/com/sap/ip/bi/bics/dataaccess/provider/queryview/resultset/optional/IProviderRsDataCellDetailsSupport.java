/*
 * Declares optional number format details of a data cell: a presence flag, numerical precision,
 * default decimal places and a default scaling factor.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional;

public abstract interface IProviderRsDataCellDetailsSupport
{
  public abstract boolean hasDataCellDetails();
  
  public abstract int getNumericalPrecision();
  
  public abstract int getDefaultDecimalPlaces();
  
  public abstract int getDefaultScalingFactor();
}
