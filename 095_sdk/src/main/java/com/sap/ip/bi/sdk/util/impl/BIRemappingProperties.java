/*
 * Holds the renamed entries itself and keeps a reference to the original set that was passed in.
 */
package com.sap.ip.bi.sdk.util.impl;

import java.util.Properties;

/**
 * Connection properties whose keys were renamed for a backend; the properties
 * as they were given stay available.
 */
public class BIRemappingProperties extends Properties {

	private final Properties unmapped;

	public BIRemappingProperties(Properties unmapped) {
		// No defaults are passed, so a key that is missing here never falls back to the unmapped
		// set.
		super();
		this.unmapped = unmapped;
	}

	/** The properties before their keys were renamed. */
	public Properties getUnmapped() {
		return unmapped;
	}
}
