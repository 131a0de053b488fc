package com.sap.ip.mmr.graphics;

/**
 * Color definition for <code>IGraphicElement</code>.
 */

public interface IFillColor extends IGraphicElement {
	
}
