/*
 * Stand-in for the search and index engine's client factory (com.torberel.trex.core). No engine
 * runs here: its administration knows the servers and indexes registered with it in this JVM.
 */
package com.torberel.trex.core;

import com.torberel.trex.core.admin.AdminManager;

public class TrexFactory {
	private static final AdminManager adminManager = new AdminManager();

	public static AdminManager getAdminManager() {
		return adminManager;
	}
}
