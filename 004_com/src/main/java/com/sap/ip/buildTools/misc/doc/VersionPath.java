package com.sap.ip.buildTools.misc.doc;

import com.sap.ip.buildTools.misc.VersionName;

/** 
 * A chain of versions leading to a version in a layer tree. 
 */
public interface VersionPath extends Comparable {
	
	/** Iterates over all versions and remembers the path. */
	public VersionName.Iterator iterator();
	
	/** Returns the version. */
	public VersionName getVersion();
	
	/**
	 * Provides access to the first element in the path.
	 * This is most of the time the version that imports/includes the version this base version points to.
	 */
	public VersionName getLocation();
	
	/** Returns the number of VersionNames stored. */
	public int getChainLength();
	
	/** Returns whether the path is completely composed by includes (i.e. also the imports on the path are includes and the first element is an include). */
	public boolean isInclude();
	
}
