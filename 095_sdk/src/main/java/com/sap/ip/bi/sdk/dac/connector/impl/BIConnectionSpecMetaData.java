/*
 * Immutable holder that returns the property descriptions and the default group it was built with.
 * The map is stored by reference, not copied, so later changes to it show through.
 */
package com.sap.ip.bi.sdk.dac.connector.impl;

import com.torberel.connector.connection.IConnectionPropertyGroup;
import com.torberel.connector.connection.IConnectionSpecMetaData;

import java.util.Map;

/**
 * Describes the connection properties of a connector: each by name, and
 * their default group.
 */
public class BIConnectionSpecMetaData implements IConnectionSpecMetaData {

	/**
	 * Keyed by property name; the values are whatever descriptors the connector supplies.
	 */
	private final Map propertiesMetaData;
	private final IConnectionPropertyGroup defaultGroup;

	public BIConnectionSpecMetaData(Map propertiesMetaData, IConnectionPropertyGroup defaultGroup) {
		this.propertiesMetaData = propertiesMetaData;
		this.defaultGroup = defaultGroup;
	}

	public Map getPropertiesMetaData() {
		return propertiesMetaData;
	}

	public IConnectionPropertyGroup getDefaultGroup() {
		return defaultGroup;
	}
}
