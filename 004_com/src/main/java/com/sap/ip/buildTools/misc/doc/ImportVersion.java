package com.sap.ip.buildTools.misc.doc;

import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.VersionName;

/**
 * Represents an import.
 * 
 *
 */
public interface ImportVersion {

	/** Returns the version referenced with this import. */
	public VersionName getVersion();
		
	/**
	 * Returns the location of the referenced version,
	 * or <code>null</code> if not explicitely specified
	 * (denoting that the version directly follows the bounding version (Project/Layer) release).
	 */
	public ReleaseName getLocation();
	
	/**
	 * Returns whether this import is considered to be really "included", although
	 * it is technically an "import". A version is included
	 * if it is either declared as include or if its parent (i.e. the importing project
	 * or layer) is included itself.
	 */
	public boolean isInclude();
	
}
