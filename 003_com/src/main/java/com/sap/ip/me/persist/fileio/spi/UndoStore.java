/*
 * Keeps a sequential undo journal in a file under the base directory, one record per change: a
 * one-byte state, the type name, an index or row count, a payload size, and then any payload.
 * Writers call openForWriteAccess and then setEmpty, setExists or setMaxAlloc. Readers call
 * openForReadAccess, step through records with getNextEntry, and read each one through the
 * UndoStoreEntry getters. Opening one mode closes the other mode's stream, and delete requires
 * both streams to be closed.
 */
package com.sap.ip.me.persist.fileio.spi;

import com.sap.ip.me.utils.NestableRuntimeException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

final class UndoStore extends UndoStoreEntry {
	private final static int END_OF_STREAM = -1;
	private final static byte EMPTY = 0;
	private final static byte EXISTS = 1;
	private final static byte MAX_ALLOC = 2;
	private final static int undoStateOff = 0;
	private final static int undoStateLen = 1;
	private final static int typeOff = undoStateOff + undoStateLen;
	private final static int typeLen = AttributeTypeExt
			.getStringToLowByteLen(32);
	private final static int idxOff = typeOff + typeLen;
	private final static int idxLen = 4;
	private final static int dataSizeOff = idxOff + idxLen;
	private final static int dataSizeLen = 4;
	private final static int totalHeaderLen = dataSizeOff + dataSizeLen;
	/**
	 * Scratch buffer for one record header; it is static and therefore shared by every UndoStore
	 * instance. totalHeaderLen is 1 + typeLen + 4 + 4.
	 */
	private final static byte header[] = new byte[totalHeaderLen];
	private File file;
	private OutputStream out;
	private InputStreamWrapper in;
	private boolean hasUndoData;
	private byte entryUndoState;
	private String entryType;
	private int entryIntIdx;
	private int entryDataSize;

	UndoStore(File baseDir) {
		this.file = new File(baseDir, "~rollbck.dat");
		// A file holding any bytes counts as holding undo data, before anything has been read from
		// it.
		this.hasUndoData = file.length() > 0;
	}

	boolean hasUndoData() {
		return hasUndoData;
	}

	void setEmpty(String type, int idx) {
		addUndoEntry(EMPTY, type, idx, null);
	}

	void setExists(String type, int idx, byte valArr[]) {
		addUndoEntry(EXISTS, type, idx, valArr);
	}

	void setMaxAlloc(String type, int rowCnt) {
		addUndoEntry(MAX_ALLOC, type, rowCnt, null);
	}

	private void addUndoEntry(byte undoState, String type, int idx,
			byte dataArr[]) {
		verifyWriteAccess();
		try {
			// A size of -1 marks an entry without payload; EMPTY and MAX_ALLOC entries always pass
			// null, so they carry -1.
			int dataLen = dataArr != null ? dataArr.length : -1;
			header[0] = undoState;
			AttributeTypeExt.stringToLowByte(type, header, typeOff);
			AttributeTypeExt.intToByte(header, idxOff, idx);
			AttributeTypeExt.intToByte(header, dataSizeOff, dataLen);
			out.write(header);
			if (dataArr != null) {
				out.write(dataArr, 0, dataLen);
			}
			// Flushing pushes each record out of the BufferedOutputStream buffer and into the file
			// straight away.
			out.flush();
			hasUndoData = true;
		} catch (IOException e) {
			throw NestableRuntimeException.createForTypedException(e);
		}
	}
	void delete() {
		verifyClosed();
		if (hasUndoData) {
			try {
				// Opening a FileOutputStream without append truncates the file to zero bytes;
				// closing it at once leaves an empty journal.
				out = new FileOutputStream(file);
				out.close();
				out = null;
				hasUndoData = false;
			} catch (Exception e) {
				throw NestableRuntimeException.createForTypedException(e);
			}
		}
	}

	/**
	 * Reads the next header from the current stream position, so any payload of the previous entry
	 * must first be read with getEntryData, or those bytes would be taken as a header.
	 */
	boolean getNextEntry() throws IOException {
		verifyReadAccess();
		int result = in.read(header, 0, totalHeaderLen);
		if (result == END_OF_STREAM) {
			closeInputStream();
			return false;
		}
		// A header shorter than totalHeaderLen is handled like end of stream: the input is closed
		// and iteration ends.
		if (result != totalHeaderLen) {
			closeInputStream();
			return false;
		}
		entryUndoState = header[0];
		entryType = AttributeTypeExt.lowByteToString(header, typeOff);
		entryIntIdx = AttributeTypeExt.byteToInt(header, idxOff);
		entryDataSize = AttributeTypeExt.byteToInt(header, dataSizeOff);
		return true;
	}

	boolean isMaxAllocEntry() {
		return entryUndoState == MAX_ALLOC;
	}

	int getEntryIdx() {
		return entryIntIdx;
	}

	boolean entryExists() {
		verifyReadAccess();
		if (entryUndoState == MAX_ALLOC) {
			throw new IllegalStateException(
					"May not be called if entry specifies File length");
		}
		return entryUndoState == EXISTS;
	}

	String getEntryType() {
		verifyReadAccess();
		return entryType;
	}

	void getEntryData(byte buf[], int off) {
		verifyReadAccess();
		// The size is reset to -1 after a read, so a second call for the same entry fails here.
		// EMPTY and MAX_ALLOC entries, whose size is -1, also fail here, before the state check
		// below.
		if (entryDataSize < 0) {
			throw new IllegalArgumentException("nothing left to read");
		}
		if (entryUndoState == MAX_ALLOC) {
			throw new IllegalStateException(
					"May not be called if entry specifies File length");
		}
		try {
			// buf needs room for entryDataSize bytes starting at off.
			in.read(buf, off, entryDataSize);
		} catch (IOException e) {
			throw new NestableRuntimeException(e);
		}
		entryDataSize = -1;
	}

	protected void finalize() {
		close();
		file = null;
	}

	void openForWriteAccess() {
		closeInputStream();
		// FileOutputStream opens without append, so first entering write mode discards any journal
		// already in the file.
		getOutputStream();
	}

	void openForReadAccess() {
		closeOutputStream();
		getInputStream();
	}

	void close() {
		closeOutputStream();
		closeInputStream();
	}

	private OutputStream getOutputStream () {
		try {
			if (out == null) {
				out = new BufferedOutputStream(new FileOutputStream(file));
			}
			return out;
		} catch (Exception e) {
				throw NestableRuntimeException.createForTypedException(e);
		}
	}

	private void closeOutputStream () {
		try {
			if (out != null) {
				out.close();
				out = null;
			}
		} catch (Exception e) {
			throw NestableRuntimeException.createForTypedException(e);
		}
	}

	private InputStreamWrapper getInputStream () {
		try {
			if (in == null) {
				in = new InputStreamWrapper(file);
			}
			return in;
		} catch (Exception e) {
			throw NestableRuntimeException.createForTypedException(e);
		}
	}

	private void closeInputStream () {
		try {
			if (in != null) {
				in.close();
				in = null;
			}
		} catch (Exception e) {
			throw NestableRuntimeException.createForTypedException(e);
		}
	}
	private void verifyWriteAccess() {
		if (out == null) {
			throw new IllegalStateException("must be in write mode");
		}
	}

	private void verifyReadAccess() {
		if (in == null) {
			throw new IllegalStateException("must be in read mode");
		}
	}

	private void verifyClosed() {
		if (out != null || in != null) {
			throw new IllegalStateException("must be closed");
		}
	}

	/**
	 * Builds the same journal path the constructor uses, without creating an UndoStore.
	 */
	static File _createFile(File baseDir) {
		return new File(baseDir, "~rollbck.dat");
	}
}
