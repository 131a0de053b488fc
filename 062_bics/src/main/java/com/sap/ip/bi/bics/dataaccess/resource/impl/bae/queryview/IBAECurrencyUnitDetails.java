/*
 * Contract for objects that report whether they carry a fixed or attribute currency, hold settable
 * currency/unit information, and expose a common unit string and a name.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview;

import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.IProviderCurrencyUnitInfo;

public interface IBAECurrencyUnitDetails {

  public abstract boolean hasFixCurrency();

  public abstract boolean hasAttributeCurrency();

  public abstract void setCurrencyUnitInformation(IProviderCurrencyUnitInfo currencyUnit);

  public abstract IProviderCurrencyUnitInfo getCurrencyUnitInformation();

  public abstract String getCommonUnitString();

  public abstract String getName();
}
