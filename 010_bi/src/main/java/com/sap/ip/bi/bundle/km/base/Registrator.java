/*
 * Bundle registrator that passes its activator to the base class and leaves initialize empty.
 */
package com.sap.ip.bi.bundle.km.base;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;

public class Registrator extends RegistratorBase {

	public Registrator(IActivatorBase activator) {
		super(activator);
	}

	@Override
	public void initialize() {
	}

}
