/*
 * Stand-in for the startup framework's JStartupClusterInstance (com.sap.bc.proj.jstartup.api),
 * read by name: an instance of the cluster on its host.
 */
package com.sap.bc.proj.jstartup.api;

public class JStartupClusterInstance {
	private final String host;
	private final String name;
	private final JStartupControlInstance controlInstance = new JStartupControlInstance();

	JStartupClusterInstance(String host, String name) {
		this.host = host;
		this.name = name;
	}

	public String getHost() { return host; }

	public String getName() { return name; }

	public JStartupControlInstance getControlInstance() { return controlInstance; }
}
