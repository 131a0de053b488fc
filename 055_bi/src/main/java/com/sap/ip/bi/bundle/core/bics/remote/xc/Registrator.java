package com.sap.ip.bi.bundle.core.bics.remote.xc;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;

/**
 * <p>
 * The Registrator of the core BICS remote XC package.
 * 
 */
public class Registrator extends RegistratorBase {

	/**
	 * Default constructor for the {@link RegistratorBase}.
	 * 
	 */
	public Registrator(final IActivatorBase activatorBase) {
		// Each readGeneratedProperties call in Activator builds a new Registrator, passing that
		// Activator in here.
		super(activatorBase);
	}

	/**
	 * Nothing to register for this package.
	 * 
	 * @see com.sap.ip.bi.base.bundle.impl.RegistratorBase#initialize()
	 */
	public void initialize() {
	}
}
