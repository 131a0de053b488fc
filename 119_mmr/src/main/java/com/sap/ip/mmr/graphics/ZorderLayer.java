/*
 * Z-order layer element whose text content is the layer number, for example 3.
 */
package com.sap.ip.mmr.graphics;

public class ZorderLayer
    extends GraphicElement
    implements IZorderLayer {
    public ZorderLayer(int layer) {
        data = String.valueOf(layer);
    }
}
