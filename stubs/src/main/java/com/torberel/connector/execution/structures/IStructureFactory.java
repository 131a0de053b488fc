/*
 * Stand-in for the portal connector framework's IStructureFactory (com.torberel.connector): makes an
 * empty structure or table of a parameter's type.
 */
package com.torberel.connector.execution.structures;

import com.torberel.connector.ConnectorException;

public interface IStructureFactory {
    Object getStructure(Object structureMetaData) throws ConnectorException;
}
