package com.sap.ip.bi.bundle.core.bics;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

/**
 * Provides access to bundle information.
 */
public class Activator
    extends ActivatorBase
{
    /**
     * Bundle key: com.sap.ip.bi.bundle.core.bics
     */
    private static final String KEY = "com.sap.ip.bi.bundle.core.bics";

    /**
     * Returns the bundle key.
     * 
     * @return com.sap.ip.bi.bundle.core.bics
     */
    @Override
    public String getKey()
    {
        // The key equals this class's package name.
        return KEY;
    }

    /**
     * Prints the version info.
     * 
     * @param args command line arguments
     */
    public static void main(final String[] args)
    {
        // A new instance is created only to hand this bundle's Activator to the base method; args
        // pass through unchanged.
        ActivatorBase.printVersion(new Activator(), args);
    }
}
