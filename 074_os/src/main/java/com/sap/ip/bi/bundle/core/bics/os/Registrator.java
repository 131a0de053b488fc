/*
 * Registrator tied to its activator through the base constructor; its initialize override is empty
 * and adds no setup of its own.
 */
package com.sap.ip.bi.bundle.core.bics.os;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;

public class Registrator extends RegistratorBase {

	public Registrator(IActivatorBase activator) {
		super(activator);
	}

	@Override
	public void initialize(){	
	}
}
