package com.sap.ip.mmr.graphics;

/**
 * <code>ISocket</code> of an <code>INode</code>.
 */

public interface ISocket extends IGraphicElement {
	
}
