package com.sap.ip.mmr.graphics.generic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This is the base class of all of the graphic groups.
 */
public class GComposite extends GComponent implements IGComponent
{


	/**
	 * The graphical elements that comprise this group.
	 */
	private List gComponents = new ArrayList();

	public GComposite()
	{
	}

	/**
	 * Add a component to the composite and set it's container
	 */
	public void addComponent(IGComponent component)
	{
		// Sets the back-reference used by getPositionAbsolute. Duplicates are not checked, so
		// adding a component twice lists it twice.
		component.setContainer(this);
		gComponents.add(component);
	}

	/**
	 * Remove the component from the composite and reset it's container
	 */
	public void removeComponent(IGComponent component)
	{
		// The container is cleared even if the component was not in this list. Only the first
		// occurrence is removed.
		component.setContainer(null);
		gComponents.remove(component);
	}

	/**
	 * Check if the IGComponent is actually attached to this Composite
	 */
	public boolean containsComponent(IGComponent component)
	{
		return gComponents.contains(component);
	}

	/**
	 * @see com.sap.ip.mmr.graphics.generic.GComponent#toString(java.lang.StringBuffer,
	 *      int)
	 */
	public void toString(final StringBuffer b, int indent)
	{
		// call wrapped version.
		super.toString(b, indent);

		// write out the attached components
		Iterator iter = gComponents.iterator();
		while (iter.hasNext())
		{
			// Assumes every child is a GComponent; any other IGComponent would fail this cast.
			GComponent gcomp = (GComponent) iter.next();
			gcomp.toString(b, indent + 2);
		}
	}

	/**
	 * Return an iterator for all of the attached components.
	 */
	public Iterator iterator()
	{
		return gComponents.iterator();
	}

	/**
	 * Return the number of added IGComponents
	 */
	public int size()
	{
		return gComponents.size();
	}

	/**
	 * Layout all of the attached components.
	 */
	public void doLayout()
	{
		// Children are laid out before subclasses position them, so their sizes are current.
		super.doLayout();

		// layout all of the attached components.
		Iterator i = iterator();
		while (i.hasNext())
		{
			IGComponent g = (IGComponent) i.next();
			g.doLayout();
		}
	}
}
