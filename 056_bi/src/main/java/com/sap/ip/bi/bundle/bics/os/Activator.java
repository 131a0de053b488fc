package com.sap.ip.bi.bundle.bics.os;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

/**
 * Activator which gets started to install this bundle.
 * Each bundle can have only one {@link Activator} and one
 * {@link Registrator}.
 * 
 */
public class Activator  extends ActivatorBase
{
    /**
     * Unique identifier for this activator.
     */
    private static final String KEY = "com.sap.ip.bi.bundle.bics.os";

    /**
     * {@inheritDoc}
     */
    @Override
    public String getKey()
    {
        // The key is the same string as this bundle's package name.
        return KEY;
    }

    /**
     * Prints the version of this bundle.
     * @param args Parameters set at the command line.
     */
    public static void main(String[] args)
    {
         ActivatorBase.printVersion(new Activator(), args);
    }

    /**
     * {@inheritDoc}
     */
    protected Properties readGeneratedProperties()
    {
        // Creates and registers this bundle's Registrator. initialize() adds the bundle's
        // services, and the properties are read only after that.
        IRegistratorBase registration = registerOwnRegistrator(new Registrator(this));
        registration.initialize();

        return registration.getProperties();
    }
}
