/*
 * Stand-in for the path helper of the embedded web server library of the
 * LITS runtime (com.ixnolor.wafJLib), which is not in this repository.
 * Only the member the client calls, written from its callers.
 */
package com.ixnolor.wafJLib;

import java.io.File;

public final class PathConversions {

    private PathConversions() {
    }

    /**
     * Joins a base folder and a zip entry name ('/'-separated) into a path
     * with the file separator of this platform.
     */
    public static String getCorrectInstallationPath(String base, String entryName) {
        return base + entryName.replace('/', File.separatorChar).replace('\\', File.separatorChar);
    }
}
