package com.sap.mdi;

import java.util.Locale;

/**
 * An object collection to keep references for RFM functions exceptions descriptions.
 */
public final class RfmExceptions extends BOCollection {
  /**
   * Parent RFM descriptor.
   */
  Rfm parent;
  
  /**
   * Standard constructor.
   */
  RfmExceptions() {
    super();
  }
  
  /**
   * Returns RFM function exception by index (zero-based).
   *
   * @param index zero-based index
   * @return RFM function exception
   */
  public RfmException getRfmException(int index) {
    // The cast fails with ClassCastException if the entry is not an RfmException.
    return (RfmException)(getItem(index));
  }
  
  /**
   * Returns RFM function exception by key name.
   *
   * @param name RFM function exception name
   * @return RFM function exception
   */
  public RfmException getRfmException(String name) {
    // Name lookup ignores case; a null name throws NullPointerException.
    return (RfmException)(getItem(name.toUpperCase(Locale.ENGLISH)));
  }
}
