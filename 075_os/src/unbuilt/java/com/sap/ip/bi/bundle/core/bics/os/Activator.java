/*
 * Gives the shared activator base one fixed key, and lets main hand a new instance and its
 * arguments to printVersion.
 */
package com.sap.ip.bi.bundle.core.bics.os;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

public class Activator extends ActivatorBase {
    
    private final static String KEY = "com.sap.ip.bi.bundle.core.bics.os";
    
    /**
     * Returns the same constant for every instance.
     */
    public String getKey() {
        return KEY;
    }
    
	public static void main(String[] args) {
		ActivatorBase.printVersion(new Activator(), args);
	}
}
