/*
 * Bundle activator identified by a fixed key; run as a program, it prints version information for
 * this activator through ActivatorBase.
 */
package com.sap.ip.bi.bundle.core.conv.dac.res.oqqv;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

public class Activator extends ActivatorBase {
    private static final String KEY = "com.sap.ip.bi.bundle.core.conv.dac.res.oqqv";

    @Override
    public String getKey() {
        return KEY;
    }

    public static void main(String[] args) {
        ActivatorBase.printVersion(new Activator(), args);
    }
}
