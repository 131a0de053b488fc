/*
 * Describes a basic IDoc type under its message type, adding a collection of extensions to the
 * name and segments it inherits.
 */
package com.sap.mdi;

/**
 * A basic IDoc type with its extensions.
 */
public final class IDocType extends IDocTypeBase {

  IDocMessageType parent;
  IDocTypeExtensions extensions;

  IDocType(String name, IDocMessageType parent) {
    super(name);
    this.parent = parent;
    // The extension collection starts empty and points back to this type.
    extensions = new IDocTypeExtensions();
    extensions.parent = this;
  }

  public IDocTypeExtensions getIDocTypeExtensions() {
    return extensions;
  }
}
