/*
 * Renders the release overview with status checks turned on, and offers a button back to the plain
 * overview instead of the check button.
 */
package com.sap.ip.buildTools.webapp.japro;

import com.sap.ip.buildTools.webapp.OperationContext;

import java.io.PrintWriter;

public class Check extends Overview {
    public Check(OperationContext ctx) {
        super(ctx);
    }

    protected boolean checked() {
        return true;
    }

    protected void overview(PrintWriter out) {
	button(out,"overview","Overview");
    }
}
