package com.sap.ip.bi.bundle.core.base.formatter;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;

/**
 * Only passes the activator to RegistratorBase and leaves initialize empty; everything else is
 * inherited.
 */
public class Registrator extends RegistratorBase {

	/**
	 * Constructor.
	 * @param activatorBase The activator base implementation
	 */
	public Registrator(IActivatorBase activatorBase) {
		super(activatorBase);
	}

	/**
	 * Initialize the registrator; there is nothing to register.
	 */
	public void initialize() {
	}
}
