/*
 * Axis-side access that hands out tuples by participating index, reports its size and is
 * initialized with an RsAxisInitConstant.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;

public interface IRsMatrixAxis {

	RsAxisTuple getTuple(int participatingIndex);

	int size();

	void init(RsAxisInitConstant constant);

}
