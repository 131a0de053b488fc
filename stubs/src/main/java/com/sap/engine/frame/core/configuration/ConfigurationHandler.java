/*
 * Stand-in for the application server's ConfigurationHandler (com.sap.engine.frame.core.configuration):
 * opens the configurations of the server's tree by path. The tree is held in memory for the JVM;
 * the server (J2eeEngine) fills it from its settings. Changes apply at once; commit and rollback
 * end the unit of work.
 */
package com.sap.engine.frame.core.configuration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ConfigurationHandler {
	private static final Map<String, Configuration> tree = new TreeMap<String, Configuration>();

	/** The configuration at the path, made when missing (the server's setup). */
	public static synchronized Configuration getConfiguration(String path) {
		Configuration configuration = tree.get(path);
		if (configuration == null)
			tree.put(path, configuration = new Configuration());
		return configuration;
	}

	/** The paths of the configurations below the path, in order. */
	public static synchronized List<String> getPaths(String path) {
		List<String> paths = new ArrayList<String>();
		for (String candidate : tree.keySet()) {
			if (candidate.startsWith(path + "/"))
				paths.add(candidate);
		}
		return paths;
	}

	/**
	 * Ignores the access mode and takes no lock, unlike the server.
	 */
	public Configuration openConfiguration(String path, int access) throws ConfigurationException {
		synchronized (ConfigurationHandler.class) {
			Configuration configuration = tree.get(path);
			if (configuration == null)
				throw new ConfigurationException("No configuration " + path);
			return configuration;
		}
	}

	public void commit() throws ConfigurationException {
	}

	/**
	 * Does nothing, so earlier changes stay, unlike the server's rollback, which discards
	 * uncommitted changes.
	 */
	public void rollback() throws ConfigurationException {
	}

	public void closeAllConfigurations() throws ConfigurationException {
	}
}
