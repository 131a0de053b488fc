/*
 * Extends ProviderCursor with one IRsAxisMx reference that setAxis writes and getAxis reads back;
 * createTupleProvider throws UnsupportedOperationException.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisTupleMx;

public class ProviderRsAxisMx extends ProviderCursor
  implements IProviderRsAxisMx
{
  /**
   * Null until setAxis runs; each later call replaces it without any null check.
   */
  private IRsAxisMx m_axis;

  public void setAxis(IRsAxisMx axis)
  {
    this.m_axis = axis;
  }

  public IRsAxisMx getAxis()
  {
    return this.m_axis;
  }

  public IProviderRsAxisTupleMx createTupleProvider()
  {
    throw new UnsupportedOperationException();
  }
}
