/*
 * Holds a clipping window: a start row and column, which begin at 0, and a row and column count,
 * which begin at -1. Each setter stores its value. If the value actually changes while a manager
 * is registered, the setter first marks that manager's clipping as out of sync. register attaches
 * a single manager and replaces any earlier one; unregister detaches it, so later changes are
 * stored without notice.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsClippingWindow;

public class RsClippingWindow implements IRsClippingWindow {

	private int m_columnCount = -1;
	private int m_rowCount = -1;
	private int m_startColumn = 0;
	private int m_startRow = 0;

	private RsResultSetManager m_callback;

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsClippingWindow#getColumnCount()
	 */
	@Override
	public int getColumnCount() {
		return m_columnCount;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsClippingWindow#getRowCount()
	 */
	@Override
	public int getRowCount() {
		return m_rowCount;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsClippingWindow#getStartColumn()
	 */
	@Override
	public int getStartColumn() {
		return m_startColumn;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsClippingWindow#getStartRow()
	 */
	@Override
	public int getStartRow() {
		return m_startRow;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsClippingWindow#setColumnCount(int)
	 */
	@Override
	public void setColumnCount(int columnCount) {
		// Setting the same value, or setting a value while no manager is registered, stores it
		// without notifying. The other three setters follow the same rule.
		if (columnCount != m_columnCount && m_callback != null) {
			m_callback.setClippingOutOfSync();
		}
		m_columnCount = columnCount;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsClippingWindow#setRowCount(int)
	 */
	@Override
	public void setRowCount(int rowCount) {
		if (rowCount != m_rowCount && m_callback != null) {
			m_callback.setClippingOutOfSync();
		}
		m_rowCount = rowCount;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsClippingWindow#setStartColumn(int)
	 */
	@Override
	public void setStartColumn(int column) {
		if (column != m_startColumn && m_callback != null) {
			m_callback.setClippingOutOfSync();
		}
		m_startColumn = column;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsClippingWindow#setStartRow(int)
	 */
	@Override
	public void setStartRow(int row) {
		if (row != m_startRow && m_callback != null) {
			m_callback.setClippingOutOfSync();
		}
		m_startRow = row;
	}

	/**
	 * register
	 */
	protected void register(RsResultSetManager manager) {
		// Only one manager is kept; registering another replaces it.
		m_callback = manager;
	}

	/**
	 * unregister
	 */
	protected void unregister() {
		m_callback = null;
	}

}
