/*
 * Stand-in for the portal runtime's IServiceContext (com.torberel.portal.prt.service): the folders
 * of a service and its access to the other services.
 */
package com.torberel.portal.prt.service;

public interface IServiceContext {
	String getPublicServicePath();

	String getPrivateServicePath();

	IService getService(String name);

	/** The portal application of the service (its name up to the last dot). */
	String getApplicationName();
}
