/*
 * Loads classes from one archive file, asking the loader of this class first under the standard
 * parent delegation.
 */
package com.sap.ip.me.core;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Loads classes from one jar or zip archive, e.g. the installer of an
 * add-on, with the client's classes as parent.
 */
public class JarClassLoader extends URLClassLoader {

    public JarClassLoader(String archivePath) throws IOException {
        // Going through toURI turns the path into a properly escaped file URL.
        super(new URL[] {new File(archivePath).toURI().toURL()}, JarClassLoader.class.getClassLoader());
    }
}
