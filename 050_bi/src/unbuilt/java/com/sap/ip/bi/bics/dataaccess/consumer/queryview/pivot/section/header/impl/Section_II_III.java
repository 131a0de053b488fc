/*
 * Builds the header section of a pivot table for one result-set axis, where each header line
 * stands for one tuple of that axis and each cell for one non-anchor title state taken from the
 * momentum object. For the column axis, initMatrix builds every line once and keeps it in an
 * array. For the row axis, getLine builds lines on demand into one reused HeaderLine and one pool
 * of header cells, so a returned line stays valid only until a different index is requested.
 * createLine walks the title states in order, and its shared header state tracks totals: anchor
 * titles set it and later cells advance it.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.impl;

import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.IMxGridLine;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.axis.IAxisDynamicAttributes;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCellFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.constants.LineType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.impl.VirtualMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IHeaderLine;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IHeaderPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IHeaderState;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IParallelSpan;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.ISection_II_III;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum.ISection_I_Momentum;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum.ITitleState;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.util.TupleHelper;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;

import java.util.ArrayList;
import java.util.List;

public class Section_II_III extends VirtualMatrix implements ISection_II_III
{
	// base data members
	private final ISection_I_Momentum m_momentum;

	/**
	 * Axis attributes taken from the momentum; they supply the result-set axis, the axis name and
	 * the pivot settings.
	 */
	private final IAxisDynamicAttributes m_dataset;

	/**
	 * Pool of reusable cells, indexed by title position and built on the first on-the-fly
	 * allocation; it stays null for the column axis.
	 */
	private IHeaderPivotCell[] m_recycledHeaderCell;

	/**
	 * Created only for the row axis; every on-demand core line is written into this one object.
	 */
	protected HeaderLine m_recycleLine;

	/**
	 * Count of title states from getTitleStatesCore(false), reported as the column count.
	 */
	protected int m_width;

	/**
	 * Tuple count of the result-set axis, fixed at construction and reported as the row count.
	 */
	private final int m_height;

	/**
	 * 2 for the column axis, 3 otherwise; read only by toString.
	 */
	private int m_section;

	// members initialized by initMatrix
	private int m_cursorIndex = -1;

	/**
	 * Stays null for the row axis, so getLine builds lines instead of looking them up.
	 */
	private IHeaderLine[] m_lineArray;

	private IHeaderLine m_cursorLine;

	/**
	 * One span per title state, in the same order as the title state array; reset on every
	 * initMatrix call.
	 */
	private IParallelSpan[] m_headerStateTitleArray;

	/**
	 * True only for the row axis; it selects lazy line building with reused line and cell objects.
	 */
	private final boolean m_isOnTheFly;

	/*
	 * constructor
	 */

	public Section_II_III(GenericClientType client, ISection_I_Momentum axisMomentum, IPivotCellFactory cellFactory)
	{
		super("Section II III", client);

		setCellFactory(cellFactory);

		/*
		 *  base data
		 */

		m_momentum = axisMomentum;

		m_dataset = m_momentum.getDataset();

		if (m_momentum.getDataset().getAxisName() == Axis.COLUMNS)
		{
			m_section = 2;
		}
		else
		{
			m_section = 3;
		}

		m_width = m_momentum.getTitleStatesCore(false).length;

		m_height = m_dataset.getResultsetAxis().size();

		m_isOnTheFly = axisMomentum.getDataset().getAxisName() == Axis.ROWS;

		if (m_isOnTheFly)
		{
			m_recycleLine = new HeaderLine();
		}
	}

	/**
	 * When on the fly and not forced, returns the pooled cell at index after resetting it, so
	 * consecutive lines share cell objects; otherwise the factory makes a new cell. The pool size
	 * is taken from max on the first call only, so later calls need index below that size.
	 */
	private IHeaderPivotCell allocateHeaderCell(int index, int max, boolean forceNew)
	{
		if (m_isOnTheFly && !forceNew)
		{
			if (m_recycledHeaderCell == null)
			{
				m_recycledHeaderCell = new IHeaderPivotCell[max];
				for (int idx = 0; idx < max; idx++)
				{
					m_recycledHeaderCell[idx] = getCellFactory().createHeaderCell();
				}
			}
			IHeaderPivotCell cell = m_recycledHeaderCell[index];
			cell.reset();
			return cell;
		}
		else
		{
			return getCellFactory().createHeaderCell();
		}
	}

	public IMxGridMatrix.MatrixState initMatrix()
	{

		// The one-time setup below runs only when the superclass reports that the matrix was
		// uninitialized; the resets after it run on every call.
		IMxGridMatrix.MatrixState oldState = super.initMatrix();

		if (oldState == IMxGridMatrix.MatrixState.UNINITIALIZED)
		{
			// base data members
			int titleCount = m_momentum.getTitleStatesCore(true).length;

			m_headerStateTitleArray = new ParallelSpan[titleCount];

			for (int titleIndex = 0; titleIndex < titleCount; titleIndex++)
			{
				m_headerStateTitleArray[titleIndex] = new ParallelSpan();
			}

			// Eager building only for the column axis; because m_isOnTheFly is false there, each
			// createCoreLine call returns a new HeaderLine.
			if (!m_isOnTheFly)
			{
				List<IHeaderLine> lineList = new ArrayList<IHeaderLine>();

				for (int i = 0; i < m_height; i++)
				{
					lineList.add(createCoreLine(i, m_headerStateTitleArray));
				}

				m_lineArray = lineList.toArray(new IHeaderLine[0]);
			}
		}

		/*
		 *  line dependant data members
		 */

		for (IParallelSpan element : m_headerStateTitleArray)
		{
			((ParallelSpan) element).reset();
		}

		// -1 matches no index, so the next getLine always loads or rebuilds its line after spans
		// were reset.
		m_cursorIndex = -1;

		m_cursorLine = null;

		return oldState;
	}

	/*
	 * line       - taken from the line array if there is one,
	 *              otherwise built for the requested index
	 */

	public IHeaderLine getLine(int targetIndex)
	{
		if (targetIndex != m_cursorIndex)
		{
			if (m_lineArray != null)
			{
				// case 1: there is a line array

				m_cursorIndex = targetIndex;

				m_cursorLine = m_lineArray[m_cursorIndex];

			}
			else
			{
				m_cursorIndex = targetIndex;

				m_cursorLine = createCoreLine(m_cursorIndex, m_headerStateTitleArray);
			}
		}

		return m_cursorLine;
	}

	/**
	 * Core lines use getTitleStatesCore(true) and the shared span array, and reuse the recycled
	 * objects on the row axis.
	 */
	private IHeaderLine createCoreLine(int tupleIndex, IParallelSpan[] headerStateTitleArray)
	{
		IRsAxis axis = m_dataset.getResultsetAxis();
		ITitleState[] titleStateArray = m_momentum.getTitleStatesCore(true);

		return createLine(axis, tupleIndex, null, titleStateArray, headerStateTitleArray, false);
	}

	/**
	 * Uses the new-line title states and the given tuple, with no spans; forceNew gives a fresh
	 * line and fresh cells that leave the recycled ones untouched, and it skips the type-bound id
	 * and index.
	 */
	public final IHeaderLine createNewLine(IRsAxisTuple tuple, int tupleIndex)
	{
		ITitleState[] titleStateArray = m_momentum.getTitleStatesNewLines(true);

		IRsAxis axis = m_dataset.getResultsetAxis();

		return createLine(axis, tupleIndex, tuple, titleStateArray, null, true);
	}

	private IHeaderLine createLine(IRsAxis rsAxis, int tupleIndex, IRsAxisTuple fixedTuple, ITitleState[] titleStateArray, IParallelSpan[] headerStateTitleArray, boolean forceNew)
	{

		// With no title states no line is built, and null is returned.
		if (titleStateArray == null)
		{
			return null;
		}

		IPivotTableSettings settings = this.getDataset().getSettings();

		HeaderLine line;

		if (m_isOnTheFly && !forceNew)
		{
			// The recycled line must be cleared before refilling, otherwise cells from the
			// previous tuple would remain.
			m_recycleLine.reset();

			line = m_recycleLine;
		}
		else
		{
			line = new HeaderLine();
		}

		if (m_dataset.getAxisName() == Axis.COLUMNS)
		{
			line.setType(LineType.COLUMN_TUPLE);

		}
		else
		{
			line.setType(LineType.ROW_TUPLE);
		}

		IRsAxisTuple tuple;

		if (fixedTuple != null)
		{
			tuple = fixedTuple;

		}
		else
		{
			tuple = rsAxis.getTuple(tupleIndex);
		}

		// Only core lines get a tuple key and index bound to them.
		if (forceNew == false)
		{
			line.setTypeBoundId(TupleHelper.createTupleKey(tuple));

			line.setTypeBoundIndex(tupleIndex);
		}

		line.set(rsAxis, tupleIndex, fixedTuple, m_dataset.getHasScalingUnitInHeader());

		IHeaderState headerState = line.getHeaderState();

		// cells
		for (int i = 0, t = titleStateArray.length; i < t; i++)
		{
			// Anchor title states add no cell; they may only mark the line as totals. Each
			// non-anchor state adds exactly one cell.
			ITitleState currentTitleState = titleStateArray[i];
			ITitleState.Type type = currentTitleState.getType();

			if (type.isAnchor())
			{
				IHeaderState.Total totalState = headerState.getTotals();

				// Only a line not yet marked as totals is checked, so once an anchor sets totals,
				// later anchors leave it unchanged.
				if (totalState == IHeaderState.Total.NONE)
				{
					boolean isTotals = false;
					if (type == ITitleState.Type.CHARACTERISTIC_ANCHOR || type == ITitleState.Type.CHAR_HIERARCHY_ANCHOR)
					{
						int tupleElementIndex = currentTitleState.getIndex();

						IRsAxisTupleElement tupleElement = tuple.getElement(tupleElementIndex);

						IQvCharacteristicMember characteristicMember = tupleElement.getCharacteristicMember();

						if (characteristicMember != null)
						{
							isTotals = characteristicMember.getType() == IQvCharacteristicMember.TYPE_RESULT;
						}
					}
					else if (type == ITitleState.Type.UNIVERSAL_HIERARCHY_ANCHOR)
					{
						// Universal hierarchy anchor: the line counts as totals when its tuple is
						// an overall result and not a detail.
						isTotals = tuple.isDetail() == false && tuple.isOverallResult();
					}

					if (isTotals)
					{
						headerState.setTotals(IHeaderState.Total.ANCHOR);
					}
				}
			}

			else
			{
				IHeaderState.Total totalState = headerState.getTotals();

				// Example: titles [result anchor, A, B, C] give ANCHOR, then PRIMARY before cell
				// A, then SECONDARY for B, and C stays SECONDARY; each cell is processed after
				// this step, so it sees the advanced state.
				if (totalState == IHeaderState.Total.ANCHOR)
				{
					headerState.setTotals(IHeaderState.Total.PRIMARY);
				}
				else if (totalState == IHeaderState.Total.PRIMARY)
				{
					headerState.setTotals(IHeaderState.Total.SECONDARY);
				}

				IParallelSpan parallelSpan;

				// Spans are indexed by title position i, which includes anchor positions that
				// produce no cell.
				if (headerStateTitleArray != null)
				{
					parallelSpan = headerStateTitleArray[i];
				}
				else
				{
					parallelSpan = null;
				}

				// The pool index is the title position, so the pool is sized to the full title
				// count.
				IHeaderPivotCell cell = allocateHeaderCell(i, titleStateArray.length, forceNew);

				HeaderCellProcessor.apply(cell, settings, m_momentum, tuple, tupleIndex, currentTitleState, parallelSpan, headerState);

				line.addCell(cell);
			}
		}

		// Runs once all cells are added, so the column spans see the complete line.
		line.processVirtualColSpans();

		return line;
	}

	public IMxGridCell getCell(int x, int y)
	{
		IHeaderLine line = getLine(y);

		IPivotCell[] cells = line.getCells();

		// An x at or beyond this line's cell count throws, with both coordinates in the message.
		if (cells.length <= x)
		{
			throw new IllegalAccessError("cells.length <= x; x: " + x + "  y: " + y);
		}

		return cells[x];

	}

	public int getRowCount()
	{
		return m_height;
	}

	public int getColumnCount()
	{
		return m_width;
	}

	public IMxGridLine getColumn(int x)
	{
		return null;
	}

	public IMxGridLine getRow(int y)
	{
		return getLine(y);
	}

	public int getFixedColumnsCount()
	{
		return 0;
	}

	public int getFixedRowsCount()
	{
		return 0;
	}

	/*
	 * getters of data members
	 */

	public ISection_I_Momentum getMomentum()
	{
		return m_momentum;
	}

	public final IAxisDynamicAttributes getDataset()
	{
		return m_dataset;
	}

	/*
	 * Print 
	 */

	public String toString()
	{

		StringBuffer buffer = new StringBuffer();

		buffer.append("Section:  ");
		buffer.append(m_section);

		buffer.append("\nWidth:    ");
		buffer.append(m_width);

		buffer.append("\nHeight:   ");
		buffer.append(m_height);

		buffer.append("\nCursor:   ");
		buffer.append(m_cursorIndex);

		// The line is printed only when the cursor holds one, that is, after a getLine since the
		// last initMatrix.
		if (m_cursorLine != null)
		{
			buffer.append("\nLine:\n");
			buffer.append(m_cursorLine.toString());
		}

		return buffer.toString();

	}
}
