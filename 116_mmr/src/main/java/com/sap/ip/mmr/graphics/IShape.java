package com.sap.ip.mmr.graphics;

/**
 * Shape information about <code>INode</code>.
 */

public interface IShape extends IGraphicElement {
	
	/**
	 * Creates the width and height of a node shape.
	 *
	 * @param width The node width.
	 * @param height The node height.
	 * @return The new shape size.
	 */	
	ISize createSize(int width, int height);
	
	/**
	 * Sets the shape size.
	 *
	 * @param shapeSize The shape size of an <code>INode</code>.
	 */	
	void setSize(ISize shapeSize);
	
	/**
	 * Creates a new <code>IShape</code> fill color.
	 *
	 * @return The new color just added to the node shape.
	 */	
	IFillColor createFillColor();
	
	/**
	 * Adds a <code>IShape</code> fill color.
	 *
	 * @param ShapeColor The color of an <code>INode</code>.
	 */	
	void addFillColor(IFillColor ShapeColor);

	/**
	 * Creates an <code>IIcon</code> of an <code>INode</code>.
	 *
	 * @param iconName The name of the icon.
	 * @return The shapes icon just created.
	 */	
	IIcon createIcon(String iconName);
	
	/**
	 * Adds a shape icon to a node.
	 *
	 * @param nodeIcon The node icon that is added to the shape.
	 */	
	void addIcon(IIcon nodeIcon);

}
