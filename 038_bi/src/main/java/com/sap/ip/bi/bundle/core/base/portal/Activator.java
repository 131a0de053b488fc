package com.sap.ip.bi.bundle.core.base.portal;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

/**
 * 
 * The Activator
 * 
 * This Activator extends ActivatorBase and supplies the bundle key.
 * 
 */
public class Activator extends ActivatorBase {

	/**
	 * The bundle key is the same string as this class's package name.
	 */
	private static final String KEY = "com.sap.ip.bi.bundle.core.base.portal";

	
	public String getKey() {
		return KEY;
	}

	/**
	 * Command-line entry point; arguments pass unchanged to printVersion.
	 */
	public static void main(String[] args) {
		ActivatorBase.printVersion(new Activator(), args);
	}
  
}
