/*
 * Walks a SmartCollection by index from 0 upward. hasNext reads the size on every call, so objects
 * added during iteration are still returned.
 */
package com.sap.mdi;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the objects of a collection in order of addition.
 */
final class SmartCollectionSequentialIterator implements Iterator {

  private final SmartCollection collection;
  private int next = 0;

  SmartCollectionSequentialIterator(SmartCollection collection) {
    this.collection = collection;
  }

  public boolean hasNext() {
    return next < collection.getSize();
  }

  public Object next() {
    if (!hasNext())
      throw new NoSuchElementException();
    return collection.getItem(next++);
  }
}
