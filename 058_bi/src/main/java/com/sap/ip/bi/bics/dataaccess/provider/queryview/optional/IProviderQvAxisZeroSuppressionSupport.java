/*
 * Optional axis capability to read zero suppression and to switch it on or off.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

public abstract interface IProviderQvAxisZeroSuppressionSupport
{
  public abstract boolean hasZeroSuppression();
  
  public abstract void setZeroSuppression(boolean zeroSuppression);
}
