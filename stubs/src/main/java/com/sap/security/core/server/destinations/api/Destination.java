/*
 * Stand-in for the server's destination (com.sap.security.core.server.destinations.api): a named
 * set of connection properties.
 */
package com.sap.security.core.server.destinations.api;

import java.util.Properties;

public class Destination {
	private String name;
	private Properties properties = new Properties();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Properties getDestinationProperties() {
		Properties copy = new Properties();
		copy.putAll(properties);
		return copy;
	}

	public void setDestinationProperties(Properties properties) {
		this.properties = new Properties();
		this.properties.putAll(properties);
	}
}
