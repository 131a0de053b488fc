package com.sap.ip.mmr.graphics;

/**
 * Icon information for <code>ILabel</code> of <code>IGraph</code> nodes.
 */

public interface IIcon extends IGraphicElement {
	
}
