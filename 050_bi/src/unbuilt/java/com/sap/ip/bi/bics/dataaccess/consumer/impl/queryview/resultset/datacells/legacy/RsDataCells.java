package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.legacy;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvDataCellAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.IRsAxisCommon;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.RsAxisInitConstant;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.impl.RsDataCellIterator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.impl.RsDataCellIteratorWindow;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.impl.ProviderRsNullDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderResultSetDataEntrySupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellDataEntrySupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsIteratorForDataCellsSupport;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;
import com.sap.ip.bi.km.base.BIKmBaseException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Data cells are kept as one flat row-major list of rows * columns entries. A cell's index is
 * column + row * columns, and every structural change must keep the list, rows and columns
 * consistent.
 */
public class RsDataCells
  extends ModifiableList<IRsDataCellInternal>
  implements IDestructible, IStateDomWriter, IEventListener, IRsDataCellsInternal
{

  /**
   * Dimensions of result set.
   */
  private int                                    rows;

  private int                                    columns;

  private HashMap<Object, IRsCurrencyUnit>       currencyUnitContainer        = new HashMap<Object, IRsCurrencyUnit>();

  private RsAxisTupleDataCellDetails             globalUniqueDetails          = null;

  private IProviderResultSet                     providerResultSet;

  private final QueryView                        queryView;

  private ResultSet                              resultSet;

  private final QvDataCellAccess                 dataCellAccess;

  // Store set of data cells which relates to documents
  // Once data cell changes this set should be reinitialized
  private Set                                    cellsWithDocuments           = null;                        // Set
                                                                                                             // <IRsDataCell>

  private HashMap<IProviderRsDataCell, IRsDataCellInternal> newTupleDataCells;

  // cache for data cell has documents calls
  private Map                                    hasDocumentsMap              = null;                        // Map
                                                                                                             // < IRsDataCell
                                                                                                             // , Boolean >;

  /**
   * Constructor of result set data cells.
   * 
   * @param resultSet
   *          Owning result set.
   */
  public RsDataCells(ResultSet resultSet)
  {
    super(((IQueryViewBase) resultSet.getQueryView()).getApplication());
    this.resultSet = resultSet;
    this.queryView = resultSet.getQueryView();
    // The listener is registered here so that document changes clear the caches.
    this.queryView.registerEventListener(EventTypes.DOCUMENTS_CHANGED, this);
    dataCellAccess = new QvDataCellAccess(queryView);
  }

  /**
   * Initialize DataCells.
   * 
   * @param initPhase
   *          Initialization phase.
   */
  public void init(RsAxisInitConstant initPhase)
  {
  }

  /**
   * The listener is registered only for DOCUMENTS_CHANGED, which makes both document caches stale.
   */
  @Override
  /* implements IEventListener */
  public void onEvent(IEvent event)
  {
    // we need recalculate documents for cells
    cellsWithDocuments = null;
    // clear document cache
    hasDocumentsMap = null;
  }

  /**
   * Destructor of result set data cells.
   */
  public void destroy()
  {
    providerResultSet = null;
    currencyUnitContainer = null;
    globalUniqueDetails = null;
    resultSet = null;
    cellsWithDocuments = null;
    super.destroy();
  }

  /**
   * Rebuilds the whole matrix from the provider. Tuple-derived caches are reset, and events are
   * suppressed while the list is refilled.
   */
  public void refreshData(IProviderResultSet providerResultSet)
  {
    
    int numberOfColumns = resultSet.getColumnsAxis().size();
    int numberOfRows = resultSet.getRowsAxis().size();
    newTupleDataCells = null;
    // Store set of data cells which relates to documents
    // This is required for query refresh case.
    cellsWithDocuments = null;

    this.providerResultSet = providerResultSet;

    currencyUnitContainer = new HashMap<Object, IRsCurrencyUnit>();
    globalUniqueDetails = new RsAxisTupleDataCellDetails(resultSet);
    //
    columns = 0;
    rows = 0;

    // Events stay off during the bulk rebuild so listeners never see a partly filled matrix.
    setRaiseEvents(false);

    // Without data, the matrix is emptied and rows and columns stay 0.
    if (this.providerResultSet.getState().hasData() == false) {
      dataCellAccess.initialize();
      clear();
    } else {
      // an empty axis still yields one row/column of data cells
      // if the provider result set contains data cells
      rows = numberOfRows;
      if (rows == 0 && providerResultSet.containsDataCells()) { 
        rows = 1;
      }
      columns = numberOfColumns;
      if (columns == 0 && providerResultSet.containsDataCells()) {
        columns = 1;
      }
      

      clear();
      // The list is pre-sized so that the set() calls below can address every position.
      setSize(columns * rows);

      // Populate data cells only if result set contains them
      if ( this.providerResultSet.containsDataCells()) {
        int row = -1;
        int column = -1;
        Iterator<RsAxisTupleBase> rowsTuplesIterator =
            resultSet.getRowsAxis().getTuplesIterator();
        Iterator<RsAxisTupleBase> columnTuplesIterator;
        boolean columnsHierarchyActive =
            resultSet.getColumnsAxis().getAxis().isHierarchyActive();
        boolean rowsHierarchyActive =
            resultSet.getRowsAxis().getAxis().isHierarchyActive();
        RsAxisTupleBase rowsTuple = null;
        RsAxisTupleBase columnsTuple = null;
        int posit = 0;
        boolean dataCellsVisible;
        boolean dataCellsVisibleRow;
        Iterator providerDataCellIterator = null;
        IRsDataCellInternal dataCell;
        
        // The provider iterator walks the same row-major order as the loops below. With 3 columns
        // and 2 rows the range is (0,0) to (2,1), which is six cells.
        if (providerResultSet instanceof IProviderRsIteratorForDataCellsSupport) {
           // use range iterator of the provider data cells
            providerDataCellIterator = ((IProviderRsIteratorForDataCellsSupport)providerResultSet).getDataCellRangeIterator(0,0, columns == 0 ? 0 : columns -1,  rows == 0 ? 0 : rows -1);  // important: indices of range are inclusive!!!
        }

        // rows is at least 1 here, because containsDataCells() is true, so the body runs rows
        // times.
        for (row = 0; row < rows || row == 0; row++) {
          // When the rows axis is empty, rowsTuple stays null and the single row of cells is set
          // up without a row tuple. The same applies to columns.
          if (row < numberOfRows) {
            rowsTuple = rowsTuplesIterator.next();
          }
          dataCellsVisibleRow = true;
          // dataCellsVisible is the same for all cells of a row: get first visibility
          // status from tuple
          dataCellsVisible = true;
          // Row cells are hidden when the characteristic after the focus element has HIDDEN result
          // visibility. A tuple with nothing after its focus element stays visible.
          if (rowsHierarchyActive
              && null != rowsTuple
              && null != rowsTuple.getAxisHierarchyInfo().getFocusElement()) {
            int nextIndex =
                rowsTuple.getAxisHierarchyInfo().getFocusElement().getIndex() + 1;
            dataCellsVisibleRow =
                rowsTuple.size() <= nextIndex
                    || rowsTuple.getCharacteristic(nextIndex).getResultVisibility() != Visibility.HIDDEN;
          }
          
          // get fresh column tuple Iterator
          columnTuplesIterator = resultSet.getColumnsAxis().getTuplesIterator();
          
          // if the columns axis is empty, we still have to create 1 datacell

          for (column = 0; column < columns || column == 0; column++) {
            if (column < numberOfColumns) {
              columnsTuple = columnTuplesIterator.next();
            }
            
            dataCellAccess.getQvDataCell(columnsTuple, rowsTuple);
            
            // Column visibility is only evaluated when the row is visible. A hidden row hides all
            // of its cells.
            dataCellsVisible = dataCellsVisibleRow;
            if (dataCellsVisible) {
              if (columnsHierarchyActive
                  && null != columnsTuple
                  && null != columnsTuple.getAxisHierarchyInfo().getFocusElement()) {
                int nextIndex =
                    columnsTuple.getAxisHierarchyInfo().getFocusElement().getIndex() + 1;
                dataCellsVisible =
                    columnsTuple.size() <= nextIndex
                        || columnsTuple.getCharacteristic(nextIndex)
                            .getResultVisibility() != Visibility.HIDDEN;
              }
              if (dataCellsVisible) {
                IProviderRsDataCell providerRsDataCell;

                // The provider iterator must advance exactly once per matrix position, hidden or
                // visible, or every later cell would be paired with the wrong coordinates.
                if (providerDataCellIterator == null) {
                    // we do not use an iterator but access the providerResultSet cell by cell 
                   providerRsDataCell = this.providerResultSet.getDataCell(column, row);
                } else {
                   providerRsDataCell = (IProviderRsDataCell)providerDataCellIterator.next();
                }
                
                if(null == providerRsDataCell) {
                    providerRsDataCell = new ProviderRsNullDataCell();  // last resort: when our provider is not consistent
                }
                dataCell = resultSet.allocateRsDataCell();
                dataCell.setup(resultSet, providerRsDataCell, columnsTuple, rowsTuple);
                globalUniqueDetails.addInfo(dataCell);
                set(posit++, dataCell);
              } else if(providerDataCellIterator != null){
                 providerDataCellIterator.next();   // move provider iterator if column is hidden
              }
            } else if(providerDataCellIterator != null) {
              providerDataCellIterator.next();   // move iterator if row is hidden
            }
            // Hidden positions still receive a cell with a null provider cell. posit therefore
            // advances once per position and ends at rows * columns, matching setSize. Hidden
            // cells are not added to globalUniqueDetails.
            if (!dataCellsVisible) {
              // use null datacell in case of hidden hierarchy tuples
              
              dataCell = resultSet.allocateRsDataCell();

              dataCell.setup(
                  resultSet,
                  new ProviderRsNullDataCell(),
                  columnsTuple,
                  rowsTuple);
              set(posit++, dataCell);
            }
          }
        }
      }
    }
    // Events are turned back on only after every position has been filled.
    setRaiseEvents(true);
  }

  /**
   * @see com.sap.ip.bi.base.application.base.impl.ModifiableList#get(int)
   */
  @Override
  public IRsDataCellInternal get(int index)
  {
    IRsDataCellInternal object = super.get(index);
    return object;
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal#getQvDataCell(com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple,
   *      com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple)
   */
  public IQvDataCell getQvDataCell(IRsAxisTuple column, IRsAxisTuple row)
  {

    return dataCellAccess.getQvDataCell(column, row);
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal#setProviderDataCell(com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase,
   *      com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase,
   *      com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell)
   */
  public void setProviderDataCell(
      RsAxisTupleBase columnTuple,
      RsAxisTupleBase rowTuple,
      IProviderRsDataCell providerDataCell)
  {
    int index =
        getIndex(columnTuple == null ? 0 : columnTuple.getAxisIndex(), rowTuple == null ? 0 : rowTuple
            .getAxisIndex());
    // A negative tuple axis index gives a negative flat index.
    if (index < 0)
      throw new BicsProgrammErrorException();
    boolean dataCellsVisible;
    if (resultSet.getRowsAxis().getAxis().isHierarchyActive() && null != rowTuple
        && null != rowTuple.getAxisHierarchyInfo().getFocusElement()) {
      int nextIndex = rowTuple.getAxisHierarchyInfo().getFocusElement().getIndex() + 1;
      dataCellsVisible =
          rowTuple.size() <= nextIndex
              || rowTuple.getCharacteristic(nextIndex).getResultVisibility() != Visibility.HIDDEN;
      if (!dataCellsVisible) {
        return;
      }
    }
    if (resultSet.getColumnsAxis().getAxis().isHierarchyActive() && null != columnTuple
        && null != columnTuple.getAxisHierarchyInfo().getFocusElement()) {
      int nextIndex = columnTuple.getAxisHierarchyInfo().getFocusElement().getIndex() + 1;
      dataCellsVisible =
          columnTuple.size() <= nextIndex
              || columnTuple.getCharacteristic(nextIndex).getResultVisibility() != Visibility.HIDDEN;
      if (!dataCellsVisible) {
        return;
      }
    }

    IRsDataCellInternal currentEntry = get(index);
    boolean entryEnabledDataCell = providerDataCell instanceof IProviderRsDataCellDataEntrySupport;
    // do not keep the null cells in case when nothing was set and DataCellEntry is disabled
    if (currentEntry == null
        || currentEntry.getValueException() != ValueException.NULL
        || providerDataCell.getValueException() != ValueException.NULL
        || entryEnabledDataCell) {

      dataCellAccess.getQvDataCell(columnTuple, rowTuple);

      IRsDataCellInternal dataCell = resultSet.allocateRsDataCell();
      dataCell.setup(resultSet, providerDataCell, columnTuple, rowTuple);

      globalUniqueDetails.addInfo(dataCell);
      set(index, dataCell);
    }
  }

  /**
   * Get data cell
   * 
   * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal#getDataCell(int,
   *      int)
   */
  public IRsDataCellInternal getDataCell(int column, int row)
  {
    // Returns null for an empty matrix or an index past the end.
    if (size() == 0) {
      return null;
    }
    int index = getIndex(column, row);
    if (index >= size())
      return null;
    return get(index);
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal#getDataCell(com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase,
   *      com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase)
   */
  public IRsDataCellInternal getDataCell(
      RsAxisTupleBase columnTuple,
      RsAxisTupleBase rowTuple)
  {
    // A data-entry-enabled tuple has no slot in the matrix. It is marked with -1 so the cell is
    // fetched from the provider's data entry support instead.
    int column = 0;
    if (columnTuple != null) {
      if (columnTuple.isDataEntryEnabled()) {
        column = -1;
      } else {
        column = columnTuple.getAxisIndex();
      }
    }
    int row = 0;
    if (rowTuple != null) {
      if (rowTuple.isDataEntryEnabled()) {
        row = -1;
      } else {
        row = rowTuple.getAxisIndex();
      }
    }

    if (row >= 0 && column >= 0) { // return regular data cell
      return getDataCell(column, row);
    } else {
      // new data cells, they were added as a result of data entry
      // in provider result set
      IProviderResultSetDataEntrySupport dataEntrySupport = (IProviderResultSetDataEntrySupport) providerResultSet;
      IProviderRsDataCell providerDataCell;
      if (columnTuple != null && rowTuple != null) {
        providerDataCell =
            dataEntrySupport.getDataCell(
                columnTuple.getProviderObject(),
                rowTuple.getProviderObject());
      } else if (columnTuple != null) {
        providerDataCell =
            dataEntrySupport.getDataCell(columnTuple.getProviderObject(), null);
      } else if (rowTuple != null) {
        providerDataCell =
            dataEntrySupport.getDataCell(null, rowTuple.getProviderObject());
      } else {
        providerDataCell = dataEntrySupport.getDataCell(null, null);
      }
      if (providerDataCell == null) {
        return null;
      }
      // Wrappers for new-tuple cells are cached by provider cell, so repeated lookups return the
      // same object and entered values persist. refreshData drops this cache.
      IRsDataCellInternal dataCell = null;
      if (newTupleDataCells != null) {
        dataCell = newTupleDataCells.get(providerDataCell);
      } else {
        newTupleDataCells =
            new HashMap<IProviderRsDataCell, IRsDataCellInternal>();
      }
      if (dataCell == null) {
        dataCell = resultSet.allocateRsDataCell();
        dataCell.setup(resultSet, providerDataCell, columnTuple, rowTuple);
        newTupleDataCells.put(providerDataCell, dataCell);
      }
      return dataCell;
    }
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal#getDataCells()
   */
  public List<IRsDataCellInternal> getDataCells()
  {
    // Returns this list itself, not a copy, so later structural changes are visible through it.
    return this;
  }

  /**
   * Get rectangular data cell range
   * 
   * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal#getDataCells(int,
   *      int, int, int)
   */
  public List<IRsDataCellInternal> getDataCells(
      int columnFrom,
      int rowFrom,
      int columnTo,
      int rowTo)
  {
    if (size() == 0) {
      return Collections.EMPTY_LIST;
    }
    // Both bounds are inclusive. Columns 2..4 and rows 0..1 give a capacity of 3 * 2 = 6.
    int capacity = (columnTo - columnFrom + 1) * (rowTo - rowFrom + 1);
    ModifiableList<IRsDataCellInternal> list =
        new ModifiableList<IRsDataCellInternal>(getApplication(), capacity);
    for (int row = rowFrom; row <= rowTo; row++) {
      for (int column = columnFrom; column <= columnTo; column++) {
        // The index uses the current column count, so the range must lie inside the matrix.
        int index = column + row * columns;
        list.add(get(index));
      }
    }
    return list;
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal#getDataCellDetails()
   */
  public IRsAxisTupleDataCellDetails getDataCellDetails()
  {
    return globalUniqueDetails;
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal#getChangedDataCells()
   */
  public Set<IRsDataCellInternal> getChangedDataCells()
  {
    // Matrix cells count as changed only if they are entry-enabled and hold a new value. Every
    // cell created for a new tuple is included, whether it changed or not.
    Set<IRsDataCellInternal> result = new HashSet<IRsDataCellInternal>(20);
    for (int i = 0, size = size(); i < size; i++) {
      IRsDataCellInternal dataCell = get(i);
      if (dataCell.isDataEntryEnabled() && dataCell.hasNewValue()) {
        result.add(dataCell);
      }
    }
    if (newTupleDataCells != null) {
      for (IRsDataCellInternal dataCell : newTupleDataCells.values()) {
        result.add(dataCell);
      }
    }

    return result;
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal#getInvalidChangedDataCells()
   */
  public Set getInvalidChangedDataCells()
  {
    Set result = new HashSet(20);
    for (int i = 0, size = size(); i < size; i++) {
      IRsDataCell dataCell = get(i);
      if (dataCell.isDataEntryEnabled() && dataCell.hasInvalidValue()) {
        result.add(dataCell);
      }
    }
    return result;
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal#getInvalidChangedDataCellsExt()
   */
  public Set<? extends IRsDataCell> getInvalidChangedDataCellsExt()
  {
    Set<IRsDataCell> result = new HashSet<IRsDataCell>(20);
    for (int i = 0, size = size(); i < size; i++) {
      IRsDataCell dataCell = get(i);
      if (dataCell.isDataEntryEnabled() && dataCell.hasInvalidValue()) {
        result.add(dataCell);
      }
    }
    return result;
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal#resetChangedDataCells()
   */
  public void resetChangedDataCells()
  {
    for (int i = 0, size = size(); i < size; i++) {
      IRsDataCell dataCell = get(i);
      if (dataCell.isDataEntryEnabled() && dataCell.hasNewValue()) {
        // Only matrix cells are reset. Cells cached for new tuples keep their values.
        dataCell.resetValue();
      }
    }
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal#hasInvalidChangedDataCells()
   */
  public boolean hasInvalidChangedDataCells()
  {
    for (int i = 0, size = size(); i < size; i++) {
      IRsDataCell dataCell = get(i);
      // Any cell with an invalid value counts here, whether or not it is entry-enabled.
      if (dataCell.hasInvalidValue()) {
        return true;
      }
    }
    return false;
  }

  /**
   * @see com.sap.ip.bi.base.service.xml.IStateDomWriter#writeStateIntoDom(com.sap.ip.bi.base.service.xml.IDomWriter,
   *      long)
   */
  public void writeStateIntoDom(IDomWriter domWriter, long mode)
  {
    writeStateIntoDom(domWriter, mode, null, null);
  }

  /**
   * Write state into dom for indexes provided.
   * 
   * @param domWriter
   * @param mode
   * @param rowsIndices
   * @param columnsIndices
   */
  public void writeStateIntoDom(
      IDomWriter domWriter,
      long mode,
      int[] rowsIndices,
      int[] columnsIndices)
  {
    // Mode bits select swapped order, omission of cells with a NULL value, and the support info
    // limits.
    boolean swap = (mode & 0x10000L) > 0;
    boolean compress = (mode & 0x10000000L) > 0;
    domWriter.addNode(QvDomConstants.DOM_DATA_CELLS);
    boolean supportInfo = (mode & 8L) > 0;
    if (resultSet.containsDataCells()) {
      int[] xIndices;
      int size = resultSet.getColumnsAxis().size();
      // An empty axis is written as a single index 0, which matches the one row or column of cells
      // created for it.
      if (size == 0)
        xIndices = new int[1];
      else {
        if (columnsIndices == null) {
          xIndices = new int[size];
          for (int i = 0; i < size; i++) {
            xIndices[i] = i;
          }
        } else {
          xIndices = columnsIndices;
        }
      }
      int[] yIndices;
      size = resultSet.getRowsAxis().size();
      if (size == 0)
        yIndices = new int[1];
      else {
        if (rowsIndices == null) {
          yIndices = new int[size];
          for (int i = 0; i < size; i++) {
            yIndices[i] = i;
          }
        } else {
          yIndices = rowsIndices;
        }
      }
      IRsDataCellInternal dataCell;
      if (!swap) {
        for (int i = 0, sizeY = yIndices.length; i < sizeY; i++) {
          for (int j = 0, sizeX = xIndices.length; j < sizeX; j++) {
            boolean ok = !supportInfo;
            if (supportInfo) {
              ok = sizeY <= 50 || i <= 20 || sizeY - 1 - i <= 20;
              ok &= sizeX <= 50 || j <= 20 || sizeX - 1 - j <= 20;
            }
            if (ok) {
              dataCell = getDataCell(xIndices[j], yIndices[i]);
              if (!compress
                  || dataCell.getValueException() != ValueException.NULL) {
                domWriter.addNode(QvDomConstants.DOM_DATA_CELL);
                // The attributes hold positions within the index arrays, not axis indices.
                domWriter.addNodeAttribute("column", j);
                domWriter.addNodeAttribute("row", i);
                dataCell.writeStateIntoDom(domWriter, mode);
                domWriter.nodeCompleted();
              }
            }

          }
        }
      } else { // swapped variant: iterate columns first
        // In the swapped variant the "column" attribute carries the row position and "row" carries
        // the column position. The support info limits apply as above.
        for (int j = 0, sizeX = xIndices.length; j < sizeX; j++) {
          for (int i = 0, sizeY = yIndices.length; i < sizeY; i++) {
            if (supportInfo && !((sizeY <= 50 || i <= 20 || sizeY - 1 - i <= 20)
                && (sizeX <= 50 || j <= 20 || sizeX - 1 - j <= 20))) {
              continue;
            }
            dataCell = getDataCell(xIndices[j], yIndices[i]);
            if (!compress
                || dataCell.getValueException() != ValueException.NULL) {
              domWriter.addNode(QvDomConstants.DOM_DATA_CELL);
              domWriter.addNodeAttribute("column", i);
              domWriter.addNodeAttribute("row", j);
              dataCell.writeStateIntoDom(domWriter, mode);
              domWriter.nodeCompleted();
            }
          }
        }
      }
    }
    domWriter.nodeCompleted();
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal#removeRowsRange(int,
   *      int)
   */
  public void removeRowsRange(int first, int last)
  {
    // With 4 columns, removing rows 2..3 removes list entries 8 through 15. The counts are updated
    // even when the list is already empty.
    int startIndex = first * columns;
    int number = (last - first + 1) * columns;
    rows -= last - first + 1;
    // Once no rows are left, columns is also reset, so an empty matrix is 0 by 0.
    if (rows == 0)
      columns = 0;
    if (size() == 0) // datacells are anyway empty but rows already removed
      return;
    remove(startIndex, startIndex + number - 1);
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal#addRows(int,
   *      int)
   */
  public void addRows(int index, int number)
  {
    // An empty list is first padded to the current rows * columns. Then number * columns null
    // slots are inserted at index * columns; with 3 columns, adding 2 rows at index 1 inserts 6
    // nulls at position 3. The new slots stay null until filled.
    ensureCapacity((rows + number) * columns);
    // if datacells were empty ( no rows or columns - before)
    // and number of rows is not zero, then
    // we need already extend the datacells once we know that columns number is not zero
    if (size() == 0)
      addAll(Arrays.asList(new IRsDataCellInternal[columns * rows]));
    // Also reset the data cells that have documents
    cellsWithDocuments = null;
    int startIndex = index * columns;
    addAll(startIndex, Arrays.asList(new IRsDataCellInternal[number * columns]));
    rows += number;
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal#removeColumnsRange(int,
   *      int)
   */
  public void removeColumnsRange(int first, int last)
  {
    int number = last - first + 1;
    // With an empty list only the counts change. Removing all columns also resets rows.
    if (size() == 0) {
      if (number == columns) {
        columns = 0;
        rows = 0;
      } else {
        columns -= number;
      }
      return;
    }
    if (number == columns) { // remove all
      clear();
      columns = 0;
      rows = 0;
    } else {
      // Rows are processed from last to first, so removing a block never shifts indices still to
      // be visited. With 2 rows and 4 columns, removing columns 1..2 first removes 5..6 and then
      // 1..2.
      int startIndex = first + (rows - 1) * columns;
      for (int i = rows - 1; i >= 0; i--) {
        remove(startIndex, startIndex + number - 1);
        startIndex -= columns;
      }
      columns -= number;
    }

  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal#addColumns(int,
   *      int)
   */
  public void addColumns(int index, int number)
  {
    // An empty list is first padded to the current rows * columns before new columns are spread
    // in.
    ensureCapacity((columns + number) * rows);
    // if datacells were empty (no rows or columns before)
    // and number of colums is not zero, then
    // we need to extend the datacells once we know that rows number is not zero
    if (size() == 0)
      addAll(Arrays.asList(new IRsDataCellInternal[columns * rows]));
    // Also reset the data cells that have documents
    cellsWithDocuments = null;
    // first fill rows count of data cells
    addAll(Arrays.asList(new IRsDataCellInternal[rows * number]));
    // The list is expanded first. Old cells are then copied backwards from the end into their new
    // slots, and the inserted column range is set to null. With 2 rows and 2 columns, inserting
    // one column at index 1 turns [a b c d] into [a null b c null d].
    int oldDataCellIndex = rows * columns - 1;
    // newIndex for old cell will be moved by rows count.
    columns += number;
    int newFrom = index;
    int newTo = index + number - 1;
    int dataCellIndex = rows * columns - 1;
    IRsDataCellInternal oldCell;
    for (int row = rows - 1; row >= 0; row--) {
      for (int column = columns - 1; column >= 0; column--) {
        if (column >= newFrom && column <= newTo) {
          this.set(dataCellIndex, null);
        } else { // old cell
          oldCell = get(oldDataCellIndex);
          this.set(dataCellIndex, oldCell);
          oldDataCellIndex--;
        }
        dataCellIndex--;
      }
    }
  }

  /**
   * Get index of first dimension coordinate
   * 
   * @param column
   * @param row
   */
  public int getIndex(int column, int row)
  {
    // Row-major: column 2, row 1 with 4 columns gives 6. Bounds are not checked here.
    return column + row * columns;
  }

  /**
   * Create IRsDataCell instances for all null cells in data cells list
   * 
   * @param force
   *          Initializes data cell object for all empty cells
   */
  public void completeNullCells(boolean force)
  {
    IRsAxisCommon rowsAxis = resultSet.getRowsAxis();
    IRsAxisCommon columnsAxis = resultSet.getColumnsAxis();
    int tupleCountRows = rowsAxis.getTuplesCount();
    int tupleCountColumns = columnsAxis.getTuplesCount();

    if (force) {

      // Forcing resets the dimensions to the tuple counts, with at least 1 each, and pads the list
      // with nulls up to rows * columns.
      rows = tupleCountRows;
      if (rows == 0)
        rows = 1;
      columns = tupleCountColumns;
      if (columns == 0)
        columns = 1;
      // fill list and backing collection with nulls
      for (int i = size(), size = rows * columns; i < size; i++) { // !!! call to size() would increase, DO NOT
                                                         // CHANGE!!!!
        add(null);
      }
    }
    // complete datacells only if col and row counts are >0;
    if (columns > 0 && rows > 0) {
      // Each null slot gets a null-provider cell. Its coordinates come from the flat index: with 3
      // columns, index 7 is row 2, column 1. Tuples stay null for an empty axis.
      for (int i = 0, size = size(); i < size; i++) {
        if (get(i) == null) {
          // complete datacell
          // get get indexes
          int row = i / columns;
          int column = i - (row * columns);
          RsAxisTupleBase rowTuple = null;
          if (tupleCountRows > 0) {
            rowTuple = rowsAxis.getTuple(row);
          }
          RsAxisTupleBase columnTuple = null;
          if (tupleCountColumns > 0) {
            columnTuple = columnsAxis.getTuple(column);
          }
          dataCellAccess.getQvDataCell(columnTuple, rowTuple);
          // allocate dataCell on the resultset
          IRsDataCellInternal dataCell = resultSet.allocateRsDataCell();
          // populate it with empty values and own parameters
          dataCell.setup(resultSet, new ProviderRsNullDataCell(), columnTuple, rowTuple);

          set(i, dataCell);
        }
      }
    }

  }

  /**
   * Check that there are documents associated with this data cell.
   * Use KM DocumentsSelectionService to operate with documents.
   * 
   * @param dataCell
   */
  public boolean hasDocuments(IRsDataCell dataCell)
  {
    // The set is loaded lazily on first use. It is cleared by onEvent, refreshData, addRows and
    // addColumns.
    if (cellsWithDocuments == null) {
      try {
        IDocumentsSelectionService documentService =
            queryView.getDocumentsSelectionService();
        if (documentService != null) {
          cellsWithDocuments = documentService.getCellsWithDocuments(queryView);

        }
      } catch (BIKmBaseException e) { // problem with document service
        queryView.getMessageManagerBase().addExceptionMessage(Level.ERROR,
            IObjectProviderAccess.class,
            "DocumentServiceError",
            e);
        // we set document set to empty set in order stop service recall
        cellsWithDocuments = new HashSet();
        return false;
      }
    }

    if (cellsWithDocuments == null)
      return false;
    else
      return cellsWithDocuments.contains(dataCell);
  }

  /**
   * Check whether data cell has documents attached
   */
  public boolean cellHasDocuments(IRsDataCell dataCell)
  {
    try {
      // Per-cell answers are cached until a documents change event clears the map. A service
      // failure is not cached.
      if (hasDocumentsMap != null && hasDocumentsMap.containsKey(dataCell))
        return ((Boolean) hasDocumentsMap.get(dataCell)).booleanValue();

      IDocumentsSelectionService documentService =
          resultSet.getQueryView().getDocumentsSelectionService();
      if (documentService == null)
        return false;
      boolean hasDocuments = documentService.hasDocuments(dataCell);
      // cache returned value
      cacheCellWithDocuments(dataCell, hasDocuments);
      return hasDocuments;
    } catch (BIKmBaseException e) {// problem with document service
      resultSet.getQueryView().getMessageManagerBase().addMessage(Level.ERROR,
          IObjectProviderAccess.class,
          "DocumentServiceError");
      return false;
    }
  }

  private void cacheCellWithDocuments(
      IRsDataCell dataCell,
      boolean hasDocuments)
  {
    // cache returned result
    if (hasDocumentsMap == null)
      hasDocumentsMap = new HashMap(size()); // overestimate
    hasDocumentsMap.put(dataCell, new Boolean(hasDocuments));
  }

  /**
   * Add new tuples in both axises. Shift existing data cells. This has to be done
   * BEFORE adding tuple to the end of axis to avoid reallocation of data cells.
   * Axis should get all tuples as a result of one call of addNewTuples method of
   * QueryView.
   * 
   * @param newColumnIndices
   * @param newRowIndices
   */
  /* package */ void addNewTuples(int[] newColumnIndices, int[] newRowIndices)
  {
    // Nothing changes when neither axis gets new tuples.
    if (newColumnIndices == null && newRowIndices == null)
      return;
    // stop events as we supply data cell directly
    setRaiseEvents(false);

    int newColumns =
        columns + (newColumnIndices == null ? 0 : newColumnIndices.length);
    // Each old column needs the number of new columns inserted at or before it. newColumnIndices
    // are positions in the widened matrix, in ascending order. With 3 old columns and new indices
    // {0, 2}, columnShift becomes [1, 2, 2], so old columns 0, 1 and 2 move to 1, 3 and 4.
    int newRows = rows + (newRowIndices == null ? 0 : newRowIndices.length);
    ensureCapacity(newColumns * newRows);

    // we need for each old column the number of new added to the left
    int nextIndex;
    int size = newColumnIndices == null ? 0 : newColumnIndices.length;
    int[] columnShift = new int[columns]; // number of columns added to the left
    for (int i = 0; i < size; i++) {
      // find index in old matrix for next one (start indexes from 0)
      if (i == size - 1) {
        nextIndex = columns;
      } else {
        // Subtracting i turns the next new position into an old-matrix index, since i new columns
        // already lie to its left.
        nextIndex = newColumnIndices[i + 1] - i;
      }
      // fill array with index of new column to the right
      for (int j = newColumnIndices[i] - i; j < nextIndex; j++) {
        columnShift[j] = i + 1;
      }

    }
    // we need for each old row the number of new added above
    size = newRowIndices == null ? 0 : newRowIndices.length;
    int[] rowShift = new int[rows]; // number of rows added above
    for (int i = 0; i < size; i++) {
      // find index in old matrix for next one (start indexes from 0)
      if (i == size - 1) {
        nextIndex = rows;
      } else {
        nextIndex = newRowIndices[i + 1] - i;
      }
      // fill array with index of new row below
      for (int j = newRowIndices[i] - i; j < nextIndex; j++) {
        rowShift[j] = i + 1;
      }

    }

    // Assure that capacity of list is enough
    int capacity =
        newColumns * newRows - (columns * rows);
    // The list is grown by the extra cells before moving, so every new index is addressable.
    this.addAll(Arrays.asList(new IRsDataCellInternal[capacity]));
    int newIndex;
    int oldIndex;
    IRsDataCellInternal oldCell;
    // Cells are moved from the bottom-right corner backwards, so a target slot is never a cell
    // that has not been moved yet. Shifts never decrease along an axis, so once both shifts are
    // zero nothing earlier has to move.
    for (int oldRow = rows - 1; oldRow >= 0; oldRow--) {
      if (rowShift[oldRow] <= 0 && columnShift[columns - 1] <= 0)
        break;
      for (int oldColumn = columns - 1; oldColumn >= 0; oldColumn--) {
        if (rowShift[oldRow] <= 0 && columnShift[oldColumn] <= 0)
          break;
        if (columnShift[oldColumn] <= 0 && rowShift[oldRow] <= 0)
          continue;
        oldIndex = this.getIndex(oldColumn, oldRow);
        newIndex =
            (newColumns * (oldRow + rowShift[oldRow])) + oldColumn
                + columnShift[oldColumn];
        oldCell = get(oldIndex);
        this.set(newIndex, oldCell);
        this.set(oldIndex, null);
      }
    }
    columns = newColumns;
    rows = newRows;

    setRaiseEvents(true);
  }

  /*
   * Apply sorting shifts to data cells matrix
   */
  public void applySortingShifts(Axis axis, int shift[])
  {

    /*
     * Use old datacell matrix and insert list of shifts specific for datacells
     * matrix. If non zero shift value for are row, then we need shift dataCells
     * matrix for this row.
     */
    if (size() > 0) {
      // Cells are read from a snapshot copy so that a moved block is not read after another block
      // has overwritten it. shift holds a relative offset per row or column. With 3 columns, a row
      // 0 shift of 2 moves entries 0..2 to 6..8, and positions with shift 0 are left as they are.
      IRsDataCellInternal[] oldDataCellSorting =
          this.toArray(new IRsDataCellInternal[0]);
      int oldIndex, newIndex;
      // we can check is shift != 0 to avoid more iterations
      if (axis == Axis.ROWS) {
        for (int row = 0; row < rows; row++) {
          if (shift[row] == 0)
            continue;
          oldIndex = row * columns;
          newIndex = (row + shift[row]) * columns;
          for (int column = 0; column < columns; column++) {
            this.set(newIndex, oldDataCellSorting[oldIndex]);
            oldIndex++;
            newIndex++;
          }
        }
      } else {
        // Axes other than ROWS and COLUMNS leave the matrix unchanged.
        if (axis == Axis.COLUMNS) {
          for (int column = 0; column < columns; column++) {
            if (shift[column] == 0)
              continue;
            oldIndex = column;
            newIndex = column + shift[column];
            for (int row = 0; row < rows; row++) {
              this.set(newIndex, oldDataCellSorting[oldIndex]);
              oldIndex += columns;
              newIndex += columns;
            }
          }
        }
      }
    }

  }

  /**
   * @return Returns the currencyUnitContainer.
   */
  public HashMap getCurrencyUnitContainer()
  {
    return currencyUnitContainer;
  }

  public Iterator<IRsDataCellInternal> getDataCellsIterator() {
    return new  RsDataCellIterator(this, 0);
  }
  
  /**
   * The window is given by a start position and a size on each axis.
   */
  public Iterator<IRsDataCellInternal> getDataCellsIterator(int startX, int startY, int sizeX, int sizeY) {
    return new  RsDataCellIteratorWindow(this, startX, startY, sizeX, sizeY);
  }


  /* (non-Javadoc)
   * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal#getDataCountColumn()
   */
  public int getDataCountColumn()
  {
    return columns;
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal#getDataCell(int)
   */
  public IRsDataCellInternal getDataCell(int index)
  {
    return this.get(index);
  }


  /* (non-Javadoc)
   * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal#getDataCountRow()
   */
  public int getDataCountRow()
  {
    return rows;
  }
  
  public int getDataCount( Axis axis )
  {
    if(axis == Axis.COLUMNS)
      return getDataCountColumn();
    else
      return getDataCountRow();
  }

  /**
   * This is the list size, not rows * columns. The two differ when counts are set on an empty
   * list.
   */
  public int getDataCount() {
       return size();
  }

  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    int pos = 0;
    for (int row = 0;row < rows;row++) {
      for (int column = 0;column < columns;column++) {
        buffer.append(this.get(pos++));
        buffer.append("|");
      }
      buffer.append("\n");
    }
    return buffer.toString();
  }

@Override
public boolean hasData() {
	throw new UnsupportedOperationException();
}
}
