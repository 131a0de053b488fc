/*
 * Stand-in for the server's destination service (com.sap.security.core.server.destinations.api),
 * bound in the naming as "tc~sec~destinations~service": destinations by type and name, in memory.
 */
package com.sap.security.core.server.destinations.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class DestinationService {
	private final Map<String, Map<String, Properties>> destinations = new LinkedHashMap<String, Map<String, Properties>>();

	public DestinationService(String[] types) {
		for (String type : types)
			destinations.put(type, new LinkedHashMap<String, Properties>());
	}

	private Map<String, Properties> type(String type) throws Exception {
		Map<String, Properties> named = destinations.get(type);
		if (named == null)
			throw new Exception("No destination type " + type);
		return named;
	}

	public synchronized List getDestinationTypes() {
		return new ArrayList<String>(destinations.keySet());
	}

	public synchronized List getDestinationNames(String type) throws Exception {
		return new ArrayList<String>(type(type).keySet());
	}

	public synchronized Destination getDestination(String type, String name) throws Exception {
		Properties properties = type(type).get(name);
		if (properties == null)
			throw new Exception("No destination " + name + " of type " + type);
		Destination destination = new Destination();
		destination.setName(name);
		destination.setDestinationProperties(properties);
		return destination;
	}

	public Destination createDestination(String type) throws Exception {
		type(type);
		return new Destination();
	}

	public synchronized void storeDestination(String type, Destination destination) throws Exception {
		if (type(type).containsKey(destination.getName()))
			throw new Exception("Destination " + destination.getName() + " exists");
		type(type).put(destination.getName(), destination.getDestinationProperties());
	}

	public synchronized void updateDestination(String type, Destination destination) throws Exception {
		type(type).put(destination.getName(), destination.getDestinationProperties());
	}
}
