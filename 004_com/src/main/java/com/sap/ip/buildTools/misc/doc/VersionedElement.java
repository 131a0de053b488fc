package com.sap.ip.buildTools.misc.doc;

import com.sap.ip.buildTools.misc.VersionName;

/**
 * An element of a repository tree that corresponds to a version
 * but which cannot be identified by the layer tree
 * (SubProject, Project, Layer).
 */
public interface VersionedElement {

	/** The version of the represented element. */
	public VersionName getEffectiveVersion();
	
}
