package com.sap.ip.bi.base.dataprovider.impl;

import com.sap.ip.bi.base.dataprovider.IGxDataProviderContext;
import com.sap.ip.bi.base.dataprovider.IGxMasterSystemDataProvider;
import com.sap.ip.bi.base.service.connection.IConnectionContainer;
import com.sap.ip.bi.base.service.connection.IConnectionPool;

/**
 * Base class for the BI master system handling.
 * <p>
 * This class provides the master system connection
 * container for all derived classes.
 * <p>
 * To access the master system connection container the method
 * getMasterSystemConnection() should be used. The connection is
 * requested from the pool when getMasterSystemConnection() is first called.
 * 
 * @see com.sap.ip.bi.base.dataprovider.IGxMasterSystemDataProvider#getMasterSystemConnection()
 */
public class GxMasterSystemDataProvider extends GxDataProviderBase implements IGxMasterSystemDataProvider {

	/**
	 * Requested from the pool on first use and reused afterwards; doDestroy() does not release it.
	 */
	private IConnectionContainer						m_pMasterConnectionContainer = null;

	/**
	 * @see com.sap.ip.bi.base.dataprovider.IGxDataProviderBase#doInit(com.sap.ip.bi.base.dataprovider.IGxDataProviderContext)
	 */
	@Override
	public void doInit(IGxDataProviderContext context) {
		super.doInit(context);
	}

	/**
	 * @see com.sap.ip.bi.base.dataprovider.IGxDataProviderBase#doDestroy()
	 */
	public void doDestroy() {
	}

	/**
	 * Return the connection container for the master system connection.
	 *
	 * @return the connection container
	 */
	public IConnectionContainer getMasterSystemConnection() {
		// Needs doInit() to have run, since m_context is null before. A null from the pool is not
		// cached, so the request is repeated on the next call.
		if (m_pMasterConnectionContainer == null) {
			IConnectionPool connectionPool = m_context.getConnectionPool();
			m_pMasterConnectionContainer = connectionPool.getMasterSystemConnection();
		}
		return m_pMasterConnectionContainer;
	}

}
