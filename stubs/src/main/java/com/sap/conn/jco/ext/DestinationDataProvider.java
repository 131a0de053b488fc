/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco.ext): gives the properties
 * (jco.client.*) of a destination by name.
 */
package com.sap.conn.jco.ext;

import java.util.Properties;

public interface DestinationDataProvider {

	/** The properties of the destination; null if the provider does not know it. */
	Properties getDestinationProperties(String destinationName);

	void setDestinationDataEventListener(DestinationDataEventListener eventListener);

	boolean supportsEvents();
}
