package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvContext;

/**
 * An <code>IRsContext</code> gives access to <code>IQueryView</code> and
 * the belonging <code>IResultSet</code>.
 */
public interface IRsContext extends IQvContext {

	/**
	 * Gets the <code>IQueryView</code> that belongs to this context.
	 */
    IQueryView getQueryView();

	/**
	 * Gets the <code>IResultSet</code> that belongs to this context.
	 * 
	 * @see IResultSet.getQueryView
	 */
    IResultSet getResultSet();
}
