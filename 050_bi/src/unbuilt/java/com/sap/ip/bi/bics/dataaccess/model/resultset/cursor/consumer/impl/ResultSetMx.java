/*
 * ResultSetMx is a cursor-style result set: it keeps one reusable data cell and two axis objects,
 * each built on a provider obtained from an IProviderResultSetMx, instead of holding every cell.
 * Data is pulled only in getData, and only while the sync flag is false. Every notify method and
 * onEvent just clears that flag, so a change is picked up on the next getData call. getDataCell
 * moves the single cursor cell to a coordinate by looking up a tuple on each axis and a query-view
 * cell from QvDataCellAccess, then hands back the same cell object. Many interface members are
 * stubs that return null, false or zero, do nothing, or throw UnsupportedOperationException.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.base.application.base.SignPresentation;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.formatter.ICalendarDayFormatter;
import com.sap.ip.bi.base.service.formatter.IDateTimeFormatter;
import com.sap.ip.bi.base.service.formatter.INumberFormatterBase;
import com.sap.ip.bi.base.service.formatter.ITimeSpanFormatter;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvDataCellAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSetStatics;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.cell.RsDataCellFormatter;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDrillOperationBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsClippingWindow;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCellBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCellFormatter;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsResultSetManager;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IResultSetMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleDataCellDetailsMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsDataCellMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderResultSetMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsDataCellMx;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ResultSetMx implements IResultSetMx
{
	/**
	 * Read by updateNumberFormatter, so it must be set before that method runs in the constructor.
	 */
	private IQueryViewBase           m_queryview;
	/**
	 * Creates the axis and data cell providers in the constructor and is refreshed first in
	 * getData.
	 */
	private IProviderResultSetMx     m_provider;
	private INumberFormatterBase       m_numberFormatter;
	private ICalendarDayFormatter    m_calendarDayFormatter;
	private ITimeSpanFormatter       m_timeSpanFormatter;
	private IDateTimeFormatter       m_dateTimeFormatter;
	private IRsDataCellFormatter     m_dataCellFormatter;
	private QvDataCellAccess         m_dataCellAccess;
	/**
	 * The column axis is the x-axis; getAxis returns it only for Axis.COLUMNS.
	 */
	private RsAxisMx                 m_columnAxis;
	private RsAxisMx                 m_rowAxis;
	/**
	 * Column and row of the cell currently loaded into m_dataCell; -1 means no cell is loaded, so
	 * the next getDataCell call always reads one.
	 */
	private int                      m_dataCursorColumnIndex = -1;
	private int                      m_dataCursorRowIndex    = -1;
	/**
	 * The single cursor cell: each getDataCell call repositions and returns this same object, so
	 * values read from it reflect only the latest position.
	 */
	private RsDataCellMx             m_dataCell;
	/**
	 * Cleared to null by getData and set only through setState.
	 */
	private ResultSet.State          m_state;
	/**
	 * Cached cell count from getAvailableDataCellCount; -1 means not yet computed since
	 * construction or the last getData.
	 */
	private int                      m_size                  = -1;

	/**
	 * Kept for the object's lifetime: it is final, handed out by reference and never cleared by
	 * getData or destroy.
	 */
	private final Map<Object, IRsCurrencyUnit> m_currencyUnitContainer = new HashMap<Object, IRsCurrencyUnit>();

	// synchronization flag
	private boolean m_isInSyncWithModel;

	// misc
	private final IRsResultSetManager m_manager;
	//-----------------------------------------------------------------------------------

	public ResultSetMx(final IRsResultSetManager manager, final IQueryViewBase queryview, final IProviderResultSetMx provider)
	{
		// The sync flag starts false, so the first getData call pulls data; the manager supplies
		// the clipping windows that getData reads.
		m_manager = manager;

		// initialize core references
		m_queryview = queryview;
		m_provider = provider;

		// initialize formatter
		m_numberFormatter = queryview.getApplication().getSettings().createNumberFormatter();
		// Needs m_queryview assigned above, because it reads the sign presentation from the query
		// view.
		updateNumberFormatter();
		// These three formatters are taken from the application as they are, unlike the number
		// formatter, which is created here and adjusted.
		m_calendarDayFormatter =  queryview.getApplication().getCalendarDayFormatter();
		m_timeSpanFormatter = queryview.getApplication().getTimeSpanFormatter();
		m_dateTimeFormatter = queryview.getApplication().getDateTimeFormatter();

		// initialize data cell formatter
		m_dataCellFormatter = new RsDataCellFormatter(this);

		// initialize data cell access
		m_dataCellAccess = new QvDataCellAccess(queryview);
		// A fresh accessor is built again on every refresh in getData; this one serves calls made
		// before the first refresh.
		m_dataCellAccess.initialize();

		// initialize x-axis
		final IProviderRsAxisMx xAxisProvider = m_provider.createAxisProvider();
		// Each axis gets its own provider from a separate createAxisProvider call, so the column
		// and row axes do not share one.
		m_columnAxis = new RsAxisMx(this, Axis.COLUMNS, xAxisProvider);

		// initialize y-axis
		final IProviderRsAxisMx yAxisProvider = m_provider.createAxisProvider();
		m_rowAxis = new RsAxisMx(this, Axis.ROWS, yAxisProvider);

		// initialize data cell
		final IProviderRsDataCellMx dataCellProvider = m_provider.createDataCellProvider();
		// The provider is connected to this result set only after both axes and the cursor cell
		// exist.
		m_dataCell = new RsDataCellMx(this, dataCellProvider);

		// connect the provider to this result set
		m_provider.setResultSet(this);
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final void destroy()
	{
		// The provider is destroyed before the axes. After this call the object holds no provider,
		// axes, formatters or query view, so calls that use them must not follow.
		m_provider.destroy();
		m_provider = null;
		m_columnAxis.destroy();
		m_columnAxis = null;
		m_rowAxis.destroy();
		m_rowAxis = null;
		m_state = null;
		m_numberFormatter = null;
		m_calendarDayFormatter = null;
		m_timeSpanFormatter = null;
		m_dateTimeFormatter = null;
		m_dataCellFormatter = null;
		m_dataCellAccess = null;

		m_queryview = null;
		m_activeClipping = null;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public IQueryView.ResultSetType getType()
	{
		// Marks this as the cursor kind of result set, not a fully materialized one.
		return IQueryView.ResultSetType.CURSOR;
	}
	//-----------------------------------------------------------------------------------

	/**
	 * Updates the data within this result set if it is out of synchronization with
	 * the model. Only pulls data if necessary.
	 */
	public final void getData()
	{
		// only pull data if necessary
		if (!m_isInSyncWithModel)
		{
			// reset cached state
			m_state = null;
			// Resets the cached size and cursor indices to -1: without this, a getDataCell call
			// for the same coordinates as before the refresh would match the old indices and
			// return stale values.
			m_size = -1;
			m_dataCursorColumnIndex = -1;
			m_dataCursorRowIndex = -1;

			// A clipping window is adopted only when the manager holds exactly one; with zero or
			// several, no clipping is active.
			if (m_manager.getClippingCount() == 1)
			{
				m_activeClipping = m_manager.getClipping(0);
			}
			else
			{
				m_activeClipping = null;
			}

			// recreate accessor object
			m_dataCellAccess = new QvDataCellAccess(getQueryView());
			// Rebuilt against the current query view so cell lookups see the refreshed model.
			m_dataCellAccess.initialize();

			// propagate update request to sub components implementing
			// the synchronization strategy
			m_provider.refreshData();
			// Refresh order is the result-set provider first, then the column axis, the row axis
			// and the cursor cell.
			m_columnAxis.refreshData();
			m_rowAxis.refreshData();
			// The flag is set only after all four refreshes return; if one throws, it stays false
			// and the next getData call tries again.
			m_dataCell.refreshData();

			// signal that we are now in sync
			m_isInSyncWithModel = true;
		}
	}
	//-----------------------------------------------------------------------------------

	@Override
	public void refreshData()
	{
	}
	//-----------------------------------------------------------------------------------

	@Override
	public boolean supportsDataRefresh()
	{
		// Reports false to match refreshData, which does nothing; data is pulled through getData
		// instead.
		return false;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final ResultSet.State getState()
	{
		// Null after construction and after each getData reset, until setState is called.
		return m_state;
	}
	//-----------------------------------------------------------------------------------

	public final void setState(final ResultSet.State state)
	{
		m_state = state;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final boolean isInSync()
	{
		// False means the next getData call will pull data.
		return m_isInSyncWithModel;
	}
	//-----------------------------------------------------------------------------------

	public final void setOutOfSync()
	{
		// Only marks the data stale; nothing is fetched until getData runs.
		m_isInSyncWithModel = false;
	}
	//-----------------------------------------------------------------------------------

	public final void setInSync()
	{
		// Marks the data current without pulling anything, so a following getData call does
		// nothing.
		m_isInSyncWithModel = true;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final IQueryViewBase getQueryView()
	{
		return m_queryview;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final IQueryView getSelector()
	{
		// The same query view object as getQueryView, returned as IQueryView.
		return m_queryview;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public IRsResultSetManager getManager()
	{
		return m_manager;
	}

	public final IRsAxis getAxis(final Axis axis)
	{
		// Any value other than Axis.COLUMNS, including null, selects the row axis.
		if (axis == Axis.COLUMNS)
		{
			return m_columnAxis;
		}
		else
		{
			return m_rowAxis;
		}
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final IRsAxisBase getColumnsAxis()
	{
		return m_columnAxis;
	}

	@Override
	public final IRsAxisBase getRowsAxis()
	{
		return m_rowAxis;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final void activateWindow(final int columnFrom, final int rowFrom, final int columnCount, final int rowCount)
	{

	}
	//-----------------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 * @throws UnsupportedOperationException
     */
	@Override
	public final List<? extends IRsDataCell> getDataCells()
	{
		// The full cell list is not built in this cursor model; use getDataCellsIterator instead.
		throw new UnsupportedOperationException();
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final List<? extends IRsDataCell> getDataCells(final int columnFrom, final int rowFrom, final int columnTo, final int rowTo)
	{
		// Not supported for windows either; the windowed iterator covers that need.
		throw new UnsupportedOperationException();
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final Iterator<? extends IRsDataCell> getDataCellsIterator()
	{
		// RsDataCellIteratorMx is started at cell index 0.
		return new RsDataCellIteratorMx(this, 0);
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final Iterator<? extends IRsDataCell> getDataCellsIterator(final int columnFrom, final int rowFrom, final int columnTo, final int rowTo)
	{
		// End coordinates are inclusive and become counts: columns 2 to 4 and rows 0 to 9 give a
		// window of 3 columns by 10 rows starting at (2, 0).
		return new RsDataCellIteratorWindowMx(this, columnFrom, rowFrom, columnTo - columnFrom + 1, rowTo - rowFrom + 1);
	}

	@Override
	public final IRsDataCell getDataCell(final int index)
	{
		// The flat index is row-major: index = row * colSize + column. With 4 columns, index 9
		// gives column 9 % 4 = 1 and row 9 / 4 = 2.
		final int colSize = m_columnAxis.size();
		// With no column tuples, every index counts as a row, so index 5 becomes cell (0, 5).
		if (colSize == 0)
		{
			// No columns axis, so data cell only has row
			return getDataCell(0, index);
		}
		return getDataCell(index % colSize, index / colSize);
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final IRsDataCellBase getDataCell(final IRsAxisTuple columnTuple, final IRsAxisTuple rowTuple)
	{
		// A null tuple maps to position 0 on its axis, which matches an axis with no tuples.
		final int x = columnTuple == null ? 0 : columnTuple.getAxisIndex();
		final int y = rowTuple == null ? 0 : rowTuple.getAxisIndex();
		return getDataCell(x, y);
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final IRsDataCellBase getDataCell(final int column, final int row)
	{
		// Cursor cache: the same coordinates as the last call skip the lookup and return the
		// already loaded cell.
		if ((column != m_dataCursorColumnIndex) || (row != m_dataCursorRowIndex))
		{
			// The new indices are stored before the lookup, so getDataCursorColumnIndex and
			// getDataCursorRowIndex report the requested position from here on.
			m_dataCursorColumnIndex = column;
			m_dataCursorRowIndex = row;

			IRsAxisTuple rowTuple = null;
			final IRsAxis rowsAxis = getRowsAxis();
			// An empty axis yields a null tuple instead of asking it for a tuple at an index it
			// does not have.
			if (rowsAxis.size() > 0)
			{
				rowTuple = rowsAxis.getTuple(row);
			}

			IRsAxisTuple columnTuple = null;
			final IRsAxis colsAxis = getColumnsAxis();
			if (colsAxis.size() > 0)
			{
				columnTuple = colsAxis.getTuple(column);
			}

			// extract data cell value
			IQvDataCell qvDataCell;
			// The accessor is passed null for an axis with no tuples.
			qvDataCell = m_dataCellAccess.getQvDataCell(columnTuple, rowTuple);

			// The cell is updated in three steps, prepare, notify with the new position and cell
			// value, and postprocess, and this order is kept on every move.
			m_dataCell.prepareCursorChange();
			m_dataCell.notifyAxisCursorChange(column, row, columnTuple, rowTuple, qvDataCell);
			m_dataCell.postprocessCursorChange();
		}

		// Always the same object, whether or not the cursor moved.
		return m_dataCell;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public boolean containsDataCells()
	{
		// Uses the cached count, so it reflects the axis data counts as of the last computation.
		return size() > 0;
	}

	@Override
	public IRsAxisTupleDataCellDetailsMx getDataCellDetails()
	{
		// No cell details are offered here.
		return null;
	}
	//-----------------------------------------------------------------------------------

	/**
	 * Returns the cell count of the result set, same as {@link #size()}.
	 *
	 * @return the result set cell count.
     */
	@Override
	public final long getResultSetSize()
	{
		// The int cell count widened to long.
		return size();
	}
	//-----------------------------------------------------------------------------------

	/**
	 * Returns the cell count of the result set based on the data counts
	 * of the axes.
	 *
	 * @return the result set cell count.
	 */
	@Override
	public final int size()
	{
		// Same cached value as getAvailableDataCellCount.
		return getAvailableDataCellCount();
	}
	//-----------------------------------------------------------------------------------

	@Override
	public int getAvailableDataCellCount()
	{
		// Computed once per refresh: 10 row data entries and 5 column data entries give 50, kept
		// until getData resets m_size to -1.
		if (m_size == -1)
		{
			// If either axis reports a data count of 0 the product is 0, and containsDataCells
			// returns false.
			m_size = getRowsAxis().getDataCount() * getColumnsAxis().getDataCount();
		}

		return m_size;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final int getDataCursorColumnIndex()
	{
		// -1 until a cell has been read since construction or the last getData.
		return m_dataCursorColumnIndex;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final int getDataCursorRowIndex()
	{
		return m_dataCursorRowIndex;
	}
	//-----------------------------------------------------------------------------------
	
	private IRsClippingWindow m_activeClipping;
	
	@Override
	public IRsClippingWindow getActiveClipping()
	{
		// Set only by getData; null before the first refresh or when the manager does not hold
		// exactly one clipping.
		return m_activeClipping;
	}

	@Override
	public final Set<IRsDataCell> getInvalidChangedDataCells()
	{
		// Changed-cell tracking is not available here; the related Ext and changed-cell getters
		// return null.
		throw new UnsupportedOperationException();
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final Set<? extends IRsDataCellMx> getInvalidChangedDataCellsExt()
	{
		return null;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final Set<? extends IRsDataCellMx> getChangedDataCells()
	{
		return null;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final void resetChangedDataCells()
	{
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final boolean hasNewValues()
	{
		// No new values are ever reported, and neither checkNewValues overload checks anything.
		return false;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final boolean checkNewValues()
	{
		return false;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final boolean checkNewValues(final boolean noMessages)
	{
		return false;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final IDomReader getStateDomReader(final long stateXmlFlags)
	{
		// State serialization is not kept here: the state getters from here on return null, the
		// stream variants write nothing, and setStateByXml ignores its input.
		return null;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final String getStateXml(final long stateXmlFlags)
	{
		return null;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final void getStateXml(final OutputStream os, final long stateXmlFlags)
	{
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final void setStateByXml(final String stateXml)
	{
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final void setStateByXml(final InputStream stateXml)
	{
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final void setStateByXml(final IDomReader stateXml)
	{
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final boolean supportsSetState()
	{
		// Reports false, consistent with the setStateByXml overloads doing nothing.
		return false;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final boolean readStateFromDom(final IDomReader domReader, final boolean forceRestore)
	{
		// Always reports that no state was read from the DOM.
		return false;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final void writeStateIntoDom(final IDomWriter domWriter, final long stateXmlFlags)
	{
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final IDomReader getStateDomReader(final long stateXmlFlags, final IRsAxisTupleElement columnsRestriction, final IRsAxisTupleElement rowsRestriction)
	{
		// The restricted state getters behave like the unrestricted ones and ignore both
		// restrictions.
		return null;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final String getStateXml(final long stateXmlFlags, final IRsAxisTupleElement columnsRestriction, final IRsAxisTupleElement rowsRestriction)
	{
		return null;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final void getStateXml(final OutputStream os, final long stateXmlFlags, final IRsAxisTupleElement columnsRestriction, final IRsAxisTupleElement rowsRestriction)
	{
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final String getDefaultVariableVariantContextName()
	{
		// Variable handling is not offered: no variant context, no processor, and hasVariables
		// reports false.
		return null;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final VariantContextType getDefaultVariableVariantContextType()
	{
		return null;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final IVariableProcessor getVariableProcessor()
	{
		return null;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final boolean hasVariables()
	{
		return false;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final int countAlerts()
	{
		// No alerts are counted, and the threshold and alert-level getters return null.
		return 0;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final List<IQvThreshold> getAlertThresholds()
	{
		return null;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final QvException.AlertLevel getMaxAlertLevel()
	{
		return null;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final IQvThreshold getMaxAlertThreshold()
	{
		return null;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final EventRegistrationEnumeration getEventRegistrations()
	{
		// No registrations are kept; the register and unregister methods ignore the listener they
		// are given.
		return null;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final void registerEventListener(final EventType event, final IEventListener listener)
	{
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final void unregisterEventListener(final EventType event, final IEventListener listener)
	{
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final IBIResourceList getDocuments()
	{
		// No documents are offered, and hasDocuments agrees by reporting false.
		return null;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final boolean hasDocuments()
	{
		return false;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final void getAuthorizationDescription(final OutputStream os)
	{
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final Date getDataAccessDate()
	{
		// No access or up-to-dateness dates are tracked, so all three date getters return null.
		return null;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final Date getDataUpToDateness()
	{
		return null;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final Date getMaximumDataUpToDateness()
	{
		return null;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final boolean hasInvalidChangedDataCells()
	{
		return false;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final boolean applyPostProcessing(final boolean recalculate)
	{
		// Post-processing is never applied here, whatever the recalculate argument; zero
		// suppression and drill-down do nothing.
		return false;
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final void applyZeroSuppression()
	{
	}
	//-----------------------------------------------------------------------------------

	@Override
	public final void drillDown(final IQvDrillOperationBase drillOperation, final IRsAxisTupleElement tuple, final Hierarchy.DrillState state)
	{
	}
	//-----------------------------------------------------------------------------------

	@Override
    public final boolean requiresProviderAccess()
    {
		// Neither provider access nor delta loading is reported as needed or supported.
		return false;
    }
    //-----------------------------------------------------------------------------------

	@Override
    public final boolean supportsDeltaLoad()
    {
		return false;
    }
    //-----------------------------------------------------------------------------------

	@Override
    public final void updateNumberFormatter()
    {
		// Maps the query view's sign presentation onto the formatter's negative prefix and suffix,
		// so minus five becomes "-5", "5-" or "(5)".
		final SignPresentation signPresentation = m_queryview.getSignPresentation();
		// A value matching none of the three branches, including null, leaves the prefix and
		// suffix as they were.
		if (signPresentation == SignPresentation.BEFORE_NUMBER)
		{
			m_numberFormatter.setNegativePrefix("-");
			m_numberFormatter.setNegativeSuffix("");
		}
		else if (signPresentation == SignPresentation.AFTER_NUMBER)
		{
			m_numberFormatter.setNegativePrefix("");
			m_numberFormatter.setNegativeSuffix("-");
		}
		else if (signPresentation == SignPresentation.BRACKETS)
		{
			m_numberFormatter.setNegativePrefix("(");
			m_numberFormatter.setNegativeSuffix(")");
		}    }
	//-----------------------------------------------------------------------------------

	@Override
    public final ICalendarDayFormatter getCalendarDayFormatter()
    {
	    // The calendar day, date-time and time span formatters are the application's own instances
	    // taken in the constructor.
	    return m_calendarDayFormatter;
    }
	//-----------------------------------------------------------------------------------

	@Override
    public final IDateTimeFormatter getDateTimeFormatter()
    {
	    return m_dateTimeFormatter;
    }
	//-----------------------------------------------------------------------------------

	@Override
    public final INumberFormatterBase getNumberFormatter()
    {
	    // The instance built in the constructor and adjusted by updateNumberFormatter.
	    return m_numberFormatter;
    }
	//-----------------------------------------------------------------------------------

	@Override
    public final ITimeSpanFormatter getTimeSpanFormatter()
    {
	    return m_timeSpanFormatter;
    }
	//-----------------------------------------------------------------------------------

	@Override
    public final IRsDataCellFormatter getDataCellFormatter()
    {
	    // Built in the constructor with a reference back to this result set.
	    return m_dataCellFormatter;
    }

	@Override
    public final Map<Object, IRsCurrencyUnit> getCurrencyUnitContainer()
    {
	    // The live map, not a copy; changes made by callers are seen by everyone holding it.
	    return m_currencyUnitContainer;
    }
	//-----------------------------------------------------------------------------------

	@Override
    public void onEvent(final IEvent event)
    {
        // Every event only marks the data stale; nothing is fetched until getData runs.
        setOutOfSync();
    }
	//-----------------------------------------------------------------------------------
	@Override
    public final void notifyPredefinedMembersListChange()
    {
        // Like every notify method below, this only clears the sync flag; the actual reload waits
        // for the next getData call.
        setOutOfSync();
    }
	//-----------------------------------------------------------------------------------
	@Override
    public void notifyDataChanged()
    {
        setOutOfSync();
    }
	//-----------------------------------------------------------------------------------
	@Override
    public void notifyDocumentsChange()
    {
        setOutOfSync();
    }
	//-----------------------------------------------------------------------------------
	@Override
    public void notifyGenericStateChanged()
    {
        // A generic state change is treated like any other change: the next getData pulls
        // everything again.
        setOutOfSync();
    }
	//-----------------------------------------------------------------------------------
	@Override
    public void notifyPostProcessing()
    {
        setOutOfSync();
    }
	//-----------------------------------------------------------------------------------
	@Override
    public void notifyVariablesSubmit()
    {
        setOutOfSync();
    }
	//-----------------------------------------------------------------------------------
	@Override
    public void notifyZeroSuppression()
    {
        setOutOfSync();
    }
	//-----------------------------------------------------------------------------------
	@Override
	public final void notifyExceptionChange()
	{
		// Both notifyExceptionChange overloads react the same way; the exception passed to the
		// other is not inspected.
		setOutOfSync();
	}
	//-----------------------------------------------------------------------------------
	@Override
    public final void notifyExceptionChange(final IQvException exception)
    {
        setOutOfSync();
    }
	//-----------------------------------------------------------------------------------
	@Override
	public final void notifyListCalculationChange()
	{
		// The last notification of the set, handled in the same way as the others.
		setOutOfSync();
	}
	//-----------------------------------------------------------------------------------
	
	@Override
	public String toString()
	{
		// The text is produced by the shared ResultSetStatics helper.
		return ResultSetStatics.createToString(this);
	}
}
