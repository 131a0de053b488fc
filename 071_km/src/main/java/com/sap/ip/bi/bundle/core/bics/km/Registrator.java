/*
 * A bundle registrator whose initialize does nothing, so it adds nothing before the activator
 * reads its properties.
 */
package com.sap.ip.bi.bundle.core.bics.km;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;

public class Registrator extends RegistratorBase {

	public Registrator (IActivatorBase activatorBase) {
		super(activatorBase);
	}

	@Override
	public void initialize(){
	}

}
