package com.sap.ip.bi.base.application.display.attributes;

/**
 * Attribute interface - width per pixel.
 *
 * !!! Attributes must not be implemented without a good reason. !!!
 */
public interface IAttributeWidthByPixel {

    /**
     * Guaranteed default width of a column in pixel if the
     * width attribute is not set.
     * 
     */
    public static final int DEFAULT_WIDTH = -1;


    /**
     * Set the width of a cell. Not supported for general cells.
     *
     * @param width Width in pixel. For resetting to the default width
     *              this value should be set to DEFAULT_WIDTH.
     */
    void setWidth(int width);

    /**
     * Get the width of a column, if set.
     *
     * @return Width of the column as integer value in pixel, or DEFAULT_WIDTH if the
     *         width attribute is not set for this cell. 
     */
    int getWidth();
}
