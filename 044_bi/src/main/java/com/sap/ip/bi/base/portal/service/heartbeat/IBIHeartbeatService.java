/*
 * Contract for adding and removing heartbeat scenario devices; its constants give the service key,
 * a component name and the message number BIScenarioDevice uses.
 */
package com.sap.ip.bi.base.portal.service.heartbeat;

import com.sap.util.monitor.grmg.ScenarioDevice;

public interface IBIHeartbeatService {
	
	public static final String
		KEY = "com.sap.ip.bi.base.portal.heartbeatservice",
		COMPONENT_BROADCASTING = "Broadcst",
		DEFAULT_MESSAGE_NUMBER = "363";
	
	void addScenarioDevice(ScenarioDevice a_scenarioDevice); 
	
	void removeScenarioDevice(ScenarioDevice a_scenarioDevice);

}
