/*
 * Types element whose escaped text content is the given type string.
 */
package com.sap.ip.mmr.graphics;

public class Types
    extends GraphicElement
    implements ITypes {
  public Types(String type) {
    data = type;
  }
}
