/*
 * Holds one segment field name, stored upper-cased with the English locale; a null name throws
 * when the field is built.
 */
package com.sap.mdi;

/**
 * A named metadata object: IDocSegmentField.
 */
public final class IDocSegmentField {

  String name;

  IDocSegmentField(String name) {
    this.name = name.toUpperCase(java.util.Locale.ENGLISH);
  }

  public String getName() {
    return name;
  }
}
