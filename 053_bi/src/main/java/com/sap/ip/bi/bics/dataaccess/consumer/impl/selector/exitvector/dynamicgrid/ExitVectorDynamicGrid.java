/*
 * Acts as an exit vector of mapping type "DYNAMIC_GRID" with its own settings object, a manager
 * reference given through setup, and an active flag. It answers only event type 0. For that event
 * it wraps the pivot table manager passed as event data in a new
 * ExitVectorDynamicGridTableInterface bound to this instance. Properties are read straight from
 * the settings, and the name, alternative name and text getters return null or false.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.IPivotTableManager;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorManager;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorManagerBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.dynamicgrid.IExitVectorDynamicGridSettings;

import java.util.Map;

public class ExitVectorDynamicGrid implements IExitVectorBase {

	public ExitVectorDynamicGrid() {
		super();
		// The settings are created once here and the field is final, so getSettings and
		// getProperties always work on this same instance.
		m_exitVectorSettings = new ExitVectorDynamicGridSettings();
	}

	@Override
	public void setup(IExitVectorManagerBase exitVectorManager) {
		// Until setup runs, getVectorManager returns null.
		this.m_exitVectorManager = exitVectorManager;
	}

	@Override
	public IExitVectorManager getVectorManager() {
		return m_exitVectorManager;
	}

	@Override
	public String getMappingType() {
		return "DYNAMIC_GRID";
	}

	@Override
	public boolean isActive() {
		return m_isActive;
	}

	@Override
	public void setActive(boolean active) {
		this.m_isActive = active;
	}

	public IExitVectorDynamicGridSettings getSettings() {
		return m_exitVectorSettings;
	}

	@Override
	public Map<String, String> getProperties() {
		return m_exitVectorSettings.getProperties();
	}

	@Override
	public boolean supports(int eventType) {
		// Only event type 0 is supported, which matches the single case handled in
		// triggerExitEvent.
		switch (eventType) {
		case 0:
			return true;
		default:
			return false;
		}
	}

	@Override
	public Object triggerExitEvent(int eventType, Object eventData) {
		switch (eventType) {
		case 0:
			// Event data that is not an IPivotTableManager raises a ClassCastException here; a
			// null passes the cast and reaches the table interface as null.
			IPivotTableManager manager = (IPivotTableManager) eventData;
			return new ExitVectorDynamicGridTableInterface(this, manager);
		default:
			// Any other event type throws, so callers are expected to ask supports first.
			throw new UnsupportedOperationException();
		}
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public boolean hasAlternativeName() {
		return false;
	}

	@Override
	public String getAlternativeName() {
		return null;
	}

	@Override
	public String getText() {
		return null;
	}

	private IExitVectorManagerBase m_exitVectorManager;
	final private ExitVectorDynamicGridSettings m_exitVectorSettings;
	private boolean m_isActive;
}
