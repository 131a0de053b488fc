package com.sap.ip.mmr.graphics;

/**
 * Specification for the layout of nodes in an <code>IGraph</code>.
 */

public interface ILayout extends IGraphicElement {
	
}
