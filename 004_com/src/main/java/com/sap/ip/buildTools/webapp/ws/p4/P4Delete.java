/*
 * Opens a single project file for delete in the given changelist, using a depot path built from
 * the project version's release info and the file's relative path.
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

public class P4Delete extends P4FileOperation {

    /*---------------------------------------------------------*\
     |  constructor
    \*---------------------------------------------------------*/

    public P4Delete(OperationContext ctx)
    {
        super(ctx);
    }

    /*---------------------------------------------------------*\
     |  delete operation
    \*---------------------------------------------------------*/

    protected boolean doFileOperation(Env env, int changelist,
                                      FileSystemMaster.Master m,
                                      ProjectVersionAccess pva,
                                      String file)
        throws IOException
    {
        // The changelist is looked up before the open, in the same way as the add operation.
        Change.getChange(env, changelist, false);
        FileEntry fe = new FileEntry(env, depotPath(pva.getReleaseInfo(), file));
        try {
            //
            // in case of success: msg empty, returns true
            // in case of error:   msg filled, returns false
            //
            Vector msg = fe.openForDelete();
            // A null or empty vector counts as success; otherwise the messages become the response
            // and false is returned.
            if (msg != null && msg.size() > 0) {
                sendMessage(response, msg);
                return false;
            }
        } catch (Exception e) {
            // Any exception during the open yields an error page and false.
            sendError(response, "operation failed: " + e);
            return false;
        }
        return true;
    }
}
