package com.sap.ip.bi.bundle.core.bics.os.impl;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

public class Activator extends ActivatorBase {

    /** The key of the bundle. */
    private static final String KEY = "com.sap.ip.bi.bundle.core.bics.os.impl";

    /**
     * Gets the key of the activator.
     * @return The key of this bundle.
     */
    public String getKey() {
        // The key is the same string as this class's package name.
        return KEY;
    }

    /**
     * Main to show version.
     * @param args The args
     */
    public static void main(final String[] args) {
        // A new Activator is built here only to pass to printVersion.
        ActivatorBase.printVersion(new Activator(), args);
    }
}
