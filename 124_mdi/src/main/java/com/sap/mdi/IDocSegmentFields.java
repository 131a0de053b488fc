package com.sap.mdi;

import java.util.Locale;

/**
 * An object collection to keep references for IDoc segment fields descriptions.
 */
public final class IDocSegmentFields extends BOCollection {
  /**
   * Parent IDoc segment.
   */
  IDocSegment parent;
  
  /**
   * Standard constructor.
   */
  IDocSegmentFields() {
    super();
  }
  
  /**
   * Returns IDoc segment field by index (zero-based).
   *
   * @param index zero-based index
   * @return IDoc segment field descriptor
   */
  public IDocSegmentField getIDocSegmentField(int index) {
    // The cast fails with ClassCastException if the entry is not an IDocSegmentField.
    return (IDocSegmentField)(getItem(index));
  }
  
  /**
   * Returns IDoc segment field descriptor by name.
   *
   * @param name IDoc segment field name
   * @return IDoc segment field descriptor
   */
  public IDocSegmentField getIDocSegmentField(String name) {
    // Name lookup ignores case; a null name throws NullPointerException.
    return (IDocSegmentField)(getItem(name.toUpperCase(Locale.ENGLISH)));
  }
}
