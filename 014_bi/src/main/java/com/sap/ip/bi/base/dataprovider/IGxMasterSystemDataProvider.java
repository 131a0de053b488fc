package com.sap.ip.bi.base.dataprovider;

import com.sap.ip.bi.base.service.connection.IConnectionContainer;

/**
 * Provides the master system connection; connection data providers extend this.
 */
public interface IGxMasterSystemDataProvider {
	/**
	 * Return the connection container for the master system connection.
	 * 
	 * @return the connection container
	 */
	public IConnectionContainer getMasterSystemConnection();
}
