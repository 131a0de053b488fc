package com.sap.ip.bi.base.application.display.attributes;

/**
 * The font weight methods include the <b>weight of the text</b> methods. See
 * {@link GenericFontWeight}
 * 
 */
public interface IAttributeFontWeight {

	/**
	 * Sets the font weight (isBold or not) used to render the contained text. See
	 * {@link GenericFontWeight}
	 */
	public void setFontWeight(GenericFontWeight style);

	/** Returns the font weight (isBold or not) used to render the contained text. */
	public GenericFontWeight getFontWeight();
}
