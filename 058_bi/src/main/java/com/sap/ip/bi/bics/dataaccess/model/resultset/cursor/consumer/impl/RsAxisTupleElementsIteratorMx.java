/*
 * Walks the elements of one tuple from a start index up to the tuple size taken at construction,
 * fetching each through getElement; removal is not supported.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleElementMx;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class RsAxisTupleElementsIteratorMx implements Iterator<IRsAxisTupleElementMx> {

  private int m_index;
  private final int m_size;
  private final RsAxisTupleMx m_tuple;

  RsAxisTupleElementsIteratorMx(RsAxisTupleMx tuple, int start) {
    // The size is captured once, so elements added later are not visited, and a start at or past
    // the size gives an empty iterator.
    m_size = tuple.size();
    m_tuple = tuple;
    m_index = start;
  }

  @Override
  public boolean hasNext() {
    return m_index < m_size;
  }

  @Override
  public IRsAxisTupleElementMx next() {
    if (m_index >= m_size) {
      throw new NoSuchElementException();
    }

    // Returns the element at the current index, then advances the index.
    return m_tuple.getElement(m_index++);
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }

}
