/*
 * After every logon, reads a ';'-separated folder list from the configuration and empties each
 * folder that exists. Folders that cannot be emptied are traced.
 */
package com.sap.ip.me.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.api.user.User;

import java.io.File;
import java.util.StringTokenizer;

/**
 * Empties the folders named in <code>DeleteFolderAfterLogon</code>
 * (separated by ';') after each logon, e.g. the browser cache of a device.
 */
public class TempInternetCacheEraser implements LogonListener {

    public void userLoggedOn(User user) {
        String folders = Configuration.getInstance().getProperty("DeleteFolderAfterLogon", "");
        // An empty setting gives no tokens, so nothing is deleted; "a; b" yields "a" and "b" after
        // trimming.
        StringTokenizer st = new StringTokenizer(folders, ";");
        while (st.hasMoreTokens()) {
            File folder = new File(st.nextToken().trim());
            // Paths that do not exist or that name a file are skipped without a trace.
            if (folder.isDirectory() && !IOUtils.deleteDirectoryRecursively(folder, false)) {
                Trace.getInstance("MI/Core").log(70, "Could not empty folder " + folder);
            }
        }
    }
}
