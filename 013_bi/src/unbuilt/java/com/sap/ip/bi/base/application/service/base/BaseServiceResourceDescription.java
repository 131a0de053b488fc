/*
 * Adapts a connection container to the resource-description interface. The alias and the
 * master-system flag come from the container's system description, and the connection comes from
 * the container itself, each read at call time.
 */
package com.sap.ip.bi.base.application.service.base;

import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.service.connection.IConnectionContainer;

public class BaseServiceResourceDescription implements IServiceResourceDescription {

	IConnectionContainer m_connectionContainer;
	
	/**
	 * Rejects a null container at construction, so the delegating getters below can dereference it
	 * directly.
	 */
	public BaseServiceResourceDescription(final IConnectionContainer connectionContainer) {
		if (connectionContainer == null) {
			throw new RuntimeException("connectionContainer is null");
		}
		m_connectionContainer = connectionContainer;
	}

	@Override
	public boolean isMasterSystem() {
		return m_connectionContainer.getSystemDescription().isMasterSystem();
	}

	@Override
	public String getSystemAlias() {
		return m_connectionContainer.getSystemDescription().getSystemAlias();
	}

	@Override
	public Object getConnection() {
		return getConnectionContainer().getConnection();
	}
	
	
	public IConnectionContainer getConnectionContainer() {
		return m_connectionContainer;
	}

}
