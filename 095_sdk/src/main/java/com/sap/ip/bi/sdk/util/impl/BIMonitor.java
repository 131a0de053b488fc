/*
 * Times requests and method calls and logs each duration at debug severity to the query category.
 * Only one request is tracked at a time: startRequest replaces it and resets the clock, and
 * endRequest logs only for that same request. Component timings are keyed by class name and
 * method, so startComponent and endComponent must be paired with the same arguments. All methods
 * synchronize on the monitor, which guards the shared state.
 */
package com.sap.ip.bi.sdk.util.impl;

import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Severity;

import java.util.HashMap;
import java.util.Map;

/**
 * A monitor that logs how long each request and component took.
 */
public class BIMonitor implements IBIMonitor {

	private static final Location loggingLoc = Location.getLocation(BIMonitor.class.getName());
	private static final Category loggingCat = BILoggingSetup.QUERY.getCategory();

	private Request current = null;
	private long requestStart = 0;
	private final Map componentStart = new HashMap();

	private BIMonitor() {
	}

	public static IBIMonitor createMonitor() {
		return new BIMonitor();
	}

	public synchronized void startRequest(Request request) {
		current = request;
		requestStart = System.currentTimeMillis();
	}

	public synchronized void endRequest(Request request) {
		// Compared by identity: a request other than the current one is neither logged nor
		// cleared.
		if (current == request) {
			loggingCat.logT(Severity.DEBUG, loggingLoc, "request " + request + " took " + (System.currentTimeMillis() - requestStart) + " ms");
			current = null;
		}
	}

	public synchronized Request getCurrentRequest() {
		return current;
	}

	public synchronized void startComponent(Class component, String method) {
		// The key is the class name plus "." plus the method, for example "pkg.Foo.run"; a second
		// start with the same key overwrites the first, so only the later start is timed.
		componentStart.put(component.getName() + "." + method, Long.valueOf(System.currentTimeMillis()));
	}

	public synchronized void endComponent(Class component, String method) {
		Long start = (Long) componentStart.remove(component.getName() + "." + method);
		// No recorded start, or one already ended, means nothing is logged.
		if (start != null)
			loggingCat.logT(Severity.DEBUG, loggingLoc, component.getName() + "." + method + " took " + (System.currentTimeMillis() - start.longValue()) + " ms");
	}
}
