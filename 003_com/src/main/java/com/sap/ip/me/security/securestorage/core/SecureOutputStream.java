package com.sap.ip.me.security.securestorage.core;

import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;

import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

/**
 * This class allows the write of information in files protected with the secure storage layer of the Mobile Integrator
 *         API.
 * 
 * 
 */
public class SecureOutputStream extends OutputStream {

	
	SecureRandomAccessFile sraf;
	
	/**
	 * 
	 * Opens a new secured output stream with a specific visibility.
	 * 
	 * 
	 * @param fileName
	 *            The name of the resource, or the relative path of it.
	 * @param visibility
	 *            the visibility of the file (USER || SHARED)
	 * 
	 * @throws IllegalArgumentException
	 *             if fileName is null
	 * @throws SecurityException
	 *             if a security manager exists and its checkRead method denies read access to the resource
	 * @throws SecureStorageException
	 *             if the user is not properly initialized for storage yet.
	 * @throws IOException
	 *             if the resource cannot be written
	 */
	public SecureOutputStream(String fileName, String visibility) throws IllegalArgumentException, SecurityException, SecureStorageException, IOException {
		try {
	        // The given visibility is used when an existing plain file is encrypted and on every
	        // commit. An existing secured file is loaded whole with the pointer at 0, so writing
	        // fewer bytes than before leaves the old tail in place.
	        sraf = new SecureRandomAccessFileImpl(fileName,visibility , true);
	        sraf.seek((long) 0);
        } catch (GeneralSecurityException e) {
			Trace.getInstance("MI/Security").logException(50, e.getMessage(), null, e, true);
			throw new IOException(e.getMessage());
        }catch (CorruptedFileException e){
			Trace.getInstance("MI/Security").logException(50, e.getMessage(), null, e, true);
			throw new IOException(e.getMessage());
        }catch (NotAllowedUserException e){
			Trace.getInstance("MI/Security").logException(50, e.getMessage(), null, e, true);
			throw new IOException(e.getMessage());
        }
	}

	/**
	 * Writes the specified byte to the secure data file.
	 * 
	 * @param b
	 *            the byte.
	 * @throws IOException
	 *             if the resource cannot be written
	 */
	public void write(int b) throws IOException {
        try {
	        // In secure mode this only changes the in-memory copy, which reaches the file on
	        // flush.
	        sraf.write(b);
        } catch (NotAllowedUserException e) {
			Trace.getInstance("MI/Security").logException(50, e.getMessage(), null, e, true);
			throw new IOException(e.getMessage());
        } catch (GeneralSecurityException e) {
			Trace.getInstance("MI/Security").logException(50, e.getMessage(), null, e, true);
			throw new IOException(e.getMessage());
        }
	}

	/**
	 * Closes this output stream and releases any system resources associated with this stream.
	 * 
	 * @throws IOException
	 *             if an I/O error occurs
	 */
	public void close() throws IOException {
		// Commits pending data before closing the underlying file.
		try {
			flush();
		} finally {
			sraf.close();
		}
	}

	/**
	 * Flushes this output stream and forces any buffered output bytes to be written out
	 * 
	 * @throws IOException
	 *             if an I/O error occurs
	 */
	public void flush() throws IOException {
		try {
			// storage and I/O errors during commit are logged and reported as IOException
			try {
				// Each commit rewrites the whole in-memory content with the stream's visibility,
				// not just the bytes changed since the last flush.
				sraf.commit();
			} catch (SecureStorageException e) {
				String message = "Secure storage error prevents operation commit";
				AppLog.getInstance("MI/Security").logException(60, message, e, true);
				throw new IOException(message);
			} catch (IOException e) {
				String message = "Secure storage error prevents operation commit";
				AppLog.getInstance("MI/Security").logException(60, message, e, true);
				throw e;
			}
		}catch (GeneralSecurityException e){
			// Like storage and I/O errors, security and permission failures reach the caller as
			// IOException.
			Trace.getInstance("MI/Security").logException(50, e.getMessage(), null, e, true);
			throw new IOException(e.getMessage());
		}catch (NotAllowedUserException e){
			Trace.getInstance("MI/Security").logException(50, e.getMessage(), null, e, true);
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Writes len bytes from the specified byte array starting at offset off to this output stream. The general contract
	 * for write(b, off, len) is that some of the bytes in the array b are written to the output stream in order;
	 * element b[off] is the first byte written and b[off+len-1] is the last byte written by this operation
	 * 
	 * 
	 * @param b
	 *            the data.
	 * @param off
	 *            the start offset in the data.
	 * @param len
	 *            the number of bytes to write.
	 * @throws IOException
	 *             if an I/O error occurs
	 */
	public void write(byte[] b, int off, int len) throws IOException {
        try {
	        sraf.write(b, off, len);
        } catch (NotAllowedUserException e) {
			Trace.getInstance("MI/Security").logException(50, e.getMessage(), null, e, true);
			throw new IOException(e.getMessage());
        } catch (GeneralSecurityException e) {
			Trace.getInstance("MI/Security").logException(50, e.getMessage(), null, e, true);
			throw new IOException(e.getMessage());
        }
	}

	/**
	 * Writes b.length bytes to this output stream.
	 *
	 * @param b
	 *            the data.
	 * @throws IOException
	 *             if an I/O error occurs.
	 */
	public void write(byte[] b) throws IOException {
        try {
	        sraf.write(b);
        } catch (NotAllowedUserException e) {
			Trace.getInstance("MI/Security").logException(50, e.getMessage(), null, e, true);
			throw new IOException(e.getMessage());
        } catch (GeneralSecurityException e) {
			Trace.getInstance("MI/Security").logException(50, e.getMessage(), null, e, true);
			throw new IOException(e.getMessage());
        }
    }
}
