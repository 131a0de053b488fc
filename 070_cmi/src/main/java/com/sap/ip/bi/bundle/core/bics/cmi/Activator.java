/*
 * Gives the base activator this bundle's fixed key, and a runnable entry point that hands
 * arguments to version printing.
 */
package com.sap.ip.bi.bundle.core.bics.cmi;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

public class Activator extends ActivatorBase {

	private static final String KEY = "com.sap.ip.bi.bundle.core.bics.cmi";

	@Override
	public String getKey() {
		// Returns the same constant on every call.
		return KEY;
	}

	public static void main(String[] args) {
		ActivatorBase.printVersion(new Activator(), args);
	}
}
