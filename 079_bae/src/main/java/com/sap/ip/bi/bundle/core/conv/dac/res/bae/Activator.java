/*
 * Identifies the bundle by its package-named key and gets its generated properties from a
 * Registrator it registers and initializes; main hands a new activator and the arguments to
 * printVersion.
 */
package com.sap.ip.bi.bundle.core.conv.dac.res.bae;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

public class Activator extends ActivatorBase {

	private static final String KEY = "com.sap.ip.bi.bundle.core.conv.dac.res.bae";

	@Override
	public String getKey() {
		return KEY;
	}

	public static void main(String[] args) {
		printVersion(new Activator(), args);
	}

	@Override
	protected Properties readGeneratedProperties() {
		// Registration and initialize come first; properties are read only after them.
		final IRegistratorBase registrator = registerOwnRegistrator(new Registrator(this));
		registrator.initialize();
		return registrator.getProperties();
	}
}
