package com.sap.ip.bi.bundle.core.conv.dac.res.bi.os;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;

/**
 * Activator.readGeneratedProperties creates this with itself as activator, then initializes it and
 * reads its properties.
 */
public class Registrator extends RegistratorBase
{

	/**
	 * Creates a new Object with a reference to the activator.
	 * 
	 * @param activatorBase
	 *            activator
	 */
	public Registrator(final IActivatorBase activatorBase)
	{
		super(activatorBase);
	}

	/**
	 * Initializes the registrator.
	 */
	public void initialize()
	{
	}
}
