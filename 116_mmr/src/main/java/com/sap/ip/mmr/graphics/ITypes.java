package com.sap.ip.mmr.graphics;

/**
 * Type specification for the layout of nodes in an <code>IGraph</code>.
 */

public interface ITypes extends IGraphicElement {
			
}
