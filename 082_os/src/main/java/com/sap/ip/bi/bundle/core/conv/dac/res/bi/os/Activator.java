package com.sap.ip.bi.bundle.core.conv.dac.res.bi.os;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

public class Activator extends ActivatorBase
{
	/**
	 * Unique key of the bundle.
	 */
	private static final String KEY =
		"com.sap.ip.bi.bundle.core.conv.dac.res.bi.os";

	/**
	 * @return unique key of the bundle
	 */
	public String getKey()
	{
		// The key matches this class's package name.
		return KEY;
	}

	/**
	 * @param args
	 *            command-line arguments
	 */
	public static void main(final String[] args)
	{
		printVersion(new Activator(), args);
	}

	/**
	 * @return properties of the registered registrator
	 */
	protected Properties readGeneratedProperties()
	{
		// Initialize runs before getProperties, so properties are read only after setup;
		// Registrator.initialize is empty, so no setup of its own is added.
		final IRegistratorBase registratorBase = registerOwnRegistrator(new Registrator(this));
		registratorBase.initialize();

		return registratorBase.getProperties();
	}
}
