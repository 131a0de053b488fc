/*
 * Provides directory creation, recursive deletion, file copying and null-tolerant closing for the
 * Ant tasks. deleteFile and deleteDirContent call each other to walk a tree depth first.
 */
package com.sap.netweaver.ec.taskdefs.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipFile;

import org.apache.tools.ant.BuildException;

/**
 * File and stream helpers of the Eclipse component tasks. Failures become
 * BuildExceptions; the close helpers accept null and ignore close errors.
 */
public class IOUtils {

	public static void makePath(File dir) throws BuildException {
		// An existing directory is accepted. A path that exists as a plain file fails both tests
		// and throws.
		if (!dir.isDirectory() && !dir.mkdirs()) {
			throw new BuildException("cannot create directory " + dir);
		}
	}

	/**
	 * Deletes everything below dir, keeping dir itself.
	 */
	public static void deleteDirContent(File dir) throws BuildException {
		File[] files = dir.listFiles();
		// listFiles returns null for a non-directory or on an I/O error, and then nothing is
		// deleted.
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			deleteFile(files[i]);
		}
	}

	/**
	 * Deletes a file, or a directory with its content.
	 */
	public static void deleteFile(File file) throws BuildException {
		if (file.isDirectory()) {
			deleteDirContent(file);
		}
		// Children are removed first, so a directory is empty when it is deleted. A file that is
		// already gone is not an error.
		if (file.exists() && !file.delete()) {
			throw new BuildException("cannot delete " + file);
		}
	}

	public static void copyFile(File src, File dest) throws IOException {
		InputStream in = null;
		OutputStream out = null;
		// Read and write errors surface as IOException rather than BuildException. dest is
		// overwritten, and both streams are closed in finally even after a failure.
		try {
			in = new FileInputStream(src);
			out = new FileOutputStream(dest);
			byte[] buf = new byte[4096];
			int len;
			while ((len = in.read(buf)) != -1)
				out.write(buf, 0, len);
		} finally {
			closeInputStream(in);
			closeOutputStream(out);
		}
	}

	public static void closeInputStream(InputStream in) {
		if (in != null) {
			try {
				in.close();
			} catch (IOException ex) {
			}
		}
	}

	public static void closeOutputStream(OutputStream out) {
		if (out != null) {
			try {
				out.close();
			} catch (IOException ex) {
			}
		}
	}

	public static void closeZipFile(ZipFile zip) {
		if (zip != null) {
			try {
				zip.close();
			} catch (IOException ex) {
			}
		}
	}
}
