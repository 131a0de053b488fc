package com.sap.ip.bi.base.application.display.attributes;

/**
 * Attribute interface - rgb color.
 *
 * !!! Attributes must not be implemented without a good reason. !!!
 */
public interface IRgb {

    /**
     * Sets all color values to zero (black)
     */
    public void reset();


    /**
     * Sets the color by three int-values (range 0 to 255) for Red, Green and Blue
     * 
     * @param red       Value for red component, range 0 to 255
     * @param green     Value for green component, range 0 to 255
     * @param blue      Value for blue component, range 0 to 255
     */
    public void setColor(int red, int green, int blue);


    /**
     * Sets the red-value of the color.
     * 
     * @param red       Value for red component, range 0 to 255
     */
    public void setRed(int red);

    /**
     * Sets the green-value of the color.
     * 
     * @param green       Value for green component, range 0 to 255
     */
    public void setGreen(int green);

    /**
     * Sets the blue-value of the color.
     * 
     * @param blue       Value for blue component, range 0 to 255
     */
    public void setBlue(int blue);


    /**
     * Gets the red-value of the color.
     * 
     * @return      Value for red component, range 0 to 255
     */
    public int getRed();

    /**
     * Gets the green-value of the color.
     * 
     * @return      Value for green component, range 0 to 255
     */
    public int getGreen();

    /**
     * Gets the blue-value of the color.
     * 
     * @return      Value for blue component, range 0 to 255
     */
    public int getBlue();


    /**
     * Creates a Css compatible string representation of the color. e.g. "#00C0FF"
     * 
     * @return Color as Css compatible string
     */
    public String toCssFormat();


    /**
     * Sets the colour by a Css compatible string representation of the colour (e.g. "#00C0FF").
     * 
     * @param value The Css value to set the colour to
     */
    public void setByCssValue(String value);
}
