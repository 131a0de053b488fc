/*
 * A reusable line of header cells that owns one header state. reset must run before first use,
 * because it creates the cell list and header state lazily and later only clears them. Cells
 * arrive through addCell, and processVirtualColSpans walks them to give each cell after an anchor
 * its remaining span.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.impl.VirtualLine;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IHeaderLine;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IHeaderState;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;

import java.util.ArrayList;
import java.util.List;

public class HeaderLine extends VirtualLine implements IHeaderLine {

	private List<IPivotCell> m_cells;
	private HeaderState m_headerState;

	@Override
	public void reset() {
		super.reset();
		
		if ( m_cells == null )
			m_cells = new ArrayList<IPivotCell>();
		else
			m_cells.clear();
		
		if ( m_headerState == null )
			m_headerState = new HeaderState();
		else
			m_headerState.reset();
	}

	public void set(IRsAxis rsAxis, int tupleIndex, IRsAxisTuple fixedTuple, boolean displayScalingUnitInHeader) {
		m_headerState.set(rsAxis, tupleIndex, fixedTuple, displayScalingUnitInHeader);
	}
	
	@Override
	public IPivotCell[] getCells() {
		return m_cells.toArray(new IPivotCell[m_cells.size()]);
	}

	@Override
	public void addCell(IPivotCell cell) {
		// Null cells are dropped, so getCells never returns null entries.
		if (cell != null) {
			m_cells.add(cell);
		}
	}

	@Override
	public void processVirtualColSpans() {
		// Trace: an anchor with span 3, then two plain cells, then an anchor with span 1. The
		// counter becomes 3, the plain cells get origins 2 and 1, and the next anchor restarts the
		// count. Plain cells before any anchor count down from 1.
		int oldSpan = 1;

		for (int i = 0; i < m_cells.size(); i++) {
			IPivotCell cell = m_cells.get(i);

			if (cell.isColSpanAnchor()) {
				oldSpan = cell.getColSpan();
			} else {
				cell.setColSpanOrigin(oldSpan, false);
			}
			--oldSpan;
		}
	}

	@Override
	public IHeaderState getHeaderState() {
		return m_headerState;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		IPivotCell currentCell;
		for (int j = 0; j < m_cells.size(); j++) {
			currentCell = (IPivotCell)m_cells.get(j);
			buffer.append("[" + currentCell.toString() + "]");
			buffer.append("\r\n");
		}
		return buffer.toString();
	}
}
