package com.sap.ip.bi.base.application.display.attributes;

/**
 *  The color methods of a display element.
 */
public interface IAttributeColorByRgb {

    /**
     *  Returns the color for a display element. The color is an IRgb
     *  that represents the color.
     *
     *  @return the color
     */
    public IRgb getColor();

    /**
     *  Sets the color to be used by a display element. The color is an IRgb
     *  that represents the color.
     *
     *  @param aColor Indicates the color to be used.
     */
    public void setColor(IRgb aColor);

}
