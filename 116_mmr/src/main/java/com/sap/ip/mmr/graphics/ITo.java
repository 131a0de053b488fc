package com.sap.ip.mmr.graphics;

/**
 * <code>ITo</code> information for an <code>ISocket</code>.
 */

public interface ITo {
		
	/**
	 * Retrieves the name of the target node.
	 *
	 * @return The name of the <code>INode</code>.
	 */	
	String getNode();
		
	/**
	 * Sets the name of the target node.
	 *
	 * @param theNode TheNode.
	 */
	void setNode(String theNode);

	/**
	 * Retrieves the socket of the target node.
	 *
	 * @return The name of the <code>INode</code> <code>ISocket</code>.
	 */	
	String getSocket();
		
	/**
	 * Sets the socket of the target node.
	 *
	 * @param theSocket TheSocket.
	 */
	void setSocket(String theSocket);

}
