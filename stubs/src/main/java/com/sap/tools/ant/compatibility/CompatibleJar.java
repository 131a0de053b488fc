/*
 * Stand-in for the platform's compatibility Jar task (not available here):
 * the Ant Jar task with the zipFile forms of older Ant releases, handed on
 * to the forms of the Ant release in use.
 */
package com.sap.tools.ant.compatibility;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.tools.ant.taskdefs.Jar;
import org.apache.tools.ant.types.ArchiveFileSet;
import org.apache.tools.zip.ZipOutputStream;

public class CompatibleJar extends Jar {

    protected void zipFile(File file, ZipOutputStream zipOut, String path) throws IOException {
        zipFile(file, zipOut, path, ArchiveFileSet.DEFAULT_FILE_MODE);
    }

    protected void zipFile(InputStream input, ZipOutputStream zipOut, String path, long lastModified)
        throws IOException {
        zipFile(input, zipOut, path, lastModified, null, ArchiveFileSet.DEFAULT_FILE_MODE);
    }
}
