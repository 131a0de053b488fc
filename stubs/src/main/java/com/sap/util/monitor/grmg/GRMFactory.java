/*
 * Stand-in for the availability monitor's GRMFactory (com.sap.util.monitor.grmg): answers a monitor
 * request made to a portal component. The scenario XML comes in the request parameter "scenario";
 * the devices of the panel run on it and the scenario with the components' messages is written to
 * the response.
 */
package com.sap.util.monitor.grmg;

import com.torberel.portal.prt.component.IPortalComponentRequest;
import com.torberel.portal.prt.component.IPortalComponentResponse;

public class GRMFactory {
	public static final String SCENARIO_PARAMETER = "scenario";

	public static void testScenario(ScenarioPanel panel, IPortalComponentRequest request, IPortalComponentResponse response) {
		GrmgScenario scenario;
		try {
			scenario = GrmgScenario.parse(request.getParameter(SCENARIO_PARAMETER));
		} catch (Exception e) {
			throw new IllegalArgumentException("No monitor scenario in the request: " + e, e);
		}
		panel.run(scenario);
		response.write(scenario.toXml());
	}
}
