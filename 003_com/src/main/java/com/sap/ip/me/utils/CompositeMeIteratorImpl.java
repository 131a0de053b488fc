package com.sap.ip.me.utils;

import com.sap.ip.me.api.services.MeIterator;

/**
 * Composite iterator over array of iterators. This simply jumps to the next iterator when the
 * current one is exhausted.
 * 
 */
public class CompositeMeIteratorImpl implements MeIterator {
  private int index = 0;
  private final MeIterator[] itrs;

  public CompositeMeIteratorImpl(MeIterator[] itrs) {
    this.itrs = itrs;
  }

  @Override
  public boolean hasNext() {
    // Exhausted iterators are skipped permanently by advancing index. The recursion goes one level
    // deeper for each exhausted iterator.
    if (index >= itrs.length) {
      return false;
    }
    if (itrs[index].hasNext()) {
      return true;
    }
    index++;
    return hasNext();
  }

  @Override
  public Object next() {
    // Valid only after hasNext() returned true, because hasNext() moves index onto a non-exhausted
    // iterator.
    return itrs[index].next();
  }

  @Override
  public int elementCount() {
    int count = 0;
    for (int i = 0; i < itrs.length; i++) {
      count += itrs[i].elementCount();
    }
    return count;
  }

  @Override
  public void reset() {
    for (int i = 0; i < itrs.length; i++) {
      itrs[i].reset();
    }
  }
}
