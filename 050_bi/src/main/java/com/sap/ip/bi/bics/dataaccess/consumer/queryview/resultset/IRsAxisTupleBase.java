package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;

/**
 * Narrows the tuple's query view and perma object to the Base types.
 */
public interface IRsAxisTupleBase extends IRsAxisTuple {
	/**
	 * Returns IQueryViewBase, the same type as IRsAxisBase.getQueryView.
	 */
	IQueryViewBase getQueryView();

	/**
	 * Get the exposed tuple. If this tuple itself is infinite (done for
	 * cross-request transfer) this is not the tuple, otherwise it is.
	 * 
	 * @return The exposed tuple.
	 */
	IRsAxisTupleBase getPermaObject();
}
