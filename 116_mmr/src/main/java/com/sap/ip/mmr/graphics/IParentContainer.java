package com.sap.ip.mmr.graphics;

/**
 * Parent container of a node.
 */

public interface IParentContainer extends IGraphicElement {
	
}
