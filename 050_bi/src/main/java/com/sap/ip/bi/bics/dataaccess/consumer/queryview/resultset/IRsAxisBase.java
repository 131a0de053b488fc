/*
 * Narrows the result-set axis so callers get its query view and tuples typed as IRsAxisTupleBase.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;

public interface IRsAxisBase extends IRsAxis {
	IQueryViewBase getQueryView();

	IRsAxisTupleBase getTuple(int tupleIndex);
}
