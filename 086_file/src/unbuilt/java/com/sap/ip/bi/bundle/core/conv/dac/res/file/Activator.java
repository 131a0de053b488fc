package com.sap.ip.bi.bundle.core.conv.dac.res.file;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

/**
 * Bundle activator
 **/
public class Activator extends ActivatorBase {
	/**
	 * The bundle key.
	 */
	private static final String KEY = "com.sap.ip.bi.bundle.core.conv.dac.res.file";

	@Override
	public String getKey() {
		// The returned key matches this class's package name.
		return KEY;
	}
	
	/**
	 * Prints the bundle version.
	 **/
	public static void main(String[] args) {
		// Main is static, so a new instance supplies the activator.
		printVersion(new Activator(), args);
	}
}
