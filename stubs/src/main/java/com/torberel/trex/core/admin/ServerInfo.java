/*
 * Stand-in for the search and index engine's ServerInfo (com.torberel.trex.core.admin).
 */
package com.torberel.trex.core.admin;

import com.torberel.trex.core.util.Location;

public class ServerInfo {
	private final int serverType;
	private final Location location;
	private final boolean active;

	public ServerInfo(int serverType, Location location, boolean active) {
		this.serverType = serverType;
		this.location = location;
		this.active = active;
	}

	public int getServerType() {
		return serverType;
	}

	public Location getServerLocation() {
		return location;
	}

	public boolean getIsActive() {
		return active;
	}
}
