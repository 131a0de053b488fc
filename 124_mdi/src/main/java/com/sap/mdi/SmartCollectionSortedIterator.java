/*
 * Takes a snapshot at construction: each key and its object go into a TreeMap, and iteration
 * returns the objects in the natural order of the keys; later changes to the collection are not
 * seen.
 */
package com.sap.mdi;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.TreeMap;

/**
 * Iterates over the objects of a collection in the order of their keys.
 */
final class SmartCollectionSortedIterator implements Iterator {

  private final Iterator sorted;

  SmartCollectionSortedIterator(SmartCollection collection) {
    TreeMap map = new TreeMap();
    for (int i = 0; i < collection.getSize(); i++)
      map.put(collection.keys.get(i), collection.getItem(i));
    sorted = map.values().iterator();
  }

  public boolean hasNext() {
    return sorted.hasNext();
  }

  public Object next() {
    if (!hasNext())
      throw new NoSuchElementException();
    return sorted.next();
  }
}
