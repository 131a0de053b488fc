/*
 * Stand-in for the application server's Configuration (com.sap.engine.frame.core.configuration):
 * one node of the server's configuration tree with its entries and its property sheet.
 */
package com.sap.engine.frame.core.configuration;

import com.sap.engine.frame.core.configuration.addons.PropertySheet;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stores each entry as given, with no check on its name or value.
 */
public class Configuration {
	private final Map<String, Object> entries = new LinkedHashMap<String, Object>();
	private final PropertySheet propertySheet = new PropertySheet();

	public synchronized Map getAllConfigEntries() throws ConfigurationException {
		return new LinkedHashMap<String, Object>(entries);
	}

	public synchronized void addConfigEntry(String name, Object value) throws ConfigurationException {
		if (entries.containsKey(name))
			throw new ConfigurationException("Entry " + name + " exists");
		entries.put(name, value);
	}

	public synchronized void modifyConfigEntry(String name, Object value) throws ConfigurationException {
		if (!entries.containsKey(name))
			throw new ConfigurationException("No entry " + name);
		entries.put(name, value);
	}

	public PropertySheet getPropertySheetInterface() throws ConfigurationException {
		return propertySheet;
	}
}
