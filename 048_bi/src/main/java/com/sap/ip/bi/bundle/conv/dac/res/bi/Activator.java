/*
 * Bundle activator that identifies the bundle by its package key and builds its generated
 * properties by registering and initializing its own Registrator; main prints the bundle version.
 */
package com.sap.ip.bi.bundle.conv.dac.res.bi;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

public class Activator extends ActivatorBase
{

	private final static String KEY = "com.sap.ip.bi.bundle.conv.dac.res.bi"; //$NON-NLS-1$

	@Override
	public String getKey()
	{
		return KEY;
	}

	/**
	 * Prints the version of this bundle.
	 */
	public static void main(String[] args)
	{
		printVersion(new Activator(), args);
	}

	/**
	 * @see com.sap.ip.bi.base.bundle.impl.ActivatorBase#readGeneratedProperties()
	 */
	@Override
	protected Properties readGeneratedProperties()
	{
		// The registrator has to be initialized before its properties are read.
		IRegistratorBase registration = registerOwnRegistrator(new Registrator(this));
		registration.initialize();
		return registration.getProperties();
	}

}
