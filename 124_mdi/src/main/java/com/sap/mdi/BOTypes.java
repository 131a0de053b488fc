/*
 * Collects the business object types of one object factory and looks them up by position or by
 * name.
 */
package com.sap.mdi;

import java.util.Locale;

/**
 * Collection of business object types of one object factory.
 */
public final class BOTypes extends BOCollection {

  /**
   * Root ObjectFactory descriptor.
   */
  ObjectFactory bof;

  BOTypes(ObjectFactory bof) {
    super();
    this.bof = bof;
  }

  public BOType getBOType(int index) {
    return (BOType)(getItem(index));
  }

  public BOType getBOType(String name) {
    // The name is upper-cased in English to match the names types store, so "order" and "ORDER"
    // find the same type; a null name throws.
    return (BOType)(getItem(name.toUpperCase(Locale.ENGLISH)));
  }
}
