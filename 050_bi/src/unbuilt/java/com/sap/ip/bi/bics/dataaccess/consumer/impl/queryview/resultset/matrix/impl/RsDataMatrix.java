/*
 * Supplies the derived members of IRsMatrixData on top of the subclass's column and row counts and
 * getDataCell(x, y): flat index conversion, total count, per-axis count and both iterators. The
 * flat index is column plus row times column count, so with 4 columns index 9 maps to column 1,
 * row 2.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.impl;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixData;

import java.util.Iterator;

public abstract class RsDataMatrix implements IRsMatrixData
{
	@Override
	public final int getIndex(int column, int row)
	{
		return column + (row * getDataCountColumn());
	}

	@Override
	public final IRsDataCellInternal getDataCell(int index)
	{
		int columnCount = getDataCountColumn();
		int x = index % columnCount;
		int y = index / columnCount;
		return getDataCell(x, y);
	}

	@Override
	public final Iterator<IRsDataCellInternal> getDataCellsIterator()
	{
		return new RsDataCellIterator(this, 0);
	}

	@Override
	public final Iterator<IRsDataCellInternal> getDataCellsIterator(int x, int y, int width, int height)
	{
		return new RsDataCellIteratorWindow(this, x, y, width, height);
	}

	@Override
	public final int getDataCount()
	{
		int dataCount = getDataCountColumn() * getDataCountRow();
		return dataCount;
	}

	@Override
	public final int getDataCount(Axis axis)
	{
		// Any axis other than COLUMNS, null included, yields the row count.
		if (axis == Axis.COLUMNS)
		{
			return getDataCountColumn();
		}
		else
		{
			return getDataCountRow();
		}
	}
}
