package com.sap.ip.bi.base.application.display.matrix.impl;

import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.IMxGridLine;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;

/**
 * Wrapper matrix which exposes one section of its origin matrix: the
 * combination of fixed or scrollable rows with fixed or scrollable columns.
 */

public class MxGridSectionClipping extends MxGridMatrix {
	/**
	 * Any other section value leaves the counts at -1 and the offsets at 0.
	 */
	private static final int FIXED_ROWS_FIXED_COLUMNS = 1;
	private static final int FIXED_ROWS_SCROLL_COLUMNS = 2;
	private static final int SCROLL_ROWS_FIXED_COLUMNS = 3;
	private static final int SCROLL_ROWS_SCROLL_COLUMNS = 4;

	private int m_section;

	private int m_verticalOffset;

	private int m_horizontalOffset;

	private int m_colCount;

	private int m_rowCount;

	/**
	 * @param description Name of the object for debugging
	 * @param client Client type of this object
	 */
	public MxGridSectionClipping(String description, GenericClientType client) {
		super(description, client);
	}

	/**
	 * @param description
	 *            Name of the object for debugging
	 * @param origin
	 *            Origin of this object
	 */
	public MxGridSectionClipping(String description, IMxGridMatrix origin) {
		super(description, origin);
	}

	@Override
	public MatrixState initMatrix() {
		// -1 marks the counts as not yet computed. They are reset before super.initMatrix, which
		// also resets the origin.
		this.m_rowCount = -1;
		this.m_colCount = -1;

		return super.initMatrix();
	}

	/**
	 * Sets the clipping section
	 * 
	 * @param section clipping section
	 */
	public void setSection(int section) {
		this.m_section = section;
	}

	/**
	 * Returns which clipping section applied
	 * 
	 * @return clipping section
	 */
	public int getSection() {
		return this.m_section;
	}

	@Override
	public int getRowCount() {
		// The offsets are set only here and in getColumnCount. getCell, getRow and getColumn rely
		// on both counts having been read since initMatrix, otherwise they use the old offsets.
		// Example: 10 rows with 2 fixed in a scrollable-rows section give offset 2 and count 8, so
		// row 0 maps to origin row 2.
		if (this.m_rowCount == -1) {
			if (this.m_section == FIXED_ROWS_FIXED_COLUMNS) {
				// fixed rows, fixed columns
				this.m_verticalOffset = 0;
				this.m_rowCount = this.getMatrix().getFixedRowsCount();
			} else if (this.m_section == FIXED_ROWS_SCROLL_COLUMNS) {
				// fixed rows, scrollable columns
				this.m_verticalOffset = 0;
				this.m_rowCount = this.getMatrix().getFixedRowsCount();
			} else if (this.m_section == SCROLL_ROWS_FIXED_COLUMNS) {
				// scrollable rows, fixed columns
				this.m_verticalOffset = this.getMatrix().getFixedRowsCount();
				this.m_rowCount = this.getMatrix().getRowCount()
				- this.m_verticalOffset;
			} else if (this.m_section == SCROLL_ROWS_SCROLL_COLUMNS) {
				// scrollable rows, scrollable columns
				this.m_verticalOffset = this.getMatrix().getFixedRowsCount();
				this.m_rowCount = this.getMatrix().getRowCount()
				- this.m_verticalOffset;
			}
		}
		return this.m_rowCount;
	}

	@Override
	public int getColumnCount() {
		if (this.m_colCount == -1) {
			if (this.m_section == FIXED_ROWS_FIXED_COLUMNS) {
				// fixed rows, fixed columns
				this.m_horizontalOffset = 0;
				this.m_colCount = this.getMatrix().getFixedColumnsCount();
			} else if (this.m_section == FIXED_ROWS_SCROLL_COLUMNS) {
				// fixed rows, scrollable columns
				this.m_horizontalOffset = this.getMatrix().getFixedColumnsCount();
				this.m_colCount = this.getMatrix().getColumnCount()
				- this.m_horizontalOffset;
			} else if (this.m_section == SCROLL_ROWS_FIXED_COLUMNS) {
				// scrollable rows, fixed columns
				this.m_horizontalOffset = 0;
				this.m_colCount = this.getMatrix().getFixedColumnsCount();
			} else if (this.m_section == SCROLL_ROWS_SCROLL_COLUMNS) {
				// scrollable rows, scrollable columns
				this.m_horizontalOffset = this.getMatrix().getFixedColumnsCount();
				this.m_colCount = this.getMatrix().getColumnCount()
				- this.m_horizontalOffset;
			}
		}
		return this.m_colCount;
	}

	@Override
	public IMxGridCell getCell(int x, int y) {
		this.setRunning();
		// super.getCell checks the origin and calls setRunning again.
		return super.getCell((this.m_horizontalOffset + x),
				(this.m_verticalOffset + y));
	}

	@Override
	public IMxGridLine getColumn(int x) {
		// The base class caches by the shifted index, not by x.
		return super.getColumn((this.m_horizontalOffset + x));
	}

	@Override
	public IMxGridLine getRow(int y) {
		return super.getRow((this.m_verticalOffset + y));
	}
}
