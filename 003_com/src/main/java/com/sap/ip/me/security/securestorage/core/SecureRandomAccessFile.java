package com.sap.ip.me.security.securestorage.core;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * This interface provides an API for reading and writing bytes of protected files.
 * 
 * 
 */
public interface SecureRandomAccessFile {

	/**
	 * Persist the current changes into the file content.
	 * 
	 * @throws GeneralSecurityException
	 *             if a security exception occurs
	 * @throws IOException
	 *             if an I/O error occurs
	 * @throws NotAllowedUserException
	 *             if the current user is not granted
	 */
	void commit() throws GeneralSecurityException, IOException, NotAllowedUserException, SecureStorageException;

	/**
	 * Sets the file-pointer offset, measured from the beginning of this file, at which the next read or write occurs.
	 * The offset may be set beyond the end of the file. Setting the offset beyond the end of the file does not change
	 * the file length. The file length will change only by writing after the offset has been set beyond the end of the
	 * file.
	 * 
	 * @param pos
	 *            the offset position, measured in bytes from the beginning of the file, at which to set the file
	 *            pointer.
	 * @throws IOException
	 *             if pos is less than 0 or if an I/O error occurs.
	 */
	void seek(long pos) throws IOException;

	/**
	 * Attempts to skip over <code>n</code> bytes of input discarding the skipped bytes.
	 * 
	 * @param n
	 *            the number of bytes to be skipped.
	 * 
	 * @return the actual number of bytes skipped.
	 * @exception IOException
	 *                if the stream doesn't support seek, or if some other I/O error occurs.
	 * 
	 */
	int skipBytes(long n) throws IOException;

	/**
	 * Returns the current offset in this file.
	 * 
	 * @return the offset from the beginning of the file, in bytes, at which the next read or write occurs.
	 * @exception IOException
	 *                if an I/O error occurs.
	 */
	long getFilePointer() throws IOException;

	/**
	 * Returns the length of this file.
	 * 
	 * @return the length of this file, measured in bytes.
	 * @exception IOException
	 *                if an I/O error occurs.
	 */
	long length() throws IOException, NotAllowedUserException, CorruptedFileException, GeneralSecurityException;

	/**
	 * Reads a byte of data from this file. The byte is returned as an integer in the range 0 to 255 (0x00-0x0ff). This
	 * method blocks if no input is yet available.
	 * 
	 * Although RandomAccessFile is not a subclass of InputStream, this method behaves in exactly the same way as the
	 * InputStream.read() method of InputStream.
	 * 
	 * @return the next byte of data, or -1 if the end of the file has been reached.
	 * @exception IOException
	 *                if an I/O error occurs.
	 * 
	 */
	int read() throws IOException, GeneralSecurityException, NotAllowedUserException;

	/**
	 * Reads up to b.length bytes of data from this file into an array of bytes. This method blocks until at least one
	 * byte of input is available.
	 * 
	 * Although RandomAccessFile is not a subclass of InputStream, this method behaves in exactly the same way as the
	 * InputStream.read(byte[]) method of InputStream.
	 * 
	 * @param b
	 *            the buffer into which the data is read.
	 * @return the total number of bytes read into the buffer, or -1 if there is no more data because the end of the
	 *         file has been reached.
	 * @exception IOException
	 *                if an I/O error occurs.
	 */
	int read(byte[] b) throws IOException, GeneralSecurityException, NotAllowedUserException, CorruptedFileException;

	/**
	 * Reads up to len bytes of data from this file into an array of bytes. This method blocks until at least one byte of
	 * input is available.
	 * 
	 * Although RandomAccessFile is not a subclass of InputStream, this method behaves in exactly the same way as the
	 * InputStream.read(byte[], int, int) method of InputStream.
	 * 
	 * @param b
	 *            the buffer into which the data is read.
	 * @param off
	 *            the start offset of the data.
	 * @param len
	 *            the maximum number of bytes read.
	 * @return the total number of bytes read into the buffer, or -1 if there is no more data because the end of the
	 *         file has been reached.
	 * @exception IOException
	 *                if an I/O error occurs.
	 */
	int read(byte[] b, int off, int len) throws IOException, GeneralSecurityException, NotAllowedUserException,
			CorruptedFileException;

	/**
	 * Writes b.length bytes from the specified byte array to this file, starting at the current file pointer.
	 * 
	 * @param b
	 *            the data.
	 * 
	 * @exception IOException
	 *                if an I/O error occurs.
	 * @exception NotAllowedUserException
	 *                if the current user is not grated
	 * @exception GeneralSecurityException
	 *                if some other exception occurs
	 */
	void write(byte[] b) throws IOException, NotAllowedUserException, GeneralSecurityException;

	/**
	 * Writes len bytes from the specified byte array starting at offset off to this file.
	 * 
	 * @param b
	 *            the data.
	 * @param off
	 *            the start offset in the data.
	 * @param len
	 *            the number of bytes to write.
	 * 
	 * @exception IOException
	 *                if an I/O error occurs.
	 * @exception NotAllowedUserException
	 *                if the current user is not grated
	 * @exception GeneralSecurityException
	 *                if some other exception occurs
	 */
	void write(byte[] b, int off, int len) throws IOException, NotAllowedUserException, GeneralSecurityException;

	/**
	 * Writes the specified byte to this file.
	 * 
	 * @param b
	 *            the byte.
	 * 
	 * @exception IOException
	 *                if an I/O error occurs.
	 * @exception NotAllowedUserException
	 *                if the current user is not grated
	 * @exception GeneralSecurityException
	 *                if some other exception occurs
	 */
	void write(int b) throws IOException, NotAllowedUserException, GeneralSecurityException;

	/**
	 * Writes an <code>int</code> to the file as four bytes, high byte first. The write starts at the current position
	 * of the file pointer.
	 * 
	 * @param v
	 *            an <code>int</code> to be written.
	 * @exception IOException
	 *                if an I/O error occurs.
	 */
	void writeInt(int v) throws IOException, NotAllowedUserException, GeneralSecurityException;

	/**
	 * Closes this random access file stream and releases any system resources associated with the stream.
	 * 
	 * @exception IOException
	 *                if an I/O error occurs.
	 */
	void close() throws IOException;
}
