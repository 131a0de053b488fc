/*
 * Combines two sources of systems: the effective landscape, which is the pool's own landscape or
 * else the global one, and a map of virtual systems added to this pool. Alias listing, system
 * lookup and description arrays all go through getEffectiveLandscape and the virtual map, with the
 * virtual map searched first. Connection handling is left to getConnectionInternal in subclasses,
 * and getConnection and getMasterSystemConnection always route through it. Session settings and
 * landscape are plain fields set by the owner, and the landscape should be set before aliases are
 * resolved if the global one is not wanted.
 */
package com.sap.ip.bi.base.service.connection.impl;

import com.sap.ip.bi.base.service.connection.IConnectionContainer;
import com.sap.ip.bi.base.service.connection.IConnectionPoolBase;
import com.sap.ip.bi.base.service.connection.IConnectorLandscape;
import com.sap.ip.bi.base.service.connection.ISystemDescription;
import com.sap.ip.bi.base.service.session.ISessionSettings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Base of the connection pools. A pool knows the systems of its landscape plus the
 * virtual systems added to the pool itself; a virtual system hides a landscape system
 * of the same alias. Subclasses open the connections.
 */
public abstract class GenericConnectionPool implements IConnectionPoolBase {

	private ISessionSettings sessionSettings;

	private IConnectorLandscape landscape;

	/**
	 * Virtual systems by alias, in the order they were first added; adding an alias again replaces
	 * its description but keeps its position.
	 */
	private final Map<String, ISystemDescription> virtualSystems = new LinkedHashMap<String, ISystemDescription>();

	/**
	 * Returns the connection of the system, opening it if needed. With gracefullFailure a
	 * connection that cannot be had gives null instead of an exception.
	 */
	protected abstract IConnectionContainer getConnectionInternal(String alias, boolean gracefullFailure)
			throws ConnectionException;

	/**
	 * Always asks the subclass with gracefullFailure false, so a missing system or connection
	 * surfaces as ConnectionException rather than as null.
	 */
	public IConnectionContainer getConnection(String alias, boolean useCurrentLanguage) throws ConnectionException {
		return getConnectionInternal(alias, false);
	}

	/**
	 * The open connection of the system, null if there is none.
	 */
	public IConnectionContainer hasActiveConnection(String alias) {
		return null;
	}

	public IConnectionContainer getMasterSystemConnection() throws ConnectionException {
		// The master alias comes from the effective landscape and is null when there is no
		// landscape at all.
		return getConnection(getMasterSystemAlias(), true);
	}

	public void closeConnection(String alias) {
	}

	public ISessionSettings getSessionSettings() {
		return sessionSettings;
	}

	public void setSessionSettings(ISessionSettings sessionSettings) {
		this.sessionSettings = sessionSettings;
	}

	public IConnectorLandscape getConnectorLandscape() {
		return landscape;
	}

	public void setLandscape(IConnectorLandscape landscape) {
		this.landscape = landscape;
	}

	/**
	 * The landscape set on this pool, else the global one.
	 */
	private IConnectorLandscape getEffectiveLandscape() {
		// Without a landscape of its own the pool falls back to the global
		// ConnectorLandscapeService instance; callers still check the result for null.
		if (landscape != null)
			return landscape;
		return ConnectorLandscapeService.getInstance();
	}

	public String[] getVirtualSystemAliases() {
		return virtualSystems.keySet().toArray(new String[0]);
	}

	public void addVirtualSystem(ISystemDescription description) {
		// Keyed by the description's own alias, so a later description with the same alias
		// replaces the earlier one.
		virtualSystems.put(description.getSystemAlias(), description);
	}

	public ISystemDescription addVirtualSystem(String alias, Properties properties) {
		// The description is built against the landscape effective at this moment and then
		// registered like any other virtual system.
		ISystemDescription description = new SystemDescription(alias, getEffectiveLandscape(), properties);
		addVirtualSystem(description);
		return description;
	}

	public void clearVirtualSystem(String alias) {
		virtualSystems.remove(alias);
	}

	/**
	 * Landscape aliases come first in landscape order, then the virtual aliases not already
	 * listed, so a virtual system hiding a landscape system appears once, at the landscape
	 * position. Example: landscape [A, B] and virtual [B, C] give [A, B, C].
	 */
	public String[] getAliases() {
		List<String> aliases = new ArrayList<String>();
		IConnectorLandscape effective = getEffectiveLandscape();
		if (effective != null) {
			for (String alias : effective.getLandscapeAliases()) {
				aliases.add(alias);
			}
		}
		for (String alias : virtualSystems.keySet()) {
			if (!aliases.contains(alias))
				aliases.add(alias);
		}
		return aliases.toArray(new String[aliases.size()]);
	}

	public String getMasterSystemAlias() {
		IConnectorLandscape effective = getEffectiveLandscape();
		if (effective == null)
			return null;
		return effective.getLandscapeMasterSystemAlias();
	}

	public ISystemDescription getSystemDescription(String alias) {
		// The virtual map is searched first, which is how a virtual system hides a landscape
		// system of the same alias; only a miss falls through to the landscape.
		ISystemDescription description = virtualSystems.get(alias);
		if (description == null) {
			IConnectorLandscape effective = getEffectiveLandscape();
			if (effective != null)
				description = effective.getLandscapeSystemDescription(alias);
		}
		return description;
	}

	public ISystemDescription[] getSystemDescriptions() {
		// Entry i describes alias i of getAliases, so the two arrays line up; in the example
		// above, the entry for B is the virtual description.
		String[] aliases = getAliases();
		ISystemDescription[] descriptions = new ISystemDescription[aliases.length];
		for (int i = 0; i < aliases.length; i++) {
			descriptions[i] = getSystemDescription(aliases[i]);
		}
		return descriptions;
	}

	public boolean startServer(String alias) {
		return false;
	}

	public void stopServer(String alias) {
	}
}
