/*
 * Presents one matrix view over three separately attached parents: one supplies data cells and the
 * others supply the row and column axis tuples. Callers attach them through setParentForData and
 * setParentForAxis. init forwards an init phase to each attached parent in the order columns,
 * rows, data, and reset or destroy detaches all three. Cell, tuple and count queries go to the
 * matching parent, and most of them answer null, zero or false while that parent is absent.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.impl;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixData;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixFull;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.RsAxisInitConstant;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;

public class RsMatrixFull extends RsDataMatrix implements IRsMatrixFull {
	/**
	 * Source of data cells and data counts, null until attached and again after reset.
	 */
	protected IRsMatrixData m_parentForData;
	protected IRsMatrixAxis m_parentForRows;
	protected IRsMatrixAxis m_parentForColumns;
	
	@Override
	public void init(RsAxisInitConstant initPhase)
	{
		if(m_parentForColumns!=null)
		{
			// Columns are initialised before rows and rows before data, so keep this order if a
			// parent's init depends on another's.
			m_parentForColumns.init(initPhase);
		}
		if(m_parentForRows!=null)
		{
			m_parentForRows.init(initPhase);
		}
		if(m_parentForData!=null)
		{
			m_parentForData.init(initPhase);
		}
	}
	@Override
	public void destroy() {
		// Destroying only detaches the parents; it does not destroy them.
		reset();
	}
	
	public void reset()
	{
		setParentForData(null);
		setParentForAxis(Axis.COLUMNS, null);
		setParentForAxis(Axis.ROWS, null);
	}
	@Override
	public void setParentForData(IRsMatrixData parent)
	{
		m_parentForData = parent;
	}
	@Override
	public void setParentForAxis(Axis axis, IRsMatrixAxis parent)
	{
		// Any axis value other than ROWS, COLUMNS included, is stored in the column slot.
		if(axis==Axis.ROWS)
		{
			m_parentForRows=parent;
		}
		else
		{
			m_parentForColumns=parent;
		}
	}
	
	@Override
	public int getDataCountColumn() {
		// Unlike the other accessors this reads the data parent without a null check, so a data
		// parent must be attached before the data counts are asked for.
		return m_parentForData.getDataCountColumn();
	}
	@Override
	public int getDataCountRow() {
		return m_parentForData.getDataCountRow();
	}
	@Override
	public IRsDataCellInternal getDataCellInternal(int x, int y) {
		if(m_parentForData!=null)
		{
			return m_parentForData.getDataCellInternal(x, y);
		}
		return null;
	}
	@Override
	public RsAxisTuple getColumnTuple(int x) {
		if(m_parentForColumns!=null)
		{
			return m_parentForColumns.getTuple(x);
		}
		return null;
	}
	@Override
	public RsAxisTuple getRowTuple(int y) {
		if(m_parentForRows!=null)
		{
			return m_parentForRows.getTuple(y);
		}
		return null;
	}
	@Override
	public RsAxisTuple getTuple(Axis axis, int pos) {
		// Every axis other than COLUMNS is answered from the rows parent.
		if(axis==Axis.COLUMNS)
		{
			return getColumnTuple(pos);
		}
		else
		{
			return getRowTuple(pos);
		}
	}
	@Override
	public final int getTupleCount(Axis axis) {
		if(axis==Axis.COLUMNS)
		{
			return getTupleCountColumn();
		}
		else
		{
			return getTupleCountRow();
		}
	}
	@Override
	public int getTupleCountColumn() {
		if(m_parentForColumns!=null)
		{
			return m_parentForColumns.size();
		}
		return 0;
	}
	@Override
	public int getTupleCountRow() {
		if(m_parentForRows!=null)
		{
			return m_parentForRows.size();
		}
		return 0;
	}
	/**
	 * Gives the same counts as getTupleCount but reads the parents directly, so a subclass that
	 * overrides getTupleCountColumn or getTupleCountRow can still get the raw parent sizes.
	 */
	protected final int getParentTupleCount(Axis axis)
	{
		int tupleCount = 0;
		if(axis==Axis.COLUMNS)
		{
			if(m_parentForColumns!=null)
			{
				tupleCount = m_parentForColumns.size();
			}
		}
		else
		{
			if(m_parentForRows!=null)
			{
				tupleCount = m_parentForRows.size();
			}
		}
		return tupleCount;
	}
	@Override
	public boolean hasData() {
		if(m_parentForData!=null)
		{
			return m_parentForData.hasData();
		}
		return false;
	}
}
