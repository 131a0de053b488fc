package com.sap.ip.bi.bundle.bics.km;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

/**
 * Bundle activator whose key is the bundle's own package name, returned unchanged by getKey.
 */
public class Activator extends ActivatorBase
{
	// The return value for the getKey method
	private static final String KEY = "com.sap.ip.bi.bundle.bics.km";

	@Override
	public String getKey ()
	{
		return KEY;
	}

	public static void main(String args[])
	{
		printVersion(new Activator(), args);
	}

	/**
	 * Returns all properties which are used at runtime.
	 * Registers this bundle's Registrator and returns its properties.
	 * 
	 * @return Properties
	 */
	protected Properties readGeneratedProperties()
	{
		// Order matters: the Registrator is registered first, then initialized, and only then are
		// its properties read.
		IRegistratorBase registration = registerOwnRegistrator(new Registrator(this));
		registration.initialize();
		
		return registration.getProperties();
	}
}
