/*
 * Layout element whose escaped text content is the given layout string.
 */
package com.sap.ip.mmr.graphics;

public class Layout
    extends GraphicElement
    implements ILayout {
    public Layout(String layout) {
        data = layout;
    }
}
