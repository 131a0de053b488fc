/*
 * Grid element whose text content is the pair x,y, for example 10,20.
 */
package com.sap.ip.mmr.graphics;

public class Grid
    extends GraphicElement
    implements IGrid {
    public Grid(int x, int y) {
        data = x + "," + y;
    }
}
