/*
 * Contract for a grid of data cells addressed by column and row or by one linear index. It gives
 * counts per axis, iterators over all cells or over a window, and initialization by
 * RsAxisInitConstant.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;

import java.util.Iterator;

public interface IRsMatrixData {

	void init(RsAxisInitConstant constant);

	int getDataCount(Axis axis);

	int getDataCount();

	int getDataCountRow();

	int getDataCountColumn();

	IRsDataCellInternal getDataCellInternal(int x, int y);

	IRsDataCellInternal getDataCellInternal(int linearIndex);

	Iterator<IRsDataCellInternal> getDataCellsIterator();

	Iterator<IRsDataCellInternal> getDataCellsIterator(int startx, int starty, int width, int height);

	int getIndex(int column, int row);
	
	boolean hasData();

}
