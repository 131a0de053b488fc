package com.sap.ip.bi.bundle.core.base.application;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

/**
 * Activator for base-application.
 *
 */
public class Activator extends ActivatorBase {

	/**
	 * Equals this bundle's package name and is the value getKey reports.
	 */
	private final static String KEY = "com.sap.ip.bi.bundle.core.base.application"; //$NON-NLS-1$

	@Override
	public String getKey() {
		return KEY;
	}

	/**
	 * Outputs version information about Base-Application.
	 * 
	 * @param args passed on to the version output.
	 */
	public static void main(String[] args) {
		printVersion(new Activator(), args);
	}

	@Override
	protected Properties readGeneratedProperties() {
		
		// Properties are read from the instance registerOwnRegistrator returns, only after
		// initialize has run on it.
		IRegistratorBase registrator = registerOwnRegistrator(new Registrator(this));
		registrator.initialize();
		
		return registrator.getProperties();
	}
}
