package com.sap.ip.mmr.graphics;

/**
 * All attached plugs of an <code>IEdge</code>.
 */

public interface IPlugs extends IGraphicElement {
	
	/**
	 * Creates a plug with the given parameter.
	 *
	 * @param nodeIndex The index of the set.
	 * @param nodeRelationship The relationship of the set.
	 * @param plugId The id of the plug.
	 * @param plugType The type of the plug.
	 * @return The new plug just added to the plugs.
	 */	
	IPlug createPlug(String nodeIndex, String nodeRelationship,
					 String plugId, String plugType);
	
	/**
	 * Adds the given <code>IPlug</code> to the list of plugs.
	 *
	 * @param nodePlug The plug to be added.
	 */
	void addPlug(IPlug nodePlug);
	
}
