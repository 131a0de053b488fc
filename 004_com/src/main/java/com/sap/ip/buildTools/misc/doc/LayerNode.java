/*
 * Release container for a layer name that also supplies its ProjectInfo.
 */
package com.sap.ip.buildTools.misc.doc;

import com.sap.ip.buildTools.misc.ProjectInfo;

public interface LayerNode extends ReleaseContainer {

	public ProjectInfo getLayerInfo();
	
}
