/*
 * Stand-in for the search and index engine's AdminManager (com.torberel.trex.core.admin): the
 * servers and indexes registered with it (addServer, addIndex).
 */
package com.torberel.trex.core.admin;

import java.util.ArrayList;
import java.util.List;

public class AdminManager {
	private final List<ServerInfo> servers = new ArrayList<ServerInfo>();
	private final List<IndexShortDescription> indexes = new ArrayList<IndexShortDescription>();

	public synchronized void addServer(ServerInfo server) {
		servers.add(server);
	}

	public synchronized void addIndex(IndexShortDescription index) {
		indexes.add(index);
	}

	/** The servers of the type (active ones only when asked). */
	public synchronized ServerInfoList showServers(int serverType, boolean onlyActive) {
		List<ServerInfo> found = new ArrayList<ServerInfo>();
		for (ServerInfo server : servers) {
			if (server.getServerType() == serverType && (server.getIsActive() || !onlyActive))
				found.add(server);
		}
		return new ServerInfoList(found);
	}

	public synchronized ServerIndexList getAllIndices() {
		return new ServerIndexList(new ArrayList<IndexShortDescription>(indexes));
	}
}
