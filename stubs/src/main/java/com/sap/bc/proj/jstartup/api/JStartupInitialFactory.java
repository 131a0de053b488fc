/*
 * Stand-in for the startup framework's JStartupInitialFactory (com.sap.bc.proj.jstartup.api),
 * called by name.
 */
package com.sap.bc.proj.jstartup.api;

public class JStartupInitialFactory {
	private static final JStartupInitialFactory factory = new JStartupInitialFactory();

	public static JStartupInitialFactory getInitialFactory() {
		return factory;
	}

	public JStartupClusterControllerFactory getClusterControllerFactory() {
		return new JStartupClusterControllerFactory();
	}
}
