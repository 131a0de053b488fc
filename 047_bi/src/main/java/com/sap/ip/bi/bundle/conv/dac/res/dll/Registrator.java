/*
 * Registers DllRelationalProvider when the bundle initializes, under the keys
 * "BICS_PROVIDER_RELATIONAL_SOURCE" and "DLL". The activator is handed through to RegistratorBase.
 */
package com.sap.ip.bi.bundle.conv.dac.res.dll;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.dll.DllRelationalProvider;

/**
 * Registers the relational source whose data a native library supplies.
 */
public class Registrator extends RegistratorBase {

	public Registrator(IActivatorBase activator) {
		super(activator);
	}

	@Override
	public void initialize() {
		addService("BICS_PROVIDER_RELATIONAL_SOURCE", "DLL", DllRelationalProvider.class);
	}
}
