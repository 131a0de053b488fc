/*
 * Stand-in for the portal connector framework's IConnectionFactory (com.torberel.connector), which no registry
 * serves: a CCI connection factory with the framework's extensions.
 */
package com.torberel.connector.connection;

import com.torberel.connector.ConnectorException;
import com.torberel.connector.metadata.IConnectorMetaData;

import javax.resource.cci.ConnectionFactory;

public interface IConnectionFactory extends ConnectionFactory {

    IConnection getConnectionEx(IConnectionSpec connectionSpec) throws ConnectionFailedException, ConnectorException;

    IConnectionSpec getConnectionSpec() throws ConnectorException;

    IConnectorMetaData getMetaDataEx() throws ConnectorException;

    int getConnectionTimeOut();

    void setConnectionTimeOut(int timeOut);
}
