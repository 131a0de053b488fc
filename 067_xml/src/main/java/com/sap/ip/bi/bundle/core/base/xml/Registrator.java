package com.sap.ip.bi.bundle.core.base.xml;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;

/**
 * Activator creates, registers and initializes this before reading its properties.
 */
public class Registrator extends RegistratorBase {

	public Registrator(final IActivatorBase activatorBase) {
		super(activatorBase);
	}

	@Override
	public void initialize() {
	}
}
