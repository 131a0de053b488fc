/*
 * Declares optional access to the structured currency and unit data of a data cell.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional;

public abstract interface IProviderRsDataCellCurrencyUnitSupport
{
  public abstract IProviderRsCurrencyUnit getCurrencyUnit();
}
