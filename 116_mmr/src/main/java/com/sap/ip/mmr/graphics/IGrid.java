package com.sap.ip.mmr.graphics;

/**
 * Grid specification for a view.
 */

public interface IGrid extends IGraphicElement {
		
}
