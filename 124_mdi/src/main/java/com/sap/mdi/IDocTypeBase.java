/*
 * Holds the name and the segment collection shared by basic IDoc types and their extensions.
 */
package com.sap.mdi;

import java.util.Locale;

/**
 * Common part of IDoc types and their extensions: the name and the segments.
 */
public abstract class IDocTypeBase {

  String name;
  IDocSegments segments;

  IDocTypeBase(String name) {
    // The name is upper-cased and the segment collection starts empty, with this object as its
    // parent.
    this.name = name.toUpperCase(Locale.ENGLISH);
    segments = new IDocSegments();
    segments.parent = this;
  }

  public String getName() {
    return name;
  }

  public IDocSegments getIDocSegments() {
    return segments;
  }
}
