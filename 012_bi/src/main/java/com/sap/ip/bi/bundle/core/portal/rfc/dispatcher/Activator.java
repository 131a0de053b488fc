/*
 * Supplies the dispatcher bundle's key to ActivatorBase; main hands a new instance and the
 * command-line arguments to printVersion.
 */
package com.sap.ip.bi.bundle.core.portal.rfc.dispatcher;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

public class Activator extends ActivatorBase {

	private static final String KEY = "com.sap.ip.bi.bundle.core.portal.rfc.dispatcher";

	public String getKey() {
		return KEY;
	}

	public static void main(String[] args) {
		printVersion(new Activator(), args);
	}
}
