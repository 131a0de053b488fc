/*
 * An empty fill-color element that is written as a self-closing fillColor tag.
 */
package com.sap.ip.mmr.graphics;

public class FillColor
    extends GraphicElement
    implements IFillColor {
}
