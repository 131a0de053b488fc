package com.sap.ip.mmr.graphics;

/**
 * Definition for the layout of nodes in an <code>IGraph</code>.
 */

public interface ILayouts extends IGraphicElement {
	
	/**
	 * Creates a new type definition for the layout.
	 *
	 * @param repID The id of the type repository.
	 * @return A new type definition for the layout.
	 */	
	 ITypes createTypes(String repID);

	/**
	 * Adds a new type definition for the layout.
	 *
	 * @param graphTypes TheTypes.
	 */	
	void addTypes(ITypes graphTypes);

	/**
	 * Creates an <code>ILayout</code> with a given name.
	 *
	 * @param layoutName The name of the layout.
	 * @return A new layout element.
	 */	
	ILayout createLayout(String layoutName);

	/**
	 * Adds an <code>ILayout</code> with a given name.
	 *
	 * @param graphLayout The new layout element.
	 */	
	void addLayout(ILayout graphLayout);

	/**
	 * Sets an onLoad event to the layout definition.
	 *
	 * @param onLoad The on load event.
	 */
	void setOnLoad(String onLoad);

	/**
	 * Retrieves the on load event from the layout definition.
	 *
	 * @return the onLoad event.
	 */
	 String getOnLoad();

}
