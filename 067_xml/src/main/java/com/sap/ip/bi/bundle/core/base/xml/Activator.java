/*
 * Supplies the bundle's fixed key and builds its generated properties from a Registrator that is
 * registered with, and then initialized through, the base activator; main prints version
 * information for this activator.
 */
package com.sap.ip.bi.bundle.core.base.xml;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

public class Activator extends ActivatorBase {

	private static final String KEY = "com.sap.ip.bi.bundle.core.base.xml";

	@Override
	public String getKey() {
		return KEY;
	}

	public static void main(final String[] args) {
		printVersion(new Activator(), args);
	}

	@Override
	protected Properties readGeneratedProperties() {
		final IRegistratorBase registration = registerOwnRegistrator(new Registrator(this));
		registration.initialize();
		return registration.getProperties();
	}
}
