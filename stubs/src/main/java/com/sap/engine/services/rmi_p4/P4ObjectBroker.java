/*
 * Stand-in for the application server's P4ObjectBroker (com.sap.engine.services.rmi_p4): within one
 * JVM an object is reached directly, so connecting it to the broker has nothing to do.
 */
package com.sap.engine.services.rmi_p4;

public class P4ObjectBroker {
	private static final P4ObjectBroker broker = new P4ObjectBroker();

	public static P4ObjectBroker init() {
		return broker;
	}

	/**
	 * Empty, unlike the server's broker, which exports the object.
	 */
	public void connect(Object object) {
	}

	public void disconnect(Object object) {
	}
}
