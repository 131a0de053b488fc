package com.sap.ip.bi.bundle.base.portal;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

public class Activator extends ActivatorBase {
	/**
	 * The key is the same string as this class's package name.
	 */
	private final static String KEY = "com.sap.ip.bi.bundle.base.portal";

	public String getKey() {
		return KEY;
	}

	/**
	 * Main method for commandline access to bundle information.
	 * 
	 * @param args
	 *            - command line arguments
	 */
	public static void main(final String[] args) {
		// An instance is passed because getKey is an instance method, not static.
		ActivatorBase.printVersion(new Activator(), args);
	}

}
