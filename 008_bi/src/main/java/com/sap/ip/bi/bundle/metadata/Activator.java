/*
 * Bundle activator that reports its key and builds its generated properties by registering a
 * Registrator and running that Registrator's initialize step; main prints the bundle version.
 */
package com.sap.ip.bi.bundle.metadata;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

public class Activator extends ActivatorBase {
	
	private static final String KEY = "com.sap.ip.bi.bundle.metadata";

	public String getKey() {
		return KEY;
	}
	
	public static void main(String[] args) {
		ActivatorBase.printVersion(new Activator(), args);
	}

	@Override
	protected Properties readGeneratedProperties() {
		IRegistratorBase registration = registerOwnRegistrator(new Registrator(this));
		// Runs the Registrator's registrations before its properties are read.
		registration.initialize();
		return registration.getProperties();
	}

}
