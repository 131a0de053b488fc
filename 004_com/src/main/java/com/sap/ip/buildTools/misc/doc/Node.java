package com.sap.ip.buildTools.misc.doc;

import com.sap.ip.buildTools.misc.VersionName;

/**
 * Base of every tree node; following getParent up from a node gives its full path.
 */
public interface Node {

	/** The name of the represented object (which is frequently only parts of its version name). */
	public String getName();
	
	/**
	 * The parent node corresponding to the name <code>getName()</code>.
	 * This is technically a representation of the full path.
	 */
	public Node getParent();
	
	/**
	 * The version of the represented object that the containing Node instance corresponds to
	 * (e.g. for a ProjectReleaseNode the object represented by
	 * <code>getPRojectNode().getDefaultLink())</code> this version is most
	 * probably returned.
	 * If the node is not responsible for a versioned element, <code>null</code> is returned.
	 */
	public VersionName getDefaultLink();
	
}
