package com.sap.ip.bi.base.application.display.attributes;

/**
 *  The height methods of a display element, in pixels.
 *  For setting the size of the text, the {@link IAttributeFontSize} should be used.
 */
public interface IAttributeHeightByPixel {

    /**
     * Sets the total height for a display element. The unit of this height value is pixel.
     */
    public void setHeight(int aHeight);

    /**
     * Returns the height for a display element
     *
     * @return the height value in pixels or DEFAULT_HEIGHT
     */
    public int getHeight();

    /**
     * Defines the default height of an element.
     */
    final public int DEFAULT_HEIGHT = -1;
}
