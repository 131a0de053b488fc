package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.section.header;

import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.IMxGridLine;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix.VirtualMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.axis.IAxisDynamicAttributes;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCellFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.constants.LineType;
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
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents sections II and III of the pivot model (members of
 * characteristics). It serves as section II for the columns axis and as
 * section III for the rows axis.
 */
public class Section_II_III extends VirtualMatrix implements ISection_II_III
{

    // constructor input:
    private final ISection_I_Momentum                   m_momentum;
    private final IAxisDynamicAttributes                m_dataset;
    /**
     * Pool of reusable header cells indexed by title position, created lazily on the first
     * on-the-fly request; unused in the prebuilt mode.
     */
    private IHeaderPivotCell[]                          m_recycledHeaderCell;
    /**
     * The single line object handed out for every on-the-fly line; it exists only when lines are
     * built on request.
     */
    protected HeaderLine                                m_recycleLine;

    /** The width (excluding Section I). */
    protected int                                       m_width;

    /** The height (number of tuples of the result set axis). */
    private final int                                   m_height;

    /**
     * 2 for the columns axis and 3 otherwise; only read by toString.
     */
    private int                                         m_section;

    /** Specifies the line pointed at with <code>cursor</code>. */
    private int                                         m_cursorIndex           = -1;

    /** Lines built in advance when they are not created on the fly. */
    private IHeaderLine[]                               m_lineArray             = null;

    /** Cursor for iterating over the cells. */
    private IHeaderLine                                 m_cursorLine            = null;

    /**
     * This array is built during the initialization of the matrix. It
     * contains for each title slot the span of that slot over all lines.
     */
    private IParallelSpan[]                             m_headerStateTitleArray;

    /**
     * True for the rows axis, where lines and cells are rebuilt into shared objects on each
     * request instead of being prebuilt in initMatrix.
     */
    private final boolean									m_isOnTheFly;


    /**
     * Creates a Section II or III of the Header.
     * 
     * @param client The client that uses this instance
     * @param axisMomentum The momentum of the axis
     * @param cellFactory Represents the cellFactory
     */
	public Section_II_III(GenericClientType client,  
            ISection_I_Momentum axisMomentum, IPivotCellFactory cellFactory)
    {
        super("Section II III",client);
        setCellFactory(cellFactory);
        m_momentum = axisMomentum;
        m_dataset = axisMomentum.getDataset();
        if ( m_momentum.getDataset().getAxisName() == Axis.COLUMNS )
        {
            m_section = 2;
        }
        else
        {
            m_section = 3;
        }

        // Anchors are excluded because createLine adds a cell only for non-anchor title states,
        // e.g. one anchor plus three presentation titles gives a width of 3.
        m_width = m_momentum.getTitleStatesCore( false ).length;

        m_height = m_dataset.getResultsetAxis().size();

		// Any axis other than ROWS, including COLUMNS, gets its lines prebuilt.
		m_isOnTheFly = axisMomentum.getDataset().getAxisName() == Axis.ROWS;
		if ( m_isOnTheFly )
		{
			m_recycleLine = new HeaderLine();
		}
    }


	/**
	 * In on-the-fly mode without forceNew, the same cell object is returned for a given title
	 * position on every line, reset first. The pool is sized by max, the full title-state count
	 * including anchors, because index is the title position. Otherwise a fresh cell comes from
	 * the factory.
	 */
	private IHeaderPivotCell allocateHeaderCell( int index, int max, boolean forceNew )
	{
		if ( m_isOnTheFly && !forceNew )
		{
			if ( m_recycledHeaderCell == null )
			{
				m_recycledHeaderCell = new IHeaderPivotCell[ max ];
				for ( int i = 0; i < max; i++ )
				{
					m_recycledHeaderCell[i] = getCellFactory().createHeaderCell();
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


	@Override
	public IMxGridMatrix.MatrixState initMatrix()
    {
		// The span array and, in prebuilt mode, all lines are created only on the first
		// initialization; later calls only reset spans and the cursor.
		IMxGridMatrix.MatrixState oldState = super.initMatrix();
		if ( oldState == IMxGridMatrix.MatrixState.UNINITIALIZED )
		{
			int titleCount = m_momentum.getTitleStatesCore( true ).length;
			// One span per title state, anchors included, so the span array can be indexed by the
			// same title position as the title-state array.
			m_headerStateTitleArray = new ParallelSpan[ titleCount ];
			for ( int titleIndex = 0; titleIndex < titleCount; titleIndex++ )
			{
				m_headerStateTitleArray[ titleIndex ] = new ParallelSpan();
			}

			if ( !m_isOnTheFly )
			{
				List<IHeaderLine> lineList = new ArrayList<IHeaderLine>();
				for ( int i = 0; i < m_height; i++ )
				{
					// Lines are built in ascending tuple order against the same span array, so
					// each title slot's span carries over from one line to the next.
					lineList.add( createCoreLine( i, m_headerStateTitleArray ) );
				}
				m_lineArray = lineList.toArray( new IHeaderLine[ 0 ] );
			}
		}

		for ( IParallelSpan element : m_headerStateTitleArray )
		{
			( (ParallelSpan)element ).reset();
		}

        // Clearing the cursor forces the next getLine to fetch or rebuild even for the previously
        // requested index.
        m_cursorIndex = -1;
		m_cursorLine = null;
		return oldState;
    }


	/**
	 * Repeated requests for the cursor's index return the cached line without rebuilding. In
	 * on-the-fly mode, the result is the shared recycled line, so a reference kept across a
	 * request for another index will show that other line's content.
	 */
	public IHeaderLine getLine( int targetIndex )
    {

		if ( targetIndex != m_cursorIndex )
		{
			if ( m_lineArray != null )
			{
				m_cursorIndex = targetIndex;
				m_cursorLine = m_lineArray[ m_cursorIndex ];
			}
			else
			{
				m_cursorIndex = targetIndex;
				m_cursorLine = createCoreLine( m_cursorIndex, m_headerStateTitleArray );
			}
		}
		return m_cursorLine;
    }


	/**
	 * Core lines take their tuple from the axis by index, use the title states with anchors, and
	 * use the shared span array. They may reuse the recycled line and cells.
	 */
	private IHeaderLine createCoreLine( int tupleIndex, IParallelSpan[] headerStateTitleArray )
    {
        IRsAxis axis = m_dataset.getResultsetAxis();
		ITitleState[] titleStateArray = m_momentum.getTitleStatesCore( true );

		return createLine( axis, tupleIndex, null, titleStateArray, headerStateTitleArray, false );
    }


    /**
     * Builds a detached line for a given tuple from the new-line title states, without spans and
     * with forceNew. It always gets a fresh line and fresh cells and leaves the cursor alone. It
     * returns null when the momentum has no new-line title states.
     */
    public final IHeaderLine createNewLine( IRsAxisTuple tuple, int tupleIndex )
    {
		ITitleState[] titleStateArray = m_momentum.getTitleStatesNewLines( true );
        IRsAxis axis = m_dataset.getResultsetAxis();

		return createLine( axis, tupleIndex, tuple, titleStateArray, null, true );
    }


    /**
     * Returns null when there are no title states. Otherwise the title states are processed
     * strictly in order, because each anchor can change the totals state that the following cells
     * are built with.
     */
    private IHeaderLine createLine( IRsAxis rsAxis, int tupleIndex, IRsAxisTuple fixedTuple,
            ITitleState[] titleStateArray, IParallelSpan[] headerStateTitleArray, boolean forceNew )
    {
        if ( titleStateArray == null )
        {
            return null;
        }

        IPivotTableSettings settings = getDataset().getSettings();
        HeaderLine line;
		if ( m_isOnTheFly && !forceNew )
		{
			// The recycled line is reset because the same object served the previously requested
			// line.
			m_recycleLine.reset();
			line = m_recycleLine;
		}
		else
		{
			line = new HeaderLine();
		}
        if ( m_dataset.getAxisName() == Axis.COLUMNS )
        {
            line.setType( LineType.COLUMN_TUPLE );
        }
        else
        {
            line.setType( LineType.ROW_TUPLE );
        }

        IRsAxisTuple tuple;
        if ( fixedTuple != null )
        {
            tuple = fixedTuple;
        }
        else
        {
			tuple = rsAxis.getTuple( tupleIndex );
		}
        // Only lines bound to an axis position get the tuple key and index; new lines leave them
        // unset.
        if ( !forceNew )
        {
            line.setTypeBoundId( TupleHelper.createTupleKey( tuple ) );
            line.setTypeBoundIndex( tupleIndex );
        }
		line.set( rsAxis, tupleIndex, fixedTuple, m_dataset.getHasScalingUnitInHeader(), m_dataset.getNoScalingFactor() );
		IHeaderState headerState = line.getHeaderState();

        for ( int titlePosition = 0; titlePosition < titleStateArray.length; titlePosition++ )
        {
            ITitleState currentTitleState = titleStateArray[ titlePosition ];
            ITitleState.Type type = currentTitleState.getType();
            if ( type.isAnchor() )
            {
                IHeaderState.Total totalState = headerState.getTotals();

                // Totals are only detected while the state is still NONE, so once an anchor marks
                // the line as totals, later anchors do not re-evaluate it.
                if ( totalState == IHeaderState.Total.NONE )
                {
                    boolean isTotals = false;
                    // For characteristic anchors, the line counts as totals when the tuple
                    // element's member is a result member; a null member leaves it false.
                    if ( type == ITitleState.Type.CHARACTERISTIC_ANCHOR || type == ITitleState.Type.CHAR_HIERARCHY_ANCHOR )
                    {
                        int tupleElementIndex = currentTitleState.getIndex();
                        IRsAxisTupleElement tupleElement = tuple.getElement( tupleElementIndex );
                        IQvCharacteristicMember characteristicMember = tupleElement
                                .getCharacteristicMember();
                        if ( characteristicMember != null )
                        {
                            isTotals = characteristicMember.getType() == IQvCharacteristicMember.TYPE_RESULT;
                        }
                    }
                    else if ( type == ITitleState.Type.UNIVERSAL_HIERARCHY_ANCHOR )
                    {
                        // For a universal hierarchy anchor, the test is on the whole tuple: it
                        // must be an overall result and not a detail.
                        isTotals = !tuple.isDetail() && tuple.isOverallResult();
                    }

                    if ( isTotals )
                    {
                        headerState.setTotals( IHeaderState.Total.ANCHOR );
                    }
                }
            }
            else
            {
                IHeaderState.Total totalState = headerState.getTotals();
                // The state advances per non-anchor cell before the cell is built. For example,
                // after an ANCHOR result, the first following cell sees PRIMARY and the second and
                // later cells see SECONDARY.
                if ( totalState == IHeaderState.Total.ANCHOR )
                {
                    headerState.setTotals( IHeaderState.Total.PRIMARY );
                }
                else if ( totalState == IHeaderState.Total.PRIMARY )
                {
                    headerState.setTotals( IHeaderState.Total.SECONDARY );
                }

                IParallelSpan parallelSpan;
                if ( headerStateTitleArray != null )
                {
                    parallelSpan = headerStateTitleArray[ titlePosition ];
                }
                else
                {
                    // New lines have no span array, so their cells are built without span
                    // tracking.
                    parallelSpan = null;
                }

				IHeaderPivotCell cell = allocateHeaderCell( titlePosition, titleStateArray.length, forceNew );
				HeaderCellProcessor.apply( cell, settings, m_momentum, tuple, tupleIndex, currentTitleState,
						parallelSpan, headerState );
                line.addCell( cell );
            }
        }

        // Virtual column spans are worked out only after every cell is added, since they depend on
        // the complete line.
        line.processVirtualColSpans();
        line.setCustomObject( tuple );

        return line;
    }


    /**
     * The column index x counts only non-anchor cells of line y; an index past the end raises
     * IllegalAccessError, an Error rather than an Exception.
     */
    @Override
    public IMxGridCell getCell( int x, int y )
    {

        IHeaderLine line = getLine( y );
        IPivotCell[] cells = line.getCells();

        if ( cells.length <= x )
        {
            throw new IllegalAccessError( "cells.length <= x; x: " + x + "  y: " + y );
        }

        return cells[ x ];
    }


    @Override
    public int getRowCount()
    {
        return m_height;
    }


    @Override
    public int getColumnCount()
    {
        return m_width;
    }


    /**
     * Column-wise access is not offered; callers get null.
     */
    @Override
    public IMxGridLine getColumn( int x )
    {
        return null;
    }

    /**
     * Goes through the same cursor as getCell, so in on-the-fly mode the returned row is the
     * shared recycled line.
     */
    @Override
    public IMxGridLine getRow( int y )
    {
        return getLine( y );
    }

    public int getFixedColumnsCount()
    {
        return 0;
    }

    public int getFixedRowsCount()
    {
        return 0;
    }


    public ISection_I_Momentum getMomentum()
    {
        return m_momentum;
    }


    public final IAxisDynamicAttributes getDataset()
    {
        return m_dataset;
    }

    @Override
    public String toString()
    {
        BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(Section_II_III.class);
        buffer.append( "Section:  " );
        buffer.append( m_section );
        buffer.append( "\nWidth:    " );
        buffer.append( m_width );
        buffer.append( "\nHeight:   " );
        buffer.append( m_height );
        buffer.append( "\nCursor:   " );
        buffer.append( m_cursorIndex );
        // The cursor line is printed only when one has been fetched since the last initMatrix.
        if ( m_cursorLine != null )
        {
            buffer.append( "\nLine:\n" );
            buffer.append( m_cursorLine.toString() );
        }

        return buffer.resolveAndRelease();
    }

}
