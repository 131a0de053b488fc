/*
 * Defines the timing calls of a monitor: start and end a request of one of the fixed Request
 * kinds, and start and end a component method named by its class and method name.
 */
package com.sap.ip.bi.sdk.util.impl;

/**
 * Measures the time requests and their components take.
 */
public interface IBIMonitor {

	/**
	 * The kind of a monitored request.
	 */
	public static final class Request {

		public static final Request CONNECTION = new Request("CONNECTION");
		public static final Request QUERY = new Request("QUERY");

		private final String name;

		/**
		 * Private, so CONNECTION and QUERY are the only kinds and requests compare by identity.
		 */
		private Request(String name) {
			this.name = name;
		}

		public String toString() {
			return name;
		}
	}

	void startRequest(Request request);

	void endRequest(Request request);

	/** The request that is running, or null. */
	Request getCurrentRequest();

	void startComponent(Class component, String method);

	void endComponent(Class component, String method);
}
