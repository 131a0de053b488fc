package com.sap.ip.buildTools.misc.doc;

import com.sap.ip.buildTools.misc.VersionName;

import java.util.Iterator;

/** 
 * Represents all means of including a version to a layer tree. 
 */
public interface Version {
	
	/** Returns the version. */
	public VersionName getVersion();
	
	/** The iterator of VersionPaths leading to the represented version. */
	public Iterator paths();
	
}
