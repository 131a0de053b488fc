/*
 * Stand-in for the application server's configuration service (com.sap.engine.services.configuration),
 * bound in the naming as "configuration".
 */
package com.sap.engine.services.configuration;

import com.sap.engine.frame.core.configuration.ConfigurationContext;

public class ConfigurationRuntimeInterface {
	public ConfigurationContext getConfigurationContext() {
		return new ConfigurationContext();
	}
}
