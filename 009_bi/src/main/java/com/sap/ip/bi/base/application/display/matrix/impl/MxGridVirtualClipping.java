package com.sap.ip.bi.base.application.display.matrix.impl;

import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.attributes.IAttributeClipping;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.IMxGridLine;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.base.application.display.matrix.MxGridSpanState;

/**
 * This is a wrapper matrix for implementing client clipping. In contrast to
 * {@link MxGridSectionClipping} this matrix has no distinct sections. Fixed
 * columns and fixed rows are possibly contiguous.
 * <p>
 * Only the scrollable rows and columns are shifted by the scroll positions.
 * Fixed rows and columns are always visible and can not be moved.
 * </p>
 * <p>
 * Column and row spans of the returned cells are cut at the visible area.
 * </p>
 */

public class MxGridVirtualClipping extends MxGridMatrix implements
IAttributeClipping {

	/**
	 * Counted in scrollable rows, not including the fixed rows.
	 */
	private int m_verticalPosition = 0;

	/**
	 * -1 means no limit, so all scrollable rows from the position onward are visible.
	 */
	private int m_maxHeight = -1;

	private int m_horizontalPosition = 0;

	private int m_maxWidth = -1;

	/**
	 * Cached until the next initMatrix. Changing the position or maximum afterwards does not
	 * update these counts.
	 */
	private int m_clipHeight = INTERNAL_INITIAL;

	private int m_clipWidth = INTERNAL_INITIAL;

	private boolean allowReducedPagingRequest;

	/**
	 * @param description Name of the object for debugging
	 * @param client Client type of this object
	 */
	public MxGridVirtualClipping(String description, GenericClientType client) {
		super(description, client);
	}

	/**
	 * @param description
	 *            Name of the object for debugging
	 * @param origin
	 *            Origin of this object
	 */
	public MxGridVirtualClipping(String description, IMxGridMatrix origin) {
		super(description, origin);
	}

	@Override
	public MatrixState initMatrix() {
		MatrixState ms = super.initMatrix();

		this.m_clipHeight = INTERNAL_INITIAL;
		this.m_clipWidth = INTERNAL_INITIAL;
		// Computed eagerly because it can move the scroll positions to fit. This has to happen
		// after super.initMatrix has reset the origin.
		this.getRowCount();
		this.getColumnCount();

		return ms;
	}

	@Override
	public int getRowCount() {
		if (this.m_clipHeight == INTERNAL_INITIAL) {
			int rowCount = super.getRowCount();
			int fixedRowsCount = super.getFixedRowsCount();
			int variableRowsCount = rowCount - fixedRowsCount;
			int newVariableRowsCount;
			// Example: 20 rows with 2 fixed give 18 scrollable. Position 5 with no limit shows 13;
			// a limit of 10 shows 10.
			if (this.m_maxHeight == -1) {
				newVariableRowsCount = variableRowsCount - this.m_verticalPosition;
			} else {
				newVariableRowsCount = this.m_maxHeight;
				if (newVariableRowsCount > variableRowsCount) {
					newVariableRowsCount = variableRowsCount;
				}
			}
			if (newVariableRowsCount < 0) {
				newVariableRowsCount = 0;
			}

			int end = (this.m_verticalPosition + this.m_maxHeight);
			// Without reduced paging, an overrun moves the position back so the last page is full.
			// Example: 18 scrollable, position 15, limit 10 moves to position 8.
			if (!this.isAllowReducedPagingRequest()) {
				if (end > variableRowsCount) {
					int pos = variableRowsCount - newVariableRowsCount;
					if (pos < 0) {
						pos = 0;
					}
					this.setVerticalPosition(pos);
				}
			} else {
				// With reduced paging, a position inside the data is kept and fewer rows are shown
				// (position 15 shows 3). Only a position past the end is moved back.
				if (this.m_verticalPosition > variableRowsCount) {
					if (end > variableRowsCount) {
						int pos = variableRowsCount - newVariableRowsCount;
						if (pos < 0) { 
							pos = 0;
						}
						this.setVerticalPosition(pos);
					}
				} else if (end > variableRowsCount) {
					newVariableRowsCount = variableRowsCount -  this.getVerticalPosition(); 
				}
			}
			// All fixed rows are always counted as visible.
			this.m_clipHeight = fixedRowsCount + newVariableRowsCount;
		}
		return this.m_clipHeight;
	}

	@Override
	public int getColumnCount() {
		if (this.m_clipWidth == INTERNAL_INITIAL) {
			int colCount = super.getColumnCount();
			int fixedColumnsCount = super.getFixedColumnsCount();
			int variableColumnsCount = colCount - fixedColumnsCount;
			int newVariableColumnsCount;
			if (this.m_maxWidth == -1) {
				newVariableColumnsCount = variableColumnsCount  - this.m_horizontalPosition;
			} else {
				newVariableColumnsCount = this.m_maxWidth;
				if (newVariableColumnsCount > variableColumnsCount) {
					newVariableColumnsCount = variableColumnsCount;
				}
			}
			if (newVariableColumnsCount < 0) {
				newVariableColumnsCount = 0;
			}

			// Same paging rules as getRowCount, applied to columns.
			int end = (this.m_horizontalPosition + newVariableColumnsCount);
			if (!this.isAllowReducedPagingRequest()) {
				if (end > variableColumnsCount) {
					int pos = variableColumnsCount - newVariableColumnsCount;
					if (pos < 0) { 
						pos = 0;	
					}
					this.setHorizontalPosition(pos);
				}
			} else {
				if (this.m_horizontalPosition > variableColumnsCount) {
					if (end > variableColumnsCount) {
						int pos = variableColumnsCount - newVariableColumnsCount;
						if (pos < 0) { 
							pos = 0;	
						}
						this.setHorizontalPosition(pos);
					}
				} else if (end > variableColumnsCount) {
					newVariableColumnsCount = variableColumnsCount -  this.getHorizontalPosition(); 
				}
			}
			this.m_clipWidth = fixedColumnsCount + newVariableColumnsCount;
		}
		return this.m_clipWidth;
	}

	public boolean isRowClipping() {
		// Compares against the origin's full count, so it is true whenever any row is hidden.
		return this.getRowCount() != this.m_origin.getRowCount();
	}

	public boolean isColumnClipping() {
		return this.getColumnCount() != this.m_origin.getColumnCount();
	}

	public int getScrollColumCount() {
		return this.m_origin.getColumnCount() - this.m_origin.getFixedColumnsCount();
	}

	public int getScrollRowCount() {
		return this.m_origin.getRowCount() - this.m_origin.getFixedRowsCount();
	}

	@Override
	public IMxGridCell getCell(int x, int y) {
		int yCorrected;
		boolean isFirstRowAfterFixed;
		// Fixed rows are not shifted. Scrollable rows are shifted by the position, e.g. 2 fixed
		// rows, position 5 and y 2 give origin row 7.
		if (y < this.getFixedRowsCount()) {
			yCorrected = y;
			isFirstRowAfterFixed = false;
		} else {
			yCorrected = this.m_verticalPosition + y;
			isFirstRowAfterFixed = (this.getFixedRowsCount() == y);
		}

		int xCorrected;
		boolean isFirstColAfterFixed;
		if (x < this.getFixedColumnsCount()) {
			xCorrected = x;
			isFirstColAfterFixed = false;
		} else {
			xCorrected = this.m_horizontalPosition + x;
			isFirstColAfterFixed = (this.getFixedColumnsCount() == x);
		}

		// The spans and span states below are written into the cell object returned by the origin.
		IMxGridCell cell = this.m_origin.getCell(xCorrected, yCorrected);

		int span = cell.getColSpan();
		// Cuts the span at the visible edge, e.g. 8 visible columns, x 6 and span 4 give span 2.
		int maxSpan = this.getColumnCount() - x;
		if (span > maxSpan) {
			cell.setColSpan(maxSpan);
		}
		span = cell.getRowSpan();
		maxSpan = this.getRowCount() - y;
		if (span > maxSpan) {
			cell.setRowSpan(maxSpan);
		}

		// The first scrollable column is marked as a span start. A span that began in a
		// scrolled-out column is then drawn from here.
		if (isFirstColAfterFixed) {
			if (cell.getColSpan() == 1) {
				cell.setColSpanState(MxGridSpanState.NOSPAN);
			}
			else {
				cell.setColSpanState(MxGridSpanState.START);
			} 
		}
		if (isFirstRowAfterFixed) {
			if (cell.getRowSpan() == 1) {
				cell.setRowSpanState(MxGridSpanState.NOSPAN);
			}
			else {
				cell.setRowSpanState(MxGridSpanState.START);
			} 
		}
		return cell;
	}

	@Override
	public IMxGridLine getRow(int y) {
		if (y < this.getFixedRowsCount()) {
			return this.m_origin.getRow(y);
		} else {
			return this.m_origin.getRow(this.m_verticalPosition + y);
		}
	}

	@Override
	public IMxGridLine getColumn(int x) {
		if (x < this.getFixedColumnsCount()) {
			return this.m_origin.getColumn(x);
		} else {
			return this.m_origin.getColumn(this.m_horizontalPosition + x);
		}
	}

	/**
	 * Sets the current row position.
	 * 
	 * @param verticalPosition
	 *            the vertical position - zero or positive number
	 */
	public void setVerticalPosition(int verticalPosition) {
		// getRowCount and getColumnCount clamp to zero before calling, so only outside callers can
		// hit this.
		if (verticalPosition < 0) {
			throw new IllegalArgumentException(
			"Assertion: verticalPosition < 0");
		}
		this.m_verticalPosition = verticalPosition;
	}

	/**
	 * Returns the current row position.
	 * 
	 * @return the vertical position
	 */
	public int getVerticalPosition() {
		return this.m_verticalPosition;
	}

	/**
	 * Sets the current logical height. The real Height depends on the scroll
	 * position
	 * 
	 * @param maxHeight
	 *            maximum number of scrollable (flexible) rows
	 */
	public void setMaxVisibleScrollableRows(int maxHeight) {
		// Not validated. -1 means no limit, and the change takes effect at the next initMatrix.
		this.m_maxHeight = maxHeight;
	}

	/**
	 * Returns the current logical height.
	 * 
	 * @return the maximum number of scrollable rows
	 */
	public int getMaxVisibleScrollableRows() {
		return this.m_maxHeight;
	}

	/**
	 * Sets the current horizontal position
	 * 
	 * @param horizontalPosition
	 *            the horizontal position - zero or positive number
	 */
	public void setHorizontalPosition(int horizontalPosition) {
		if (horizontalPosition < 0) {
			throw new IllegalArgumentException(
			"Assertion: horizontalPosition < 0");
		}
		this.m_horizontalPosition = horizontalPosition;
	}

	/**
	 * Returns the current horizontal position
	 * 
	 * @return the horizontal position
	 */
	public int getHorizontalPosition() {
		return this.m_horizontalPosition;
	}

	/**
	 * Sets the current logical width. The real width depends on the scroll
	 * position
	 * 
	 * @param maxWidth
	 *            maximum number of scrollable (flexible) columns
	 */
	public void setMaxVisibleScrollableColumns(int maxWidth) {
		// Same rules as setMaxVisibleScrollableRows.
		this.m_maxWidth = maxWidth;
	}

	/**
	 * Returns the current logical width.
	 * 
	 * @return the current logical width
	 */
	public int getMaxVisibleScrollableColumns() {
		return this.m_maxWidth;
	}

	public void setAllowReducedPagingRequest(boolean allowReducedPagingRequest) {
		this.allowReducedPagingRequest = allowReducedPagingRequest;
	}

	public boolean isAllowReducedPagingRequest() {
		return this.allowReducedPagingRequest;
	}

}
