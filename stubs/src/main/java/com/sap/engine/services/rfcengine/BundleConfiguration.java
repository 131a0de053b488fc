/*
 * Stand-in for the application server's RFC engine BundleConfiguration
 * (com.sap.engine.services.rfcengine): the settings of one RFC server bundle (a program id
 * registered at a gateway).
 */
package com.sap.engine.services.rfcengine;

import java.io.Serializable;

/**
 * Holds the settings of one RFC server bundle as plain fields whose setters store values
 * unchanged, with no checks; the running flag is written through setRunningState and read through
 * isRunning.
 */
public class BundleConfiguration implements Serializable {
	private String programId;
	private String gatewayHost;
	private String gatewayServer;
	private int processesNumber;
	private String applicationServerHost;
	private String systemNumber;
	private String logonClient;
	private String logonLanguage;
	private String logonUser;
	private String logonPassword;
	private boolean local;
	private boolean running;

	public String getProgramId() { return programId; }

	public void setProgramId(String programId) { this.programId = programId; }

	public String getGatewayHost() { return gatewayHost; }

	public void setGatewayHost(String gatewayHost) { this.gatewayHost = gatewayHost; }

	public String getGatewayServer() { return gatewayServer; }

	public void setGatewayServer(String gatewayServer) { this.gatewayServer = gatewayServer; }

	public int getProcessesNumber() { return processesNumber; }

	public void setProcessesNumber(int processesNumber) { this.processesNumber = processesNumber; }

	public String getApplicationServerHost() { return applicationServerHost; }

	public void setApplicationServerHost(String applicationServerHost) { this.applicationServerHost = applicationServerHost; }

	public String getSystemNumber() { return systemNumber; }

	public void setSystemNumber(String systemNumber) { this.systemNumber = systemNumber; }

	public String getLogonClient() { return logonClient; }

	public void setLogonClient(String logonClient) { this.logonClient = logonClient; }

	public String getLogonLanguage() { return logonLanguage; }

	public void setLogonLanguage(String logonLanguage) { this.logonLanguage = logonLanguage; }

	public String getLogonUser() { return logonUser; }

	public void setLogonUser(String logonUser) { this.logonUser = logonUser; }

	public String getLogonPassword() { return logonPassword; }

	public void setLogonPassword(String logonPassword) { this.logonPassword = logonPassword; }

	public boolean isLocal() { return local; }

	public void setLocal(boolean local) { this.local = local; }

	public boolean isRunning() { return running; }

	public void setRunningState(boolean running) { this.running = running; }
}
