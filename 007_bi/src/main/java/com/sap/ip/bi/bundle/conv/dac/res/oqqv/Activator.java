package com.sap.ip.bi.bundle.conv.dac.res.oqqv;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

/**
 * Bundle activator whose key is the package name of this class.
 */
public class Activator extends ActivatorBase {

    private static final String KEY = "com.sap.ip.bi.bundle.conv.dac.res.oqqv";

    @Override
    public String getKey() {
        return KEY;
    }

    /**
     * Prints version information for this bundle, passing the command-line arguments through to
     * the base class.
     */
    public static void main(String[] args) {
        ActivatorBase.printVersion(new Activator(), args);
    }

}
