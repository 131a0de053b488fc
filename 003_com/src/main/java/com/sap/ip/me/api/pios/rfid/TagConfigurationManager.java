package com.sap.ip.me.api.pios.rfid;

import com.sap.ip.me.api.pios.configuration.Configuration;
import com.sap.ip.me.api.pios.configuration.ConfigurationException;
import com.sap.ip.me.api.pios.configuration.ConfigurationManager;

/**
 * The tag configuration manager manages the specifics of different tag types.
 * It provides facilities to retrieve and modify tag type configurations via {@link Configuration}.
 * 
 * Note that the instance of this class should be discarded after it is used and needs to be 
 * re-obtained after a change in tag type configuration using {@link RfidConnection#getTagConfigurationManager()}.
 */
public class TagConfigurationManager extends ConfigurationManager {

	/**
	 * add, list and get all pass this same category value, so tag type entries are created and
	 * looked up under one key.
	 */
	private static final String TAG_TYPE = "Tag";

	/**
	 * Protected, so applications obtain an instance through
	 * RfidConnection#getTagConfigurationManager rather than constructing one.
	 */
	protected TagConfigurationManager(ConfigurationManager confManager) throws ConfigurationException {
		super(confManager);
	}

	/**
	 * Adds a tag type configuration to the tag configuration, using a name
	 * 
	 * @param name name to add the tag type configuration to
	 * @return a newly created tag type configuration
	 * @throws ConfigurationException
	 */
	public Configuration addTagConfiguration(String name) throws ConfigurationException {
		return super.add(name, TAG_TYPE);
	}

	
	/**
	 * Deletes an existing tag type configuration in the tag configuration file
	 * 
	 * @param name of rfid tag configuration to delete
	 * @throws ConfigurationException
	 */
	public void deleteTagConfiguration(String name) throws ConfigurationException {
		// Deletion is by name alone, without the Tag category that add, list and get pass.
		super.delete(name);

	}

	/**
	 * Lists all tag type configurations in the tag configuration
	 * 
	 * @return names of all types of Rfid tag configurations
	 * @throws ConfigurationException
	 */
	public String[] listTagTypeNames() throws ConfigurationException {
		// Only names stored under the Tag category are returned.
		return super.list(TAG_TYPE);
	}

	/**
	 * Retrieves a specific Rfid tag configuration according to its name.
	 * 
	 * @param tagTypeName
	 * @return configuration for specific Rfid tag type
	 */
	public Configuration getTagConfiguration(String tagTypeName) throws ConfigurationException {
		return super.get(tagTypeName, TAG_TYPE);
	}

	/**
	 * Updates the tag configuration file according to the modified tag configurations. 
	 * @throws ConfigurationException
	 */
	public void save() throws ConfigurationException {
		// Passes straight to the parent; nothing here checks the tag configurations before they
		// are written.
		super.save();
	}

}
