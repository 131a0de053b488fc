package com.sap.ip.me.sync;

import java.util.Hashtable;

/**
 * Holds information about the current sync process in disconnected
 * mode. Contains useful information like the number of the 
 * received files, the number of required files, the synccount,
 * encryption / signing.<br>
 */
public final class DiscSyncProcessInfo {
	String prefix;
	String deviceID;
	String synccount;
	int expectedNumberOfFiles;
	boolean encrypted;
	boolean signed;
	/**
	 * Any setter clears this flag. addFileNumber leaves it unchanged, and clear and setInitial set
	 * it again.
	 */
	boolean initial = true;
	final Hashtable uploadedFilenumbers = new Hashtable();
	
	/**
	 * Creates a new DiscSyncProcess information.
	 */
	DiscSyncProcessInfo() {
		clear();
	}
		
	/**
	 * Reset all information.
	 */
	void clear() {
		this.prefix = "";
		this.deviceID = "";
		this.synccount = "";
		// -1 means the number of expected files is not known yet.
		this.expectedNumberOfFiles = -1;
		this.encrypted = false;
		this.signed = false;
		this.initial = true;
		this.uploadedFilenumbers.clear();
	}
	
	/**
	 * Whether this object is initial or not 
	 * @return initial
	 * @see com.sap.ip.me.sync.DiscSyncProcessInfo#initial
	 */
	boolean isInitial() {
		return this.initial;
	}
	
	String getDeviceID() {
		return this.deviceID;
	}
	void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
		this.initial = false;
	}
	
	public boolean isEncrypted() {
		return this.encrypted;
	}
	void setEncrypted(boolean encrypted) {
		this.encrypted = encrypted;
		this.initial = false;
	}
	
	public int getExpectedNumberOfFiles() {
		return this.expectedNumberOfFiles;
	}
	void setExpectedNumberOfFiles(int expectedNumberOfFiles) {
		this.expectedNumberOfFiles = expectedNumberOfFiles;
		this.initial = false;
	}
	
	String getPrefix() {
		return this.prefix;
	}
	void setPrefix(String prefix) {
		// A null or empty prefix resets the whole process state, not just the prefix.
		if (prefix == null || prefix.length() == 0) {
			clear();
		}
		else {
			this.prefix = prefix;
			this.initial = false;
		}
	}
	
	public boolean isSigned() {
		return this.signed;
	}
	void setSigned(boolean signed) {
		this.signed = signed;
		this.initial = false;
	}
	
	String getSynccount() {
		return this.synccount;
	}
	void setSynccount(String synccount) {
		this.synccount = synccount;
		this.initial = false;
	}
	
	void addFileNumber(int number) {
		Integer i = new Integer(number);
		this.uploadedFilenumbers.put(i, i);
	}
	
	/**
	 * Returns the smallest positive number not yet recorded; for example, {1,2,4} gives 3 and
	 * {1,2,3} gives 4. With n entries, one of 1..n+1 must be missing, which is why size+1
	 * iterations are enough.
	 */
	int getNextMissingFileNumber() {
		int result = 1;
		Integer i = new Integer(result);
		int maxcount = this.uploadedFilenumbers.size() + 1;
		for (int j = 0; j < maxcount; ++j) {
			i = new Integer(result);
			if (!this.uploadedFilenumbers.containsKey(i)) {
				break;
			}
			result++;
		}
		return result;
	}
	void removeFileNumber(int number) {
		this.uploadedFilenumbers.remove(new Integer(number));
		// Removing the last recorded number resets all state, including prefix and device ID.
		if (this.uploadedFilenumbers.size() == 0) {
			clear();
		}
	}
	
	/**
	 * Sets this object initial
	 */
	void setInitial() {
		this.initial = true;
	}

}
