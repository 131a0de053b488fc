/*
 * Supplies the registrator that Activator registers, then initializes, then reads generated
 * properties from; this class's initialize override does nothing.
 */
package com.sap.ip.bi.bundle.core.base.application;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;

/**
 * Registrator for the BaseApplication activator.
 * 
 */
public class Registrator extends RegistratorBase {

	public Registrator(IActivatorBase activator) {
		super(activator);
	}

	@Override
	public void initialize() {
	}
}
