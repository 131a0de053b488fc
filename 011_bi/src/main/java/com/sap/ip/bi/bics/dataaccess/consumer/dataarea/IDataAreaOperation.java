package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

import com.sap.ip.bi.base.application.base.IObject;

/**
 * A data area operation which alters data in the data area.
 */
public interface IDataAreaOperation extends IObject {

	/**
	 * Aborts the current/waiting operation.
	 */
	public void cancel();
	
	/**
	 * @return <tt>true</tt> if the operation can be executed.
	 */
	public boolean executable();
	
	/**
	 * Executes the operation.
	 * @return <tt>true</tt> if the operation was successful.
	 */
	public boolean execute();
	
	/**
	 * @return <tt>true</tt> if this operation can be executed multiple times
	 * without having to be recreated.
	 */
	public boolean isReusable();
}
