/*
 * Edits batch files with the .btc suffix, reusing the list editor's root, creation and deletion
 * rules, and checks content by parsing it into a BatchFile and then checking its steps.
 */
package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.misc.BatchFile;
import com.sap.ip.buildTools.misc.Context;
import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.ws.op.steps.ExecStep;

import java.util.Iterator;

public class EditBatch extends EditList {

    public EditBatch(OperationContext ctx) {
	super(ctx);
    }

    protected String getType() {
	return "Batch File";
    }

    protected String getSuffix() {
	return ".btc";
    }

    /**
     * If parsing fails, the first error recorded in the workspace context is returned, or else a
     * message chosen by whether the text is blank; if parsing succeeds, ExecStep.check's result
     * replaces any recorded error.
     */
    protected String checkData(String data) {

	String message = null;
	Context ctx = getContext();

	BatchFile bf = 
	    BatchFile.ContextFactory.get(ctx).getBatchFileFromData(data, 
		(String) null);
	Iterator i = getWorkspaceContext().errors();
	
	if (i.hasNext()) {
	    message = i.next().toString();
	}

	if (bf == null) {
	    if (message == null) {
		if (data.trim().equals("")) {
		    message = "please specify steps";
		} else {
		    message = "syntax error in step list";
		}
	    }
	} else {
	    message = ExecStep.check(bf);
	}
	
	return message;
    }

    /**
     * Clears the batch cache instead of the list cache after a save.
     */
    protected void resetCache() {
	Update upd = getWorkspaceContext().getUpdate();
	upd.resetBatchs();
    }

    protected String followUp(String name) {
	return operationRef("batchs");
    }
}
