/*
 * Supplies this bundle's key and builds its generated properties from a Registrator. main hands a
 * new Activator and the command-line arguments to ActivatorBase.printVersion.
 */
package com.sap.ip.bi.bundle.base.formatter;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

/**
 * The activator class controls the plug-in life cycle
 * 
 */
public class Activator extends ActivatorBase {

    private static final String KEY = "com.sap.ip.bi.bundle.base.formatter";

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.ip.bi.base.bundle.impl.ActivatorBase#getKey()
     */
    public String getKey() {
        return KEY;
    }

    public static void main(String[] args) {
        ActivatorBase.printVersion(new Activator(), args);
    }

    @Override
    protected Properties readGeneratedProperties() {
        // The Registrator is registered first, then initialized, and only after that are its
        // properties read and returned.
        IRegistratorBase registration = registerOwnRegistrator(new Registrator(this));
        registration.initialize();
        return registration.getProperties();
    }

}
