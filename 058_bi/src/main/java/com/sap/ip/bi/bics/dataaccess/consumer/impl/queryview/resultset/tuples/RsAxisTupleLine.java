/*
 * Keeps an ordered, session-anchored list of RsAxisTuple objects so that it can serve as a matrix
 * axis line without tuple behaviour of its own. Tuples are appended with add and read back by
 * index in the order they were added. init does nothing.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.RsAxisInitConstant;

/**
 * This class is not a real tuple. It just covers an list of tuples
 *
 */
public class RsAxisTupleLine implements IRsMatrixAxis {

	private final IModifiableListBase<RsAxisTuple> axisTuples;

	public RsAxisTupleLine(ISessionAnchor sap, int initialCapacity) {
		super();
		// initialCapacity only presizes the list, and size starts at 0.
		axisTuples = ModifiableList.createModifiableList(sap, initialCapacity);
	}

	public RsAxisTuple getTuple(int i) {
		return axisTuples.get(i);
	}

	public int size() {
		return axisTuples.size();
	}

	/**
	 * Appends at the end, so getTuple(size() - 1) returns the most recently added tuple.
	 */
	public void add(RsAxisTuple tuple) {
		axisTuples.add(tuple);
	}

	@Override
	public void init(RsAxisInitConstant initParam) {}
}
