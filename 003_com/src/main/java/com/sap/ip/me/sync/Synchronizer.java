package com.sap.ip.me.sync;

import com.sap.ip.me.api.sync.SyncException;

/**
 * Interface that must be implemented by synchronizers. It is used
 * to exchange data with the backend system.
 */
public interface Synchronizer {
	
	/**
	 * Exchange application sync data with the backend system.
	 * 
	 * @param selectedUser User that was selected. Could be a different user than the logged on user. 
	 * @param outboundDataFileName Path to the outbound data file located on the local file system
	 * @param inboundDataFileName Filename where the inbound data file will be stored 
	 * @param useGZipCompression a flag which indicates whether GZip data compression should be used or not.
	 * @throws SyncException
	 */
	public void exchangeData(String selectedUser, 
							 String outboundDataFileName, 
							 String inboundDataFileName,
							 boolean useGZipCompression) throws SyncException;
	/**
	 * Return the sync count to be used for the sync cycle
	 * 
	 * @return the sync count used for this sync cycle
	 */
	public int getSyncCount();
	
}
