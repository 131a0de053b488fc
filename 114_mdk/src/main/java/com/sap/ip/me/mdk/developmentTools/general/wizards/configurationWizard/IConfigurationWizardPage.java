/*
 * Contract for a configuration page: it reads and writes the server name, webapp name and port,
 * with the port carried as text.
 */
package com.sap.ip.me.mdk.developmentTools.general.wizards.configurationWizard;

public interface IConfigurationWizardPage {


	public String getIrjServerName();
	public String getIrjServerPortAsString();
	public String getIrjWebappName();
	
	public void setIrjServerName(String serverName);
	public void setIrjWebappName(String webappName);
	public void setIrjPortAsString(String portAsString);
	
}
