package com.sap.ip.bi.bundle.core.conv.dac.res.dll;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

/**
 * The activator class for this bundle
 */
public class Activator extends ActivatorBase {

    // The plug-in ID
    private static final String KEY = "com.sap.ip.bi.bundle.core.conv.dac.res.dll";
    
    /**
     * Returns the plug-in ID, which matches this class's package name.
     */
    @Override
    public String getKey() {
    	return KEY;
    }


	/**
	 * Program entry point to support product version display.
	 *
	 * @param args
	 *            Command line arguments
	 */
	public static void main(String[] args) {
		// A new instance is created because main is static and has no activator of its own.
		printVersion(new Activator(), args);
	}
}
