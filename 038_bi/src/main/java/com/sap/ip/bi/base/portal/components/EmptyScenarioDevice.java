package com.sap.ip.bi.base.portal.components;

import com.sap.util.monitor.grmg.GrmgComponent;
import com.sap.util.monitor.grmg.GrmgMessage;
import com.sap.util.monitor.grmg.ScenarioDevice;

/**
 * The <code>EmptyScenarioDevice</code> class is used to inject a scenario that
 * sets an error on each of its components. This is done when no other devices were
 * registered.
 *
 */
public class EmptyScenarioDevice extends ScenarioDevice {
    /**   message for error message */
    private static final String NO_SCENARIO_DEVICES_REGISTERED = "No scenario devices where registered.";

    /**
     * Run the empty scenario. Set an error message on each device component.
     *
     * {@inheritDoc}
     */
    public void runScenario() {
        // Every component of this device gets the same maximum-severity error, so the missing
        // registration is reported whichever component is checked. With no device components,
        // nothing is set.
        String[] deviceComponents = getDeviceComponents();
        int numberOfDeviceComponents = deviceComponents.length;

        for ( int i=0; i<numberOfDeviceComponents; i++ ) {
            GrmgComponent grmgComponent = getComponent(deviceComponents[i]);
            setComponentData(grmgComponent, GrmgMessage.MESSAGE_ALERT_ERROR, GrmgMessage.ERROR_SEVERITY_MAX, GrmgMessage.R3_MESSAGE_CLASS,
                             "363", NO_SCENARIO_DEVICES_REGISTERED, "", "", "", "");
        }
    }
}
