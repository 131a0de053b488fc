package com.sap.ip.mmr.graphics;

/**
 * Edge line in an <code>IGraph</code> connecting source and target nodes.
 */

public interface IEdge {
	
	/**
	 * Creates an <code>ILabel</code> for the edge.
	 *
	 * @param index The index of the edge label.
	 * @param text The text of the edge label.
	 * @return The new edge label just added to the edge.
	 */	
	ILabel createLabel(String index, String text);
	
	/**
	 * Adds an <code>ILabel</code> for the edge to the edge.
	 *
	 * @param label The edge label.
	 */	
	void addLabel(ILabel label);

	/**
	 * Retrieves the edge type.
	 *
	 * @return The edge type.
	 */
	String getType();

	/**
	 * Sets the edge type.
	 *
	 * @param type The edge type.
	 */	
	void setType(String type);

	/**
	 * Creates an <code>IFrom</code> for the edge.
	 *
	 * @param node The source node.
	 * @return The new edge from attribute just added to the edge.
	 */	
	IFrom createFrom(String node);
	
	/**
	 * Creates an <code>IFrom</code> for the edge.
	 *
	 * @param node The source node.
	 * @param plug The plug of the source node.
	 * @return The new edge from attribute just added to the edge.
	 */	
	IFrom createFrom(String node, String plug);
	
	/**
	 * Adds an <code>IFrom</code> to the edge.
	 *
	 * @param from The edge from attribute.
	 */	
	void addFrom(IFrom from);
	
	/**
	 * Creates an <code>ITo</code> for the edge.
	 *
	 * @param node The target node.
	 * @return The new edge to attribute just added to the edge.
	 */	
	ITo createTo(String node);
	
	/**
	 * Creates an <code>ITo</code> for the edge.
	 *
	 * @param node The target node.
	 * @param socket The socket of the target node.
	 * @return The new edge to just added to the edge.
	 */	
	ITo createTo(String node, String socket);

	/**
	 * Adds an <code>ITo</code> to the edge.
	 *
	 * @param to The edge to attribute.
	 */	
	void addTo(ITo to);

	/**
	 * Creates an <code>IPath</code> for the edge.
	 *
	 * @param edgePath The edge path description.
	 * @return The new edge path just added to the edge.
	 */	
	IPath createPath(String edgePath);

}
