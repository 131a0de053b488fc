/*
 * Supplies this bundle's key to the base activator. When generated properties are read, it
 * registers a Registrator owned by this activator, initializes the returned registration and
 * returns that registration's properties. main prints version output for a new instance.
 */
package com.sap.ip.bi.bundle.core.conv.dac.res.bi;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

/**
 * Activator for bundle <code>core.conv.dac.res.bi</code>.
 */
public class Activator extends ActivatorBase {
    /**
     * The bundle key.
     */
    private static final String KEY = "com.sap.ip.bi.bundle.core.conv.dac.res.bi";

    /**
     * {@inheritDoc}
     */
    @Override
    public String getKey() {
        return KEY;
    }

    public static void main(String[] args) {
        printVersion(new Activator(), args);
    }

    @Override
    protected Properties readGeneratedProperties() {
        final IRegistratorBase registration = registerOwnRegistrator(new Registrator(Activator.this));
        // Initialization runs before the properties are read on the next line; Registrator's own
        // initialize has an empty body.
        registration.initialize();
        return registration.getProperties();
    }
}
