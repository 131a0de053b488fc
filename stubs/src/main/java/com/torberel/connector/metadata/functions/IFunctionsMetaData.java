/*
 * Stand-in for the portal connector framework's IFunctionsMetaData (com.torberel.connector), which no registry
 * serves: the functions of a backend by name.
 */
package com.torberel.connector.metadata.functions;

import com.torberel.connector.ConnectorException;

public interface IFunctionsMetaData {
    IFunction getFunction(String name) throws ConnectorException;
}
