package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset;

import java.util.List;

public abstract interface IProviderRsAxis
{
  /**
   * Tuples of one axis, as handed out by getAxis.
   */
  public abstract List<IProviderRsAxisTuple> getTuples();
}
