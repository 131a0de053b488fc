package com.sap.mdi;

import java.util.Locale;

/**
 * An object collection to keep references for IDoc type extensions descriptions.
 */
public final class IDocTypeExtensions extends BOCollection {
  /**
   * Parent IDoc type.
   */
  IDocType parent;
  
  /**
   * Standard constructor.
   */
  IDocTypeExtensions() {
    super();
  }
  
  /**
   * Returns IDoc type extension by index (zero-based).
   *
   * @param index zero-based index
   * @return IDoc type extension descriptor
   */
  public IDocTypeExtension getIDocTypeExtension(int index) {
    // The cast fails with ClassCastException if the entry is not an IDocTypeExtension.
    return (IDocTypeExtension)(getItem(index));
  }
  
  /**
   * Returns IDoc type extension descriptor by name.
   *
   * @param name IDoc type extension name
   * @return IDoc type extension descriptor
   */
  public IDocTypeExtension getIDocTypeExtension(String name) {
    // Name lookup ignores case; a null name throws NullPointerException before lookup.
    return (IDocTypeExtension)(getItem(name.toUpperCase(Locale.ENGLISH)));
  }
}
