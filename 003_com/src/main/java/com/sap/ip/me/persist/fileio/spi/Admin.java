/*
 * Resolves a subdirectory named by the given id string under a base directory, creating it when
 * missing, and can hold an open output stream on a lock file inside it. lockBaseDir and
 * unlockBaseDir open and close that stream; each call is a no-op when it is already in the
 * requested state, and IO failures surface as unchecked exceptions.
 */
package com.sap.ip.me.persist.fileio.spi;

import com.sap.ip.me.utils.NestableRuntimeException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Admin {
    
    private OutputStream lock;
    
    final File baseDir;
    File getBaseDir() { return baseDir; }
    
    private static File createBaseDir(final File baseDirArg,final String convIdStrArg) {
        File f = new File(new StringBuffer(100)
         .append(baseDirArg.getAbsolutePath())
         .append(File.separator)
         .append(convIdStrArg)
         .toString());
        // Creates the directory only when the path is absent; an existing directory is reused as
        // it is.
        if(f.exists() == false) f.mkdirs();
        return f;
    }
    
    static File _createBaseDir(final File baseDirArg,final String convIdStrArg) {
        return createBaseDir(baseDirArg,convIdStrArg);
    }

    Admin(final File baseDirArg,final String convIdStrArg) {
        baseDir = createBaseDir(baseDirArg,convIdStrArg);
    }
    
    void lockBaseDir() {
        if(lock != null) return;
        try {
            // Opening a FileOutputStream creates or truncates ~lock.dat, and the stream stays open
            // until unlockBaseDir closes it.
            lock = new FileOutputStream(new File(baseDir,"~lock.dat"));
        } catch (IOException e) {
            throw NestableRuntimeException.createForTypedException(e);
        }
    }
    
    void unlockBaseDir() {
        if(lock == null) return;
        try {
            lock.close();
        } catch (IOException e) {
            throw NestableRuntimeException.createForTypedException(e);
        }
        // Cleared only after a successful close, so a failed close leaves the field set and a
        // later call tries again.
        lock = null;
    }
    
}
