/*
 * Stand-in for the application server's RFC engine service (com.sap.engine.services.rfcengine),
 * bound in the naming as "rfcengine": the RFC server bundles of the server by program id.
 */
package com.sap.engine.services.rfcengine;

import java.rmi.RemoteException;
import java.util.LinkedHashMap;
import java.util.Map;

public class RFCRuntimeInterface {
	private final Map<String, BundleConfiguration> bundles = new LinkedHashMap<String, BundleConfiguration>();

	public synchronized BundleConfiguration[] getConfigurations() throws RemoteException {
		return bundles.values().toArray(new BundleConfiguration[0]);
	}

	public synchronized void addBundle(BundleConfiguration configuration) throws RemoteException {
		if (bundles.containsKey(configuration.getProgramId()))
			throw new RemoteException("Bundle " + configuration.getProgramId() + " exists");
		bundles.put(configuration.getProgramId(), configuration);
	}

	/** Stops the bundle; false if there is none. */
	public synchronized boolean stopBundle(String programId) throws RemoteException {
		BundleConfiguration configuration = bundles.get(programId);
		if (configuration == null)
			return false;
		// Only clears the flag; no gateway registration is dropped, unlike the server.
		configuration.setRunningState(false);
		return true;
	}

	public synchronized void removeBundle(String programId) throws RemoteException {
		bundles.remove(programId);
	}
}
