package com.sap.ip.mmr.graphics;

/**
 * Node information for <code>IGraph</code>.
 */

public interface INode extends IGraphicElement {
	
	/**
	 * Creates the plugs of a node.
	 *
	 * @return The Plugs of a node.
	 */
	IPlugs createPlugs();

	/**
	 * Creates the <code>ISockets</code> for a node.
	 *
	 * @return The Sockets of a node.
	 */
	ISockets createSockets();

	/**
	 * Creates the <code>IZorderLayer</code> for a node.
	 *
	 * @param layer The zorder layer number.
	 * @return A new zorder layer for the node.
	 */
	IZorderLayer createZorderLayer(int layer);

	/**
	 * Sets the <code>IZorderLayer</code> for a node.
	 *
	 * @param zorderLayer The zorder layer for the node.
	 */
	void setZorderLayer(IZorderLayer zorderLayer);

	/**
	 * Creates a parent container for the node.
	 *
	 * @param parent The parent container node.
	 * @return A new parent container.
	 */
	IParentContainer createParentContainer(INode parent);

	/**
	 * Sets a parent container for the node.
	 *
	 * @param parentContainer The parent container node.
	 */
	void setParentContainer(IParentContainer parentContainer);

	/**
	 * Creates the shape of a node.
	 *
	 * @return The Shape of a node.
	 */
	IShape createShape();

	/**
	 * Adds the shape of a node.
	 *
	 * @param nodeShape TheShape.
	 */
	void addShape(IShape nodeShape);

	/**
	 * Creates the location of a node.
	 *
	 * @param locationX The X coordinate of the location.
	 * @param locationY The Y coordinate of the location.
	 * @return A new location for the node.
	 */
	ILocation createLocation(int locationX, int locationY);

	/**
	 * Adds the location of a node.
	 *
	 * @param nodeLocation A <code>Location</code> for the node.
	 */
	void addLocation(ILocation nodeLocation);

	/**
	 * Creates a label of a node.
	 *
	 * @param index TheIndex of the <code>ILabel</code>.
	 * @param text TheText of the <code>ILabel</code>.
	 * @return A new label for the node.
	 */
	ILabel createLabel(String index, String text);

	/**
	 * Adds a label to a node.
	 *
	 * @param nodeLabel The node label for the <code>INode</code>.
	 */
	void addLabel(ILabel nodeLabel);

	/**
	 * Retrieves the ID of the node.
	 *
	 * @return The node ID.
	 */
	String getId();

	/**
	 * Retrieves the type of the node.
	 *
	 * @return The node type.
	 */
	String getType();

	/**
	 * Sets the ID of the node.
	 *
	 * @param nodeId The node ID.
	 */
	void setId(String nodeId);

	/**
	 * Sets the type of the node.
	 *
	 * @param theType TheType.
	 */
	void setType(String theType);

}
