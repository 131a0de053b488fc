package com.sap.mdi;

import java.util.Iterator;
import java.util.Locale;

/**
 * Base class for most of cross-reference collections.
 */
public abstract class BOCollection {
  /**
   * Internal object collection.
   */
  private SmartCollection internalCollection;
  
  /**
   * Standard constructor.
   */
  BOCollection() {
    internalCollection = new SmartCollection();
  }
  
  /**
   * Adds data object to internal object collection.
   *
   * @param obj data object
   * @param key object key
   */
  void add(Object obj, String key) {
    // Keys are stored upper-cased with Locale.ENGLISH so that lookups ignore case. The fixed
    // locale keeps the mapping independent of the default locale. A null key throws
    // NullPointerException here.
    internalCollection.add(obj, key.toUpperCase(Locale.ENGLISH));
  }
  
  /**
   * Returns true if object with specified name exists in the collection.
   *
   * @param name object name
   * @return true if object with specified key exists in collection
   */
  public boolean exists(String name) {
    // Upper-cased the same way as in add, so "matnr" finds an entry added under "MATNR".
    return internalCollection.exists(name.toUpperCase(Locale.ENGLISH));
  }
  
  /**
   * Returns data object by index (zero-based).
   *
   * @param index zero-based object index
   * @return data object
   */
  public Object getItem(int index) {
    return internalCollection.getItem(index);
  }
  
  /**
   * Returns data object by key name.
   *
   * @param name object name
   * @return data object
   */
  public Object getItem(String name) {
    // Name lookups go through the same upper-casing as add and exists.
    return internalCollection.getItem(name.toUpperCase(Locale.ENGLISH));
  }
  
  /**
   * Returns iterator over object collection.
   * The objects are returned in a sorted order.
   *
   * @return iterator over object collection
   */
  public Iterator getIterator() {
    // Sorted order here; getSequentialIterator keeps the order of addition.
    return new SmartCollectionSortedIterator(internalCollection);
  }
  
  /**
   * Returns sequential iterator over object collection.
   * The objects are returned in a order of addition to collection.
   *
   * @return iterator over object collection
   */
  public Iterator getSequentialIterator() {
    return new SmartCollectionSequentialIterator(internalCollection);
  }
  
  /**
   * Returns size of object collection.
   *
   * @return size of object collection
   */
  public int getSize() {
    return internalCollection.getSize();
  }
}
