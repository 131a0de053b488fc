package com.sap.ip.bi.bundle.core.base.formatter;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

public class Activator extends ActivatorBase {

	/**
	 * The key of this bundle.
	 */
	private static final String KEY = "com.sap.ip.bi.bundle.core.base.formatter";

	/**
	 * @return The key of this bundle
	 */
	public String getKey() {
		return KEY;
	}

	/**
	 * The main method to print the version info.
	 * @param args Program arguments, passed on to the version printing.
	 */
	public static void main(String[] args) {
		// Version printing runs on a separate, newly created Activator instance.
		ActivatorBase.printVersion(new Activator(), args);
	}

	/**
	 * Read the generated properties
	 * 
	 * @return Properties
	 */
	protected Properties readGeneratedProperties() {
		// Each call builds and registers a new Registrator. Its initialize is empty, so the
		// returned properties come from getProperties inherited from RegistratorBase.
		final IRegistratorBase registrator = registerOwnRegistrator(new Registrator(this));
		registrator.initialize();
		final Properties properties = registrator.getProperties();
		return properties;
	}
}
