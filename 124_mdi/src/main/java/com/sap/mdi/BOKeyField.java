/*
 * Holds one key field name, upper-cased with the English locale when built; the name must not be
 * null.
 */
package com.sap.mdi;

/**
 * A named metadata object: BOKeyField.
 */
public final class BOKeyField {

  String name;

  BOKeyField(String name) {
    this.name = name.toUpperCase(java.util.Locale.ENGLISH);
  }

  public String getName() {
    return name;
  }
}
