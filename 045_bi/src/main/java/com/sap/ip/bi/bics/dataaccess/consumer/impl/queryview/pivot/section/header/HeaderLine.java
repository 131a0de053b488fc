/*
 * Holds one header line as an ordered list of pivot cells plus one HeaderState for the line. Both
 * are created lazily in reset and reused on later resets, and the constructor leaves them null.
 * Because of this, reset must run before set, addCell, getCells or any other method. After the
 * cells are added, processVirtualColSpans marks the cells covered by each spanning anchor cell.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.section.header;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix.VirtualLine;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IHeaderLine;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IHeaderState;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.List;

public class HeaderLine extends VirtualLine implements IHeaderLine {
	// Structure
	private List<IPivotCell> m_cells;

	// States
	private HeaderState m_headerState;

	public HeaderLine() {
	}

	@Override
	public void reset() {
		super.reset();

		if (m_cells == null) {
			m_cells = new ArrayList<IPivotCell>();
		} else {
			m_cells.clear();
		}

		if (m_headerState == null) {
			m_headerState = new HeaderState();
		} else {
			m_headerState.reset();
		}

	}

	/**
	 * Delegates to the line's HeaderState, which must already exist through a prior reset.
	 */
	public void set(IRsAxis rsAxis, int tupleIndex, IRsAxisTuple fixedTuple, boolean displayScalingUnitInHeader, boolean noScalingFactor) {
		m_headerState.set(rsAxis, tupleIndex, fixedTuple, displayScalingUnitInHeader, noScalingFactor);
	}

	public IPivotCell[] getCells() {
		// Copies the list into a new array, so later addCell calls do not change an array already
		// returned.
		return m_cells.toArray(new IPivotCell[m_cells.size()]);
	}

	public void addCell(IPivotCell cell) {
		// Null cells are dropped, so cell positions count only the cells actually added.
		if (cell != null) {
			m_cells.add(cell);
		}
	}

	/**
	 * Each non-anchor cell gets the number of span cells left, counting itself. Example: an anchor
	 * with span 3 at index 0 sets the counter to 3, which drops to 2 after the anchor. The cell at
	 * index 1 then gets 2, and the cell at index 2 gets 1. Before any anchor, the counter starts
	 * at 1.
	 */
	public void processVirtualColSpans() {
		int oldSpan = 1;
		for (int i = 0; i < m_cells.size(); i++) {
			IPivotCell cell = m_cells.get(i);
			if (cell.isColSpanAnchor()) {
				oldSpan = cell.getColSpan();
			} else {
				cell.setColSpanOrigin(oldSpan, false);
			}
			oldSpan--;
		}
	}

	public IHeaderState getHeaderState() {
		return m_headerState;
	}

	@Override
	public String toString() {
		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(HeaderLine.class);
		for (int j = 0; j < m_cells.size(); j++) {
			IPivotCell currentCell = m_cells.get(j);
			// Each cell is printed in brackets on its own line, ended by a carriage return and
			// line feed.
			buffer.append("[").append(currentCell.toString()).append("]"); //$NON-NLS-1$ //$NON-NLS-2$
			buffer.append("\r\n"); //$NON-NLS-1$
		}
		return buffer.resolveAndRelease();
	}

}
