package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacettesManagerBase;

/**
 * Optional provider hook that builds the facette manager for a consumer query view.
 */
public interface IProviderQvFacetteSetup {
	
	/**
	 * Returns facette manager for query view
	 * @param queryView
	 * @return
	 */
	IFacettesManagerBase createFacetteManager(IQueryViewBase queryView);
}
