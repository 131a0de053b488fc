/*
 * Gives the bundle its key, and builds its generated properties by registering a new Registrator,
 * initializing it and returning its properties; main hands a new instance and the arguments to
 * ActivatorBase.printVersion.
 */
package com.sap.ip.bi.bundle.core.km.base;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

/**
 * Activator for the bundle. assignes registrator (the proxy that contains the
 * registration info).
 */
public class Activator extends ActivatorBase {

    /**
     * Same string as this package name; getKey returns it.
     */
    private static final String KEY = "com.sap.ip.bi.bundle.core.km.base";

    /** @see com.sap.ip.bi.base.bundle.IActivatorBase#getKey() */
    public String getKey() {
        return KEY;
    }

    public static void main(String[] args) {
        ActivatorBase.printVersion(new Activator(), args);
    }

    /** @see com.sap.ip.bi.base.bundle.impl.ActivatorBase#readGeneratedProperties() */
    @Override
    protected Properties readGeneratedProperties() {
        // The properties are read only after registration and initialize, and the value that
        // registerOwnRegistrator returns is what is used.
        IRegistratorBase registration = registerOwnRegistrator(new Registrator(this));
        registration.initialize();
        return registration.getProperties();
    }

}
