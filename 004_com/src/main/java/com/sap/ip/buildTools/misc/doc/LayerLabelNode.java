/*
 * Tree node that leads to one versioned Layer through getLayer.
 */
package com.sap.ip.buildTools.misc.doc;

public interface LayerLabelNode extends Node {

	public Layer getLayer();
	
}
