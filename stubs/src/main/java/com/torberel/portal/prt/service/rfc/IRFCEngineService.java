/*
 * Stand-in for the portal runtime's IRFCEngineService (com.torberel.portal.prt.service.rfc): maps
 * function module names to the listener services that answer them.
 */
package com.torberel.portal.prt.service.rfc;

import com.torberel.portal.prt.service.IService;

public interface IRFCEngineService extends IService {
	void setFunctionCallListener(String functionName, String listenerName);

	void cleanInfoForListener(String functionName);

	/** function module -> name of its listener service */
	java.util.Map getListServiceFunctionRegistered();
}
