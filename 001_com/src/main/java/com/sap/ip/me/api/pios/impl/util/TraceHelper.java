package com.sap.ip.me.api.pios.impl.util;

import com.sap.ip.me.api.logging.Trace;

/**
 * Facilitates the use of the Trace class for logging purpose.
 */
public class TraceHelper {
	private static Trace meTrace = null;
	
	static {
		// One trace, created when the class loads, is shared by all callers.
		meTrace = Trace.getInstance("MI/PIOS");
	}
	
	/**
	 * call to enter severity "method path" (80).
	 * @param location location
	 */
	public static void logPath(String location) {
		meTrace.log(80, "Called method: " + location);
	}
	
	/**
	 * Prints all parameters for a method at debug severity (90).
	 * @param mi array with ParamInfo objects
	 */
	public static void logDebugMethodParams(ParamInfo[] mi) {
		// mi must not be null. One line is logged per entry.
		for(int i = 0; i < mi.length ; i++) {
			meTrace.log(90, "param: " + mi[i].getName() + "="  + mi[i].getValue());	
		}
	}

	/**
	 * check if debug trace is turned on.
	 * @return true if the effective severity is at least debug (90) and the trace is on
	 */
	public static boolean isDebug() {
		// Both conditions are needed. Callers test this before they build ParamInfo arrays.
		return meTrace.getEffectiveSeverity() >= 90 && meTrace.isOn();
	}
}
