/*
 * Bundle activator known by a fixed key; its generated properties come from a Registrator that it
 * registers and initializes first.
 */
package com.sap.ip.bi.bundle.service.generic;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

public class Activator extends ActivatorBase {

    private static final String  KEY = "com.sap.ip.bi.bundle.service.generic";

    @Override
    public String getKey() {
        return KEY;
    }

    public static void main(String[] args) {
        ActivatorBase.printVersion(new Activator(), args);
    }

    @Override
    protected Properties readGeneratedProperties() {
        // Properties are read only after initialize has added the registrator's services.
        final IRegistratorBase registration = this.registerOwnRegistrator(new Registrator(this));
        registration.initialize();
        return registration.getProperties();
    }

}
