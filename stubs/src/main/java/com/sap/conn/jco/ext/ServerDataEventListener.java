/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco.ext): a listener the library
 * hands to a data provider that supports events.
 */
package com.sap.conn.jco.ext;

public interface ServerDataEventListener {
}
