package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.hierarchy;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderStructure;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy.ProviderStructureHierarchy;

/**
 * Represents a single structure-based hierarchy at query view level in BW.
 */
public class ProviderQvStructureHierarchy extends ProviderStructureHierarchy implements IProviderQvHierarchy {

	/**
	 * Constructor.
	 * 
	 * This object reads no server-data
	 * 
	 * @param structure The structure, in which this hierarchy is located
	 */
	public ProviderQvStructureHierarchy(ProviderStructure structure, IRfcStructure meta, IRfcStructure state, int maxLevel) {
		super(structure, meta, state, maxLevel);
	}

	/**
	 * @return null, does not support result set sorting
	 */
	public IProviderQvHierarchySorting getResultSetSorting() {
		// Structure hierarchies offer no result set sorting, so callers must handle a null return.
		return null;
	}
}
