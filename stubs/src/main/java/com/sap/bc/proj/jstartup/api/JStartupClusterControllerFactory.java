/*
 * Stand-in for the startup framework's JStartupClusterControllerFactory
 * (com.sap.bc.proj.jstartup.api), called by name: the controller of the cluster whose message
 * server is given (one cluster here).
 */
package com.sap.bc.proj.jstartup.api;

public class JStartupClusterControllerFactory {
	public JStartupClusterController createClusterController(String messageServerHost, int messageServerPort) {
		return new JStartupClusterController();
	}
}
