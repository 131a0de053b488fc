package com.sap.ip.buildTools.misc.doc;

import com.sap.ip.buildTools.misc.InfoDepotAccess;

/**
 * Release node with labels; release info may be null.
 */
public interface ProjectReleaseNode extends LabelContainer {
 
	/**
	 * Returns information about this project release.
	 * 
	 * @return The ReleaseInfo instance containing information about this release or <code>null</code> if no such information can be retrieved.
	 * @see InfoDepotAccess.ReleaseInfo
	 */
	public InfoDepotAccess.ReleaseInfo getReleaseInfo();
	
}
