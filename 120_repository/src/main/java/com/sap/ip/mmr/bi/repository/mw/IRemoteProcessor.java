package com.sap.ip.mmr.bi.repository.mw;

import com.sap.ip.mmr.IConnection;

import java.util.Collection;

/**
 * Supports a set of MMR enterprise services. 
 *
 * <p> This class is thread safe. However clients should either singleton or synchronize the
 * class.
 * 
 *
 */
public interface IRemoteProcessor 
{
	/**
	 * @param name - name of object
	 * @param param - parameter to the object
	 * @param conn - MMR connection
	 * @return result - result of the call
	 */
	public Collection call(String name,Collection param,IConnection conn);
	
	/**
	 * This is a cleanup hook each processor implements. It is not Object.finalize and is never
	 * called by the garbage collector.
	 */
	public void  finalizer();
	
}
