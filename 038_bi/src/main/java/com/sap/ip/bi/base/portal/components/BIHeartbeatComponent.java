package com.sap.ip.bi.base.portal.components;

import com.sap.ip.bi.base.portal.services.BIHeartbeatService;
import com.sap.util.monitor.grmg.GRMFactory;
import com.sap.util.monitor.grmg.ScenarioDevice;
import com.sap.util.monitor.grmg.ScenarioPanel;
import com.torberel.portal.prt.component.AbstractPortalComponent;
import com.torberel.portal.prt.component.IPortalComponentRequest;
import com.torberel.portal.prt.component.IPortalComponentResponse;

/**
 * The heartbeat component runs the GRMG scenario devices registered at the
 * {@link BIHeartbeatService}.
 */
public class BIHeartbeatComponent extends AbstractPortalComponent {

    /**
     * Runs the scenario devices registered at the BIHeartbeatService. If no
     * device was registered, an {@link EmptyScenarioDevice} is added instead,
     * which reports an error.
     * @param request the portal component request
     * @param response the portal component response
     */
    protected void doContent(IPortalComponentRequest request, IPortalComponentResponse response) {
        // Every registered device goes onto one panel, so a single GRMG test run covers all of
        // them.
        ScenarioPanel scenarioPanel = new ScenarioPanel();

        ScenarioDevice[] scenarioDevices = BIHeartbeatService.getScenarioDevices();
        int numberOfDevices = scenarioDevices.length;
        for ( int i=0; i<numberOfDevices; i++ ) {
            scenarioPanel.addScenarioDevice(scenarioDevices[i]);
        }

        // if no devices were registered, add a device reporting that error
        if ( numberOfDevices <= 0 ) {
            // Without this fallback the panel would be tested with no devices at all. The
            // placeholder makes an empty registry show up as an error.
            EmptyScenarioDevice emptyScenarioDevice = new EmptyScenarioDevice();
            scenarioPanel.addScenarioDevice(emptyScenarioDevice);
        }

        // Runs the collected scenarios and writes the result into the portal response.
        GRMFactory.testScenario(scenarioPanel, request, response);
    }
}
