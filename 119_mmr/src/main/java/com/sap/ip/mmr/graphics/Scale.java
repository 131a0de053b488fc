/*
 * Scale element whose escaped text content is the given scale string.
 */
package com.sap.ip.mmr.graphics;

public class Scale
    extends GraphicElement
    implements IScale {
    public Scale(String scale) {
        data = scale;
    }
}
