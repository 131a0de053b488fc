/*
 * Stand-in for the portal connector gateway (com.torberel.portal.ivs.cg): opens connections to the
 * systems of the landscape by alias (see ConnectorService).
 */
package com.torberel.portal.ivs.cg;

import com.sap.security.api.umap.NoLogonDataAvailableException;
import com.torberel.connector.ConnectorException;
import com.torberel.connector.connection.IConnection;
import com.torberel.connector.connection.IConnectionFactory;

public interface IConnectorGatewayService {
	IConnectionFactory getConnectionFactory(String factoryName) throws ConnectorException;

	IConnection getConnection(String alias, ConnectionProperties properties) throws ConnectorException, NoLogonDataAvailableException;
}
