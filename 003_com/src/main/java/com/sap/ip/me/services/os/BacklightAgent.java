/*
 * Receives backlight and battery settings as agent properties and, once all seven have arrived,
 * restarts a battery check thread. The native methods come from the agent library that the static
 * block loads, and isBatteryMode reads the power source through getBatteryMode. The agent reports
 * no current property values.
 */
package com.sap.ip.me.services.os;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;

public class BacklightAgent extends AbstractAgent {
	/**
	 * Property names are a prefix plus a suffix: EXTERNAL plus _POWER_BATTERY_BRIGHTNESS gives
	 * EXTERNAL_POWER_BATTERY_BRIGHTNESS.
	 */
	protected static String EXTERNAL;

	protected static String BATTERY;
	protected static String BATTERY_BRIGHTNESS;
	protected static String WEAK_BATTERY_BRIGHTNESS;
	protected static String WEAK_BATTERY_THRESHOLD;
	protected static String BATTERYTIME;

	/**
	 * A value of -1 marks a setting not yet received in the current batch.
	 */
	protected int batteryBrightness = -1;
	protected int externalBrightness = -1;
	protected int weakBatteryBrightness = -1;
	protected int weakExternalBrightness = -1;
	protected int thresholdExternal = -1;
	protected int thresholdbattery = -1;
	protected int batteryTime = -1;

	private BatteryCheckThread batteryCheckThread = null;
	private boolean flag = true;


	static {
	    try {
	        // System.mapLibraryName adds the platform's file form, for example agent.dll on
	        // Windows or libagent.so on Linux.
	        String agentDll = Configuration.getInstallationDirectory() + "/bin/" + System.mapLibraryName("agent");
		    System.load(agentDll);
	    }
        catch (UnsatisfiedLinkError e) {
            // A missing library is reported and the block goes on, so the name constants below are
            // still set.
            AbstractAgent.errorNativeLibrary (BacklightAgent.class);
	    }
		EXTERNAL = "EXTERNAL";
		BATTERY = "BATTERY";
		BATTERY_BRIGHTNESS = "_POWER_BATTERY_BRIGHTNESS";
		WEAK_BATTERY_BRIGHTNESS = "_POWER_WEAK_BATTERY_BRIGHTNESS";
		WEAK_BATTERY_THRESHOLD = "_POWER_WEAK_BATTERY_THRESHOLD";
		BATTERYTIME = "_POWER_BATTERYTIME";
    }

	public String getName() {
		return "BACKLIGHT";
	}

	/**
	 * Method isBatteryMode checks if we are currently running
	 * on battery.
	 *
	 * @return <code>true</code> if we are currently running
	 *         on battery and <code>false</code> if not.
	 */
	public boolean isBatteryMode()
	{
		int mode = getBatteryMode();

		// A mode above zero means the device is not on battery; zero or a negative mode counts as
		// battery.
		if (mode > 0)
			return false;
		else
		return true;
	}

	public void checkBattery()
	{
		// Only one check thread is started; later calls do nothing while it exists.
		if (batteryCheckThread == null){ // just init the thread if there is no
										 //one in the memory
			Trace.getInstance("MI/Services/Os").log(70, "batteryCheckThread is null and will be initialized");
			batteryCheckThread = new BatteryCheckThread();
			batteryCheckThread.init(this);
			batteryCheckThread.start();
		}
	}


	public void setBacklightBrightness(int brightness) {
	}

	/////////////// native methods ///////////////////

	private native void setSymbolBacklightBrightness(int brightness);

	  public native int getBatteryMode();

	public native void setBrightness(int lightValue, int type);

	public native int getBattery();

	/**
	 * @see com.sap.ip.me.api.services.os.Agent#getPropertyValues()
	 */
	public AgentPropertyValue[] getPropertyValues() {

		return AgentPropertyValue.nullArray;
	}

/**
 * Collects the backlight settings; once all of them are set,
 * the battery check thread is restarted with the new values.
 */
	void doSetProperty(String propertyName, String value) throws Throwable {

		// Each name is tested separately, so a call sets only the field whose name matches, and an
		// unknown name changes nothing.
		if (propertyName.equals(EXTERNAL + BATTERY_BRIGHTNESS)) {
			externalBrightness = toInt (value);
			Trace.getInstance("MI/Services/Os").log(70,"externalBrightness: " + externalBrightness);
		}

		if (propertyName.equals(BATTERY + BATTERY_BRIGHTNESS)) {
			batteryBrightness = toInt (value);
			Trace.getInstance("MI/Services/Os").log(70,"batteryBrightness: " + batteryBrightness);
		}

		if (propertyName.equals(EXTERNAL + WEAK_BATTERY_BRIGHTNESS)) {
			weakExternalBrightness = toInt(value);
			Trace.getInstance("MI/Services/Os").log(70,"weakExternalBrightness: " + weakExternalBrightness);
		}

		if (propertyName.equals(BATTERY + WEAK_BATTERY_BRIGHTNESS)) {
			weakBatteryBrightness = toInt(value);
			Trace.getInstance("MI/Services/Os").log(70,"weakBatteryBrightness: " + weakBatteryBrightness);
		}

		if (propertyName.equals(EXTERNAL + WEAK_BATTERY_THRESHOLD)) {
			thresholdExternal = toInt(value);
			Trace.getInstance("MI/Services/Os").log(70,"thresholdExternal: " + thresholdExternal);
		}

		if (propertyName.equals(BATTERY + WEAK_BATTERY_THRESHOLD)) {
			thresholdbattery = toInt(value);
			Trace.getInstance("MI/Services/Os").log(70,"thresholdbattery: " + thresholdbattery);
		}

		if (propertyName.equals(BATTERY + BATTERYTIME)) {
			batteryTime = toInt(value);
			Trace.getInstance("MI/Services/Os").log(70,"batteryTime: " + batteryTime);
		}

		// The restart happens only when all seven values are 0 or more. reset then puts them all
		// back to -1, so the next restart needs a complete new set.
		if ((batteryBrightness > -1)
			&& (externalBrightness > -1)
			&& (weakBatteryBrightness > -1)
			&& (weakExternalBrightness > -1)
			&& (thresholdExternal > -1)
			&& (thresholdbattery > -1)
			&& (batteryTime > -1))
			{
				// The old thread is stopped and dropped, so checkBattery, which starts a thread
				// only when none exists, creates a new one.
				if (batteryCheckThread != null ) { //stop the thread and delete it from memory
					batteryCheckThread.stopBatteryCheck();
					batteryCheckThread.stop();
					batteryCheckThread = null;
				}
				checkBattery(); //start it again with the current parameters
				Trace.getInstance("MI/Services/Os").log(70,"checkBattery: has started....");
				reset();
				}
	}

	private int toInt (String aString) {
		try {
			return Integer.parseInt(aString);
		}
		catch (NumberFormatException e) {
			return -1;
		}
	};

	private void reset(){
		batteryBrightness = -1;
	    externalBrightness = -1;
		weakBatteryBrightness = -1;
		weakExternalBrightness = -1;
		thresholdExternal = -1;
		thresholdbattery = -1;
		batteryTime = -1;

	}
}
