package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;

/**
 * Interface used for accessing axis tuple objects.
 * 
 */
public interface IRsMatrixAxes {

	/**
	 * Returns the axis tuple for a given axis and index.
	 * 
	 * @param axis
	 * @param index
	 * @return tuple
	 */
	RsAxisTuple getTuple(Axis axis, int index);

	/**
	 * Returns the column tuple at a given column index.
	 * 
	 * @param x
	 * @return tuple
	 */
	RsAxisTuple getColumnTuple(int x);

	/**
	 * Returns the row tuple at a given row index.
	 * 
	 * @param y
	 * @return tuple
	 */
	RsAxisTuple getRowTuple(int y);

	/**
	 * Returns the tuple count for a given axis.
	 * 
	 * @param axis
	 * @return tupleCount
	 */
	int getTupleCount(Axis axis);

	/**
	 * Returns the row axis tuple count.
	 * 
	 * @return tupleCountRow
	 */
	int getTupleCountRow();

	/**
	 * Returns the column axis tuple count.
	 * 
	 * @return tupleCountColumn
	 */
	int getTupleCountColumn();

}
