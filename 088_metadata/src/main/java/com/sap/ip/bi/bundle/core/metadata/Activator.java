package com.sap.ip.bi.bundle.core.metadata;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

/**
 * Activator class for the active bundle - class is additionally executable
 */
public class Activator extends ActivatorBase
{
    /**
     * Same string as this package name; getKey returns it as the bundle key.
     */
    private static final String KEY = "com.sap.ip.bi.bundle.core.metadata";

    public String getKey()
    {
        return KEY;
    }

    public static void main(String[] argsA)
    {
        // version printing is handled by the base class - we just delegate
        printVersion(new Activator(), argsA);
    }

    @Override
    protected Properties readGeneratedProperties()
    {
        // Register the registrator first, then initialize it, and read its properties only after
        // initialize.
        IRegistratorBase registrator = registerOwnRegistrator(new Registrator(this));
        registrator.initialize();
        return registrator.getProperties();
    }
}
