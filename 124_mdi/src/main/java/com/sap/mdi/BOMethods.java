package com.sap.mdi;

import java.util.Locale;

/**
 * An object collection to keep cross-reference data for some BO methods.
 */
public final class BOMethods extends BOCollection {
  /**
   * Parent BO type descriptor.
   */
  BOType parent;
  
  /**
   * Standard constructor.
   */
  BOMethods() {
    super();
  }
  
  /**
   * Returns cross-reference data about some method by index (zero-based).
   *
   * @param index zero-based index
   * @return cross-reference data about some method by index
   */
  public BOMethod getBOMethod(int index) {
    // The cast throws ClassCastException if the entry at this index is not a BOMethod.
    return (BOMethod)(getItem(index));
  }
  
  /**
   * Returns cross-reference data about some method by key name.
   *
   * @param name method name
   * @return cross-reference data about some method by key name
   */
  public BOMethod getBOMethod(String name) {
    // Lookup ignores case; a null name throws NullPointerException before the collection is
    // searched.
    return (BOMethod)(getItem(name.toUpperCase(Locale.ENGLISH)));
  }
}
