package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.utils.MeLinkedList;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Pool for RandomAccessFile.
 * 
 * The pool is not synchronized. Therefore this class may only work correct in a singlethreaded environment.
 */
public final class RandomAccessFilePool {

	private Hashtable cache;
	private int size;
	private MeLinkedList fifoList;
	private static final int CACHE_SIZE = 200;
	private static RandomAccessFilePool instance;

	/**
	 * Get the <tt>RandomAccessFilePool</tt> for this system.
	 * 
	 * @return the <tt>RandomAccessFilePool</tt> for this system.
	 */
	static RandomAccessFilePool getInstance() {
		// Lazily creates the single pool, which holds at most CACHE_SIZE (200) open files.
		if (instance == null) {
			instance = new RandomAccessFilePool(CACHE_SIZE);
		}
		return instance;
	}

	/**
	 * Closes every cached file and clears the singleton, so the next getInstance builds a fresh
	 * pool. If a close fails, the loop stops and no field is reset.
	 */
	protected void _finalize() {
		try {
			Enumeration enumeration = cache.elements();
			while (enumeration.hasMoreElements()) {
				((RandomAccessFile) enumeration.nextElement()).close();
			}
			cache = null;
			fifoList = null;
			size = -1;
			instance = null;
		} catch (IOException e) {
			Trace.getInstance("MI/Persistence").logException(e);
		}
	}

	/**
	 * Creates the Cache of RandomAccessFilePool.
	 * 
	 * @param size the size of the FIFO cache
	 */
	private RandomAccessFilePool(int size) {
		cache = new Hashtable(size);
		fifoList = new MeLinkedList();
		this.size = size;
	}

	/**
	 * Creates and returns a <tt>RandomAccessFile</tt> with the given filename. If the file to the given filename is
	 * already stored in the cache it returns this file.
	 * 
	 * @param filename the filename.
	 * @return the <tt>RandomAccessFile</tt> for the given filename.
	 */
	RandomAccessFile getFile(String filename) {
		RandomAccessFile file = readCache(filename);
		if (file == null) {
			try {
				// Mode "rw" creates the file if it does not exist. If opening fails, the error is
				// logged and null is returned.
				file = new RandomAccessFile(filename, "rw");
				writeCache(filename, file);
			} catch (IOException ioe) {
				ioe.printStackTrace();
				Trace.getInstance("MI/Persistence").logException(ioe);
			}
		}
		return file;
	}

	/**
	 * Writes the given <tt>RandomAccessFile</tt> in the FIFO cache.
	 * 
	 * @param filename the filename for the cache.
	 * @param file the <tt>RandomAccessFile</tt> which should be stored in the cache.
	 * @throws IOException if an error occurs because the cachemanagment tries to close the oldest
	 *             <tt>RandomAccessFile</tt> if the cache is filled.
	 */
	private void writeCache(String filename, RandomAccessFile file) throws IOException {
		// Eviction follows insertion order only. readCache never touches fifoList, so a cache hit
		// does not keep a file longer. The evicted file is closed, so a caller still holding it
		// has a closed handle.
		if (cache.size() == size) {
			String deleteKey = (String) fifoList.removeFirst();
			RandomAccessFile fileToClose = (RandomAccessFile) cache.get(deleteKey);
			fileToClose.close();
			cache.remove(deleteKey);
		}
		// fifoList and cache must always name the same files, so both are updated together.
		fifoList.addLast(filename);
		cache.put(filename, file);
	}

	/**
	 * Reads the <tt>RandomAccessFile</tt> for the given filename from the cache. If no such file exists <code>null</code> will be
	 * returned.
	 * 
	 * @param filename the filename to identify the file.
	 * @return the <tt>RandomAccessFile</tt> for the given filename or <code>null</code> if no such file exists.
	 */
	private RandomAccessFile readCache(String filename) {
		return (RandomAccessFile) cache.get(filename);
	}
}
