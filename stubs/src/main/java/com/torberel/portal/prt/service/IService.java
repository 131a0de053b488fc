/*
 * Stand-in for the portal runtime's IService (com.torberel.portal.prt.service), which no registry
 * serves: a portal service; the runtime (see PortalRuntime) calls init, afterInit and destroy.
 */
package com.torberel.portal.prt.service;

public interface IService {
	void init(IServiceContext serviceContext);

	void afterInit();

	void configure(IServiceConfiguration configuration);

	void destroy();

	void release();

	IServiceContext getContext();

	String getKey();
}
