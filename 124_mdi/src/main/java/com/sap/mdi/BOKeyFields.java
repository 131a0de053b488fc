package com.sap.mdi;

import java.util.Iterator;
import java.util.Locale;

/**
 * An object collection to keep cross-reference data for some BO key fields.
 */
public final class BOKeyFields extends BOCollection {
  /**
   * Parent BO type descriptor.
   */
  BOType parent;
  
  /**
   * Standard constructor.
   */
  BOKeyFields() {
    super();
  }
  
  /**
   * Returns cross-reference data about some key field by index (zero-based).
   *
   * @param index zero-based index
   * @return cross-reference data about some key field by index
   */
  public BOKeyField getBOKeyField(int index) {
    return (BOKeyField)(getItem(index));
  }
  
  /**
   * Returns cross-reference data about some key field by key name.
   *
   * @param name key field name
   * @return cross-reference data about some key field by key name
   */
  public BOKeyField getBOKeyField(String name) {
    // Lookup ignores case; a null name throws NullPointerException.
    return (BOKeyField)(getItem(name.toUpperCase(Locale.ENGLISH)));
  }
  
  /**
   * Returns iterator over key fields collection.
   * The objects are returned in a sequential order.
   *
   * @return iterator over key fields collection
   */
  @Override
  public Iterator getIterator() {
    // Overrides the base class's sorted iterator. Key fields therefore come out in the order they
    // were added, even through a BOCollection reference.
    return getSequentialIterator();
  }
}
