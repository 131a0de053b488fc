package com.sap.ip.mmr.graphics;

/**
 * Scale information for <code>IView</code>.
 */

public interface IScale extends IGraphicElement {
	
}
