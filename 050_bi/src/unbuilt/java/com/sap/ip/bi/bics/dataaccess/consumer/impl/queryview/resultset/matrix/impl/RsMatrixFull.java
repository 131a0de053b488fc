/*
 * Forwards matrix reads to up to three parent sources: one for data cells and one per axis for
 * tuples. Parents are set through the setters, cleared by reset and destroy, and handed each init
 * phase in the order columns, rows, data. Tuple and cell getters return null, zero or false while
 * their parent is unset. The dispatching getTuple and getTupleCount call the per-axis getters, so
 * they pick up subclass overrides of those getters.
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

	protected IRsMatrixData m_parentForData;
	protected IRsMatrixAxis m_parentForRows;
	protected IRsMatrixAxis m_parentForColumns;

	public void init(final RsAxisInitConstant initPhase) {
		if (m_parentForColumns != null) {
			m_parentForColumns.init(initPhase);
		}
		if (m_parentForRows != null) {
			m_parentForRows.init(initPhase);
		}
		if (m_parentForData != null) {
			m_parentForData.init(initPhase);
		}
	}

	public void destroy() {
		reset();

	}

	public void reset() {
		setParentForData(null);
		setParentForAxis(Axis.COLUMNS, null);
		setParentForAxis(Axis.ROWS, null);
	}

	public void setParentForData(final IRsMatrixData parent) {
		m_parentForData = parent;
	}

	/**
	 * Only ROWS selects the row parent; any other axis value sets the column parent.
	 */
	public void setParentForAxis(final Axis axis, final IRsMatrixAxis parent) {
		if (axis == Axis.ROWS) {
			m_parentForRows = parent;
		} else {
			m_parentForColumns = parent;
		}

	}

	/**
	 * Unlike the other getters, these two have no null check, so a data parent must be set before
	 * they are called.
	 */
	public int getDataCountColumn() {
		return m_parentForData.getDataCountColumn();
	}

	public int getDataCountRow() {
		return m_parentForData.getDataCountRow();
	}

	public IRsDataCellInternal getDataCell(final int x, final int y) {
		if (m_parentForData != null) {
			return m_parentForData.getDataCell(x, y);
		}
		return null;
	}

	public RsAxisTuple getColumnTuple(final int x) {
		if (m_parentForColumns != null) {
			return m_parentForColumns.getTuple(x);
		}
		return null;
	}

	public RsAxisTuple getRowTuple(final int y) {
		if (m_parentForRows != null) {
			return m_parentForRows.getTuple(y);
		}
		return null;
	}

	public RsAxisTuple getTuple(final Axis axis, final int pos) {
		if (axis == Axis.COLUMNS) {
			return getColumnTuple(pos);
		}
		return getRowTuple(pos);
	}

	/**
	 * Final, but it dispatches to overridable per-axis counts, so a subclass that reshapes an axis
	 * reports its own size here.
	 */
	public final int getTupleCount(final Axis axis) {
		if (axis == Axis.COLUMNS) {
			return getTupleCountColumn();
		}
		return getTupleCountRow();
	}

	public int getTupleCountColumn() {
		if (m_parentForColumns != null) {
			return m_parentForColumns.size();
		}
		return 0;
	}

	public int getTupleCountRow() {
		if (m_parentForRows != null) {
			return m_parentForRows.size();
		}
		return 0;
	}

	/**
	 * Reads the parents' sizes directly, bypassing getTupleCountColumn and getTupleCountRow. A
	 * subclass that overrides those counts can therefore still size itself from the parent.
	 * Returns 0 for an unset parent.
	 */
	protected final int getParentTupleCount(final Axis axis) {
		int tupleCount = 0;
		if (axis == Axis.COLUMNS) {
			if (m_parentForColumns != null) {
				tupleCount = m_parentForColumns.size();
			}
		} else {
			if (m_parentForRows != null) {
				tupleCount = m_parentForRows.size();
			}
		}
		return tupleCount;
	}

	public boolean hasData() {
		if (m_parentForData != null) {
			return m_parentForData.hasData();
		}
		return false;
	}
}
