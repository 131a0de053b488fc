/*
 * Walks the tuples of one axis from a start index up to the tuple count taken at construction,
 * fetching each through getTuple; removal is not supported.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleMx;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class RsAxisTupleIteratorMx implements Iterator<IRsAxisTupleMx> {

  private int m_index;
  private final int m_size;
  private final RsAxisMx m_axis;

  RsAxisTupleIteratorMx(RsAxisMx axis, int start) {
    // The count is captured once, and a start at or past it gives an empty iterator.
    m_size = axis.getTuplesCount();
    m_axis = axis;
    m_index = start;
  }

  @Override
  public boolean hasNext() {
    return m_index < m_size;
  }

  @Override
  public IRsAxisTupleMx next() {
    if (m_index >= m_size) {
      throw new NoSuchElementException();
    }
    // Returns the tuple at the current index, then advances the index.
    return m_axis.getTuple(m_index++);
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }

}
