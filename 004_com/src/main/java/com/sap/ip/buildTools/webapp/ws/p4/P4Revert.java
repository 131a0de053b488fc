/*
 * Reverts one depot file, mapping the project-relative path to a depot path through depotPath. A
 * thrown exception becomes an error page and a false result, so no redirect follows.
 */
package com.sap.ip.buildTools.webapp.ws.p4;

import com.telsalix.api.Env;
import com.telsalix.api.FileEntry;
import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.ProjectVersionAccess;
import com.sap.ip.buildTools.webapp.OperationContext;

import java.io.IOException;

public class P4Revert extends P4FileOperation {
    public P4Revert (OperationContext ctx) {
        super(ctx);
    }

    protected boolean doFileOperation(Env env,
                                      int changelist,
                                      FileSystemMaster.Master m,
                                      ProjectVersionAccess pva,
                                      String file) throws IOException {
        FileEntry fe = new FileEntry(env, depotPath(pva.getReleaseInfo(), file));
        try {
            fe.revert();
            // revert returns nothing to inspect, so any normal return counts as success and the
            // caller redirects to the follow-up page.
            return true;
        } catch (Exception e) {
            sendError(response, "operation failed: " + e);
            return false;
        }
    }
}
