/*
 * Copies bytes from stream to stream with copyStream, reading until end of stream.
 * copyAndCloseStream adds the closing of both streams. writeStreamToFile and
 * createStringOfStreamContents send the data to a file or to memory through it. IOExceptions are
 * passed on to the caller.
 */
package com.sap.ip.me.mdk.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Static stream helpers. copyStream leaves both streams open; the other methods close what they
 * were given.
 */
public class Stream {

	/**
	 * Copies everything that is left in <code>in</code> to <code>out</code>.
	 */
	public static void copyStream(InputStream in, OutputStream out) throws IOException {
		// Reads in 8 KB chunks. read may return fewer bytes than the buffer holds, so only the
		// count read is written.
		byte[] buffer = new byte[8192];
		int read;
		while ((read = in.read(buffer)) != -1)
			out.write(buffer, 0, read);
		// Flushes so buffered output reaches its target even though out stays open.
		out.flush();
	}

	/**
	 * Copies <code>in</code> to <code>out</code> and closes both.
	 */
	public static void copyAndCloseStream(InputStream in, OutputStream out) throws IOException {
		try {
			copyStream(in, out);
		} finally {
			try {
				in.close();
			} finally {
				out.close();
			}
		}
	}

	/**
	 * Writes the stream into the file of the given path, creating missing parent folders, and
	 * closes the stream.
	 */
	public static void writeStreamToFile(String fileName, InputStream in) throws IOException {
		File f = new File(fileName);
		if (f.getParentFile() != null)
			f.getParentFile().mkdirs();
		copyAndCloseStream(in, new FileOutputStream(f));
	}

	/**
	 * Reads the stream to its end, closes it and returns its contents as a string in the
	 * platform's encoding.
	 */
	public static String createStringOfStreamContents(InputStream in) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		copyAndCloseStream(in, baos);
		return baos.toString();
	}
}
