package com.sap.ip.mmr.graphics;

/**
 * Plug specification for <code>IEdge</code> plugs.
 */

public interface IPlug extends IGraphicElement {
	
}
