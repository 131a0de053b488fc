package com.sap.ip.mmr.graphics.generic;

import com.sap.ip.mmr.foundation.Utilities;

import java.awt.geom.Point2D;
import java.util.Iterator;

/**
 * This class is an implementation of an graphical object. The object also
 * stores its layout position.
 */
public class GComponent implements IGComponent
{
	/**
	 * The container that holds this component.
	 */
	protected IGComponent container = null;

	/**
	 * Position relative to the container
	 */
	protected Point2D positionRelative = new Point2D.Double();

	/**
	 * size of the object.
	 */
	protected Point2D size = new Point2D.Double();

	/**
	 * Each component takes a new id from Utilities at construction, and setId may replace it.
	 */
	protected String id = Utilities.getUtilities().getGUID();

	/**
	 * Returns the live point, so setLocation on the result moves the component. The layouts rely
	 * on this.
	 */
	public Point2D getPositionRelative()
	{
		return positionRelative;
	}
    
    public IGComponent getContainer()
	{
		return container;
	}

	public void setContainer(IGComponent component)
	{
		container = component;
	}


	/**
	 * Calculates the absolute position of the component by adding the
	 * absolute position of its container.
	 * 
	 * @return point new reference to the absolute position
	 */
	public Point2D getPositionAbsolute()
	{
		// Cloned so callers may change the result. For example, relative (10,5) in a container at
		// absolute (100,50) gives (110,55).
		Point2D r = (Point2D) positionRelative.clone();
		if (container != null)
		{
			Point2D pa = container.getPositionAbsolute();
			r.setLocation(r.getX() + pa.getX(), r.getY() + pa.getY());
		}
		return r;
	}

	/**
	 * Get the size of the element.
	 */
	public Point2D getSize()
	{
		// Returns the stored point itself, and labels set their size through it. GList and
		// GContainer override this to return new points, so changes to theirs are lost.
		return size;
	}

	/**
	 * Set the size of the element for initial construction of the view
	 * elements.
	 */
	public void setSize(Point2D newSize)
	{
		// Copies the coordinates, so later changes to newSize do not affect this component.
		size.setLocation(newSize);
	}

	/**
	 * Returns the description of this object.
	 */
	public String getDescription()
	{
		// Null here. Labels, lists and containers supply their own text.
		return null;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		StringBuffer b = new StringBuffer();
		// The recursive form lets composites append their children with deeper indentation.
		toString(b, 0);
		return b.toString();
	}

	/**
	 * Append all of the children to the buffer for debugging purposes.
	 * Recursive based on indent.
	 * 
	 * @param b
	 *            is where the strings are appended.
	 * @param indent
	 *            is the number of spaces for padding to be applied.
	 */
	public void toString(StringBuffer b, int indent)
	{
		// Add the indentation.
		for (int i = 0; i < indent; i++)
		{
			b.append(' ');
		}

		// output the title
		b.append(getClass().getName() + "::" + getDescription());

		// output the absolute position.
		b.append(" posAbs=[");
		b.append(getPositionAbsolute().getX());
		b.append(',');
		b.append(getPositionAbsolute().getY());
		b.append(']');

		// output the relative position.
		b.append(" posRel=[");
		b.append(getPositionRelative().getX());
		b.append(',');
		b.append(getPositionRelative().getY());
		b.append(']');

		// output the size
		b.append(" size=[");
		b.append(getSize().getX());
		b.append(',');
		b.append(getSize().getY());
		b.append(']');

		// terminate the line
		b.append(Utilities.SystemLineSeparator);

	}

	/**
	 * Attach a component to this list.
	 */
	public void addComponent(IGComponent component)
	{

	}

	/**
	 * Remove a component from this list.
	 */
	public void removeComponent(IGComponent component)
	{

	}

	/**
	 * Return an iterator for the contained components.
	 */
	public Iterator iterator()
	{
		// Leaves return null, not an empty iterator, so callers must not iterate a leaf.
		return null;
	}

	/**
	 * Perform the layout of this container.
	 */
	public void doLayout()
	{

	}

	public int size()
	{
		// A leaf reports no children.
		return 0;
	}

	/**
	 * Unique identification of the component
	 */
	public String getId()
	{
		return id;
	}

	/**
	 * Set the unique identification of the component
	 */
	public void setId(String id)
	{
		this.id = id;
	}

	/**
	 * Is the component currently attached to this container?
	 */
	public boolean containsComponent(IGComponent component)
	{
		// A leaf contains nothing.
		return false;
	}

}
