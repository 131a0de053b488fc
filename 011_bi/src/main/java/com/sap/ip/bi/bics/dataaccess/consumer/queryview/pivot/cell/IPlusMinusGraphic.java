package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell;

import com.sap.ip.bi.base.application.display.attributes.IAttributeFontColorByRgb;
import com.sap.ip.bi.base.application.display.attributes.IRgb;

/**
 * Interface providing means for displaying PlusMinusGraphic Micro Chart
 * 
 * 
 */
public interface IPlusMinusGraphic extends IMicroContent {
    // Identifies the left bar for the font style.

    public static final int LEFT = 0;

    // Identifies the right bar for the font style.

    public static final int RIGHT = 1;

    /**
     * Sets the width of this plusminus graphic.
     * 
     * @param width
     *            The width for this plus minus graphic.
     */
    void setWidth(int width);

    /**
     * Gets the width of this plusminus graphic.
     * 
     * @return The width of this plus minus graphic.
     */
    int getWidth();

    /**
     * Sets the height of this plusminus graphic.
     * 
     * @param height
     *            The height of this plus minus graphic.
     */
    void setHeight(int height);

    /**
     * Gets the height of this plusminus graphic.
     * 
     * @return The height of this plus minus graphic.
     */
    int getHeight();

    /**
     * Sets the bar length of this plusminus graphic.
     * 
     * @param barLength
     *            The length of the bar for this plus minus graphic.
     */
    void setBarSize(float barLength);

    /**
     * Gets the bar length of this plusminus graphic.
     * 
     * @return The length of the bar.
     */
    float getBarSize();

    /*
     * ---------------------------------------------------
     * PlusMinus Graphic
     * ---------------------------------------------------
     */

    /**
     * Sets the text displayed besides the plusminus graphic.
     * 
     * @param text
     *            The text to be displayed besides the plus minus bar.
     */
    void setBarText(String text);

    /**
     * Gets the text which has to be displayed besides the plusminus graphic.
     * 
     * @return The text assosciated with the plusminus graphic.
     */
    String getBarText();

    /**
     * Sets the area for text besides the plusminus graphic.
     * 
     * @param width
     *            The area to show the text.
     */

    void setTextAreaWidth(int width);

    /**
     * Gets the width of the area for text besides the plusminus graphic.
     * 
     * @return The width of the text area.
     */

    int getTextAreaWidth();

    /**
     * Sets the bar color for left and right part of the bar.
     * 
     * @param side
     *            LEFT or RIGHT part of the bar.
     * @param color
     *            Color to be set.
     */
    void setBarColor(int side, IRgb color);

    /**
     * Gets the bar color for the left or right part of the bar.
     * 
     * @param side
     *            LEFT or RIGHT part of the bar.
     * @return IRgb which is the color of the bar.
     */
    IRgb getBarColor(int side);

    /**
     * Gets the font style for the left or right part of the bar.
     * 
     * @param side
     *            LEFT or RIGHT part of the bar.
     * @return The IAttributeFontColorByRgb style to be applied.
     */
    IAttributeFontColorByRgb getFontStyle(int side);

}
