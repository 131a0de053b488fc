package com.sap.ip.buildTools.misc.doc;

import com.sap.ip.buildTools.misc.ProjectInfo;

import java.util.Iterator;

public interface ProjectNode extends ReleaseContainer {

	/**
	 * Returns information about this project.
	 * 
	 * @return The ProjectInfo instance containing information about this project or <code>null</code> if no such information can be retrieved.
	 */
	public ProjectInfo getProjectInfo();

	/** Returns an iterator containing all SubProjectNodes. */
	public Iterator subprojects();

}
