/*
 * Activator's registrator, bound to that activator through the base constructor.
 */
package com.sap.ip.bi.bundle.core.conv.dac.res.bae;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;

public class Registrator extends RegistratorBase {

	public Registrator(IActivatorBase activator) {
		super(activator);
	}

	/**
	 * Left empty, so initialize adds nothing before the properties are read.
	 */
	@Override
	public void initialize() {
	}
}
