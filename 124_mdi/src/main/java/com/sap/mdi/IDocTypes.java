package com.sap.mdi;

import java.util.Locale;

/**
 * An object collection to keep references for IDoc types descriptions.
 */
public final class IDocTypes extends BOCollection {
  /**
   * Parent IDoc message type.
   */
  IDocMessageType parent;
  
  /**
   * Standard constructor.
   */
  IDocTypes() {
    super();
  }
  
  /**
   * Returns IDoc type by index (zero-based).
   *
   * @param index zero-based index
   * @return IDoc type descriptor
   */
  public IDocType getIDocType(int index) {
    // The cast fails with ClassCastException if the entry is not an IDocType.
    return (IDocType)(getItem(index));
  }
  
  /**
   * Returns IDoc type descriptor by name.
   *
   * @param name IDoc type name
   * @return IDoc type descriptor
   */
  public IDocType getIDocType(String name) {
    // Name lookup ignores case; a null name throws NullPointerException.
    return (IDocType)(getItem(name.toUpperCase(Locale.ENGLISH)));
  }
}
