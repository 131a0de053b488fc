/*
 * Edits list files with the .lst suffix in the workspace meta directory, allows creation and
 * deletion, clears the list cache after saves and leads back to the lists page.
 */
package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.webapp.OperationContext;

import java.io.File;

public class EditList extends EditTextFile {

    public EditList(OperationContext ctx) {
	super(ctx);
    }

    protected String getType() {
	return "List";
    }

    protected String getSuffix() {
	return ".lst";
    }

    protected File getRoot() {
	return getWorkspaceContext().getMeta();
    }

    protected boolean allowCreation() {
	return true;
    }

    protected boolean allowDeletion() {
	return true;
    }

    /**
     * Returns null for every input, so no content check is made here.
     */
    protected String checkData(String data) {
    	return null;
    }

    protected void resetCache() {
	Update upd = getWorkspaceContext().getUpdate();
	upd.resetLists();
    }

    protected String followUp(String name) {
	return operationRef("lists");
    }
}
