/*
 * Declares iterating over axis tuples between a first and a last position, and counting the
 * tuples.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;

import java.util.Iterator;

public abstract interface IProviderRsIteratorForTuplesSupport
{
  public abstract Iterator<IProviderRsAxisTuple> getTupleRangeIterator(int first, int last);
  
  public abstract int countTuples();
}
