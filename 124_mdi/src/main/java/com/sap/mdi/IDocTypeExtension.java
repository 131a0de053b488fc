/*
 * Describes an extension of a basic IDoc type, with the inherited name and segments and a link to
 * that type.
 */
package com.sap.mdi;

/**
 * An extension of a basic IDoc type.
 */
public final class IDocTypeExtension extends IDocTypeBase {

  IDocType parent;

  IDocTypeExtension(String name, IDocType parent) {
    super(name);
    this.parent = parent;
  }
}
