/*
 * Edits the fixed .japroenv environment file in the depot root with no suffix, refreshes the
 * workspace context after saves and leads back to the overview page.
 */
package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.webapp.OperationContext;

import java.io.File;

public class EditWorkspace extends EditTextFile {
    
    public EditWorkspace(OperationContext ctx) {
	super(ctx);
    }

    protected String getName() {
	return ".japroenv";
    }

    protected File getRoot() {
	return getWorkspaceContext().getDepotRoot();
    }

    protected String getType() {
	return "Environment";
    }

    protected void resetCache() {
	getWorkspaceContext().refresh();
    }

    protected String followUp(String name) {
	return operationRef("overview");
    }
}
