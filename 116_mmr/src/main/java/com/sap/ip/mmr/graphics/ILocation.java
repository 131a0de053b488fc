package com.sap.ip.mmr.graphics;

/**
 * Location information of <code>INode</code> in <code>IGraph</code>.
 */

public interface ILocation {

	/** <code>ILocation</code> coordinates absolute origin. */
	static final String COORDS_ABSOLUTE 	= "ABSOLUTE";
	/** <code>ILocation</code> coordinates relative origin. */
	static final String COORDS_RELATIVE 	= "RELATIVE";
	/** <code>ILocation</code> coordinates grid origin. */
	static final String COORDS_GRID 		= "GRID";	

	/** <code>ILocation</code> align centered relative to object. */
	static final String ALIGNMENT_CENTERED 	= "CENTERED";
	/** <code>ILocation</code> align topleft relative to object. */
	static final String ALIGNMENT_TOPLEFT 	= "TOPLEFT";	
	
	/**
	 * Returns the coordinate origin.
	 *
	 * @return The coordinates type.
	 */
	String getCoords();

	/**
	 * Sets the coordinate origin.
	 *
	 * @param coords The coordinates type.
	 */	
	void setCoords(String coords);

	/**
	 * Retrieves the node alignment.
	 *
	 * @return The Node alignment type.
	 */
	String getAlignment();

	/**
	 * Sets the node alignment.
	 *
	 * @param theAlignment The alignment type.
	 */	
	void setAlignment(String theAlignment);

	/**
	 * Sets the location.
	 *
	 * @param xpos Horizontal position of the location.
	 * @param ypos Vertical position of the location.
	 */	
	void setXY(int xpos, int ypos);
	
}
