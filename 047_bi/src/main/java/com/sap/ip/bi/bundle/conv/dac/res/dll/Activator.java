package com.sap.ip.bi.bundle.conv.dac.res.dll;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

public class Activator extends ActivatorBase {

	/**
	 * This must equal the bundle's package name.
	 */
	private static final String KEY = "com.sap.ip.bi.bundle.conv.dac.res.dll";

	public String getKey() {
		return KEY;
	}

	/**
	 * Print version information.
	 * 
	 * @param args
	 *            command line parameters
	 */
	public static void main(String[] args) {
		ActivatorBase.printVersion(new Activator(), args);
	}

	/**
	 * The registrator is registered and initialized before its properties are read.
	 */
	protected Properties readGeneratedProperties() {
		IRegistratorBase registration = registerOwnRegistrator(new Registrator(this));
		registration.initialize();
		return registration.getProperties();
	}
}
