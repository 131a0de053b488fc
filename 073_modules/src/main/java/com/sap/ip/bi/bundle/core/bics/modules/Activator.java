/*
 * Activator for this bundle that returns a fixed key and, when asked for generated properties,
 * registers its own registrator, initializes it and returns its properties.
 */
package com.sap.ip.bi.bundle.core.bics.modules;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

public class Activator extends ActivatorBase {
	private static final String KEY = "com.sap.ip.bi.bundle.core.bics.modules";

	public String getKey() {
		return KEY;
	}

	public static void main(final String[] args) {
		ActivatorBase.printVersion(new Activator(), args);
	}

	@Override
	protected Properties readGeneratedProperties() {
		final IRegistratorBase registration = this.registerOwnRegistrator(new Registrator(this));
		// Initialization runs before the properties are read from the registration.
		registration.initialize();
		return registration.getProperties();
	}
}
