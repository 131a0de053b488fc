/*
 * Gives the core base bundle a fixed key and prints its version when run from the command line. It
 * builds the bundle's properties by registering its own registrator, initializing it, then reading
 * its properties.
 */
package com.sap.ip.bi.bundle.core.base;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

/**
 * Core Base Bundle
 */
public class Activator extends ActivatorBase {

	private static final String KEY = "com.sap.ip.bi.bundle.core.base";

	/**
	 * {@inheritDoc IActivatorBase}
	 */
	public String getKey() {
		return KEY;
	}

	/**
	 * invokes the Activator for Bundle "com.sap.ip.bi.bundle.core.base" via
	 * command line
	 */
	public static void main(final String[] args) {
		ActivatorBase.printVersion(new Activator(), args);
	}

	@Override
	protected Properties readGeneratedProperties() {
		// The registrator is built with this activator and registered before use, and initialize
		// runs before getProperties.
		IRegistratorBase registration = registerOwnRegistrator(new Registrator(
				this));
		registration.initialize();
		return registration.getProperties();
	}
}
