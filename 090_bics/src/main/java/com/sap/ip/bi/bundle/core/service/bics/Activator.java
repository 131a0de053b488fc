/*
 * Gives the base activator this bundle's fixed key and properties from an initialized registrator;
 * main passes a new instance to the base version printer.
 */
package com.sap.ip.bi.bundle.core.service.bics;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

public class Activator extends ActivatorBase {

    private static final String KEY = "com.sap.ip.bi.bundle.core.service.bics";

    @Override
    public String getKey() {
        return KEY;
    }

    public static void main(final String[] arguments) {
        ActivatorBase.printVersion(new Activator(), arguments);
    }

    @Override
    protected Properties readGeneratedProperties() {
        IRegistratorBase registrator = registerOwnRegistrator(new Registrator(
            this));
        // Initialize runs on the registrator returned by registration, before its properties are
        // read.
        registrator.initialize();
        return registrator.getProperties();
    }

}
