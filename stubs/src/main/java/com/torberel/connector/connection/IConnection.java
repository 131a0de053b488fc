/*
 * Stand-in for the portal connector framework's IConnection (com.torberel.connector), which no registry
 * serves: a CCI connection with the framework's extensions.
 */
package com.torberel.connector.connection;

import com.torberel.connector.ConnectorException;
import com.torberel.connector.execution.functions.IInteraction;
import com.torberel.connector.execution.objects.IExecution;
import com.torberel.connector.execution.objects.INativeQuery;
import com.torberel.connector.execution.objects.IQuery;
import com.torberel.connector.metadata.CapabilityNotSupportedException;
import com.torberel.connector.metadata.functions.IFunctionsMetaData;
import com.torberel.connector.metadata.objects.IObjectsMetaData;
import com.torberel.connector.metadata.relations.IRelationsMetaData;

import javax.resource.cci.Connection;

public interface IConnection extends Connection {

    IConnectionMetaData getMetaDataEx() throws ConnectorException;

    INative retrieveNative() throws CapabilityNotSupportedException;

    IObjectsMetaData getObjectsMetaData() throws CapabilityNotSupportedException;

    IFunctionsMetaData getFunctionsMetaData() throws CapabilityNotSupportedException;

    IRelationsMetaData getRelationsMetaData() throws CapabilityNotSupportedException;

    IQuery newQuery() throws CapabilityNotSupportedException;

    INativeQuery newNativeQuery() throws CapabilityNotSupportedException;

    IInteraction createInteractionEx() throws CapabilityNotSupportedException;

    IExecution newExecution() throws CapabilityNotSupportedException;
}
