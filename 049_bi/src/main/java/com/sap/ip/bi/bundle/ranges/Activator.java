/*
 * Returns a fixed bundle key through the inherited activator contract, and its main method hands a
 * new instance to printVersion.
 */
package com.sap.ip.bi.bundle.ranges;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

public class Activator extends ActivatorBase {

    private static final String KEY = "com.sap.ip.bi.bundle.ranges";

    @Override
    public String getKey() {
        // Returns the same constant on every call, so every instance reports the same key.
        return KEY;
    }

    public static void main(String[] arguments) {
        printVersion(new Activator(), arguments);
    }
}
