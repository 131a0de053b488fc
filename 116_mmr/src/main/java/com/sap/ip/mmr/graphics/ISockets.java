package com.sap.ip.mmr.graphics;

/**
 * <code>ISockets</code> of an <code>INode</code>.
 */

public interface ISockets extends IGraphicElement {
	
	/**
	 * Creates a <code>ISocket</code> for a node.
	 *
	 * @param nodeIndex The index of the set.
	 * @param nodeRelationship The relationship of the set.
	 * @param plugId The id of the socket.
	 * @param plugType The type of the socket.
	 * @return The new socket.
	 */	
	ISocket createSocket(String nodeIndex, String nodeRelationship,
					 String plugId, String plugType);
	
	/**
	 * Adds a <code>ISocket</code> for a node.
	 *
	 * @param nodePlug The socket for a node.
	 */	
	void addSocket(ISocket nodePlug);
	
}
