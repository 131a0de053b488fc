/*
 * Stores only a file name. Every getFile call asks the shared pool for the open file, so this
 * class keeps no file handle of its own.
 */
package com.sap.ip.me.persist.fileio;

import java.io.RandomAccessFile;

/**
 * Base class of the tables and indexes that keep their data in one random
 * access file. The open files are shared through the
 * {@link RandomAccessFilePool}.
 */
abstract class RandomAccessFileUser {

    private final String fileName;

    RandomAccessFileUser(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Returns the open file, opening it (read/write) if needed.
     */
    final RandomAccessFile getFile() {
        // Looks the file up in the pool by name on every call.
        return RandomAccessFilePool.getInstance().getFile(fileName);
    }
}
