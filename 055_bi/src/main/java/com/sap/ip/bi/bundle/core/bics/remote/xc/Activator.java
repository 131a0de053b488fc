package com.sap.ip.bi.bundle.core.bics.remote.xc;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

/**
 * <p>
 * The bundle activator of the core BICS remote XC package.
 * 
 */
public class Activator extends ActivatorBase {
	/**
	 * Equal to this package's name, and returned unchanged by getKey.
	 */
	private static final String KEY = "com.sap.ip.bi.bundle.core.bics.remote.xc"; //$NON-NLS-1$

	/**
	 * Default constructor
	 * 
	 */
	public Activator() {
		super();
	}

	/**
	 * Returns the key of this bundle.
	 * 
	 * @see com.sap.ip.bi.base.bundle.IActivatorBase#getKey()
	 */
	public String getKey() {
		return KEY;
	}

	/**
	 * Main method printing the version of this bundle.
	 */
	public static void main(final String[] args) {
		ActivatorBase.printVersion(new Activator(), args);
	}

	/**
	 * Registers and initializes the own {@link Registrator}.
	 * 
	 * @return the properties for the registration.
	 */
	protected Properties readGeneratedProperties() {
		final IRegistratorBase registrator = registerOwnRegistrator(new Registrator(this));
		// Initialization runs before getProperties so the properties are read only after setup;
		// this Registrator's initialize is empty, so it adds nothing here.
		registrator.initialize();

		return registrator.getProperties();
	}
}
