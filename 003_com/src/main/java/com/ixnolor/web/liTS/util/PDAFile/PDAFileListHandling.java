/*
 * Builds absolute file paths below a "lits" folder inside the configured installation directory,
 * optionally within one sub folder, and appends a fixed extension to each name. The top folder is
 * resolved again on every getFileName call, so the folders are created on demand.
 */
package com.ixnolor.web.liTS.util.PDAFile;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.services.MEException;

import java.io.File;

/**
 * The files of one sub folder (and file extension) of the LITS runtime,
 * below the top folder of the runtime's files.
 */
public class PDAFileListHandling {

    private final String subDir;

    private final String extension;

    public PDAFileListHandling(String subDir, String extension) {
        // Null becomes an empty string, so getFileName can test the length and concatenate without
        // null checks; an empty sub folder puts files directly in the top folder.
        this.subDir = (subDir == null) ? "" : subDir;
        this.extension = (extension == null) ? "" : extension;
    }

    /**
     * Returns the top folder of the files of the LITS runtime, creating it
     * if needed.
     *
     * @throws MEException if the folder cannot be created
     */
    public String getTopDir() throws MEException {
        File top = new File(Configuration.getInstallationDirectory(), "lits");
        // mkdirs is tried only when no directory exists; if a plain file already has that name,
        // mkdirs fails and the exception is thrown.
        if (!top.isDirectory() && !top.mkdirs()) {
            throw new MEException("Cannot create folder " + top.getAbsolutePath());
        }
        return top.getAbsolutePath();
    }

    /**
     * Returns the path of the named file in the sub folder.
     */
    public String getFileName(String name) throws MEException {
        File dir = (subDir.length() == 0) ? new File(getTopDir()) : new File(getTopDir(), subDir);
        dir.mkdirs();
        return new File(dir, name + extension).getAbsolutePath();
    }
}
