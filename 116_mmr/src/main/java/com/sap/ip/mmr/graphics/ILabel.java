package com.sap.ip.mmr.graphics;

/**
 * <code>ILabel</code> for <code>INode</code>.
 */

public interface ILabel {
	
	/**
	 * Retrieves the index of the node label.
	 *
	 * @return The index of the node label.
	 */	
	String getIndex();

	/**
	 * Sets the index of the node label.
	 *
	 * @param index The index of the node label.
	 */	
	void setIndex(String index);

	/**
	 * Creates a new text for the label.
	 *
	 * @param text The description of the label.
	 * @return The new label just added.
	 */	
	IText createText(String text);
	
	/**
	 * Adds an text to the label.
	 *
	 * @param labelText The desired new label.
	 */	
	void addText(IText labelText);


	/**
	 * Creates an <code>IIcon</code> with a given name.
	 *
	 * @param iconName The name of the icon.
	 * @return Creates a new icon to the label.
	 */	
	IIcon createIcon(String iconName);
	
	/**
	 * Adds an <code>IIcon</code> to the label.
	 *
	 * @param labelIcon The icon of the label.
	 */	
	void addIcon(IIcon labelIcon);

}
