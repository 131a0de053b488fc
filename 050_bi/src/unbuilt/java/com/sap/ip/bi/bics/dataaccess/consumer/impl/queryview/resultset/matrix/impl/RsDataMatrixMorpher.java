/*
 * Presents a parent result-set matrix with extra rows and columns inserted, without copying the
 * parent's cells. Each axis keeps an RsDataMatrixAxisInfo whose encoded positions RsPosition
 * decodes into either a parent index (the reference) or an index into that axis's list of inserted
 * lines (the alternative). Cell and tuple reads and writes decode both coordinates, then pick an
 * inserted line or fall through to the parent. init must reach INIT_0_SIZE_TUPLES before any
 * lookup, because the axis infos are only built there. After that, insertSlots, removals and
 * shifts reshape the axis infos.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.impl;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixMorpher;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.RsAxisInitConstant;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;

public final class RsDataMatrixMorpher extends RsMatrixFull implements IRsMatrixMorpher {

	/**
	 * Scratch decoders reused by every lookup and setter. Each call overwrites them, so their
	 * fields only hold the coordinate decoded by the most recent call.
	 */
	private final RsPosition m_positionX = new RsPosition();
	private final RsPosition m_positionY = new RsPosition();

	private RsDataMatrixAxisInfo m_axisInfoX;
	private RsDataMatrixAxisInfo m_axisInfoY;

	/**
	 * Counter that hands a rising level to each line added by insertSlots. getDataCell and
	 * setDataCell compare these levels to decide which of two crossing inserted lines owns their
	 * shared cell.
	 */
	private int m_levelCount;

	@Override
	public void reset() {
		super.reset();
		// Levels restart from zero together with the parents cleared by super.reset.
		m_levelCount = 0;
	}

	@Override
	public void init(final RsAxisInitConstant initPhase) {
		super.init(initPhase);
		// The axis infos are built only at this phase and only after super.init, so the parents
		// have already initialised and report their current tuple sizes. Without a data parent,
		// hasData stays false.
		if(initPhase == RsAxisInitConstant.INIT_0_SIZE_TUPLES){
			boolean hasData = false;
			if(m_parentForData != null){
				hasData = m_parentForData.hasData();
			}
			int tupleCountX = getParentTupleCount(Axis.COLUMNS);
			m_axisInfoX = new RsDataMatrixAxisInfo(tupleCountX, hasData);
			int tupleCountY = getParentTupleCount(Axis.ROWS);
			m_axisInfoY = new RsDataMatrixAxisInfo(tupleCountY, hasData);
		}
	}

	@Override
	public IRsDataCellInternal getDataCell(final int x, final int y) {
		m_positionX.set(m_axisInfoX.m_positions, x);
		m_positionY.set(m_axisInfoY.m_positions, y);
		// A cell where an inserted column meets an inserted row belongs to the line with the
		// higher level, which is the later insertion. Example: rows inserted at level 1, then
		// columns at level 2, so the column line is read at the row position's reference. If an
		// axis has no inserted lines, its line stays null and the other line is used; with none on
		// either axis the call throws UnsupportedOperationException.
		if (m_positionX.m_hasAlternative && m_positionY.m_hasAlternative) {
			RsDataMatrixLine lineY = null;
			if(m_axisInfoY.m_newLines.size() > 0){
				lineY = m_axisInfoY.m_newLines.get(m_positionY.m_alternative);
			}
			RsDataMatrixLine lineX = null;
			if(m_axisInfoX.m_newLines.size() > 0){
				lineX = m_axisInfoX.m_newLines.get(m_positionX.m_alternative);
			}
			if(lineY == null && lineX == null){
				throw new UnsupportedOperationException();
			}
			else if (lineY == null) {
				return lineX.m_cells[m_positionX.m_reference];
			} 
			else if (lineX == null){
				return lineY.m_cells[m_positionY.m_reference];
			}
			else if (lineX.m_level > lineY.m_level) {
				return lineX.m_cells[m_positionY.m_reference];
			} else {
				return lineY.m_cells[m_positionX.m_reference];
			}
		} else if (m_positionY.m_hasAlternative) {
			final RsDataMatrixLine line = m_axisInfoY.m_newLines.get(m_positionY.m_alternative);
			return line.m_cells[m_positionX.m_reference];
		} else if (m_positionX.m_hasAlternative) {
			final RsDataMatrixLine line = m_axisInfoX.m_newLines.get(m_positionX.m_alternative);
			return line.m_cells[m_positionY.m_reference];
		}
		// Neither coordinate is inserted, so both references address the parent data directly.
		return m_parentForData.getDataCell(m_positionX.m_reference, m_positionY.m_reference);
	}

	/**
	 * An inserted column returns the tuple stored on its line; any other column maps through its
	 * reference to the parent's column tuple. getRowTuple does the same for rows.
	 */
	@Override
	public RsAxisTuple getColumnTuple(final int x) {
		m_positionX.set(m_axisInfoX.m_positions, x);
		if (m_positionX.m_hasAlternative) {
			final int ref = m_positionX.m_alternative;
			final RsDataMatrixLine line = m_axisInfoX.m_newLines.get(ref);
			return line.m_tuple;
		}
		final int ref = m_positionX.m_reference;
		return m_parentForColumns.getTuple(ref);
	}

	@Override
	public RsAxisTuple getRowTuple(final int y) {
		m_positionY.set(m_axisInfoY.m_positions, y);
		if (m_positionY.m_hasAlternative) {
			final int ref = m_positionY.m_alternative;
			final RsDataMatrixLine line = m_axisInfoY.m_newLines.get(ref);
			return line.m_tuple;
		}
		final int ref = m_positionY.m_reference;
		return m_parentForRows.getTuple(ref);
	}

	/**
	 * Chooses the line exactly as getDataCell does, but only cells on inserted lines can be
	 * written. A position that maps wholly into the parent throws a RuntimeException naming both
	 * coordinates.
	 */
	public void setDataCell(final int x, final int y, final IRsDataCellInternal cell) {
		m_positionX.set(m_axisInfoX.m_positions, x);
		m_positionY.set(m_axisInfoY.m_positions, y);
		if (m_positionX.m_hasAlternative && m_positionY.m_hasAlternative) {
			RsDataMatrixLine lineY = null;
			if(m_axisInfoY.m_newLines.size() > 0){
				lineY = m_axisInfoY.m_newLines.get(m_positionY.m_alternative);
			}
			RsDataMatrixLine lineX = null;
			if(m_axisInfoX.m_newLines.size() > 0){
				lineX = m_axisInfoX.m_newLines.get(m_positionX.m_alternative);
			}
			if(lineY == null && lineX == null){
				throw new UnsupportedOperationException();
			}
			else if (lineY == null) {
				lineX.m_cells[m_positionY.m_reference] = cell;
			} 
			else if (lineX == null){
				lineY.m_cells[m_positionX.m_reference] = cell;
			}
			else if (lineX.m_level > lineY.m_level) {
				lineX.m_cells[m_positionY.m_reference] = cell;
			} else {
				lineY.m_cells[m_positionX.m_reference] = cell;
			}
		} else if (m_positionY.m_hasAlternative) {
			final RsDataMatrixLine line = m_axisInfoY.m_newLines.get(m_positionY.m_alternative);
			line.m_cells[m_positionX.m_reference] = cell;
		} else if (m_positionX.m_hasAlternative) {
			final RsDataMatrixLine line = m_axisInfoX.m_newLines.get(m_positionX.m_alternative);
			line.m_cells[m_positionY.m_reference] = cell;
		} else {
			getDataCell(x,y);
			throw new RuntimeException("Position must be insertable: " + x + "/" + y);
		}
	}

	public void setTuple(final Axis axis, final int index, final RsAxisTuple tuple) {
		if (axis == Axis.COLUMNS) {
			setTupleColumns(index, tuple);
		} else {
			setTupleRows(index, tuple);
		}
	}

	/**
	 * Reads the alternative index without checking the flag, so index must be a position created
	 * by insertSlots. setTupleRows follows the same rule.
	 */
	public void setTupleColumns(final int index, final RsAxisTuple tuple) {
		m_positionX.set(m_axisInfoX.m_positions, index);
		final int pos = m_positionX.m_alternative;
		final RsDataMatrixLine line = m_axisInfoX.m_newLines.get(pos);
		line.m_tuple = tuple;
	}

	public void setTupleRows(final int index, final RsAxisTuple tuple) {
		m_positionY.set(m_axisInfoY.m_positions, index);
		final int pos = m_positionY.m_alternative;
		final RsDataMatrixLine line = m_axisInfoY.m_newLines.get(pos);
		line.m_tuple = tuple;
	}

	@Override
	public int getDataCountColumn() {
		return m_axisInfoX.getDataCount();
	}

	@Override
	public int getDataCountRow() {
		return m_axisInfoY.getDataCount();
	}

	@Override
	public int getTupleCountColumn() {
		return m_axisInfoX.getTupleCount();
	}

	@Override
	public int getTupleCountRow() {
		return m_axisInfoY.getTupleCount();
	}

	public void applyShift(final Axis axis, final int[] shift) {
		if (axis == Axis.COLUMNS) {
			applyShiftColumns(shift);
		} else {
			applyShiftRows(shift);
		}
	}

	public void applyShiftColumns(final int[] shift) {
		m_axisInfoX.applyShift(shift);
	}

	public void applyShiftRows(final int[] shift) {
		m_axisInfoY.applyShift(shift);
	}

	public final void removeColumns(final int start, final int count) {
		m_axisInfoX.remove(start, count);
	}

	public final void removeRows(final int start, final int count) {
		m_axisInfoY.remove(start, count);
	}

	/**
	 * Any axis other than ROWS is treated as columns.
	 */
	public final void insertSlots(final Axis axis, final int index, final int count) {
		if (axis == Axis.ROWS) {
			insertSlotsRows(index, count);
		} else {
			insertSlotsColumns(index, count);
		}
	}

	/**
	 * If the column axis is still empty, one column slot is added first, so the new rows are sized
	 * from a non-empty column cell count. Each call therefore consumes one or two levels.
	 * insertSlotsColumns is the same with the axes swapped.
	 */
	public void insertSlotsRows(final int index, final int number) {
		if(m_axisInfoX.m_tupleCount == 0){
			m_axisInfoX.add(0, 1, m_levelCount++, m_axisInfoY.getCellCount());
		}
		m_axisInfoY.add(index, number, m_levelCount++, m_axisInfoX.getCellCount());
	}

	public void insertSlotsColumns(final int index, final int number) {
		if(m_axisInfoY.m_tupleCount == 0){
			m_axisInfoY.add(0, 1, m_levelCount++, m_axisInfoX.getCellCount());
		}
		m_axisInfoX.add(index, number, m_levelCount++, m_axisInfoY.getCellCount());
	}

	@Override
	public String toString() {
		final StringBuffer buffer = new StringBuffer();
		buffer.append("X-Position:\n");
		buffer.append(m_axisInfoX.toString());
		buffer.append("Y-Position:\n");
		buffer.append(m_axisInfoY.toString());
		return buffer.toString();
	}
}
