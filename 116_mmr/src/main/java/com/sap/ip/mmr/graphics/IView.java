package com.sap.ip.mmr.graphics;

/**
 * Default view for the <code>IGraph</code> definition.
 */

public interface IView extends IGraphicElement {
	
	/**
	 * Same text as ILocation.COORDS_GRID, but it is a separate constant, so changing one value
	 * does not change the other.
	 */
	final static String TYPE_GRID 			= "GRID";
	
	/**
	 * Creates an <code>IGrid</code> with a given label.
	 *
	 * @param gridSteps The number of steps in the grid size.
	 * @param gridLabel The label for the grid.
	 * @return The new grid definition.
	 */	
	IGrid createGrid(int gridSteps, int gridLabel);
	
	/**
	 * Adds a <code>IGrid</code>.
	 *
	 * @param viewGrid The grid that will be just added.
	 */	
	void addGrid(IGrid viewGrid);

	/**
	 * Creates an <code>IScale</code> with a ScaleId.
	 *
	 * @param viewScale The scale factor of the view.
	 * @return A new scale record just added to the view.
	 */	
	IScale createScale(String viewScale);

	/**
	 * Adds an <code>IScale</code> to the view.
	 *
	 * @param viewScale The scale.
	 */	
	void addScale(IScale viewScale);
	
	/**
	 * Sets the view coordinates.
	 *
	 * @param theViewProperty The property coordinates to be set.
	 */
	void setCoordinates(String theViewProperty);
	
	/**
	 * Returns the view coordinates.
	 *
	 * @return The view coordinates.
	 */
	String getCoordinates();

}
