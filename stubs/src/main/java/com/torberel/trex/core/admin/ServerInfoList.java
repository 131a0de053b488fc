/*
 * Stand-in for the search and index engine's ServerInfoList (com.torberel.trex.core.admin): a
 * cursor over servers; null after the last.
 */
package com.torberel.trex.core.admin;

import java.util.List;

public class ServerInfoList {
	private final List<ServerInfo> servers;
	private int next;

	ServerInfoList(List<ServerInfo> servers) {
		this.servers = servers;
	}

	public ServerInfo getFirstServerInfo() {
		next = 0;
		return getNextServerInfo();
	}

	public ServerInfo getNextServerInfo() {
		return next < servers.size() ? servers.get(next++) : null;
	}
}
