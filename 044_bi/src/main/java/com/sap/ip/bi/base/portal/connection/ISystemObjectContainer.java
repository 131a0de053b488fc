package com.sap.ip.bi.base.portal.connection;

import com.sap.portal.pcm.admin.IAttributeSet;

/**
 * Container object which maps an alias to a target (for PCD objects). 
 *  
 * @see com.sap.portal.pcd.gl.IPcdObject
 */

public interface ISystemObjectContainer {

	/** 
	 * Returns the alias name of a SystemObject
	 * @return the alias name of the system object
	 */
	public abstract String getAlias();

	/** 
	 * Returns the target name (PCD name) of the SystemObject
	 * @return name (PCD name) of the system object
	 */
	public abstract String getTarget(); 
	
	/** 
	 * Returns the system alias attributes.
	 * @return Attributes of the system alias. 
	 */
	public abstract IAttributeSet getAttributeSet(); 
}
