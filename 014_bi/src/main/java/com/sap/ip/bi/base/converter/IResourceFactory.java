package com.sap.ip.bi.base.converter;

/**
 * Objects of the class <code>IResourceFactory</code> convert 
 * back-end resources according to their version.
 */

public interface IResourceFactory {

	/**
	 * Checks if an object is of the same class as the calling object.
	 * @param dataProvider The calling object (often a BW system connection).
	 * @return <code>true</code> if an object is of the same class as the calling object, 
	 *         <code>false</code> otherwise. 
	 */
	public boolean isApplicable(Object dataProvider);

	/**
	 * Gets the version of the release.
	 * @return the version of BI system release from which the object is created.
	 */
	public int getVersion();

	/**
	 * Gets the version information.
	 * @return the version information. 
	 */
	public String getVersionInfo();
}
