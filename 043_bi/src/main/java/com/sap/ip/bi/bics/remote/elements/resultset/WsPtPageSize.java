/*
 * Pairs a page width in columns with a page height in rows. Both stay zero until set, and toString
 * prints the two together.
 */
package com.sap.ip.bi.bics.remote.elements.resultset;

import java.io.Serializable;

/**
 * Size of a pivot table page in cells (width columns, height rows).
 */
public class WsPtPageSize implements Serializable {

    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "WsPtPageSize: width=" + width + ", height=" + height;
    }
}
