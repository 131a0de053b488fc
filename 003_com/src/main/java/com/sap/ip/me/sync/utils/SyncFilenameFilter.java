package com.sap.ip.me.sync.utils;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Helper class to filter all 13 character file names with the given prefix and extension
 */
class SyncFilenameFilter implements FilenameFilter {

    String prefix;
    String extension;

    SyncFilenameFilter(String prefix, String extension) {
        this.prefix = prefix;
        this.extension = extension;
    }

    /**
     * The 13 characters are a one-character prefix, 7 counter digits and ".sync".
     * generateNextCounter relies on this to parse substring(1, 8).
     */
    public boolean accept(File dir, String name) {
        return name != null && name.length() == 13
                && name.startsWith(prefix) && name.endsWith(extension);
    }

}
