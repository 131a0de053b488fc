/*
 * Passes each CCI metadata call to the ManagedConnectionMetaData that a subclass puts in
 * m_managedConnectionMetaData.
 */
package com.sap.ip.bi.sdk.dac.connector.impl;

import javax.resource.ResourceException;
import javax.resource.cci.ConnectionMetaData;
import javax.resource.spi.ManagedConnectionMetaData;

/**
 * The CCI metadata of a connection, read from its managed connection's
 * metadata.
 */
public abstract class BIConnectionMetaData implements ConnectionMetaData {

	/**
	 * Must be set before any getter runs, because the getters use it without a null check.
	 */
	protected ManagedConnectionMetaData m_managedConnectionMetaData = null;

	public String getEISProductName() throws ResourceException {
		return m_managedConnectionMetaData.getEISProductName();
	}

	public String getEISProductVersion() throws ResourceException {
		return m_managedConnectionMetaData.getEISProductVersion();
	}

	public String getUserName() throws ResourceException {
		return m_managedConnectionMetaData.getUserName();
	}
}
