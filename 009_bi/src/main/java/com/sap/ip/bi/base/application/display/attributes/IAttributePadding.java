package com.sap.ip.bi.base.application.display.attributes;

/**
 * Attribute interface - padding as integer.
 *
 * !!! Attributes must not be implemented without a good reason. !!!
 */
public interface IAttributePadding {

    /**
     * Sentinel, not a pixel count: passing it to setPadding resets the cell to the default padding
     * style.
     */
    int DEFAULT_PADDING = -1;

    /**
     * Sets the padding between cell content and borders, in pixel.
     *
     * @param padding padding in pixel (or DEFAULT_PADDING to reset to default style)
     */
    void setPadding(int padding);

    /**
     * Gets the padding between cell content and borders, in pixel.
     *
     * @return padding in pixel (or DEFAULT_PADDING to use the default style)
     */
    int getPadding();

}
