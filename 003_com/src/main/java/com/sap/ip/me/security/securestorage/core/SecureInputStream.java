package com.sap.ip.me.security.securestorage.core;

import com.sap.ip.me.api.logging.Trace;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

/**
 * This class allows the extraction of information from secure data files.
 */
public class SecureInputStream extends InputStream {

	/**
	 * Every call delegates to sraf. In secure mode, reads come from the content loaded into memory
	 * when the stream is opened.
	 */
	private SecureRandomAccessFile sraf;

	/**
	 * 
	 * 
	 * Opens a new secure input stream. If the file contains secured data, it must be accessible by the current user
	 * (logged on the device and granted with access to the secured resources under the policy file).
	 * 
	 * @param fileName
	 *            The name of the resource, or the relative path of it.
	 * 
	 * @throws IllegalArgumentException
	 *             if fileName is null
	 * 
	 * @throws SecurityException
	 *             if a security manager exists and its checkRead method denies read access to the resource
	 * 
	 * @throws SecureStorageException
	 *             if the user is not properly initialized for storage yet.
	 * 
	 * @throws IOException
	 *             if the resource cannot be read
	 * 
	 */
	public SecureInputStream(String fileName) throws IllegalArgumentException, SecurityException,
			SecureStorageException, IOException {
		try {
			// Opened with secure=true, so an existing plain file is encrypted in place before it
			// is read. Visibility comes from the header key name: SHARED when it starts with
			// "SHARED", otherwise USER.
			sraf = new SecureRandomAccessFileImpl(fileName, true);
			// Reading always starts at offset 0.
			sraf.seek((long) 0);
		} catch (GeneralSecurityException e) {
			Trace.getInstance("MI/Security").logException(
					50,
					e.getMessage(),
					null,
					e,
					true);
			// Security, corruption and permission failures are logged with the full exception. The
			// new IOException carries only the message, not the cause.
			throw new IOException(e.getMessage());
		} catch (CorruptedFileException e) {
			Trace.getInstance("MI/Security").logException(
					50,
					e.getMessage(),
					null,
					e,
					true);
			throw new IOException(e.getMessage());
		} catch (NotAllowedUserException e) {
			Trace.getInstance("MI/Security").logException(
					50,
					e.getMessage(),
					null,
					e,
					true);
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Reads a byte of data from the file. This method will block until at least one byte of input is available.
	 * 
	 * @return the next byte of data, or -1 if the end of the file is reached.
	 * @throws IOException
	 *             if the resource cannot be read
	 */
	public int read() throws IOException {
		try {
			// Returns 0 to 255, or -1 once the pointer reaches the length.
			return sraf.read();
		} catch (GeneralSecurityException e) {
			Trace.getInstance("MI/Security").logException(
					50,
					e.getMessage(),
					null,
					e,
					true);
			throw new IOException(e.getMessage());
		} catch (NotAllowedUserException e) {
			Trace.getInstance("MI/Security").logException(
					50,
					e.getMessage(),
					null,
					e,
					true);
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Returns the number of bytes that can be read (or skipped over) from this input stream without blocking by the
	 * next caller of a method for this input stream.
	 * 
	 * @return The number of available bytes for reading.
	 * @throws IOException
	 *             if the resource cannot be read
	 */
	public int available() throws IOException {
		try {
			// Remaining bytes are length minus pointer. For example, length 100 and pointer 40
			// give 60. The result is cast to int.
			return (int) (sraf.length() - sraf.getFilePointer());
		} catch (NotAllowedUserException e) {
			Trace.getInstance("MI/Security").logException(
					50,
					e.getMessage(),
					null,
					e,
					true);
			throw new IOException(e.getMessage());
		} catch (CorruptedFileException e) {
			Trace.getInstance("MI/Security").logException(
					50,
					e.getMessage(),
					null,
					e,
					true);
			throw new IOException(e.getMessage());
		} catch (GeneralSecurityException e) {
			Trace.getInstance("MI/Security").logException(
					50,
					e.getMessage(),
					null,
					e,
					true);
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Closes the resource and releases any system resources associated with the stream.
	 */
	public void close() throws IOException {
		// In secure mode this releases nothing and writes nothing back. An input stream never
		// commits.
		sraf.close();
	}

	/**
	 * Reads up to len bytes of data from the file into an array of bytes, starting at offset off. An attempt is made
	 * to read as many as len bytes, but a smaller number may be read, possibly zero. The number of bytes actually read
	 * is returned as an integer. This method blocks until input data is available, end of stream is detected, or an
	 * exception is thrown.
	 * 
	 * @param b
	 *            the buffer into which the data is read.
	 * @param off
	 *            the start offset in the buffer.
	 * @param len
	 *            the maximum number of bytes read.
	 * @return the total number of bytes read into the buffer, or -1 is there is no more data because the end of the
	 *         stream has been reached.
	 * @throws IOException
	 *             if the resource cannot be read
	 */
	public int read(byte[] b, int off, int len) throws IOException {

		try {
			// In secure mode, -1 comes only when no bytes remain. Otherwise len is reduced to the
			// remaining count.
			return sraf.read(b, off, len);
		} catch (GeneralSecurityException e) {
			Trace.getInstance("MI/Security").logException(
					50,
					e.getMessage(),
					null,
					e,
					true);
			throw new IOException(e.getMessage());
		} catch (NotAllowedUserException e) {
			Trace.getInstance("MI/Security").logException(
					50,
					e.getMessage(),
					null,
					e,
					true);
			throw new IOException(e.getMessage());
		} catch (CorruptedFileException e) {
			Trace.getInstance("MI/Security").logException(
					50,
					e.getMessage(),
					null,
					e,
					true);
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Reads up to byte.length bytes of data from this input stream into an array of bytes. This method blocks until
	 * some input is available.
	 * 
	 * Reads some number of bytes from the input stream and stores them into the buffer array b. The number of bytes
	 * actually read is returned as an integer. This method blocks until input data is available, end of stream is
	 * detected, or an exception is thrown.
	 * 
	 * @param b
	 *            The buffer into which the data is read.
	 * @return total number of bytes read into the buffer, or -1 if there is no more data because the end of the stream
	 *         has been reached.
	 */

	public int read(byte[] b) throws IOException {
		try {
			return sraf.read(b);
		} catch (GeneralSecurityException e) {
			Trace.getInstance("MI/Security").logException(
					50,
					e.getMessage(),
					null,
					e,
					true);
			throw new IOException(e.getMessage());
		} catch (NotAllowedUserException e) {
			Trace.getInstance("MI/Security").logException(
					50,
					e.getMessage(),
					null,
					e,
					true);
			throw new IOException(e.getMessage());
		} catch (CorruptedFileException e) {
			Trace.getInstance("MI/Security").logException(
					50,
					e.getMessage(),
					null,
					e,
					true);
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Skips over and discards n bytes of data from the this file.
	 * 
	 * @param n
	 *            the number of bytes to be skipped.
	 * @return the actual number of bytes skipped.
	 */
	public long skip(long n) throws IOException {
		// Skipping is clamped to the remaining bytes. No wrapping is needed because skipBytes
		// declares only IOException.
		return sraf.skipBytes(n);

	}

}
