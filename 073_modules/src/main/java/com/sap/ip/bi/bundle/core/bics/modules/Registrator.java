/*
 * Registrator tied to an activator through the base constructor; its initialize step does nothing.
 */
package com.sap.ip.bi.bundle.core.bics.modules;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;

public class Registrator extends RegistratorBase {
	public Registrator(final IActivatorBase activatorBase) {
		super(activatorBase);
	}

	@Override
	public void initialize() {
	}
}
