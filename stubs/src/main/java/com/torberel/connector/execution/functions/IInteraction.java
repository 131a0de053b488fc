/*
 * Stand-in for the portal connector framework's IInteraction (com.torberel.connector), which no registry
 * serves: a call of a backend function over a connection.
 */
package com.torberel.connector.execution.functions;

import com.torberel.connector.ConnectorException;
import com.torberel.connector.execution.structures.IStructureFactory;

import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.Record;
import javax.resource.cci.RecordFactory;

public interface IInteraction {
    Connection getConnection();

    IInteractionSpec getInteractionSpec();

    RecordFactory getRecordFactory() throws ResourceException;

    IStructureFactory retrieveStructureFactory() throws ConnectorException;

    Record execute(IInteractionSpec interactionSpec, Record input) throws ResourceException;
}
