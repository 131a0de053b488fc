/*
 * Stand-in for the application server's ConfigurationContext (com.sap.engine.frame.core.configuration).
 */
package com.sap.engine.frame.core.configuration;

public class ConfigurationContext {
	public ConfigurationHandler getConfigurationHandler() throws ConfigurationException {
		return new ConfigurationHandler();
	}
}
