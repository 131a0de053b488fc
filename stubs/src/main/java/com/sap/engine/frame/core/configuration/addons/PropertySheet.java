/*
 * Stand-in for the application server's PropertySheet (com.sap.engine.frame.core.configuration.addons):
 * the named properties of a configuration.
 */
package com.sap.engine.frame.core.configuration.addons;

import com.sap.engine.frame.core.configuration.ConfigurationException;

import java.util.HashMap;
import java.util.Map;

public class PropertySheet {
	private final Map<String, PropertyEntry> entries = new HashMap<String, PropertyEntry>();

	public synchronized PropertyEntry getPropertyEntry(String name) throws ConfigurationException {
		PropertyEntry entry = entries.get(name);
		if (entry == null)
			throw new ConfigurationException("No property " + name);
		return entry;
	}

	/** Sets a property (the server's setup). */
	public synchronized void setProperty(String name, Object value) {
		PropertyEntry entry = entries.get(name);
		if (entry == null)
			entries.put(name, entry = new PropertyEntry());
		entry.setValue(value);
	}
}
