/*
 * Describes one business object type by its upper-cased name, the collection it belongs to, and
 * its own method and key field collections.
 */
package com.sap.mdi;

import java.util.Locale;

/**
 * A business object type with its key fields and methods.
 */
public final class BOType {

  String name;
  BOTypes parent;
  BOMethods methods;
  BOKeyFields keyFields;

  BOType(String name, BOTypes parent) {
    this.name = name.toUpperCase(Locale.ENGLISH);
    this.parent = parent;
    // Both collections start empty with this type as parent; the constructor fills neither.
    methods = new BOMethods();
    methods.parent = this;
    keyFields = new BOKeyFields();
    keyFields.parent = this;
  }

  public String getName() {
    return name;
  }

  public BOMethods getBOMethods() {
    return methods;
  }

  public BOKeyFields getBOKeyFields() {
    return keyFields;
  }
}
