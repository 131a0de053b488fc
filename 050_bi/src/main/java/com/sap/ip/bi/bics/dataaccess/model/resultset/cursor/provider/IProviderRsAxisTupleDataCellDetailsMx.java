/*
 * Declares five no-argument queries on data cell details: a formatted String, an IRsCurrencyUnit,
 * an int scaling factor, a ValueType and a boolean. The abstract modifiers are implicit in Java
 * and change nothing.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;

public abstract interface IProviderRsAxisTupleDataCellDetailsMx
{
  public abstract String getFormattedUniformCurrencyUnitScalingInternal();

  public abstract IRsCurrencyUnit getUniformCurrencyUnitInternal();

  public abstract int getUniformScalingFactorInternal();

  public abstract ValueType getUniformValueTypeInternal();

  public abstract boolean hasUniformCurrencyUnitInternal();
}
