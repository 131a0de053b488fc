/*
 * Forwards method entry and exit traces to the one logging Location given at construction.
 */
package com.sap.ip.bi.sdk.util.impl;

import com.sap.tc.logging.Location;

/**
 * Traces the entry and exit of the methods of a location.
 */
public class BITrace {

	private final Location location;

	public BITrace(Location location) {
		this.location = location;
	}

	public void enter(String method, Object[] args) {
		location.entering(method, args);
	}

	/**
	 * Takes no method name, so each exit pairs with the enter that came before it.
	 */
	public void exit() {
		location.exiting();
	}
}
