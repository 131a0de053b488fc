package com.sap.mdi;

import java.util.Locale;

/**
 * An object collection to keep cross-reference data for some BO exceptions.
 */
public final class BOExceptions extends BOCollection {
  /**
   * Parent method descriptor.
   */
  BOMethod parent;
  
  /**
   * Standard constructor.
   */
  BOExceptions() {
    super();
  }
  
  /**
   * Returns cross-reference data about some exception by index (zero-based).
   *
   * @param index zero-based index
   * @return cross-reference data about some exception by index
   */
  public BOException getBOException(int index) {
    // The cast throws ClassCastException if the entry at this index is not a BOException.
    return (BOException)(getItem(index));
  }
  
  /**
   * Returns cross-reference data about some exception by key name.
   *
   * @param name exception name
   * @return cross-reference data about some exception by key name
   */
  public BOException getBOException(String name) {
    // Upper-casing here and again in getItem gives the same key, so this matches getItem(name).
    return (BOException)(getItem(name.toUpperCase(Locale.ENGLISH)));
  }
}
