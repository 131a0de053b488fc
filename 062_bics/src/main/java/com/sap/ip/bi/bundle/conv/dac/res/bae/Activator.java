/*
 * Bundle activator: getKey names the bundle, and readGeneratedProperties builds the bundle's
 * properties by registering a new Registrator, initializing the registered one and returning its
 * properties. main hands a new activator and its arguments to printVersion.
 */
package com.sap.ip.bi.bundle.conv.dac.res.bae;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

/**
 * Activator for this bundle.
 */
public class Activator extends ActivatorBase
{
	private static final String KEY = "com.sap.ip.bi.bundle.conv.dac.res.bae";

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.bundle.impl.ActivatorBase#getKey()
	 */
	public String getKey()
	{
		// The key equals this bundle's package name.
		return KEY;
	}

	public static void main(String[] args)
	{
		printVersion(new Activator(), args);
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.bundle.impl.ActivatorBase#readGeneratedProperties()
	 */
	protected Properties readGeneratedProperties()
	{
		IRegistratorBase registrator = registerOwnRegistrator(new Registrator(this));
		// The registrator returned by registerOwnRegistrator is the one initialized, so the
		// entries added in Registrator.initialize are made before its properties are returned.
		registrator.initialize();
		return registrator.getProperties();
	}
}
