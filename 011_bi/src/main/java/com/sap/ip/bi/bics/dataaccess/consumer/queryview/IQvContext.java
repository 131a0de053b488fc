package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.IContext;

/**
 * This interface exists for each item that only exists within
 * the normal context of a query view.
 */
public interface IQvContext extends IContext{
	
	/** 
	 * Returns the query view as context object.
	 * @return the query view. 
	 */
	public IQueryView getQueryView();
	
	/**
	 * Returns the query view as selector.
	 * @return the query view.
	 */
	public IQueryView getSelector();

}
