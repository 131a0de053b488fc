/*
 * Reports the device's battery level as a single BATTERYVALUE property and also acts as an alert
 * source registered with AlertManager. Every read passes the level through compare, which keeps
 * the largest value of 100 minus the level seen so far.
 */
package com.sap.ip.me.services.os;

import com.sap.ip.me.api.ccms.Alert;
import com.sap.ip.me.api.ccms.AlertManager;
import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;

/**
 * battery agent class registers itself as alert source.
 */
public class BatteryAgent extends AbstractAgent implements Alert {

	private AgentPropertyValue[] batteryValues = null;
	private static final String AGENT_BATTERY = "BATTERY";
	private static final String BATTERY_VALUE = "BATTERYVALUE";
	/**
	 * Stores 100 minus a battery level, and starts at -1.
	 */
	private int agentValue = -1;

	static {
		// If loading fails, construction still works; getPropertyValues later catches the
		// UnsatisfiedLinkError from the native call.
		try {
            String agentDll = Configuration.getInstallationDirectory() + "/bin/" + System.mapLibraryName("agent");
			System.load(agentDll);
		}
		catch (UnsatisfiedLinkError e) {
            Trace.getInstance ("MI/Services/Os").log(60, "BatteryAgent cannot access battery state on device. error while accessing native library");
		}
    }

	/**
	 * Each new instance registers itself with AlertManager.
	 */
	public BatteryAgent() {
		super();
		// register with AlertManager
		AlertManager.getInstance().register(this);
	}

	/**
	 * @see com.sap.ip.me.api.services.os.Agent#getName()
	 */
	public String getName() {
		return AGENT_BATTERY;
	}

	/**
	 * @see com.sap.ip.me.api.ccms.Alert#compare(int)
	 */
	public void compare(int value) {
		// Keeps the largest value of 100 minus the level: starting from -1, level 80 stores 20,
		// level 90 leaves 20 because 10 is not larger, and level 30 stores 70.
		if (100 - value > getAlertValue()) {
			setAlertValue(value);
		}

	}

	/**
	 * @see com.sap.ip.me.api.ccms.Alert#getAlertName()
	 */
	public String getAlertName() {
		return AGENT_BATTERY;
	}

	/**
	 * @see com.sap.ip.me.api.ccms.Alert#getAlertValue()
	 */
	public int getAlertValue() {
		return agentValue;
	}

	/**
	 * @see com.sap.ip.me.api.ccms.Alert#setAlertName(String)
	 */
	public void setAlertName(String alertName) {
		// agent alert name does not change at runtime
	}

	/**
	 * @see com.sap.ip.me.api.ccms.Alert#setAlertValue(int)
	 */
	public void setAlertValue(int value) {
		agentValue = 100 - value;
	}

	public AgentPropertyValue[] getPropertyValues() {
		int batteryState = -1;
		try {
            batteryState = getBatteryState();
            // The level is compared before it is returned, so each report can raise the alert
            // value.
            compare(batteryState);
            AgentPropertyValue value = new AgentPropertyValue(
                    BATTERY_VALUE,
                    Integer.toString(batteryState));
            AgentPropertyValue[] result = new AgentPropertyValue[1];
            result[0] = value;
            return result;
        }
        catch (UnsatisfiedLinkError e) {
            // Without the native library, the agent reports an empty array instead of failing.
            Trace.getInstance ("MI/Services/Os").log(60, "BatteryAgent cannot access battery state on device. error while accessing native library");
            return AgentPropertyValue.nullArray;
        }
	}

	public native int getBatteryState();

	/**
	 * @see com.sap.ip.me.api.services.os.AbstractAgent#doSetProperty(String, String)
	 */
	void doSetProperty(String propertyName, String value) throws Throwable {}

}
