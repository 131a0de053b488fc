/*
 * Stand-in for the startup framework's JStartupControlInstance (com.sap.bc.proj.jstartup.api),
 * read by name: the processes an instance's control process started.
 */
package com.sap.bc.proj.jstartup.api;

import java.util.ArrayList;
import java.util.List;

public class JStartupControlInstance {
	final List<JStartupControlProcess> processes = new ArrayList<JStartupControlProcess>();

	public JStartupControlProcess[] getProcesses() {
		return processes.toArray(new JStartupControlProcess[0]);
	}
}
