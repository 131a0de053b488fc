/*
 * Stand-in for the application server's startup framework (com.sap.bc.proj.jstartup), called by
 * name: the parameters of the instance profile the server was started with (local.bi.host.J2eeEngine).
 */
package com.sap.bc.proj.jstartup;

import java.util.Properties;

public class JStartupFramework {
	private static final Properties profile = new Properties();

	/** The profile parameter, null where the profile has none. */
	public static String getParam(String name) {
		synchronized (profile) {
			return profile.getProperty(name);
		}
	}

	/** Sets the instance profile (the server's start). */
	public static void setProfile(Properties parameters) {
		synchronized (profile) {
			profile.clear();
			profile.putAll(parameters);
		}
	}
}
