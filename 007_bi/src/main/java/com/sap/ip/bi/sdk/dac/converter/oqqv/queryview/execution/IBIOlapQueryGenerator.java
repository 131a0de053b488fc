package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.execution;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccess;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;

/**
 * This interface represents a wrapper to the Olap Query Object and the QueryView
 * It has different creation methods, which depends on the context information
 * provided by the caller.
 * 
 */
public interface IBIOlapQueryGenerator {

	/**
	 * Creates and Olap Query based on a whole result set.
	 * 
	 * @param resultSet The Result Set.
	 * @return The Olap Query generated for this result set.
	 */
	public abstract IBIQuery getOlapQuery(IProviderResultSet resultSet, IProviderRsDetailAccess detailContext);

	/**
	 * Returns the internal OLAP Query.
	 * 
	 * @return OLAP Query.
	 */
	public abstract IBIQuery getOlapQuery();

	/**
	 * Creates and Olap Query based on a characteristic and the member selection.
	 * 
	 * @param characteristic The BICS Characteristic.
	 * @param memberSelection The BICS Member Selection.
	 * @return The Olap Query generated for the characteristic + member selection.
	 */
	public abstract IBIQuery getOlapQuery(IProviderQvCharacteristic characteristic, IProviderComponent memberSelection);
}
