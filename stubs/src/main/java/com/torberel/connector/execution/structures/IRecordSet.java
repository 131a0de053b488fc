/*
 * Stand-in for the portal connector framework's IRecordSet (com.torberel.connector): the rows of a
 * table parameter, read with next and written with insertRow.
 */
package com.torberel.connector.execution.structures;

import com.torberel.connector.ConnectorException;

public interface IRecordSet {
    boolean next() throws ConnectorException;

    void insertRow() throws ConnectorException;

    String getString(String field) throws ConnectorException;

    void setString(String field, String value) throws ConnectorException;

    void setInt(String field, int value) throws ConnectorException;
}
