/*
 * Stand-in for the web UI framework's IWDJCOClientConnection
 * (com.sap.tc.webdynpro.services.sal.sl.api): the settings of an RFC client destination.
 */
package com.sap.tc.webdynpro.services.sal.sl.api;

public interface IWDJCOClientConnection {
	String getApplicationServer();

	String getClientName();

	String getDescription();

	String getJ2EEClusterName();

	String getLanguage();

	String getLogonGroup();

	String getMessageServer();

	String getServiceName();

	String getSNCLibraryPath();

	String getSNCMode();

	String getSNCName();

	String getSNCPartnerName();

	String getSNCSecurityLevel();

	String getSystemName();

	String getSystemNumber();

	String getUser();

	String getUserDefinition();

	String getVersion();

	long getConnectionTimeOut();

	int getMaxNumberOfConnections();

	int getMaxPoolSize();

	long getMaxWaitTime();
}
