/*
 * Builds and holds the consumer-side data cells of a result set in one flat list, created on
 * demand from a provider result set. init must run in phase order: INIT_1_SIZE_DATA reads tuple
 * and data counts from the row and column axes. INIT_2_DATA then sizes the cell list to columns
 * times rows and initializes the data cell access, and both phases must have run before
 * getDataCell is used. When the provider also supports range iteration, the first getDataCell call
 * loads the whole grid in one pass; otherwise each cell is built on first request by fetching the
 * provider cell at its coordinates. Every built cell is set up against its column and row tuples
 * and recorded in the shared unique-details object.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.windowing;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvDataCellAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixData;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.RsAxisInitConstant;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.impl.RsDataMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.impl.ProviderRsNullDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsIteratorForDataCellsSupport;

import java.util.Iterator;
import java.util.Map;

public class RsDataMatrixBlock extends RsDataMatrix implements IRsMatrixData 
{
	private final ResultSet m_resultSet;
	private final QueryView m_queryView;
	private final IProviderResultSet m_providerResultSet;
	/**
	 * Set only when the provider result set also implements the range iterator interface; null
	 * means cells are fetched one at a time.
	 */
	private IProviderRsIteratorForDataCellsSupport m_providerResultSetIterator;
	/**
	 * Becomes true after the first getDataCell call has run the iterator pass, so the bulk load
	 * happens at most once.
	 */
	private boolean m_isFullyInitializedByIterator;
	private ModifiableList<IRsDataCellInternal> m_cellList;
	/**
	 * Data counts give the grid size; the tuple counts, kept separately, decide below which
	 * coordinate a cell has a tuple.
	 */
	private int m_rowCountData;
	private int m_columnCountData;
	private int m_rowCountTuple;
	private int m_columnCountTuple;
	private QvDataCellAccess m_dataCellAccess;
	private final RsAxisTupleDataCellDetails m_globalUniqueDetails;
	private final Map<Object,IRsCurrencyUnit> m_currencyUnitContainer;

	
	public RsDataMatrixBlock(ResultSet resultSet, 
			                IProviderResultSet providerResultSet, 
			                RsAxisTupleDataCellDetails globalUniqueDetails, 
			                QvDataCellAccess dataCellAccess,
			                Map currencyUnitContainer)
	{
		m_globalUniqueDetails = globalUniqueDetails;
		m_resultSet = resultSet;
		m_queryView = resultSet.getQueryView();
		m_dataCellAccess = dataCellAccess;
		m_providerResultSet = providerResultSet;
		// Range iteration is optional provider support, detected by a type check.
		if (providerResultSet instanceof IProviderRsIteratorForDataCellsSupport)
		{
			m_providerResultSetIterator = (IProviderRsIteratorForDataCellsSupport) providerResultSet;
		}
		m_dataCellAccess = dataCellAccess;
		m_currencyUnitContainer = currencyUnitContainer;
	}

	@Override
	public void init(RsAxisInitConstant initPhase) {
		// Phase 1 only captures counts; phase 2 sizes storage from them, so it must follow phase
		// 1.
		if (initPhase == RsAxisInitConstant.INIT_1_SIZE_DATA)
		{
			m_rowCountTuple = m_resultSet.getRowsAxis().getTuplesCount();
			m_rowCountData = m_resultSet.getRowsAxis().getDataCount();
			m_columnCountTuple = m_resultSet.getColumnsAxis().getTuplesCount();
			m_columnCountData = m_resultSet.getColumnsAxis().getDataCount();
		}
		else if (initPhase == RsAxisInitConstant.INIT_2_DATA)
		{
			// E.g. 3 data columns by 4 data rows gives 12 slots; setSize makes all 12 positions
			// addressable before any cell exists, and getDataCell treats a null slot as not yet
			// created.
			int size = m_columnCountData * m_rowCountData;
			m_cellList = new ModifiableList<IRsDataCellInternal>(getApplication(), size);
			m_cellList.setSize(size);
			m_dataCellAccess.initialize();
		}
	}
	
	public ISessionAnchor getApplication()
	{
		return m_queryView.getSessionAnchor();
	}

	@Override
	public boolean hasData()
	{
		// Data is reported only when the provider's state has data and the provider also contains
		// data cells.
		if ( m_providerResultSet.getState().hasData() && m_providerResultSet.containsDataCells() )
		{
			return true;
		}
		return false;
	}
	
	@Override
	public IRsDataCellInternal getDataCell(int x, int y)
	{
		// Bulk path: on the first call with a range iterator, every grid cell is built from one
		// iterator spanning (0,0) to (columns-1, rows-1), read row by row to match the list
		// layout.
		if (m_providerResultSetIterator != null && m_isFullyInitializedByIterator == false)
		{
			// With zero data columns or rows nothing is loaded, but the flag is still set so this
			// branch is not entered again.
			if (m_columnCountData > 0 && m_rowCountData > 0)
			{
				Iterator<IProviderRsDataCell> it = m_providerResultSetIterator.getDataCellRangeIterator(0, 0, (m_columnCountData - 1), (m_rowCountData - 1));
				int posit = 0;
				for (int yRun = 0; yRun < m_rowCountData; yRun++)
				{
					for (int xRun = 0; xRun < m_columnCountData; xRun++)
					{
						IProviderRsDataCell providerCell = null;
						if (it.hasNext())
						{
							providerCell = it.next();
						}
						else
						{
							// The iterator must yield a cell for every grid position; running
							// short aborts the load.
							throw new IllegalStateException("Datecell from iterator excepted at position: " + xRun + "/" + yRun);
						}
						IRsDataCellInternal cell = getConsumerCell(xRun, yRun, providerCell);
						m_cellList.set(posit++, cell);
					}
				}
			}
			m_isFullyInitializedByIterator  = true;
		}
		// Data cell list is array-based: one slot per data cell, row by row
		int posit = y * m_columnCountData + x;
		// E.g. x=1, y=2 with 3 columns gives slot 7; a slot past the end of the list returns null
		// instead of throwing.
		if (posit >= m_cellList.size())
		{
			return null;
		}
		IRsDataCellInternal cell = m_cellList.get(posit);
		// Lazy path: a slot still empty is built now without a provider cell and cached for later
		// calls.
		if ( cell == null )
		{
			 cell = getConsumerCell(x, y, null);
			 m_cellList.set(posit, cell);
		}
		return cell;
	}

	/**
	 * Builds one consumer cell for position (x, y): finds the column and row tuples, decides
	 * visibility from any active hierarchy, takes the provider cell from the iterator or fetches
	 * it by coordinates, and falls back to a ProviderRsNullDataCell.
	 */
	private IRsDataCellInternal getConsumerCell(int x, int y, IProviderRsDataCell providerCellByIterator) {
		RsAxisTuple columnsTuple = null;
		IRsMatrixAxis columnTupleLine = m_resultSet.getColumnsAxis().getTupleLine();
		// A column position at or beyond the tuple count has no tuple and keeps null.
		if (x < m_columnCountTuple){
			columnsTuple = columnTupleLine.getTuple(x);
		}
		boolean dataCellsVisibleColumns = true;
		boolean isUhryColumns = m_resultSet.getColumnsAxis().getAxis().isHierarchyActive();
		// With an active hierarchy, cells are hidden when the characteristic just after the focus
		// element has HIDDEN result visibility; a focus on the last element keeps them visible.
		// E.g. focus index 1 in a 3-element tuple checks element 2.
		if (isUhryColumns && columnsTuple != null) {
			int nextIndex = (columnsTuple.getAxisHierarchyInfo().getFocusElement().getIndex() + 1);
			dataCellsVisibleColumns = columnsTuple.size() <= nextIndex || columnsTuple.getCharacteristic(nextIndex).getResultVisibility() != Visibility.HIDDEN;
		}
		
		RsAxisTuple rowsTuple = null;
		IRsMatrixAxis rowTupleLine = m_resultSet.getRowsAxis().getTupleLine();
		if (y < m_rowCountTuple){
			rowsTuple = rowTupleLine.getTuple(y);
		}
		boolean dataCellsVisibleRow = true;
		boolean isUhryRows = m_resultSet.getRowsAxis().getAxis().isHierarchyActive();
		if (isUhryRows && rowsTuple != null) {
			int nextIndex = (rowsTuple.getAxisHierarchyInfo().getFocusElement().getIndex() + 1);
			dataCellsVisibleRow = rowsTuple.size() <= nextIndex || rowsTuple.getCharacteristic(nextIndex).getResultVisibility() != Visibility.HIDDEN;
		}
		
		m_dataCellAccess.getQvDataCell(columnsTuple, rowsTuple);
		
		IProviderRsDataCell providerRsDataCell = null;
		// A cell hidden in either direction never takes a provider cell, even one the iterator
		// supplied.
		if (dataCellsVisibleColumns && dataCellsVisibleRow)
		{ 
			if (providerCellByIterator != null)
			{
				providerRsDataCell = providerCellByIterator;
			}
			else
			{
				providerRsDataCell = m_providerResultSet.getDataCell(x, y);
			}
		}
		// Hidden cells and cells the provider has nothing for both end up backed by a null
		// provider cell rather than null.
		if (providerRsDataCell == null)
		{
			providerRsDataCell = new ProviderRsNullDataCell();
		}
		// The cell comes from the result set's allocator, is bound to the result set, provider
		// cell and both tuples, and is then added to the global unique details.
		IRsDataCellInternal cell = m_resultSet.allocateRsDataCell();
		cell.setup(m_resultSet, providerRsDataCell, columnsTuple, rowsTuple);
		m_globalUniqueDetails.addInfo(cell);
		return cell;
	}

	@Override
	public int getDataCountColumn()
	{
		return this.m_columnCountData;
	}

	@Override
	public int getDataCountRow()
	{
		return this.m_rowCountData;
	}
}
