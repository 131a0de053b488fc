/*
 * Bundle activator that gives ActivatorBase this bundle's key and, when started from the command
 * line, prints the version through ActivatorBase.printVersion.
 */
package com.sap.ip.bi.bundle.portal.rfc.dispatcher;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

public class Activator extends ActivatorBase {
	private static final String KEY = "com.sap.ip.bi.bundle.portal.rfc.dispatcher";

	public Activator() {
		super();
	}

	public String getKey() {
		return KEY;
	}

	public static void main( String args[] ) {
		ActivatorBase.printVersion(new Activator(), args);
	}
}
