/*
 * Size element whose text content is width,height, for example 80,40.
 */
package com.sap.ip.mmr.graphics;

public class Size
    extends GraphicElement
    implements ISize {
    public Size(int width, int height) {
        data = String.valueOf(width) + "," + String.valueOf(height);
    }

}
