/*
 * Declares an operation that can be checked, executed or cancelled.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

import com.sap.ip.bi.base.application.base.IObject;

public interface IDataAreaOperation extends IObject 
{
	void cancel();

	boolean executable();
	
	boolean execute();
}
