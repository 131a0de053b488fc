package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional;

import com.sap.ip.bi.bics.dataaccess.base.constants.VisualizationLevel;

/**
 * An instance of {@link IProviderMetaObject} implements this interface, if it is adding a default for visualization level.
 * 
 * Additional specific capabilities take care, that the granted levels are reasonable within the assembly process.
 *
 *
 * @see IProviderMdHierarchyDetailsSupport a call to here is only possible, if the level is known from the Hierarchy.
 *
 */
public interface IProviderMdVisualizationLevelSupport {

	/**
	 * Default related to the parent meta data object (characteristic or hierarchy). If no default is present return null;
	 * 
	 * @return default related to the parent meta data object
	 */
	public VisualizationLevel getDefaultVisualizationLevel();
}
