package com.sap.ip.bi.base.application.display.attributes;

/**
 *  The color methods include the color/colour.
 */
public interface IAttributeColorByString {

    /**
     *  Returns the color for a display element. The color is a string containing the rgb designator
     *  or the name of the color.
     *
     *  @return the color
     */
    public String getColor();

    /**
     *  Sets the color to be used by a display element. The color is a string representing the color.
     *  It could be the letter rgb with the 3 coordinates r,g and b
     *  Or it could be the name of the color. See e.g. the cascading style sheet specification for the W3C to obtain the names.
     *
     *  @param aColor Indicates the color to be used.
     */
    public void setColor(String aColor);

}
