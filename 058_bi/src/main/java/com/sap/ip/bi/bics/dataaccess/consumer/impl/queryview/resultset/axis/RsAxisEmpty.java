/*
 * Represents an axis with no tuples. It registers the result set and query-view axis through
 * setupRsAxisGeneric, reports zero tuple and data counts, and turns every tuple mutation or
 * block-creation hook into a no-op.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvAxisInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBaseInt;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;

import java.util.Iterator;

public class RsAxisEmpty
  extends RsAxisGeneric
{
  public RsAxisEmpty(IResultSetBaseInt resultSet, IQvAxisInternal qvAxis)
  {
    setupRsAxisGeneric(resultSet, qvAxis);
  }
  
  public int getTuplesCount() { return 0; }
  
  /**
   * Returns null for any index, including negative ones, instead of throwing.
   */
  public RsAxisTuple getTuple(int index)
  {
    return null;
  }
  
  /**
   * Returns null rather than an empty iterator, whatever the offset.
   */
  public Iterator<RsAxisTupleBase> getTuplesIterator(int offset)
  {
    return null;
  }
  
  protected void clean() {}
  
  protected void setLocked(boolean locked) {}
  
  protected void insertSlots(int position, int count) {}
  
  protected void setTuple(int position, RsAxisTuple toInsert) {}
  
  protected void removeTuplesInternal(int firstPosition, int lastPosition) {}
  
  protected void createAxisBlock() {}
  
  protected void createAxisBlockArtificialTuple() {}
  
  protected void createAxisBlockEmpty() {}
  
  protected void performShift(int[] shift) {}
  
  public int getDataCount() { return 0; }
  
  public void resetValueCheck() {}
}
