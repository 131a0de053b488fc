package com.sap.ip.me.sync.in;

/**
 * Provides information from PROLOG section of inbound container
 */

public interface PrologInformation 
{	
	/**
	 * Returns the exception code which was thrown by the backend during the execution of synchronize
	 * @return the exception code
	 */
	public String getExceptionInfoCode();
	/**
	 * Returns the time in which the request was processed 
	 * at the backend
	 * @return the execution time required for processing request at the backend
	 */
	public long getExecutionTime();
	/**
	 * Returns the status of the sync request. 
	 * @return the status of the sync request
	 */
	public String getStatus();

	/**
	 * Returns the type of container recordset
	 * @return the headertype
	 */
	public String getHeadertype() ;
	/**
	 * Returns the counter that is serialized and deserialized in the prolog of sync requests between backend and client. 
	 * @return the value of the sync counter 
	 */	
	public long getSyncCounter();
	
	
	/*
	 * returns true when not all data has been sent which requires a 
	 * resending of a sync request
	 */
	public boolean isMorePackages();
	
		public String getProlog();
}
