/*
 * Release container for a subproject name that also supplies its ProjectInfo.
 */
package com.sap.ip.buildTools.misc.doc;

import com.sap.ip.buildTools.misc.ProjectInfo;

public interface SubProjectNode extends ReleaseContainer {

	public ProjectInfo getSubProjectInfo();

}
