/*
 * Stand-in for the portal runtime's IClusterInformation (com.torberel.portal.prt.service.clusterinformation):
 * the nodes of the server cluster.
 */
package com.torberel.portal.prt.service.clusterinformation;

import com.torberel.portal.prt.service.IService;

public interface IClusterInformation extends IService {
	int getNodeId();

	int[] getIDClusterElements();

	boolean isDispatcher(int clusterId);

	String getCoreVersion(int clusterId);

	String getOSName(int clusterId);

	String getPRTBridgeVersionManifest(int clusterId);

	String getServerIP(int clusterId);

	String getServerName(int clusterId);

	int getServerPort(int clusterId);

	String getSAPJ2EEServerDirectory();
}
