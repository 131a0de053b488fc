/*
 * Stand-in for the startup framework's JStartupControlProcess (com.sap.bc.proj.jstartup.api),
 * read by name: a process (dispatcher, server node, SDM) of an instance, with its ports.
 */
package com.sap.bc.proj.jstartup.api;

public class JStartupControlProcess {
	private final String name;
	private final int clusterId;
	private final long pid;
	private final int httpPort;
	private final int httpsPort;
	private final int p4Port;

	public JStartupControlProcess(String name, int clusterId, long pid, int httpPort, int httpsPort, int p4Port) {
		this.name = name;
		this.clusterId = clusterId;
		this.pid = pid;
		this.httpPort = httpPort;
		this.httpsPort = httpsPort;
		this.p4Port = p4Port;
	}

	public String getName() { return name; }

	/**
	 * Always "Running" in this stub, whatever the process; the real control process reports its
	 * actual current state.
	 */
	public String getStateString() { return "Running"; }

	public int getClusterId() { return clusterId; }

	public long getPID() { return pid; }

	public int getHttpPort() { return httpPort; }

	public int getHttpsPort() { return httpsPort; }

	public int getP4Port() { return p4Port; }

	public int getTelnetPort() { return 0; }

	public int getSDMPort() { return 0; }

	/** 0: not in debug mode */
	public int getDebugMode() { return 0; }

	/** 0: not debuggable */
	public int getDebuggable() { return 0; }

	public int getDebugPort() { return 0; }
}
