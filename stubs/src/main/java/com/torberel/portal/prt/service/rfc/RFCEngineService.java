/*
 * Stand-in for the portal runtime's RFC engine (com.torberel.portal.prt.service.rfc): handleRequest
 * takes an RFC call from the backend system and hands it to the listener service registered for
 * the function module (looked up by name in the portal runtime).
 */
package com.torberel.portal.prt.service.rfc;

import com.sap.mw.jco.JCO;
import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.service.IService;
import com.torberel.portal.prt.service.IServiceConfiguration;
import com.torberel.portal.prt.service.IServiceContext;
import com.torberel.portal.prt.session.IUserContext;

import java.util.HashMap;
import java.util.Map;

public class RFCEngineService implements IRFCEngineService {
	private final Map<String, String> listeners = new HashMap<String, String>();
	private IServiceContext context;

	public synchronized void setFunctionCallListener(String functionName, String listenerName) {
		listeners.put(functionName.toUpperCase(), listenerName);
	}

	public synchronized void cleanInfoForListener(String functionName) {
		listeners.remove(functionName.toUpperCase());
	}

	public synchronized Map getListServiceFunctionRegistered() {
		return new HashMap<String, String>(listeners);
	}

	public synchronized String getFunctionCallListener(String functionName) {
		return listeners.get(functionName.toUpperCase());
	}

	/** Runs the call at the listener of its function module. */
	public JCO.Function handleRequest(JCO.Function function, IUserContext userContext) throws Throwable {
		String listenerName = getFunctionCallListener(function.getName());
		Object listener = listenerName == null ? null : PortalRuntime.getRuntimeResources().getService(listenerName);
		if (!(listener instanceof IPRTRFCListener))
			throw new JCO.Exception(JCO.Exception.JCO_ERROR_FUNCTION_NOT_FOUND, function.getName(),
					"No listener for function module " + function.getName());
		return ((IPRTRFCListener) listener).handleRequest(function, userContext);
	}

	public void init(IServiceContext serviceContext) { context = serviceContext; }

	public void afterInit() { }

	public void configure(IServiceConfiguration configuration) { }

	public void destroy() { }

	public void release() { }

	public IServiceContext getContext() { return context; }

	public String getKey() { return PortalRuntime.RFC_ENGINE_SERVICE; }
}
