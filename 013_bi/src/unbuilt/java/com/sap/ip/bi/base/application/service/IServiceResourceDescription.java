package com.sap.ip.bi.base.application.service;

import com.sap.ip.bi.base.service.connection.IConnectionContainer;

/**
 * Description used for create connection to another server component in the
 * context of the ServiceManagement.
 */
public interface IServiceResourceDescription
{

	/**
	 * Checks whether the system to which this connection is leading to is the
	 * master system for the current service (if this system from which the
	 * connection starts from is a member system and the connection leads to the
	 * master system, this is true).
	 * 
	 * @return <code>true</code>, if the connection leads to the master system
	 */
	boolean isMasterSystem();

	/**
	 * Returns the system alias the connection should be established to or null.
	 * 
	 * @return system alias
	 */
	String getSystemAlias();

	/**
	 * Returns the connection to be created for the service resource or null.
	 * 
	 * @return connection to be created
	 */
	Object getConnection();

	/**
	 * Returns the ConnectionContainer to be used to create the service resource
	 * or null.
	 * 
	 * @return ConnectionContainer to be used
	 */
	IConnectionContainer getConnectionContainer();

}
