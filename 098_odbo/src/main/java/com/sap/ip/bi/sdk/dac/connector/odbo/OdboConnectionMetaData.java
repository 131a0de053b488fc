/*
 * Exposes a managed connection's meta data as connection meta data. The constructor only stores
 * the given object in the field inherited from BIConnectionMetaData.
 */
package com.sap.ip.bi.sdk.dac.connector.odbo;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionMetaData;
import com.torberel.connector.connection.IConnectionMetaData;

import javax.resource.spi.ManagedConnectionMetaData;

class OdboConnectionMetaData
extends BIConnectionMetaData
implements IConnectionMetaData
{
	/**
	 * Constructor with the corresponding managed connection meta data
	 * as param.
	 */
	public OdboConnectionMetaData(ManagedConnectionMetaData managedConnectionMetaData)
	{
		m_managedConnectionMetaData = managedConnectionMetaData;
	}
}
