/*
 * Tracks the order of one axis's lines as an array of long position codes while lines are shifted,
 * removed and inserted. At first each slot holds its own index; an insert stores a code built by
 * RsPosition holding a reference number and an index into m_newLines, where a new RsDataMatrixLine
 * of the given cell count and level is kept. Each change writes into the spare array
 * m_positionsTmp and then swaps the two arrays, so both buffers are reused across calls.
 * m_corrAppendIndex counts reference numbers handed out so far, starting at the tuple count.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.impl;

import java.util.ArrayList;
import java.util.List;

public class RsDataMatrixAxisInfo
{
	long[] m_positions;
	long[] m_positionsTmp;
	int m_tupleCount;

	private final boolean m_hasData;

	private int m_corrAppendIndex;

	List<RsDataMatrixLine> m_newLines = new ArrayList<RsDataMatrixLine>();

	RsDataMatrixAxisInfo(int tupleCount, boolean hasData)
	{
		m_tupleCount = tupleCount;
		m_hasData = hasData;
		m_corrAppendIndex = tupleCount;

		int dataCount = getDataCount();
		// The array covers the larger of data and tuple count; e.g. 0 tuples with data gives a
		// data count of 1 and an array of length 1.
		int size = (dataCount > tupleCount) ? dataCount : tupleCount;
		m_positions = new long[size];
		for (int i = 0; i < size; ++i)
		{
			m_positions[i] = i;
		}
	}

	// access methods

	int getDataCount()
	{
		// Without data there are no data lines; with data but no tuples there is still one line,
		// otherwise one per tuple.
		if (m_hasData == false)
		{
			return 0;
		}
		if (m_tupleCount == 0)
		{
			return 1;
		}
		return m_tupleCount;
	}

	int getTupleCount()
	{
		return m_tupleCount;
	}

	/**
	 * Cell count for a new line of the other axis, which is indexed by the references of this
	 * axis. After a remove these can run past the tuple count.
	 */
	int getCellCount()
	{
		// E.g. starting with 6 tuples and removing 2 leaves a data count of 4 but an append index
		// of 6, so 6 is returned.
		int dataCount = getDataCount();
		return (dataCount > m_corrAppendIndex) ? dataCount : m_corrAppendIndex;
	}

	// matrix morpher methods

	/**
	 * Only considers assigned tuples but ignores any Dataline
	 */
	void applyShift(int[] shift)
	{
		// The spare array is reallocated only when too small; the copy then starts as an unshifted
		// image of the current positions.
		if (m_positionsTmp == null || m_positionsTmp.length < m_tupleCount)
		{
			m_positionsTmp = new long[m_tupleCount];
		}
		System.arraycopy(m_positions, 0, m_positionsTmp, 0, m_tupleCount);

		int upperLimit = m_tupleCount;
		if (shift.length < upperLimit)
		{
			upperLimit = shift.length;
		}
		for (int line = 0; line < upperLimit; line++)
		{
			int currentShift = shift[line];
			if (currentShift != 0)
			{
				int targetPosition = line + currentShift;
				m_positionsTmp[targetPosition] = m_positions[line];
			}
		}

		long[] tmp = m_positions;
		m_positions = m_positionsTmp;
		m_positionsTmp = tmp;
	}

	void remove(int start, int count)
	{
		int newSize = m_tupleCount - count;
		if (m_positionsTmp == null || m_positionsTmp.length < newSize)
		{
			m_positionsTmp = new long[newSize];
		}
		// E.g. 6 tuples, start 2, count 2: entries 0 and 1 stay, entries 4 and 5 move to 2 and 3,
		// and the tuple count becomes 4.
		System.arraycopy(m_positions, 0, m_positionsTmp, 0, start);
		System.arraycopy(m_positions, start + count, m_positionsTmp, start, m_tupleCount - start - count);

		long[] tmp = m_positions;
		m_positions = m_positionsTmp;
		m_positionsTmp = tmp;

		m_tupleCount = newSize;
	}

	void add(int index, int number, int level, int cellCount)
	{
		// Zero insertions leave everything untouched, the append counter included.
		if (number == 0)
		{
			return;
		}
		int newSize = m_tupleCount + number;
		if (m_positionsTmp == null || m_positionsTmp.length < newSize)
		{
			m_positionsTmp = new long[newSize];
		}
		// Entries before index stay, entries from index on move number places right, leaving a gap
		// of number slots for the new codes.
		System.arraycopy(m_positions, 0, m_positionsTmp, 0, index);
		System.arraycopy(m_positions, index, m_positionsTmp, index + number, m_tupleCount - index);

		RsPosition position = new RsPosition();

		int altAppendIndex = m_newLines.size();
		int corrAppendIndex = m_corrAppendIndex;
		for (int i = 0; i < number; i++)
		{
			RsDataMatrixLine newLine = new RsDataMatrixLine(cellCount, level);
			m_newLines.add(newLine);
			// Each new slot gets the next number past every number handed out so far and its index in
			// m_newLines. With 5 tuples and 2 earlier new lines, adding 2 gives (5, 2) and (6, 3).
			position.set(corrAppendIndex++, true, altAppendIndex++);
			m_positionsTmp[index + i] = position.getValue();
		}
		m_corrAppendIndex = corrAppendIndex;

		long[] tmp = m_positions;
		m_positions = m_positionsTmp;
		m_positionsTmp = tmp;

		m_tupleCount += number;
	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		// Only the first m_tupleCount entries are printed; inserted lines also show the level and
		// cell count of their stored line.
		for (int i = 0; i < m_tupleCount; i++)
		{
			RsPosition position = new RsPosition(m_positions, i);
			buffer.append(position.toString());
			if (position.m_hasAlternative)
			{
				RsDataMatrixLine line = m_newLines.get(position.m_alternative);
				buffer.append(" Level: ");
				buffer.append(line.m_level);
				buffer.append(" CellCount: ");
				buffer.append(line.m_cells.length);
			}
			buffer.append("\n");
		}
		return buffer.toString();
	}

}
