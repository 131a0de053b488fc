package com.sap.ip.bi.base.dataprovider;

import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.connection.IConnectionPool;

/**
 * Context for DataProviders
 */
public interface IGxDataProviderContext  {

	/**
	 * Return the connection pool.
	 * 
	 * @return the connection pool
	 * 
	 * @see IConnectionPool
	 * @see IGxMasterSystemDataProvider
	 */
	public IConnectionPool getConnectionPool();

	/**
	 * Return the initialization parameters.
	 * 
	 * @return the initialization parameters
	 */
	public IParameterList getInitParameters();
}
