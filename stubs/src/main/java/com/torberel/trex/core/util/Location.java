/*
 * Stand-in for the search and index engine's Location (com.torberel.trex.core.util): host and port
 * of a server.
 */
package com.torberel.trex.core.util;

public class Location {
	private final String host;
	private final int port;

	public Location(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}
}
