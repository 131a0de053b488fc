/*
 * Keeps, for each line of one axis, a long-encoded RsPosition into the stored data, starting as
 * the identity mapping. add inserts lines whose positions carry an alternative index into
 * newLines, remove drops a range, and applyShift moves entries. Each builds its result in
 * positionsTmp and then swaps the two arrays, so the old array becomes the next scratch buffer.
 * Only the first tupleCount entries of positions are meaningful.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.impl;

import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the lines of an axis to their positions in the stored data,
 * including lines inserted later.
 */

public class RsDataMatrixAxisInfo {

	/**
	 * Entry i is the encoded position of line i; the array can be longer than tupleCount.
	 */
	long[] positions;
	long[] positionsTmp;
	int tupleCount;
	private final boolean hasData;
	/**
	 * Cell storage for inserted lines, indexed by the alternative stored in their positions.
	 */
	List<RsDataMatrixLine> newLines = new ArrayList<RsDataMatrixLine>();

	RsDataMatrixAxisInfo(int tupleCount, boolean hasData) {
		this.tupleCount = tupleCount;
		this.hasData = hasData;
		int dataCount = getDataCount();
		// With data but no tuples getDataCount is 1, so positions holds the single entry 0.
		int size = dataCount > tupleCount ? dataCount : tupleCount;
		positions = new long[size];
		for (int i = 0; i < size; i++) {
			positions[i] = i;
		}
	}

	int getDataCount() {
		if (!this.hasData) {
			return 0;
		}
		if (tupleCount == 0) {
			return 1;
		}
		return tupleCount;
	}

	int getTupleCount() {
		return tupleCount;
	}

	/* moves each entry by its shift value; entries with a zero shift stay in place */
	void applyShift(int[] shift) {
		if (positionsTmp == null || positionsTmp.length < tupleCount) {
			positionsTmp = new long[tupleCount];
		}
		System.arraycopy(positions, 0, positionsTmp, 0, tupleCount);
		int upperLimit = tupleCount;
		if (shift.length < upperLimit) {
			upperLimit = shift.length;
		}
		for (int line = 0; line < upperLimit; line++) {
			int currentShift = shift[line];
			if (currentShift != 0) {
				int targetPosition = line + currentShift;
				// Shift [1, -1] over positions [a, b] writes a to slot 1 and b to slot 0, swapping
				// them; lines past shift.length keep their place.
				positionsTmp[targetPosition] = positions[line];
			}
		}
		long[] tmp = positions;
		positions = positionsTmp;
		positionsTmp = tmp;
	}

	void remove(int start, int count) {
		int newSize = tupleCount - count;
		if (positionsTmp == null || positionsTmp.length < newSize) {
			positionsTmp = new long[newSize];
		}
		System.arraycopy(positions, 0, positionsTmp, 0, start); // content that stays before
		// remove(1, 2) on five entries p0 to p4 keeps p0 and moves p3 and p4 down, giving p0, p3,
		// p4.
		System.arraycopy(positions, start + count, positionsTmp, start, tupleCount - start - count);
		long[] tmp = positions;
		positions = positionsTmp;
		positionsTmp = tmp;
		tupleCount = newSize;
	}

	void add(int index, int number, int level, int cellCount) {
		if (number == 0) {
			return;
		}
		int newSize = tupleCount + number;
		if (positionsTmp == null || positionsTmp.length < newSize) {
			positionsTmp = new long[newSize];
		}
		System.arraycopy(positions, 0, positionsTmp, 0, index);
		System.arraycopy(positions, index, positionsTmp, index + number, tupleCount - index);
		// New lines 'on top' of previous lines in data
		int tmp = tupleCount; // new line to fill
		RsPosition position = new RsPosition();
		int altIndex = newLines.size();
		for (int i = 0; i < number; i++) {
			RsDataMatrixLine newLine = new RsDataMatrixLine(cellCount, level);
			newLines.add(newLine);
			// Each new position takes a counter that starts at the old tupleCount, the alternative
			// flag, and the index of its line in newLines. One RsPosition is reused because each
			// pass stores its getValue long in the array.
			position.set(tmp++, true, altIndex++);
			positionsTmp[index + i] = position.getValue();
		}
		long[] tmp2 = positions;
		positions = positionsTmp;
		positionsTmp = tmp2;
		tupleCount = tupleCount + number;
	}

	public String toString() {
		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(RsDataMatrixAxisInfo.class);
		for (int i = 0; i < tupleCount; i++) {
			RsPosition position = new RsPosition(positions, i);
			buffer.append(position.toString());
			if (position.m_hasAlternative) {
				RsDataMatrixLine line = newLines.get(position.m_alternative);
				buffer.append(" Level: ");
				buffer.append(line.m_level);
				buffer.append(" CellCount: ");
				buffer.append(line.m_cells.length);
			}
			buffer.append("\n");
		}
		return buffer.resolveAndRelease();
	}

}
