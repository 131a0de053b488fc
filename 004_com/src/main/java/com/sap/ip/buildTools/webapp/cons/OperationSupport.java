/*
 * Abstract base whose header adds the workspace selector, with the page's help, after the
 * inherited page header, as both editors here do too.
 */
package com.sap.ip.buildTools.webapp.cons;

import com.sap.ip.buildTools.webapp.GenericOperationSupport;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.WorkspaceOverview;

import java.io.PrintWriter;

public abstract class OperationSupport extends GenericOperationSupport {
	public OperationSupport(OperationContext ctx) {
		super(ctx);
	}
	protected void header(PrintWriter out, String prefix) {
		super.header(out, prefix);
		WorkspaceOverview.select(out, null, getHelp());
	}
}
