/*
 * Pairs a system alias and display text with a connection parameter table and its owning
 * landscape. The table is stored as passed, without a copy, so putValue writes into the caller's
 * Properties and shows up through getParameters. Master status is not stored but worked out on
 * each call.
 */
package com.sap.ip.bi.base.service.connection.impl;

import com.sap.ip.bi.base.service.connection.IConnectorLandscape;
import com.sap.ip.bi.base.service.connection.ISystemDescription;

import java.util.Properties;

public class SystemDescription implements ISystemDescription {

	private final Properties m_parameters;
	private final String m_alias;
	private final String m_text;
	private final IConnectorLandscape m_systemLandscape;

	public SystemDescription(String alias, String text, IConnectorLandscape systemLandscape, Properties parameters) {

		m_alias = alias;
		m_text = text;
		m_parameters = parameters;

		m_systemLandscape = systemLandscape;
	}

	public SystemDescription(String alias, IConnectorLandscape systemLandscape, Properties parameters) {
		// The display text defaults to the alias, so both getters return the same string.
		this(alias, alias, systemLandscape, parameters);
	}

	public SystemDescription(String alias, IConnectorLandscape systemLandscape) {
		// Starts with an empty parameter table that callers fill through putValue.
		this(alias, alias, systemLandscape, new Properties());
	}

	public void putValue(String name, String value) {
		m_parameters.put(name, value);
	}

	public String getSystemAlias() {
		return m_alias;
	}

	public Properties getParameters() {
		return m_parameters;
	}

	public boolean isMasterSystem() {
		// Asks the landscape for its current master alias on every call, so a later change of
		// master is seen at once. A null master alias gives false.
		return m_alias.equals(m_systemLandscape.getLandscapeMasterSystemAlias());
	}

	public String getSystemText() {
		return m_text;
	}
}
