/*
 * Iterates a contiguous window of tuples along one axis of a matrix morpher, fetching each tuple
 * only when next asks for it through getTuple. The constructors fix the start and width and check
 * them once against the axis tuple count. The cursor then counts from 0 up to size, so next
 * returns the tuples at start, start+1 and so on.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.impl;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixMorpher;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;

import java.util.Iterator;

public class RsTupleIteratorWindow implements Iterator<RsAxisTupleBase>{

	private final IRsMatrixMorpher m_matrix;
	private final Axis m_axisType;
	private final int m_start;
	private final int m_size;
	private int m_cursor;
	
	public RsTupleIteratorWindow(final IRsMatrixMorpher rsDataCells, final Axis axisType) {
		this(rsDataCells, axisType, 0 , rsDataCells.getTupleCount(axisType));
	}

	/**
	 * Covers from start to the end of the axis. Example: with 10 tuples and start 3 the size is 7,
	 * so the iterator yields indexes 3 to 9.
	 */
	public RsTupleIteratorWindow(final IRsMatrixMorpher rsDataCells, final Axis axisType, final int start) {
		this(rsDataCells, axisType, start , rsDataCells.getTupleCount(axisType) - start);
	}

	public RsTupleIteratorWindow(final IRsMatrixMorpher rsDataCells, final Axis axisType, final int start, final int size) {
		this.m_matrix = rsDataCells;
		this.m_axisType = axisType;
		this.m_start = start;
		this.m_size = size;
		// The window is checked once, against the tuple count at construction time.
		final int axisCount = m_matrix.getTupleCount(axisType);
		if(axisCount < m_start + m_size){
			throw new RuntimeException("Tuple Access Window too large in width: " + axisCount + "<" + (m_start + m_size));	
		}
	}
	@Override
	public boolean hasNext() {
		return m_cursor < m_size;
	}

	@Override
	public RsAxisTuple next() {
		// Past the end this throws IndexOutOfBoundsException rather than NoSuchElementException.
		if(m_cursor >= m_size){
			throw new IndexOutOfBoundsException("Cursor >= size:" + m_cursor + " >= " + m_size);
		}
		final RsAxisTuple dataCell = m_matrix.getTuple(m_axisType, m_start + m_cursor);
		m_cursor++;
		return dataCell;
	}

	@Override
	public void remove() {
		// The window is read-only, so removal through the iterator is refused.
		throw new UnsupportedOperationException();
	}

}
