/*
 * Holds one field name, upper-cased with the English locale at construction; the name must not be
 * null.
 */
package com.sap.mdi;

/**
 * A named metadata object: Field.
 */
public final class Field {

  String name;

  Field(String name) {
    this.name = name.toUpperCase(java.util.Locale.ENGLISH);
  }

  public String getName() {
    return name;
  }
}
