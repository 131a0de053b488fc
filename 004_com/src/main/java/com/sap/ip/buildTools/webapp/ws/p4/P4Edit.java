/*
 * Opens one depot file for edit, running inside the request flow that P4FileOperation.doGet
 * provides. The project-relative path is turned into a depot path, and the FileEntry is asked to
 * open it for edit. Success is reported only when that call returns no messages. Otherwise the
 * messages, or the text of any thrown exception, are written to the response and false is
 * returned, so the caller skips its follow-up redirect.
 */
package com.sap.ip.buildTools.webapp.ws.p4;

import com.telsalix.api.Change;
import com.telsalix.api.Env;
import com.telsalix.api.FileEntry;
import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.ProjectVersionAccess;
import com.sap.ip.buildTools.webapp.OperationContext;

import java.io.IOException;
import java.util.Vector;

public class P4Edit extends P4FileOperation {
    public P4Edit (OperationContext ctx) {
        super(ctx);
    }

    protected boolean doFileOperation(Env env, int changelist,
                                      FileSystemMaster.Master m,
                                      ProjectVersionAccess pva,
                                      String file) throws IOException {
        Change.getChange(env, changelist, false);
        FileEntry fe = new FileEntry(env, depotPath(pva.getReleaseInfo(), file));
        try {
            Vector msg = fe.openForEdit();
            if (msg != null && msg.size() > 0) {
                sendMessage(response, msg);
                return false;
            }
            return true;
        } catch (Exception e) {
            sendError(response, "operation failed: " + e);
            return false;
        }
    }
}
