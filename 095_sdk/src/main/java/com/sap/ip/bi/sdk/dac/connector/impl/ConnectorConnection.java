/*
 * Gives the physical connections shared plumbing. Property lookup goes through the subclass's
 * Properties, and a back link points to the single BIConnection handle the connection serves. The
 * EIS metadata getters route through protected hooks that default to "unknown". invalidate
 * forwards to that handle.
 */
package com.sap.ip.bi.sdk.dac.connector.impl;

import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.Properties;

import javax.resource.ResourceException;

/**
 * Base of the physical connections a managed connection holds: the backend
 * session, its properties and connection info, and the connection handle it
 * serves.
 */
public abstract class ConnectorConnection implements IBIConnectionDetails {

	protected IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;

	/**
	 * Holds one handle at a time; setBIConnection replaces the previous one, and null means no
	 * handle.
	 */
	private BIConnection biConnection = null;

	/** The properties the connection was opened with. */
	public abstract Properties getProperties();

	public String getProperty(String key) {
		// Returns null for a missing key, as Properties.getProperty does.
		return getProperties().getProperty(key);
	}

	public abstract boolean isAlive() throws BIResourceException;

	public IBIConnectionInfo getConnectionInfo() throws ResourceException {
		return connectionInfo;
	}

	/** Registers the connection handle this connection serves. */
	public void setBIConnection(BIConnection biConnection) {
		this.biConnection = biConnection;
	}

	public BIConnection getBIConnection() {
		return biConnection;
	}

	/** Marks the connection as broken: its handle reports the error to its managed connection. */
	public void invalidate() throws BIResourceException {
		// With no handle registered, invalidate does nothing.
		if (biConnection != null)
			biConnection.invalidate();
	}

	/** Closes the backend session. */
	public abstract void close() throws BIResourceException;

	public String getEISProductName() {
		return getAttributeEISProductName();
	}

	public String getEISProductVersion() {
		return getAttributeEISProductVersion();
	}

	public String getUserName() {
		return getAttributeUserName();
	}

	/**
	 * Override these hooks to report real values; the public getters above always route through
	 * them.
	 */
	protected String getAttributeEISProductName() {
		return "unknown";
	}

	protected String getAttributeEISProductVersion() {
		return "unknown";
	}

	protected String getAttributeUserName() {
		return "unknown";
	}
}
