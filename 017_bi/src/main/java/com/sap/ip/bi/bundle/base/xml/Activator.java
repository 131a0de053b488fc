package com.sap.ip.bi.bundle.base.xml;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

public class Activator extends ActivatorBase {
	
	/**
	 * Bundle key returned by getKey; it equals this class's package name.
	 */
	private static final String KEY = "com.sap.ip.bi.bundle.base.xml";

	/**
	 * Constructor
	 */
	public Activator() {
	}
	
	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.bundle.impl.ActivatorBase#getKey()
	 */
	public String getKey() {
		return KEY;
	}	
	
	/** Prints the version of this bundle. */
	public static void main (String[] args) {
		printVersion(new Activator(), args);
	}	

}
