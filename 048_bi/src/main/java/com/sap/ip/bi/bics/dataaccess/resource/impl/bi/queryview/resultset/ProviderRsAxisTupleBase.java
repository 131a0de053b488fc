/*
 * Common base for axis tuples that adds access to the owning result set on top of the tuple and
 * destruction contracts.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;

public abstract class ProviderRsAxisTupleBase implements IProviderRsAxisTuple, IDestructible
{
  public abstract ProviderResultSet getResultSet();
}
