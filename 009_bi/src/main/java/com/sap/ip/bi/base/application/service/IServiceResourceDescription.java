package com.sap.ip.bi.base.application.service;

import com.sap.ip.bi.base.application.environment.ICapabilityService;
import com.sap.ip.bi.base.service.connection.IConnectionContainer;

/**
 * <p>
 * Description of the resources to be assigned to a service: connection and capabilities.
 * </p>
 */
public interface IServiceResourceDescription {

	/**
	 * Tells whether the described system is the master system; the other getters return that same
	 * system's alias, connection, connection container and capability service.
	 */
	public boolean isMasterSystem();

	/**
	 * @return the alias of the system the service shall be connected to.
	 */
	public String getSystemAlias();

	/**
	 * Returns the connection to the backend system.
	 * 
	 * @return connection being used
	 */
	public Object getConnection();

	/**
	 * Returns the connection container object for managing own usage of connections.
	 * 
	 * @return the current connection container.
	 */
	public IConnectionContainer getConnectionContainer();

	/**
	 * Returns the capability service to be used to request capabilities.
	 * 
	 * @return the capability service
	 */
	public ICapabilityService getCapabilityService();
}
