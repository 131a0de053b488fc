/*
 * Registrator for this bundle that hands its activator to the base registrator and registers
 * nothing more, since initialize is empty.
 */
package com.sap.ip.bi.bundle.base;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;

public class Registrator extends RegistratorBase {

	public Registrator(IActivatorBase activationInformationProvider) {
		super(activationInformationProvider);
	}
	/**
	 * Nothing further to register for this bundle.
	 */
	public void initialize() {
	}

}
