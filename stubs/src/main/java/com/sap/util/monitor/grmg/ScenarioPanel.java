/*
 * Stand-in for the availability monitor's ScenarioPanel (com.sap.util.monitor.grmg): the scenario
 * devices that one monitor request runs.
 */
package com.sap.util.monitor.grmg;

import java.util.ArrayList;
import java.util.List;

public class ScenarioPanel {
	private final List<ScenarioDevice> devices = new ArrayList<ScenarioDevice>();

	public void addScenarioDevice(ScenarioDevice device) {
		devices.add(device);
	}

	/** Runs every device on the scenario; a device that fails sets an error on the components. */
	public void run(GrmgScenario scenario) {
		for (ScenarioDevice device : devices) {
			device.setScenario(scenario);
			try {
				device.runScenario();
			} catch (Throwable t) {
				String[] names = device.getDeviceComponents();
				for (int i = 0; i < names.length; i++)
					device.setComponentData(device.getComponent(names[i]), GrmgMessage.MESSAGE_ALERT_ERROR,
							GrmgMessage.ERROR_SEVERITY_MAX, GrmgMessage.R3_MESSAGE_CLASS, "363",
							String.valueOf(t), "", "", "", String.valueOf(t));
			}
		}
	}
}
