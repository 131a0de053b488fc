/*
 * Activator that gives the base class a fixed key equal to its own package name, and can also be
 * run from the command line.
 */
package com.sap.ip.bi.bundle.core.conv.dac.res.bi;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

public class Activator extends ActivatorBase {

	private static final String KEY = "com.sap.ip.bi.bundle.core.conv.dac.res.bi";

	/**
	 * <p> Default constructor. </p>
	 *
	 */
    public Activator() {
        super();
    }

	@Override
    public String getKey() {
		return KEY;
	}

	/**
	 * Passes a new instance and the unchanged arguments to the inherited printVersion helper.
	 */
	public static void main(final String[] args) {
		printVersion(new Activator(), args);
	}

}
