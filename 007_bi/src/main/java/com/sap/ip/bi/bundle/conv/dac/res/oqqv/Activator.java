/*
 * Bundle activator that reports a fixed key and builds its properties from a registrator it
 * registers with the base class; main prints version information for a new instance.
 */
package com.sap.ip.bi.bundle.conv.dac.res.oqqv;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

public class Activator extends ActivatorBase {

    private static final String KEY = "com.sap.ip.bi.bundle.conv.dac.res.oqqv";

    @Override
    public String getKey() {
        return KEY;
    }

    public static void main(String[] args) {
        ActivatorBase.printVersion(new Activator(), args);
    }

    @Override
    protected Properties readGeneratedProperties() {
        // The registrator is registered and initialized before its properties are read, so the
        // returned properties reflect the initialized state.
        IRegistratorBase registrator = registerOwnRegistrator(new Registrator(this));
        registrator.initialize();
        return registrator.getProperties();
    }

}
