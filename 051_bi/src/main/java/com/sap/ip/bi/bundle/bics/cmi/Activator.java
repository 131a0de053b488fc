package com.sap.ip.bi.bundle.bics.cmi;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

/**
 * Bundle activator; supplies the bundle key to {@link ActivatorBase}.
 */
public class Activator extends ActivatorBase {

	/** Key identifying this bundle */
	private static final String KEY = "com.sap.ip.bi.bundle.bics.cmi";

	@Override
	public String getKey() {
		// Same value as this bundle's package name.
		return KEY;
	}

	/**
	 * Passes a new instance and the arguments to printVersion.
	 */
	public static void main(final String[] args) {
		ActivatorBase.printVersion(new Activator(), args);
	}

}
