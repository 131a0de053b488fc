/*
 * Reports the adapter's name and version as the EIS product, reading each from a new
 * ConnectorMetaDataImpl, and reports an empty user name.
 */
package com.sap.ip.bi.sdk.dac.connector.java;

import javax.resource.ResourceException;
import javax.resource.cci.ConnectionMetaData;

/**
 * The CCI metadata of a BI Java connector connection: its data comes from the
 * content providers deployed in the same server, with no user of its own.
 */
public class ConnectionMetaDataImpl implements ConnectionMetaData
{
	public String getEISProductName() throws ResourceException
	{
		return new ConnectorMetaDataImpl().getAdapterName();
	}

	public String getEISProductVersion() throws ResourceException
	{
		return new ConnectorMetaDataImpl().getAdapterVersion();
	}

	public String getUserName() throws ResourceException
	{
		return "";
	}
}
