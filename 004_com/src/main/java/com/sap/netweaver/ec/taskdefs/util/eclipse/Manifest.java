/*
 * Wraps java.util.jar.Manifest, parsed from a stream in the constructor, to read main headers and
 * to write the whole manifest back out.
 */
package com.sap.netweaver.ec.taskdefs.util.eclipse;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bundle manifest (META-INF/MANIFEST.MF): main headers by name.
 */
public class Manifest {
	private java.util.jar.Manifest manifest;

	public Manifest(InputStream in) throws IOException {
		manifest = new java.util.jar.Manifest(in);
	}

	/**
	 * Value of a main header, or null.
	 */
	public Object get(String header) {
		// Header names match case-insensitively, and the result is the header's String value or
		// null when absent.
		return manifest.getMainAttributes().getValue(header);
	}

	public void write(OutputStream out) throws IOException {
		manifest.write(out);
	}
}
