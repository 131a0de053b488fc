package com.sap.ip.bi.bundle.core.base;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;

/**
 * Core Base Registrator
 */
public class Registrator extends RegistratorBase {
	/**
	 * Constructor
	 * 
	 * @param activator
	 *            the activator
	 */
	@SuppressWarnings("unchecked")
	public Registrator(final IActivatorBase activator) {
		// The activator is handed to the base class unchanged; this class keeps no field of its
		// own.
		super(activator);
	}

	/**
	 * {@inheritDoc IRegistratorBase}
	 */
	@Override
	public void initialize() {
		// This bundle registers nothing additional
	}
}
