/*
 * Supplies the bundle key, and builds the bundle's generated properties by registering a
 * Registrator for this activator, initializing it and returning its properties; main prints
 * version information for the bundle.
 */
package com.sap.ip.bi.bundle.core.bics.os;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

public class Activator extends ActivatorBase {

	private static final String KEY = "com.sap.ip.bi.bundle.core.bics.os";

	public String getKey() {
		return KEY;
	}

	public static void main(String[] args) {
		printVersion(new Activator(), args);
	}

	@Override
	protected Properties readGeneratedProperties() {
		// Initialization and property reading use the instance that registerOwnRegistrator
		// returns.
		IRegistratorBase registrator = registerOwnRegistrator(new Registrator(this));
		registrator.initialize();
		return registrator.getProperties();
	}	
}
