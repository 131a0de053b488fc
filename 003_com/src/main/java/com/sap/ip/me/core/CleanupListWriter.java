/*
 * Writes text to cleanuplist.txt in the directory named by the MobileEngine.InstallationPath
 * configuration property. The file location is resolved once, when the class loads. writeToFile
 * opens a BufferedUTF8Writer on the file's canonical path, writes the text, then flushes and
 * closes it. Errors are only logged to the MI/Deployment trace.
 */
package com.sap.ip.me.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.BufferedUTF8Writer;

import java.io.File;
import java.io.IOException;

public class CleanupListWriter {
    
    private static final String fileName = "cleanuplist.txt";
    /**
     * Read once during class initialization, so a later change to the property does not move the
     * file.
     */
    private static final String installDir = Configuration.getInstance().getProperty(
            "MobileEngine.InstallationPath");
    private static final File file = new File(installDir.concat(File.separator).concat(fileName));
    
    
    public static void writeToFile(String fileContent) {
        BufferedUTF8Writer bw = null;
        try {
            bw = new BufferedUTF8Writer(file.getCanonicalPath(), true);
            // The text is written exactly as given, with no separator added, so callers supply
            // their own line breaks.
            bw.write(fileContent);
        } catch (IOException ioex) {
            // Write failures are logged at level 60 and never reach the caller.
            Trace.getInstance("MI/Deployment").logException(
                                                                   60,
                                                                   "Exception while writing cleanuplist.txt", ioex, false);
        }finally {
            if (bw != null) {
                try {
                    // The buffer is flushed before closing so that written text is pushed to the
                    // file.
                    bw.flush();
                    bw.close();
                } catch (IOException ioex) {
                    Trace.getInstance("MI/Deployment").logException(
                                                                           60,
                                                                           "Excpetion while closing cleanuplist.txt file", ioex, false);
                }
            }
        }

        
    }
    
}
