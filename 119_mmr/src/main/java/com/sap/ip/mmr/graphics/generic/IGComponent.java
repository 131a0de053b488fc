package com.sap.ip.mmr.graphics.generic;

import java.awt.geom.Point2D;
import java.util.Iterator;

/**
 * This interface describes all of the attributes that a graphic component has.
 * These elements include: - the relative location relative to its container -
 * the size of the object - a reference to its container - a description
 * identifying the component - a mechanism to add new components as a list
 */
public interface IGComponent
{
	/**
	 * Retrieve the container that the component resides in.
	 */
	IGComponent getContainer();

	/**
	 * Set the container that the component resides in.
	 */
	void setContainer(IGComponent component);

	/**
	 * return the relative position of the item
	 */
	Point2D getPositionRelative();

	/**
	 * Return the location of the component.
	 */
	Point2D getPositionAbsolute();

	/**
	 * Get the size of the element.
	 */
	Point2D getSize();

	/**
	 * Set the size of the element for initial construction of the view
	 * elements.
	 */
	void setSize(Point2D newSize);

	/**
	 * Returns the description of this object.
	 */
	String getDescription();

	/**
	 * Attach a component to this list.
	 */
	void addComponent(IGComponent gComp);

	/**
	 * Remove a component from this list.
	 */
	void removeComponent(IGComponent component);

	/**
	 * Is the component currently attached to this container?
	 */
	boolean containsComponent(IGComponent component);

	/**
	 * Iterator through all of the objects attached to this composite.
	 */
	Iterator iterator();

	/**
	 * Number of attached objects
	 */
	int size();

	/**
	 * Perform the layout of this container.
	 */
	void doLayout();

	/**
	 * Return the unique identification of the GComponent.
	 */
	String getId();

	/**
	 * Set the unique identification of the GComponent.
	 */
	void setId(String string);

}
