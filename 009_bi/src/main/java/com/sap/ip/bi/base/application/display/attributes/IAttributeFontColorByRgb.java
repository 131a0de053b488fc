package com.sap.ip.bi.base.application.display.attributes;

/**
 *  The font color methods include the color/colour of text.
 */
public interface IAttributeFontColorByRgb {

	/**
	 * Returns the color / colour of text for a display element. The color is an
	 * IRgb that represents the color.
	 * 
	 * @return the color
	 */
	public IRgb getFontColor();

	/**
	 * Sets the color / colour of text for a display element. The color is an IRgb
	 * that represents the color.
	 * 
	 * @param aColor
	 *            Indicates the color to be used.
	 */
	public void setFontColor(IRgb aColor);

	/**
	 * Returns the use-font-color flag.
	 * 
	 * @return the use-font-color flag
	 */
	public boolean useFontColor();

	/**
	 * Sets the use-font-color flag.
	 * 
	 * @param aUseColor
	 *            the use-font-color flag.
	 */
	public void setUseFontColor(boolean aUseColor);

}
