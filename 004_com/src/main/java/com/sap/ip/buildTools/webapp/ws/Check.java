/*
 * Overview page variant for walking through check operations: checked() always reports true, and
 * the button leads back to the overview with the current filter.
 */
package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.webapp.OperationContext;

import java.io.PrintWriter;

/**
 * Support GUI walking through check operations.
 */
public class Check extends Overview {
	/**
	 * Constructor.
	 */
	public Check(OperationContext ctx) {
		super(ctx);
	}

	protected boolean checked() {
		return true;
	}

	protected void overview(PrintWriter out) {
		button(out, "overview" + getFilter(), "Overview");
	}

}
