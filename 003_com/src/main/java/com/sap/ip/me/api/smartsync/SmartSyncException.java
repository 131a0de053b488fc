package com.sap.ip.me.api.smartsync;

import com.sap.ip.me.api.services.MEException;

/**
 * Superclass of all Smart Sync exceptions.
 */

public class SmartSyncException extends MEException {
    
	public SmartSyncException(String s) {
        super(s);
    }
    
    /**
     * Passes an empty message rather than null. The cause-only constructor below does the same.
     */
    public SmartSyncException() {
        super("");
    }

	/**
	 * Initialize exception with message and nested exception
	 * @param message the message
	 * @param nested the nested exception
	 */
    public SmartSyncException(String message, Throwable nested) {
        super(message, nested);
    }
    
    public SmartSyncException(Throwable nested) {
        super("", nested);
    }
}
