/*
 * Describes one IDoc message type by upper-cased name and description, and owns the collection of
 * IDoc types it is sent with.
 */
package com.sap.mdi;

import java.util.Locale;

/**
 * An IDoc message type with the IDoc types it is sent with.
 */
public final class IDocMessageType {

  String name;
  String description;
  IDocTypes types;

  IDocMessageType(String name, String description) {
    this.name = name.toUpperCase(Locale.ENGLISH);
    // Only the name is upper-cased; the description stays as read.
    this.description = description;
    // The type collection starts empty with this message type as parent.
    types = new IDocTypes();
    types.parent = this;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  public IDocTypes getIDocTypes() {
    return types;
  }
}
