/*
 * Represents an axis without tuples. Counts are 0, getTuple, getTupleLine and
 * getTuplesIterator(int) return null, and every tuple-changing or block-building method inherited
 * from RsAxisGeneric is overridden to do nothing. Shifting, locking, cleaning and slot insertion
 * therefore have no effect on this axis.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;

import java.util.Iterator;

public class RsAxisEmpty extends RsAxisGeneric
{
  public RsAxisEmpty(ResultSet resultSet, QvAxis axis)
  {
    super(resultSet, axis);
  }

  
  /**
   * There are no tuples to reorder, so the shift table is ignored.
   */
  protected void performShift(int[] shiftTable)
  {
  }

  public int getTuplesCount() {
    return 0;
  }

  public RsAxisTuple getTuple(int tupleIndex)
  {
    return null;
  }

  public IRsMatrixAxis getTupleLine()
  {
    return null;
  }

  public int getDataCount()
  {
    return 0;
  }


  /**
   * Callers must check for null instead of iterating, whatever the section.
   */
  public Iterator<RsAxisTupleBase> getTuplesIterator(int section)
  {
    return null;
  }

  protected void clean()
  {
  }

  protected void setLocked(boolean locked)
  {
  }

  public void resetValueCheck()
  {
  }

  protected void insertSlots(int startIndex, int slotCount)
  {
  }

  protected void setTuple(int index, RsAxisTuple tuple)
  {
  }

  protected void removeTuplesInternal(int startIndex, int endIndex) {
  }

  /**
   * None of the block-creation variants builds anything, so no axis block or artificial tuple
   * exists for this axis.
   */
  protected void createAxisBlock() {
  }

  protected void createAxisBlockArtificialTuple() {
  }

  protected void createAxisBlockEmpty() {
  }

}
