/*
 * Icon element whose escaped text content is the given icon name.
 */
package com.sap.ip.mmr.graphics;

public class Icon
    extends GraphicElement
    implements IIcon {
    public Icon(String name) {
        data = name;
    }
}
