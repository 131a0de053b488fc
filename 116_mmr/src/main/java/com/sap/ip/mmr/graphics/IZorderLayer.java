package com.sap.ip.mmr.graphics;

/**
 * <code>IZorderLayer</code> specification of an <code>INode</code> position.
 */

public interface IZorderLayer extends IGraphicElement {
	
}
