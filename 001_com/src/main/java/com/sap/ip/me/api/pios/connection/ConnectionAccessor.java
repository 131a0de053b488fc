/*
 * Builds driver configuration managers through one static factory; the private constructor keeps
 * the class from being instantiated.
 */
package com.sap.ip.me.api.pios.connection;

import com.sap.ip.me.api.pios.configuration.ConfigurationException;
import com.sap.ip.me.api.pios.impl.configuration.ConfigurationManagerImpl;

/**
 * Creates the configuration managers of drivers.
 */
public final class ConnectionAccessor {

	private ConnectionAccessor() {}

	/**
	 * A new manager that reads the driver's meta data and configuration files.
	 */
	public static DriverConfigurationManager createDriverConfigManager(String metaDataFile, String configFile)
			throws ConfigurationException {
		// If the implementation's constructor throws ConfigurationException, it propagates to the
		// caller and no DriverConfigurationManager is created.
		return new DriverConfigurationManager(new ConfigurationManagerImpl(metaDataFile, configFile));
	}
}
