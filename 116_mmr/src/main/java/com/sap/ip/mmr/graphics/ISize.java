package com.sap.ip.mmr.graphics;

/**
 * <code>ISize</code> of an <code>INode</code>.
 */

public interface ISize extends IGraphicElement {
	
}
