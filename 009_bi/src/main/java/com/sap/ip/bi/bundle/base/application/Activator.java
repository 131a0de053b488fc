package com.sap.ip.bi.bundle.base.application;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

/**
 * This class activates the whole application. It has to registrate all
 * available services and serviceTypes.<br>
 */
public class Activator extends ActivatorBase {

	// ----------------------------------------------------------------------------------------------------------------
	// constants
	// ----------------------------------------------------------------------------------------------------------------
	private static final String KEY = "com.sap.ip.bi.bundle.base.application";

	// ----------------------------------------------------------------------------------------------------------------
	// override
	// ----------------------------------------------------------------------------------------------------------------
	@Override
	public String getKey() {
		// The key equals this bundle's package name.
		return KEY;
	}

	// ----------------------------------------------------------------------------------------------------------------
	// main
	// ----------------------------------------------------------------------------------------------------------------
	/**
	 * main to start the bundle version check
	 * 
	 * @param args
	 *            from command line
	 */
	public static void main(String[] args) {
		// Running the class standalone prints the version check for this bundle, using the key
		// above.
		printVersion(new Activator(), args);
	}

	@Override
	protected Properties readGeneratedProperties() {
		// The registrator must be registered first, then initialized, and only then asked for its
		// properties. Reading them before initialize would miss everything it declares.
		IRegistratorBase registration = registerOwnRegistrator(new Registrator(this));
		registration.initialize();
		return registration.getProperties();
	}
}
