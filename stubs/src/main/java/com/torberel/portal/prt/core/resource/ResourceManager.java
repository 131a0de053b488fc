/*
 * Stand-in for the portal runtime's ResourceManager (com.torberel.portal.prt.core.resource): says
 * whether the portal runs in production mode (system property "prt.production").
 */
package com.torberel.portal.prt.core.resource;

public final class ResourceManager {
	private static final ResourceManager instance = new ResourceManager();

	public static ResourceManager getInstance() { return instance; }

	public boolean isInProductionMode() { return Boolean.getBoolean("prt.production"); }
}
