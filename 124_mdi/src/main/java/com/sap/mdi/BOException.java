/*
 * Holds one name, stored upper-cased with the English locale; a null name throws at construction.
 */
package com.sap.mdi;

/**
 * A named metadata object: BOException.
 */
public final class BOException {

  String name;

  BOException(String name) {
    this.name = name.toUpperCase(java.util.Locale.ENGLISH);
  }

  public String getName() {
    return name;
  }
}
