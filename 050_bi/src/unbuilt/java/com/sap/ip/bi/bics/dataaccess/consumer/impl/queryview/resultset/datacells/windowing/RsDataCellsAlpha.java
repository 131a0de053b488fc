/*
 * Keeps a grid of result-set data cells, storing them in the result set's matrix morpher, which
 * refreshData fetches and links to a newly built initial-load block. refreshData must run before
 * any grid method, because the matrix reference is null until then. Provider cells enter through
 * setProviderDataCell, which drops cells hidden by an active hierarchy, skips a NULL value written
 * over a NULL value, and otherwise allocates a cell and stores it at the tuples' axis indices.
 * addRows or addColumns open empty slots and record where they were opened, so a later
 * completeNullCells fills exactly those slots with NULL-provider cells. writeStateIntoDom
 * serializes the grid, and several interface methods throw UnsupportedOperationException.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.windowing;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvDataCellAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.IRsAxisCommon;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixMorpher;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.RsAxisInitConstant;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.impl.ProviderRsNullDataCell;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RsDataCellsAlpha implements IRsDataCellsInternal {

	/**
	 * Built anew on each refreshData from the provider result set and set as the main matrix's
	 * parent for data.
	 */
	private RsDataMatrixBlock m_matrixInitialLoad;
	/**
	 * One details object shared by every cell created through the block; getDataCellDetails
	 * returns null before the first refreshData.
	 */
	private RsAxisTupleDataCellDetails m_globalUniqueDetails;

	/**
	 * Start, length and axis of the most recent addRows or addColumns call; completeNullCells
	 * fills only this range, and it does nothing while the axis is still null.
	 */
	private int m_lastInsertPosition;
	private int m_lastInsertLength;
	private Axis m_lastInsertAxis;

	private ResultSet m_resultSet;
	private QvDataCellAccess m_dataCellAccess;

	/**
	 * Created once in the constructor and passed to every new RsDataMatrixBlock, so its currency
	 * units survive across refreshes.
	 */
	private HashMap<Object, IRsCurrencyUnit> m_currencyUnitContainer;
	/**
	 * Matrix owned by the result set, null until refreshData; every grid accessor below
	 * dereferences it.
	 */
	private IRsMatrixMorpher m_mainMatrix;

    public RsDataCellsAlpha(ResultSet resultSet)
    {
    	m_resultSet = resultSet;
    	QueryView qv = resultSet.getQueryView();
    	m_dataCellAccess = new QvDataCellAccess(qv);

        m_currencyUnitContainer = new HashMap<Object, IRsCurrencyUnit>();
    }

	/**
	 * After this call, any method that reaches the result set, the matrix or the data-cell access
	 * fails with a NullPointerException.
	 */
	public void destroy() {
		m_matrixInitialLoad = null;
		m_currencyUnitContainer = null;
		m_resultSet = null;
		m_mainMatrix = null;
		m_dataCellAccess = null;
		m_globalUniqueDetails = null;
	}
	
	public void refreshData(IProviderResultSet resultSet) {
		//the same dataDetails can be used for all DataCells
		m_globalUniqueDetails = new RsAxisTupleDataCellDetails(m_resultSet, false, this);

		m_matrixInitialLoad = new RsDataMatrixBlock(m_resultSet, resultSet, m_globalUniqueDetails, m_dataCellAccess, m_currencyUnitContainer);

		// The matrix is fetched from the result set on every refresh instead of once in the
		// constructor, and it is then linked to the fresh block.
		m_mainMatrix = m_resultSet.getMatrix();
		m_mainMatrix.setParentForData(m_matrixInitialLoad);
	}

	public void init(RsAxisInitConstant initConst) {

	}

	public List<IRsDataCellInternal> getDataCells(int columnFrom, int rowFrom, int columnTo, int rowTo) {
		throw new UnsupportedOperationException();
	}

	public Set<IRsDataCellInternal> getChangedDataCells() {
		throw new UnsupportedOperationException();
	}

	public boolean cellHasDocuments(IRsDataCell dataCell)
    {
		throw new UnsupportedOperationException();
    }

	public boolean hasDocuments(IRsDataCell dataCell) {
		throw new UnsupportedOperationException();
	}

	public HashMap getCurrencyUnitContainer() {
		throw new UnsupportedOperationException();
	}

	public IRsAxisTupleDataCellDetails getDataCellDetails() {
		return m_globalUniqueDetails;
	}

	public Set getInvalidChangedDataCells() {
		throw new UnsupportedOperationException();
	}

	public Set<? extends IRsDataCell> getInvalidChangedDataCellsExt() {
		throw new UnsupportedOperationException();
	}

	public IQvDataCell getQvDataCell(IRsAxisTuple column, IRsAxisTuple row) {
	   return m_dataCellAccess.getQvDataCell(column, row);
	}

	public boolean hasInvalidChangedDataCells() {
		throw new UnsupportedOperationException();
	}

	public void resetChangedDataCells() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Stores one provider cell at the axis indices of its tuples, unless hierarchy visibility
	 * hides it or both the old and the new value are NULL.
	 */
	public void setProviderDataCell(RsAxisTupleBase columnAxisTuple, RsAxisTupleBase rowAxisTuple, IProviderRsDataCell dataCell) {

		//Is affected cell visible or hidden because of hidden characteristics?
    	if (m_resultSet.getRowsAxis().getAxis().isHierarchyActive() && rowAxisTuple != null)
        {
        	boolean takeTuple = true;
        	int nextPosition = rowAxisTuple.getAxisHierarchyInfo().getFocusElement().getIndex() + 1;

        	if (rowAxisTuple.size() > nextPosition)
        		takeTuple = rowAxisTuple.getCharacteristic(nextPosition).getResultVisibility() == Visibility.HIDDEN ? false : true;

        	if (!takeTuple) //cell not seen
        	        return;
        }

    	// Same visibility test as for rows, applied to the column tuple when the columns hierarchy
    	// is active.
    	if (m_resultSet.getColumnsAxis().getAxis().isHierarchyActive() && columnAxisTuple != null)
        {
        	boolean takeTuple = true;
        	int nextPosition = columnAxisTuple.getAxisHierarchyInfo().getFocusElement().getIndex() + 1;

        	if (columnAxisTuple.size() > nextPosition)
        		takeTuple = columnAxisTuple.getCharacteristic(nextPosition).getResultVisibility() == Visibility.HIDDEN ? false : true;

        	if (!takeTuple) //cell not seen
        	        return;
        }

    	// If a cell is already stored and both it and the incoming cell are NULL, the stored cell
    	// stays as it is and no new cell is allocated.
    	IRsDataCellInternal internalDataCell = getDataCell(columnAxisTuple, rowAxisTuple);
		if (internalDataCell!=null && 
				internalDataCell.getValueException() == com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.NULL &&
				dataCell.getValueException() == com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.NULL )
		{
				return; //no work to do
		}

		m_dataCellAccess.getQvDataCell(columnAxisTuple, rowAxisTuple);

		IRsDataCellInternal newDataCell = m_resultSet.allocateRsDataCell();
		newDataCell.setup(m_resultSet, dataCell, columnAxisTuple, rowAxisTuple);
		
		// A null tuple maps to index 0, the same mapping getDataCell(tuple, tuple) uses, so reads
		// and writes agree on an empty axis.
		int column = columnAxisTuple == null ? 0 : columnAxisTuple.getAxisIndex();
		int row = rowAxisTuple == null ? 0 : rowAxisTuple.getAxisIndex();
		 m_mainMatrix.setDataCell(column, row, newDataCell);
    }

   /**
    * Fills with NULL-provider cells only those slots in the last inserted range that are still
    * empty, leaving cells already set by setProviderDataCell untouched.
    */
   public void completeNullCells(boolean hierarchyOnly) {
	   IRsAxisCommon rowsAxis = m_resultSet.getRowsAxis();
	   IRsAxisCommon colAxis = m_resultSet.getColumnsAxis();
	   int tupleCountRows = rowsAxis.getTuplesCount();
	   int tupleCountColumns = colAxis.getTuplesCount();
	   // Exclusive end of the inserted range; for example, addRows(5, 3) gives rows 5, 6 and 7,
	   // with lo equal to 8.
	   int lo = m_lastInsertPosition + m_lastInsertLength;

	   // A row insert is filled across every column the matrix currently reports.
	   if (m_lastInsertAxis == Axis.ROWS) {
			int col = m_mainMatrix.getDataCountColumn();
			for (int r = m_lastInsertPosition; r < lo; r++) {
				for (int c = 0; c < col; c++) {
					IRsDataCellInternal dataCell = m_mainMatrix.getDataCell(c, r);
					if (dataCell == null) {
						RsAxisTupleBase tupleRow = null;
						RsAxisTupleBase tupleColumn = null;

						// An axis with no tuples leaves the tuple null, which matches the index-0
						// mapping used for cells on an empty axis.
						if (tupleCountRows > 0)
							tupleRow = rowsAxis.getTuple(r);
						if (tupleCountColumns > 0)
							tupleColumn = colAxis.getTuple(c);
						m_dataCellAccess.getQvDataCell(tupleColumn, tupleRow);

						IRsDataCellInternal newDataCell = m_resultSet.allocateRsDataCell();
						newDataCell.setup(m_resultSet, new ProviderRsNullDataCell(), tupleColumn, tupleRow);

						m_mainMatrix.setDataCell(c, r, newDataCell);
					}
				}
			}
	   }else if (m_lastInsertAxis == Axis.COLUMNS) {
		// A column insert is filled down every row the matrix currently reports.
		int row = m_mainMatrix.getDataCountRow();
		for (int r = 0; r < row; r++) {
			for (int c = m_lastInsertPosition ; c < lo ; c++) {
				IRsDataCellInternal dataCell = m_mainMatrix.getDataCell(c, r);
				if (dataCell == null) {
					RsAxisTupleBase tupleRow = null;
					RsAxisTupleBase tupleColumn = null;

						if (tupleCountRows > 0)
							tupleRow = rowsAxis.getTuple(r);
						if (tupleCountColumns > 0)
							tupleColumn = colAxis.getTuple(c);
					m_dataCellAccess.getQvDataCell(tupleColumn, tupleRow);
					IRsDataCellInternal newDataCell = m_resultSet.allocateRsDataCell();
					newDataCell.setup(m_resultSet, new ProviderRsNullDataCell(), tupleColumn, tupleRow);
					m_mainMatrix.setDataCell(c, r, newDataCell);
				}
			}
		}

	}
   }

   /**
    * Null index arrays mean that every row and column index is written.
    */
   public final void writeStateIntoDom(IDomWriter domWriter, long outputOptions) {
        writeStateIntoDom(domWriter, outputOptions, null, null);
    }

	/**
	 * Writes one DOM_DATA_CELLS node holding a DOM_DATA_CELL child for each selected cell, with
	 * column and row attributes taken from positions in the index arrays rather than from matrix
	 * indices.
	 */
	public final void writeStateIntoDom(IDomWriter domWriter, long outputOptions,
			int[] rowIndices, int[] columnIndices) {

		// option bits: transpose data cells, skip NULL cells, cap large grids
		boolean transpose = (outputOptions & 0x10000L) > 0L;
		boolean compress = (outputOptions & 0x10000000L) > 0L;
		domWriter.addNode(QvDomConstants.DOM_DATA_CELLS);
		
		// When set, a dimension with more than 50 indices is trimmed to its first 21 and last 21
		// positions. Example: y_count 100 writes i from 0 to 20 and from 79 to 99, since 100 - 1 -
		// i <= 20 holds from i = 79.
		boolean fixForOlap = (outputOptions & 8L) > 0L;
		
		if (m_resultSet.containsDataCells()) {

			//column indexes
			int[] xIndices;
			int count = m_resultSet.getColumnsAxis().size();
			// A one-element array holds 0, so the single cell at index 0 of an empty axis is still
			// written.
			if (count == 0) { // empty axis: a single cell at index 0
				xIndices = new int[1];
			} else if (columnIndices == null) {
				xIndices = new int[count];
				for (int i = 0; i < count; i++) {
					xIndices[i] = i;
				}
			} else {
				// Caller-supplied indices are used exactly as given, in their own order.
				xIndices = columnIndices;
			}

			//rows indexes
			int[] yIndices;
			count = m_resultSet.getRowsAxis().size();
			if (count == 0) { // empty axis: a single cell at index 0
				yIndices = new int[1];
			} else if (rowIndices == null) {
				yIndices = new int[count];
				for (int i = 0; i < count; i++) {
					yIndices[i] = i;
				}
			} else {
				yIndices = rowIndices;
			}

			if (!transpose) {
				int y_count = yIndices.length;
				for (int i = 0; i < y_count; i++) {
					int x_count = xIndices.length;
					for (int j = 0; j < x_count; j++) {
						
						boolean outputCell = !fixForOlap;
						
						if (fixForOlap) {	
							outputCell = y_count > 50 ? ((i <= 20)
									|| (y_count - 1 - i <= 20)) : true;
							outputCell &= x_count > 50 ? ((j <= 20)
									|| (x_count - 1 - j <= 20)) : true;
						}
						if (outputCell) {
							IRsDataCellInternal dataCell = getDataCell(xIndices[j], yIndices[i]);
							// When compress is set, NULL cells produce no node, but the remaining
							// cells keep their position attributes, so gaps stay visible.
							if (!compress || dataCell.getValueException() != com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.NULL)
							{
								
								domWriter.addNode(QvDomConstants.DOM_DATA_CELL);
								// j and i are positions within xIndices and yIndices, not matrix
								// indices.
								domWriter.addNodeAttribute("column", j); //column
								domWriter.addNodeAttribute("row", i); //row

								dataCell.writeStateIntoDom(domWriter,
										outputOptions);
								domWriter.nodeCompleted();
							}
						}
					}
				}
			}
			else
			{				
				// In the transposed branch, columns form the outer loop and the attributes swap,
				// so "column" carries the row position and "row" carries the column position; the
				// large-grid trimming is not applied here.
				int x_count = xIndices.length;
				for (int j = 0; j < x_count; j++) {	
					int y_count = yIndices.length;
					for (int i = 0; i < y_count; i++) {						
						IRsDataCellInternal dataCell = getDataCell(xIndices[j], yIndices[i]);
						if (!compress || dataCell.getValueException() != com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.NULL)
						{
							
							domWriter.addNode(QvDomConstants.DOM_DATA_CELL);
							domWriter.addNodeAttribute("column", i); 
							domWriter.addNodeAttribute("row", j); 

							dataCell.writeStateIntoDom(domWriter,
									outputOptions);
						domWriter.nodeCompleted();
						}
					}
				}
			}
		}

		// Closes the node opened at the start; if the result set has no data cells, the node is
		// written with no children.
		domWriter.nodeCompleted();
		
	}

	/**
	 * Any axis other than ROWS is treated as the columns axis.
	 */
	public void applySortingShifts(Axis axis, int[] shifts) {
		if (axis == Axis.ROWS)
			m_mainMatrix.applyShiftRows(shifts);
		else
			m_mainMatrix.applyShiftColumns(shifts);
	}

	public ModifiableList<IRsDataCellInternal> getDataCells() {
		throw new UnsupportedOperationException();
	}

	public IRsDataCellInternal getDataCell(RsAxisTupleBase columnAxisTuple, RsAxisTupleBase rowAxisTuple) {

		int column = columnAxisTuple == null ? 0 : columnAxisTuple.getAxisIndex();
		int row = rowAxisTuple == null ? 0 : rowAxisTuple.getAxisIndex();
		return m_mainMatrix.getDataCell(column, row);
}


	public IRsDataCellInternal getDataCell(int column, int row) {
		return m_mainMatrix.getDataCell(column, row);
	}

	public int getDataCountColumn() {
		return m_mainMatrix.getDataCountColumn();
	}

	public int getDataCount() {
		return m_mainMatrix.getDataCount();
	}


	public int getDataCountRow() {
		return m_mainMatrix.getDataCountRow();
	}

	/**
	 * Both bounds are inclusive; for example, (2, 4) removes 3 columns starting at index 2.
	 */
	public void removeColumnsRange(int index_from, int index_to) {
		m_mainMatrix.removeColumns(index_from, index_to - index_from + 1);
	}


	public void removeRowsRange(int index_from, int index_to) {
		m_mainMatrix.removeRows(index_from, index_to - index_from + 1);
	}

	/**
	 * Opens empty slots and records the range for completeNullCells; a later addRows or addColumns
	 * overwrites this record, so completeNullCells has to run before the next insert.
	 */
	public void addColumns(int columnPosition, int count) {
		m_mainMatrix.insertSlotsColumns(columnPosition, count);
		m_lastInsertPosition = columnPosition;
		m_lastInsertLength = count;
		m_lastInsertAxis = Axis.COLUMNS;
	}

	public void addRows(int rowPosition, int count) {
		// Records the inserted row range in the same way as addColumns, replacing any previous
		// column record.
		m_mainMatrix.insertSlotsRows(rowPosition, count);
		m_lastInsertPosition = rowPosition;
		m_lastInsertLength = count;
		m_lastInsertAxis = Axis.ROWS;
	}

	public IRsDataCellInternal getDataCell(int dimIndex) {
		return m_mainMatrix.getDataCell(dimIndex);
	}

	public Iterator<IRsDataCellInternal> getDataCellsIterator() {
		return m_mainMatrix.getDataCellsIterator();
	}

	public Iterator<IRsDataCellInternal> getDataCellsIterator(int column, int row, int width, int height) {
		return m_mainMatrix.getDataCellsIterator(column, row, width, height);
	}

	public int getIndex(int column, int row) {
		return m_mainMatrix.getIndex(column, row);
	}

	public int getDataCount(Axis axis) {
		return m_mainMatrix.getDataCount(axis);
	}

	public boolean hasData() {
		throw new UnsupportedOperationException();
	}

	@Override
	public  String toString()
	{
		// Prints one line per row with cells separated by "|", using each cell's own toString; an
		// empty slot prints as "null".
		StringBuffer sb = new StringBuffer();
		for (int r = 0; r < this.getDataCountRow(); r++) {
			for (int c = 0; c < this.getDataCountColumn(); c++) {
				sb.append(getDataCell(c, r));
				sb.append("|");
			}
			sb.append("\n");
		}

		return sb.toString();
	}

}
