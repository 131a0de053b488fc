/*
 * Stand-in for the portal runtime's cluster information (com.torberel.portal.prt.service.clusterinformation):
 * a cluster of one server node, this JVM, with the id of the system property "prt.node.id"
 * (default 1) on 127.0.0.1, port "prt.port" (default 50000); the server folder is the portal home.
 */
package com.torberel.portal.prt.service.clusterinformation;

import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.service.IServiceConfiguration;
import com.torberel.portal.prt.service.IServiceContext;

public class ClusterInformationService implements IClusterInformation {
	private IServiceContext context;

	public int getNodeId() { return Integer.getInteger("prt.node.id", 1).intValue(); }

	public int[] getIDClusterElements() { return new int[] { getNodeId() }; }

	public boolean isDispatcher(int clusterId) { return false; }

	private void check(int clusterId) {
		if (clusterId != getNodeId())
			throw new IllegalArgumentException("No cluster node " + clusterId);
	}

	public String getCoreVersion(int clusterId) { check(clusterId); return System.getProperty("java.version"); }

	public String getOSName(int clusterId) { check(clusterId); return System.getProperty("os.name"); }

	public String getPRTBridgeVersionManifest(int clusterId) { check(clusterId); return ""; }

	public String getServerIP(int clusterId) { check(clusterId); return "127.0.0.1"; }

	public String getServerName(int clusterId) { check(clusterId); return "localhost"; }

	public int getServerPort(int clusterId) { check(clusterId); return Integer.getInteger("prt.port", 50000).intValue(); }

	public String getSAPJ2EEServerDirectory() { return PortalRuntime.getHome(); }

	public void init(IServiceContext serviceContext) { context = serviceContext; }

	public void afterInit() { }

	public void configure(IServiceConfiguration configuration) { }

	public void destroy() { }

	public void release() { }

	public IServiceContext getContext() { return context; }

	public String getKey() { return PortalRuntime.CLUSTER_INFORMATION_SERVICE; }
}
