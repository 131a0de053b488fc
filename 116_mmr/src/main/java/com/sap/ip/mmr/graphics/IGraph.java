package com.sap.ip.mmr.graphics;

/**
 * Interface definition for a <code>IGraph</code>
 * {@link com.sap.ip.mmr.graphics.IGraphicElement}.
 */
public interface IGraph extends IGraphicElement {

	/**
	 * Creates the <code>ILayouts</code> for the graph.
	 *
	 * @return new layout list.
	 */	
	ILayouts createLayouts();

	/**
	 * Adds the <code>ILayouts</code> for the graph.
	  *
	 * @param layouts A new layout list.
	 */	
	void addLayouts(ILayouts layouts);


	/**
	 * Creates an <code>IView</code> for the graph.
	 *
	 * @param viewType The type of the view.
	 * @return A new view definition.
	 */	
	IView createView(String viewType);
	
	/**
	 * Adds an <code>IView</code> for the graph.
	 *
	 * @param view The desired new view.
	 */	
	void addView(IView view);


	/**
	 * Creates a new node in the graph.
	 *
	 * @param nodeId The id of the node.
	 * @param name The name of the node.
	 * @return A new node definition for the graph.
	 */	
	INode createNode(String nodeId, String name);

	/**
	 * Adds a new node to the graph.
	 *
	 * @param graphNode The new node.
	 */	
	void addNode(INode graphNode);
	

	/**
	 * Creates a new edge in the graph.
	 *
	 * @param edgeType The type of the edge.
	 * @return A new edge definition for the graph.
	 */	
	IEdge createEdge(String edgeType);

	/**
	 * Adds a new edge to the graph.
	 *
	 * @param graphEdge The new edge.
	 */	
	void addEdge(IEdge graphEdge);


	/**
	 * Retrieves the typerep of the graph.
	 *
	 * @return The typerep tag of the graph.
	 */	
	String getTyperep();

	/**
	 * Returns the version used for graphics.
	 *
	 * @return The graphics version.
	 */	
	String getVersion();

	/**
	 * Sets the typerep of the graph.
	 *
	 * @param theTyperep The typerep tag of the graph.
	 */	
	void setTyperep(String theTyperep);

	/**
	 * Sets the version used for graphics.
	 *
	 * @param theVersion The graphics version.
	 */	
	void setVersion(String theVersion);

	/**
	 * Returns the direction of the graph MODELRIGHT, MODELLEFT.
	 *
	 * @return The direction MODELRIGHT, MODELLEFT.
	 */	
	String getDirection();

	/**
	 * Sets the direction of the graph MODELRIGHT, MODELLEFT.
	 *
	 * @param theDirection The direction MODELRIGHT, MODELLEFT.
	 */	
	void setDirection(String theDirection);

}
