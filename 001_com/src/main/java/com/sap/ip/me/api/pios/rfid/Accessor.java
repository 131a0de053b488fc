package com.sap.ip.me.api.pios.rfid;

import com.sap.ip.me.api.pios.configuration.ConfigurationException;
import com.sap.ip.me.api.pios.impl.rfid.TagConfigurationManagerImpl;

/**
 * This class gives access to instances of the <code>TagConfigurationManager</code>.
 */
public final class Accessor  {
	/**
	 * Accessor constructor
	 */
	private Accessor() {}

	/**
	 * Factory method creating a new configuration manager for the RFID tag configuration.
	 * @param metaDataFile file name containing the meta data model
	 * @param configFile file name of the config file
	 * @return The configuration manager implementation for RFID.
	 * @throws ConfigurationException
	 */
	public static TagConfigurationManager createTagConfigurationManager(String metaDataFile, String configFile) throws ConfigurationException {
				// Each call builds a new implementation that reads the given files. Its
				// ConfigurationException passes to the caller.
				return new TagConfigurationManager(new TagConfigurationManagerImpl(metaDataFile, configFile));
	}
}
