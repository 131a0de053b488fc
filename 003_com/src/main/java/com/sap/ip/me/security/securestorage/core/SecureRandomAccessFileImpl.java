/*
 * Gives byte-level random access to a file in one of two modes picked by the secure flag. In
 * secure mode the whole plaintext is held in data and read or written at position, and commit
 * hands it to AccessController for storage; otherwise every call goes straight to a
 * RandomAccessFile. The constructors record whether the file already carries the encryption
 * marker, and update() then brings the file on disk in line with the requested mode before any
 * I/O. Secure-mode writes persist only through commit; close does nothing for them.
 */
package com.sap.ip.me.security.securestorage.core;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.security.GeneralSecurityException;

public class SecureRandomAccessFileImpl implements SecureRandomAccessFile {

	private String fileName;
	private String visibility;
	/**
	 * Cursor into data, used only in secure mode; seek narrows the long offset to int.
	 */
	private int position;
	/**
	 * Plaintext buffer in secure mode; writes only ever grow it, so length() never drops below its
	 * loaded size.
	 */
	private byte[] data;
	private boolean is_secure;
	/**
	 * Whether the file began with the SecureData marker when opened, before update() changed
	 * anything.
	 */
	private boolean was_secure;
	private RandomAccessFile raf;

	public SecureRandomAccessFileImpl(String fileName, String visibility, boolean secure)
			throws IllegalArgumentException, SecurityException, SecureStorageException, CorruptedFileException,
			IOException, NotAllowedUserException, GeneralSecurityException {
		this.fileName = fileName;
		this.was_secure = SecureData.isEncryptedFile(fileName);
		this.is_secure = secure;
		this.visibility = visibility;
		this.position = 0;
		update();
	}

	/**
	 * Derives visibility from the stored key name: a name starting with "SHARED" gives "SHARED",
	 * and anything else, including a file without the marker, gives "USER".
	 */
	public SecureRandomAccessFileImpl(String fileName, boolean secure) throws IllegalArgumentException,
			SecurityException, SecureStorageException, CorruptedFileException, IOException,
			NotAllowedUserException, GeneralSecurityException {
		this.fileName = fileName;
		this.was_secure = SecureData.isEncryptedFile(fileName);
		this.is_secure = secure;
		
		if (was_secure) {
			SecureData sd = SecureData.loadSecureData(fileName);
			this.visibility = sd.getKeyName().startsWith("SHARED") ? "SHARED" : "USER";

		} else {
			this.visibility = "USER";
		}

		this.position = 0;
		update();
	}

	/**
	 * Picks one of four cases from (was_secure, is_secure): plain to plain opens the file
	 * directly; secure to plain decrypts it in place and then opens it; secure to secure
	 * re-encrypts it when its header differs from Configuration; plain to secure encrypts an
	 * existing file. Both secure cases then load the decrypted bytes into data.
	 */
	private void update() throws IllegalArgumentException, SecurityException, SecureStorageException,
			CorruptedFileException, IOException, NotAllowedUserException, GeneralSecurityException {
		if (!was_secure && !is_secure) {
			raf = new RandomAccessFile(fileName, "rw");
		} else if (was_secure && !is_secure) {
			decryptFile();
			raf = new RandomAccessFile(this.fileName, "rw");
		} else if (was_secure && is_secure) {

			// re-seal the file if it was written with outdated parameters
			if (!checkParameters()) {
				encryptFile();
				checkParameters();
			}
			InputStream is = AccessController.getInstance().readFile(fileName);
			// Sizes data from available() and fills it with one read, so the whole plaintext is
			// held in memory.
			data = new byte[is.available()];
			is.read(data);
			is.close();
		} else if (!was_secure && is_secure) {
			File f = new File(fileName);
			if (f.exists()) {
				encryptFile();
			}
			InputStream is = AccessController.getInstance().readFile(fileName);
			data = new byte[is.available()];
			is.read(data);
			is.close();
		}
	}

	/**
	 * Writes all of data back under the stored visibility; in plain mode it does nothing, because
	 * those writes already went to raf.
	 */
	public void commit() throws SecureStorageException, GeneralSecurityException, IOException, NotAllowedUserException {
		if (is_secure) {
			AccessController.getInstance().writeFile(fileName, data, visibility);
		}
	}

	public void seek(long pos) throws IOException {
		if (is_secure) {
			position = (int) pos;
		} else {
			raf.seek(pos);
		}
	}

	public long length() throws IOException, NotAllowedUserException, CorruptedFileException,
			GeneralSecurityException {

		if (is_secure) {
			return data.length;
		} else {
			return raf.length();
		}
	}

	public int read() throws IOException, GeneralSecurityException, NotAllowedUserException {
		if (is_secure) {
			// Example: data.length 3 and position 2 return data[2] & 0xFF and move position to 3,
			// so the next call returns -1; the mask turns a byte of -1 into 255.
			if (position < data.length) {
				position++;
				return data[position - 1] & 0xFF;

			} else {
				return -1;
			}
		} else {
			return raf.read();
		}

	}

	public int read(byte[] b) throws IOException, GeneralSecurityException, NotAllowedUserException {

		if (is_secure) {

			return read(b, 0, b.length);

		} else {
			return raf.read(b);
		}
	}

	public int read(byte[] b, int off, int len) throws IOException, GeneralSecurityException, NotAllowedUserException {

		if (is_secure) {
			// Clamps len to the bytes left; with data.length 10, position 7 and len 5 it copies 3
			// bytes, moves position to 10 and returns 3, and the next call returns -1.
			int available = data.length - position;

			if (available <= 0) {
				return -1;
			}
			len = (len > available) ? available : len;
			System.arraycopy(data, position, b, off, len);
			position += len;
			return len;
		} else {
			return raf.read(b, off, len);
		}

	}

	public void write(int b) throws IOException {
		if (is_secure) {
			// Grows the buffer to exactly position + 1 before storing, so a write at the end
			// extends the plaintext by one byte.
			if (position + 1 >= data.length) {
				byte[] newData = new byte[position + 1];
				System.arraycopy(data, 0, newData, 0, data.length);
				data = newData;
			}
			data[position++] = (byte) b;
		} else {
			raf.write(b);
		}

	}

	public void write(byte[] b) throws IOException {
		if (is_secure) {
			write(b, 0, b.length);
		} else {
			raf.write(b);
		}
	}

	public void write(byte[] b, int off, int l) throws IOException {
		if (is_secure) {
			// Example: position 8, l 4 and data.length 10 give a 12-byte array; the old 10 bytes
			// are copied in, then b fills indexes 8 to 11.
			if (position + l >= data.length) {
				byte[] newData = new byte[position + l];
				System.arraycopy(data, 0, newData, 0, data.length);
				data = newData;
			}
			System.arraycopy(b, off, data, position, l);
			position += l;
		} else {
			raf.write(b, off, l);
		}

	}

	public void writeInt(int v) throws IOException {
		if (is_secure) {
			if (position + 4 >= data.length) {
				byte[] newData = new byte[position + 4];
				System.arraycopy(data, 0, newData, 0, data.length);
				data = newData;
			}

			// High byte first, as RandomAccessFile.writeInt does: v = 0x01020304 stores 01, 02,
			// 03, 04 in that order.
			data[position++] = (byte) (0xFF & (v >> 24));
			data[position++] = (byte) (0xFF & (v >> 16));
			data[position++] = (byte) (0xFF & (v >> 8));
			data[position++] = (byte) (0xFF & v);
		} else {
			raf.writeInt(v);
		}

	}

	/**
	 * Only the plain-mode file is closed; secure data reaches storage through commit, not here.
	 */
	public void close() throws IOException {
		if (!is_secure) {
			raf.close();
		}

	}

	private void decryptFile() throws SecureStorageException, CorruptedFileException, NotAllowedUserException,
			GeneralSecurityException, IOException {

		AccessController.getInstance().decryptFile(fileName);
	}

	private void encryptFile() throws SecureStorageException, CorruptedFileException, NotAllowedUserException,
			GeneralSecurityException, IOException {
		AccessController.getInstance().encryptFile(fileName, visibility);
	}

	/**
	 * Returns true when the file has no readable header or all its parameters match Configuration;
	 * the key version is compared with the shared version only when the key name equals "SHARED"
	 * exactly, and with the user version otherwise.
	 */
	private boolean checkParameters() throws IOException {

		SecureData sd = SecureData.loadSecureData(fileName);

		if (sd == null) {
			return true;
		}
		if (!Configuration.getAlgorithm().equals(sd.getAlgorithm())) {
			return false;
		}

		if (!Configuration.getDigest().equals(sd.getDigest())) {
			return false;
		}

		if (Configuration.getKeySize() != sd.getKeySize()) {
			return false;
		}

		if ("SHARED".equals(sd.getKeyName())) {
			if (!Configuration.getSharedKeyVersion().equals(sd.getKeyVersion())) {
				return false;
			}
		} else {
			if (!Configuration.getUserKeyVersion().equals(sd.getKeyVersion())) {
				return false;
			}
		}

		return true;

	}

	public long getFilePointer() throws IOException {
		if (is_secure) {
			return position;
		} else {
			return raf.getFilePointer();
		}

	}

	public int skipBytes(long n) throws IOException {
		if (is_secure) {
			int available = data.length - position;
			// Clamps n to the bytes left: data.length 10, position 4 and n 100 skip 6 and leave
			// position at 10.
			int skiped = available <= n ? available : (int) n;
			position += skiped;
			return skiped;

		} else {
			return raf.skipBytes((int) n);
		}

	}

}
