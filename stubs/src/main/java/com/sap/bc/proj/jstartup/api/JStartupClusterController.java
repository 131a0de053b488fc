/*
 * Stand-in for the startup framework's JStartupClusterController (com.sap.bc.proj.jstartup.api),
 * read by name: the instances of the cluster and their processes, as the server was started with
 * them (addProcess: the server's start, local.bi.host.J2eeEngine).
 */
package com.sap.bc.proj.jstartup.api;

import java.util.ArrayList;
import java.util.List;

public class JStartupClusterController {
	private static final List<JStartupClusterInstance> instances = new ArrayList<JStartupClusterInstance>();

	public static synchronized void clear() {
		instances.clear();
	}

	/** Adds a process of the instance on the host. */
	public static synchronized void addProcess(String host, String instanceName, JStartupControlProcess process) {
		JStartupClusterInstance instance = null;
		for (JStartupClusterInstance candidate : instances) {
			if (candidate.getHost().equals(host) && candidate.getName().equals(instanceName))
				instance = candidate;
		}
		if (instance == null)
			instances.add(instance = new JStartupClusterInstance(host, instanceName));
		instance.getControlInstance().processes.add(process);
	}

	public JStartupClusterInstance[] getInstances() {
		synchronized (JStartupClusterController.class) {
			return instances.toArray(new JStartupClusterInstance[0]);
		}
	}
}
