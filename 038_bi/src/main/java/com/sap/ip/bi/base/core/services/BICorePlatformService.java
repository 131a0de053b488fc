/*
 * Guards the two base start-up steps of ApplicationFactory with one static flag, checked under the
 * class lock.
 */
package com.sap.ip.bi.base.core.services;

import com.sap.ip.bi.base.application.ApplicationFactory;

/**
 * The BI core platform in the portal: init starts the base services (object factory, logging, localization) and the bundles of
 * the base layer, so the object factory with its registration activator exists afterwards.
 * Further calls have no effect until destroy.
 */
public final class BICorePlatformService {

	private static boolean initialized = false;

	private BICorePlatformService() {
	}

	public static synchronized void init() {
		// The flag is set only after both steps return, so if either one throws, the next init
		// runs both steps again.
		if (!initialized) {
			ApplicationFactory.initializeBaseDefaultServices();
			ApplicationFactory.initializeBaseLayer();
			initialized = true;
		}
	}

	/**
	 * Clears only the flag, so the next init repeats both steps.
	 */
	public static synchronized void destroy() {
		initialized = false;
	}
}
