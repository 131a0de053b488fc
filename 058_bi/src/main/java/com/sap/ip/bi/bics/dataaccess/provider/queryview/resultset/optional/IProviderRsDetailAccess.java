/*
 * Declares a request for detail data by axis: a list of characteristic contexts for each axis and
 * a sorting flag that is read and set per axis.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;

import java.util.List;

public abstract interface IProviderRsDetailAccess
{
  public abstract List<IProviderRsDetailAccessCharacteristicContext> getAxisDetails(Axis axis);
  
  public abstract boolean applySorting(Axis axis);
  
  public abstract void setApplySorting(Axis axis, boolean applySorting);
}
