package com.sap.mdi;

import java.util.Locale;

/**
 * An object collection to keep references for IDoc segments descriptions.
 */
public final class IDocSegments extends BOCollection {
  /**
   * Parent IDoc type.
   */
  IDocTypeBase parent;
  
  /**
   * Standard constructor.
   */
  IDocSegments() {
    super();
  }
  
  /**
   * Returns IDoc segment by index (zero-based).
   *
   * @param index zero-based index
   * @return IDoc segment descriptor
   */
  public IDocSegment getIDocSegment(int index) {
    // The cast fails with ClassCastException if the entry is not an IDocSegment.
    return (IDocSegment)(getItem(index));
  }
  
  /**
   * Returns IDoc segment descriptor by name.
   *
   * @param name IDoc segment name
   * @return IDoc segment descriptor
   */
  public IDocSegment getIDocSegment(String name) {
    // Name lookup ignores case; a null name throws NullPointerException.
    return (IDocSegment)(getItem(name.toUpperCase(Locale.ENGLISH)));
  }
}
