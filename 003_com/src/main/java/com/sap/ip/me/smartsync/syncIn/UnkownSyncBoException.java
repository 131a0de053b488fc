package com.sap.ip.me.smartsync.syncIn;

/** A Smart Sync message for a non-configured SyncBo type has been received. */
public class UnkownSyncBoException extends RuntimeException {
	
	// the name of the unkown SyncBo
	private final String syncBoName;
	
	/** package only constructor. */
	UnkownSyncBoException(String syncBoName) { this.syncBoName = syncBoName; }
	
	/** package only getter. */
	String getSyncBoName() { return this.syncBoName; }

	
	/**
	 * No message is passed to the superclass, so getMessage() returns null and this text is the
	 * only description.
	 */
	public String
	toString() {
		
		return
				"Smart Sync client received message for unkown SyncBo \"" + syncBoName + "\". "
				+ "Check for meta data inconistencies between middleware and client. ";
	}

}
