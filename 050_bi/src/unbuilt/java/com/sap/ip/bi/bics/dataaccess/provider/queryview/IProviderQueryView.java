package com.sap.ip.bi.bics.dataaccess.provider.queryview;

import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.impl.ProviderQvServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelector;

import java.util.List;

/**
 * Provider Query View interface.
 */
public interface IProviderQueryView extends IProviderSelector, IProviderCapability
{
	/**
	 * The last argument is built from the interface's fully qualified name, so renaming or moving
	 * IProviderQueryView changes that key. This type names ProviderQvServiceDescription as its
	 * description implementation.
	 */
	final public static ServiceType<IProviderQueryViewServiceDescription, IProviderQueryView> SERVICE_TYPE_QUERY_VIEW =
		ServiceType.create("BICS_PROVIDER_QUERY_VIEW",
					IProviderQueryView.class,
					IProviderQueryViewServiceDescription.class,
					ProviderQvServiceDescription.class,
					IProviderQueryView.class.getName() + ".SERVICE_TYPE_QUERY_VIEW");

	/**
	 * Returns the axis for Query View
	 * @param name
	 * @return
	 */
	IProviderQvAxis getAxis(Axis name);

	/**
	 * Returns the result set for Query View
	 * @return
	 */
	IProviderResultSet getResultSet();

	/**
	 * Returns the data cells for Query View
	 * @return
	 */
	List getDataCells();
}
