/*
 * Declares a grid of consumer data cells: phased initialization, counts per axis and in total,
 * lookup by (x, y) or flat index, whole or windowed iteration, and a check for available data.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;

import java.util.Iterator;

public interface IRsMatrixData
{
	void init(RsAxisInitConstant initPhase);
	
	// IRsMatrix      
	int getDataCount(Axis axis);

	int getDataCount();

	int getDataCountRow();

	int getDataCountColumn();

	IRsDataCellInternal getDataCell(int x, int y);

	IRsDataCellInternal getDataCell(int index);

	Iterator<IRsDataCellInternal> getDataCellsIterator();

	Iterator<IRsDataCellInternal> getDataCellsIterator(int x, int y, int width, int height);

	int getIndex(int x, int y);

	boolean hasData();
}
