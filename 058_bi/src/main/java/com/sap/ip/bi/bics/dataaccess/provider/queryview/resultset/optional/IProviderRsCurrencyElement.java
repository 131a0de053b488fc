/*
 * A unit element that also says whether it shows before the number.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional;

public abstract interface IProviderRsCurrencyElement
  extends IProviderRsUnitElement
{
  public abstract boolean displayBeforeNumber();
}
