package com.sap.ip.bi.bundle.core.km.base;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;

/**
 * Registration proxy for this bundle, with no registrations of its own because initialize is
 * empty.
 */
public class Registrator extends RegistratorBase {

	/**
	 * Creates registrator referencing the activator.
	 * 
	 * @param activatorBase
	 *            bundle activator
	 */
	public Registrator(IActivatorBase activatorBase) {
		super(activatorBase);
	}

    /** @see com.sap.ip.bi.base.bundle.IRegistratorBase#initialize() */
	public void initialize() {
	}

}
