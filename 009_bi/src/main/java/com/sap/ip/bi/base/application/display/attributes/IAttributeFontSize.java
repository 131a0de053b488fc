package com.sap.ip.bi.base.application.display.attributes;

/**
 * The font size methods include <b>the size of the text</b> methods. For the
 * width, {@link IAttributeWidthByPixel} should be used.
 * 
 */
public interface IAttributeFontSize {

	/** Sets the font size to be used to render the contained text. */
	public void setFontSize(int fontSize);

	/**
	 * Returns the fontsize used to render the contained text.
	 */
	public int getFontSize();
	
	/**
	 * Returns the unit of the font size.
	 * 
	 * @return the units of the font size
	 */
	public GenericSizeUnit getFontSizeUnit();

	/**
	 * Sets the unit of the font size.  The units are specified in the GenericSizeUnit.
	 * 
	 * @param unit the unit of measure
	 */
	public void setFontSizeUnit(GenericSizeUnit unit);
	
    /**
     * Defines the default font size. 
     */
    final public static int DEFAULT_FONT_SIZE = -1;
}
