package com.sap.ip.mmr.graphics;

/**
 * <code>IText</code> specification for a <code>ILabel</code>.
 */

public interface IText {
	
	/**
	 * Sets the label text.
	 *
	 * @param lableText The label text.
	 */	
	void setText(String lableText);


}
