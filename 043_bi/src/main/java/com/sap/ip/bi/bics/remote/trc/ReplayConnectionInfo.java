package com.sap.ip.bi.bics.remote.trc;

import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfo;
import com.sap.ip.bi.bics.remote.info.IConnectionContextView;

/**
 * Represent the data for coupled context executions
 */
public class ReplayConnectionInfo extends WsConnectionInfo{

	/**
	 * Held by reference, not copied, so whoever reads it later sees the context's current state
	 * rather than a snapshot.
	 */
	private final IConnectionContextView cc;
	
	/**
	 * Constructor: Keep a reference to the current ConnectionContext
	 * @param cc
	 */
	public ReplayConnectionInfo(IConnectionContextView cc){		
		this.cc = cc;
	}
	
	/**
	 * Return the coupled ConnectionContext
	 * @return 
	 */
	public IConnectionContextView getConnectionContext(){
		return this.cc;
	}
	
	
}
