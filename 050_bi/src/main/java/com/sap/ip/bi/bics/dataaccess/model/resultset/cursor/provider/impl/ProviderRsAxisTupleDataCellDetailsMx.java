/*
 * Implements the data cell details interface with five methods whose bodies each throw
 * UnsupportedOperationException, so a call to any of them ends in that runtime exception instead
 * of a value. The class has no fields, and instances carry no state.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisTupleDataCellDetailsMx;

public class ProviderRsAxisTupleDataCellDetailsMx
  implements IProviderRsAxisTupleDataCellDetailsMx
{
  public String getFormattedUniformCurrencyUnitScalingInternal()
  {
    // Thrown before anything else runs, so even the int and boolean getters below never return a
    // default such as zero or false.
    throw new UnsupportedOperationException();
  }

  public IRsCurrencyUnit getUniformCurrencyUnitInternal()
  {
    throw new UnsupportedOperationException();
  }

  public int getUniformScalingFactorInternal()
  {
    throw new UnsupportedOperationException();
  }

  public ValueType getUniformValueTypeInternal()
  {
    throw new UnsupportedOperationException();
  }

  public boolean hasUniformCurrencyUnitInternal()
  {
    throw new UnsupportedOperationException();
  }
}
