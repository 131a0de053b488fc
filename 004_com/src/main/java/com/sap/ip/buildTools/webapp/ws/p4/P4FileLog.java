/*
 * Returns the FileEntry's file log, which P4SimpleFileOperation shows as a message page when it is
 * not empty.
 */
package com.sap.ip.buildTools.webapp.ws.p4;

import com.telsalix.api.FileEntry;
import com.sap.ip.buildTools.webapp.OperationContext;

import java.io.IOException;
import java.util.Vector;

public class P4FileLog extends P4SimpleFileOperation {
    public P4FileLog (OperationContext ctx) {
        super(ctx);
    }

    protected Vector doFileOperation(FileEntry fe)
        throws IOException
    {
        return fe.fileLog();
    }
}
