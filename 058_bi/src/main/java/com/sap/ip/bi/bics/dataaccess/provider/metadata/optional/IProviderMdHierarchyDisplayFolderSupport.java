package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional;

import java.util.List;

/**
 * An implementation of {@link IProviderMdHierarchyDisplayFolderSupport} describes folder-like structures which contain hierarchies or
 * further sub-structures.
 * 
 *  
 */
public interface IProviderMdHierarchyDisplayFolderSupport {

	/**
	 * Roots only; deeper folders and hierarchies are reached through each folder's getChildren.
	 */
	public List<IProviderDisplayFolderObject<IProviderMdHierarchy>> getRootDisplayFolders();

}
