/*
 * Bundle activator for this package. readGeneratedProperties registers a fresh Registrator through
 * the base class, then initializes the registrator handed back and returns its properties. getKey
 * supplies the package name, and main prints the version from the command line.
 */
package com.sap.ip.bi.bundle.km.base;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

public class Activator extends ActivatorBase {

	private static final String KEY = "com.sap.ip.bi.bundle.km.base";

	protected Properties readGeneratedProperties() {
		Registrator ownRegistrator = new Registrator(this);
		IRegistratorBase registrator = registerOwnRegistrator(ownRegistrator);
		// initialize runs on the returned registrator, not on ownRegistrator, and it runs before
		// getProperties is read.
		registrator.initialize();
		Properties generatedProperties = registrator.getProperties();
		return generatedProperties;
	}

	@Override
	public String getKey() {
		return KEY;
	}

	/**
	 * Entry point for command line call for printing the version
	 * 
	 * @param args
	 *            parameter array
	 */
	@SuppressWarnings("boxing")
	public static void main(String[] args) {
		ActivatorBase.printVersion(new Activator(), args);
		return;
	}
}
