package com.sap.ip.bi.bundle.core.service.bics;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

public class Activator extends ActivatorBase {

	/**
	 * The key is the same string as this class's package name.
	 */
	private static final String KEY = "com.sap.ip.bi.bundle.core.service.bics";

	@Override
	public String getKey() {
		return KEY;
	}

	/**
	 * This main method prints out the version of this bundle.
	 */
	public static void main(String[] args) {
		printVersion(new Activator(), args);
	}
}
