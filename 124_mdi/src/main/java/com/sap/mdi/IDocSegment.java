/*
 * Describes one segment of an IDoc type or extension, with its upper-cased name, its owner and its
 * own collection of fields.
 */
package com.sap.mdi;

import java.util.Locale;

/**
 * A segment of an IDoc type with its fields.
 */
public final class IDocSegment {

  String name;
  IDocTypeBase parent;
  IDocSegmentFields fields;

  IDocSegment(String name, IDocTypeBase parent) {
    this.name = name.toUpperCase(Locale.ENGLISH);
    this.parent = parent;
    // The field collection starts empty and points back to this segment.
    fields = new IDocSegmentFields();
    fields.parent = this;
  }

  public String getName() {
    return name;
  }

  public IDocSegmentFields getIDocSegmentFields() {
    return fields;
  }
}
