/*
 * Turns relational records into a grid result set of row and column axes plus a flat matrix of
 * data cells. refresh reads the provider result set and fills the record storage. If the provider
 * still has input variables to submit, it registers itself as a listener and stops there; onEvent
 * finishes the same work once submission is processed. setupResultSet then filters each stored
 * record against the selection and adds the passing records to both axes. It also keys their data
 * cells by tuple element pair and lays them into the matrix. Finally calculateResults fills the
 * cells of result tuples from their detail cells.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestorBase;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalQuery;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.Rel2QueryView;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelAxis;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelInfoObjectBase;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelStructure;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelStructureMemberDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection.RelSelectionComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RelResultSet extends EventSource
  implements IProviderResultSet, IVariableRequestorBase, IEventListener
{
  private final Rel2QueryView queryView;
  private final IStatisticManagerBase statisticsManager;
  private final IRelationalQuery relationalQuery;
  private final RelRsAxis rows;
  private final RelRsAxis columns;
  private List<RelRsDataCell> dataCells;
  private final RelRsRecordStorage recordStorage;
  private final DataCellStorage dataCellStorage;
  private ResultSet.State resultSetState;
  /**
   * State of the record storage, kept apart from resultSetState. setupResultSet starts from this
   * value and may downgrade it to NO_DATA_AVAILABLE when no record survives filtering.
   */
  private ResultSet.State storageState = ResultSet.State.NO_DATA_AVAILABLE;
  /**
   * Both containers are sized by the query view's data cell count and reset before each record.
   * They supply the axis tuple elements that form the key of each stored data cell.
   */
  private final RelRsRecordTupleContextContainer recordRowsTupleContextContainer;
  private final RelRsRecordTupleContextContainer recordColumnsTupleContextContainer;
  /**
   * Stays -1 until a setup with data has run; getDataCellCoordinate reads it as the row stride, so
   * both counts must be set before any matrix access.
   */
  private int numberOfRows = -1;

  private int numberOfColumns = -1;

  /**
   * Shared placeholder that getDataCell returns for matrix slots that hold no cell.
   */
  private static final IProviderRsDataCell emptyDataCell = new RelRsEmptyDataCell();

  /**
   * Kept between refresh and onEvent while variables are pending, and cleared once its records are
   * stored.
   */
  private IResultSet currentResultSet = null;

  /**
   * Stays non-null after refresh only when the provider result set has input variables still to
   * submit.
   */
  private IVariableRequestor currentResultSetVariableRequestor = null;

  public RelResultSet(Rel2QueryView queryView, IRelationalQuery relationalQuery) {
    this.queryView = queryView;
    this.statisticsManager = queryView.getApplication().getStatisticManagerBase();
    this.relationalQuery = relationalQuery;
    
    // The result axes wrap the query view's own row and column axes, so those axes must exist
    // before construction.
    this.rows = new RelRsAxis((RelAxis)queryView.getAxis(Axis.ROWS));
    this.columns = new RelRsAxis((RelAxis)queryView.getAxis(Axis.COLUMNS));
    this.dataCellStorage = new DataCellStorage();
 
    this.recordRowsTupleContextContainer = new RelRsRecordTupleContextContainer(queryView.getDataCells().size());
    this.recordColumnsTupleContextContainer = new RelRsRecordTupleContextContainer(queryView.getDataCells().size());

    this.recordStorage = new RelRsRecordStorage(queryView);
  }

  public ISessionAnchor getSessionAnchor() {
    return this.queryView.getSessionAnchor();
  }

  /**
   * With dataAccess false nothing is read; setupResultSet just rebuilds axes and cells from the
   * records already stored.
   */
  public void refresh(boolean dataAccess) {
    IStatisticEvent refreshEvent = this.statisticsManager.startProfilingEvent("Refresh relational data");
    
    if (dataAccess) {
      boolean getNewData = true;
      // Runs before the checks below, which read the data cell count and the axis characteristics
      // of the query view.
      this.queryView.synchronizeServerState();
      
      if ((this.queryView.getDataCells().size() == 0) && 
          (this.queryView.getAxis(Axis.ROWS).getCharacteristics().size() == 0) && 
          (this.queryView.getAxis(Axis.COLUMNS).getCharacteristics().size() == 0) &&
          (this.queryView.supportsSelectiveAccess())) {
        // Nothing requested and selective access supported: skip reading
        getNewData = false;
      }
      
      if (getNewData) {
        this.storageState = ResultSet.State.NO_DATA_AVAILABLE; // default, overwritten once records are read
        // With an empty selection state nothing is read, and storageState stays NO_DATA_AVAILABLE,
        // so setupResultSet yields no data.
        if (!this.queryView.getSelectionState().isEmpty()) {
          IStatisticEvent event = this.statisticsManager.startProfilingEvent("Read relational result set");
          this.currentResultSet = this.relationalQuery.getResultSet();
          this.statisticsManager.endEvent(event);
          if (this.currentResultSet instanceof IVariableRequestor) {
            this.currentResultSetVariableRequestor = (IVariableRequestor)this.currentResultSet;
            if (this.currentResultSetVariableRequestor.hasVariables()) {
              if (this.currentResultSetVariableRequestor.getVariableProcessor().hasInputVariables()) {
                // Processing is deferred: the records are read only when the provider raises
                // VARIABLES_SUBMIT_PROCESSED and onEvent runs.
                this.storageState = ResultSet.State.UNSUBMITTED_VARIABLES;
                this.currentResultSetVariableRequestor.registerEventListener(IVariableRequestor.VARIABLES_SUBMIT_PROCESSED, this);
              } else {
                // Without input variables the variables are submitted at once, and the records are
                // processed synchronously below.
                this.currentResultSetVariableRequestor.getVariableProcessor().submitVariables();
                this.currentResultSetVariableRequestor = null;
              }
            } else {
              this.currentResultSetVariableRequestor = null;
            }
          }
          
          if (this.storageState != ResultSet.State.UNSUBMITTED_VARIABLES) {
            processCurrentProviderResultSet();
          }
        }
      }
    }
    
    // While variables are pending the axes and cell matrix keep their previous content until
    // onEvent rebuilds them.
    if (this.storageState != ResultSet.State.UNSUBMITTED_VARIABLES) {
      setupResultSet();
    }
   
    this.statisticsManager.endEvent(refreshEvent);
  }
  
  /**
   * Called from refresh or from onEvent; it does nothing once the current result set has already
   * been consumed and set to null.
   */
  private void processCurrentProviderResultSet() {
    // Read records and fill record storage
    if (this.currentResultSet == null) {
      return;
    }
    
    IStatisticEvent event = this.statisticsManager.startProfilingEvent("Fill record storage");
    try {      
      IRecords records = this.currentResultSet.getRecords();
      // The provider's state is stored first; only a state with data leads to filling, after which
      // the state is normalised to DATA_AVAILABLE.
      this.storageState = this.currentResultSet.getState();
      if (this.storageState.hasData()) {
        Set requestedFields = this.queryView.getRequestedFields();
        this.recordStorage.fillStorage(requestedFields, records);
        this.storageState = ResultSet.State.DATA_AVAILABLE;
      }
    } catch (VirtualMachineError error) {
          throw error;
        }
        catch (ThreadDeath death) {
          throw death;
        }
        catch (RuntimeException runtimeException) {
          throw runtimeException;
        }
    // Reached only when reading succeeded, since every caught error is rethrown. Clearing the
    // result set and unregistering the listener keeps later submissions from triggering onEvent
    // again.
    this.currentResultSet = null;
    if (this.currentResultSetVariableRequestor != null) {  
      this.currentResultSetVariableRequestor.unregisterEventListener(IVariableRequestor.VARIABLES_SUBMIT_PROCESSED, this);
    }
    this.currentResultSetVariableRequestor = null;
    this.statisticsManager.endEvent(event);
  }
  
  /**
   * Rebuilds the axes, the keyed cell storage and the cell matrix from the record storage on every
   * call; the records themselves are not reread.
   */
  private void setupResultSet() {
    this.rows.reset();
    this.columns.reset();
    
    this.dataCellStorage.reset();
    this.resultSetState = this.storageState;
    
    // Read Axes
    if (this.resultSetState.hasData()) {
      // Downgraded here and raised again to DATA_AVAILABLE by the first record that passes the
      // filter.
      this.resultSetState = ResultSet.State.NO_DATA_AVAILABLE;
      List<RelStructureMemberDataCell> qvDataCells;
      RelStructure structure = this.queryView.getStructure();
      if (structure != null) {
        qvDataCells = this.queryView.getStructure().getSelectedMembers();
    
        // When several structure members are selected but the structure is on neither axis, no
        // data cells are collected. A single selected member is still used even when the structure
        // is off the axes.
        if ((qvDataCells.size() > 1) && 
            !this.queryView.getAxis(Axis.ROWS).getCharacteristics().contains(structure) && 
            !this.queryView.getAxis(Axis.COLUMNS).getCharacteristics().contains(structure)) {
          qvDataCells = Collections.emptyList();
        }
      } else {
        qvDataCells = Collections.emptyList();
      }
      int qvDataCellsSize = qvDataCells.size();    
      
      // Stores the filter characteristic along with their selection sets
      int selectionSize = 0;
      boolean allFilteredOut = false;
      List<RelInfoObjectBase> selectionCharacteristics = new ArrayList<>();
      List<HashSet<IProviderInfoObjectMember>> selectionValidMembers = new ArrayList<>();
      
      // Filters are built only when the selection restricts something; otherwise every record
      // passes.
      if (!this.queryView.getSelectionState().isAll()) {
        IStatisticEvent event = this.statisticsManager.startProfilingEvent("Prepare filtering");
        Iterator<RelSelectionComponent> it = this.queryView.getSelectionState().getCartesianProduct().getComponents().iterator();
        

        while (it.hasNext()) {
        	RelSelectionComponent selection = it.next();
          RelInfoObjectBase infoObject = selection.getInfoObject();
          // A component becomes a filter only when it restricts a characteristic. With selective
          // access it must also be a characteristic drilled on rows or columns.
          if (!selection.isAll() && (infoObject instanceof RelCharacteristic) && 
            (!this.queryView.supportsSelectiveAccess() || this.queryView.getAxis(Axis.ROWS).getCharacteristics().contains(infoObject) || this.queryView.getAxis(Axis.COLUMNS).getCharacteristics().contains(infoObject))) {
            selectionCharacteristics.add(infoObject);
            // The allowed members are resolved once from the member cache, so each record needs
            // only a hash lookup per filter.
            selectionValidMembers.add(new HashSet(selection.filterMembers(infoObject.getMemberCache(), 0)));
             selectionSize++;
          }
       }
        this.statisticsManager.endEvent(event);
      }
      
      if (!allFilteredOut) {
        IStatisticEvent event = this.statisticsManager.startProfilingEvent("Filter and collect records");
        
        int charsInDrillDownRows = this.queryView.getAxis(Axis.ROWS).getCharacteristics().size();
        int charsInDrillDownColumns = this.queryView.getAxis(Axis.COLUMNS).getCharacteristics().size();
        
        int recordsSize = this.recordStorage.size();

        for (int recordsRow = 0; recordsRow < recordsSize; recordsRow++) {
          // Moves the storage cursor; the later getCharacteristicMember and getDataCell calls read
          // from this row.
          this.recordStorage.setFocusRow(recordsRow);
          
          boolean validRecord = true;
          if (selectionSize > 0) {
            for (int i = 0; i < selectionSize; i++) {
              RelCharacteristic filterCharacteristic = (RelCharacteristic)selectionCharacteristics.get(i);
              RelCharacteristicMember characteristicMember = this.recordStorage.getCharacteristicMember(filterCharacteristic);
              HashSet<IProviderInfoObjectMember> filteredMembers = selectionValidMembers.get(i);
              // The first filter whose allowed set lacks the record's member rejects the record.
              // For example, with two filters where the first matches and the second does not, the
              // record is skipped.
              if (!filteredMembers.contains(characteristicMember)) {
                validRecord = false;
                break;
              }
            }
          }
          if (validRecord) { // write into storage if record is not filtered out
            this.resultSetState = ResultSet.State.DATA_AVAILABLE;
            
            // Each axis takes the record only when data cells exist or characteristics are drilled
            // on it. The container is reset first so elements from the previous record cannot leak
            // into this key.
            if ((qvDataCellsSize > 0) || (charsInDrillDownRows > 0)) {
              this.recordRowsTupleContextContainer.reset();
              this.rows.addRecord(this.recordStorage, this.recordRowsTupleContextContainer);
            } 
            if ((qvDataCellsSize > 0) || (charsInDrillDownColumns > 0)) {
              this.recordColumnsTupleContextContainer.reset();
              this.columns.addRecord(this.recordStorage, this.recordColumnsTupleContextContainer);
            }
            // Each data cell is keyed by the column and row elements recorded for it. Several
            // records with the same key are merged later by aggregate.
            for (int i = 0; i < qvDataCellsSize; i++) {
              RelStructureMemberDataCell qvDataCell = qvDataCells.get(i);
              RelRsDataCell rsDataCell = this.recordStorage.getDataCell(qvDataCell);
              this.dataCellStorage.add(
                this.recordColumnsTupleContextContainer.getAxisTupleElement(qvDataCell),
                this.recordRowsTupleContextContainer.getAxisTupleElement(qvDataCell),
                rsDataCell);
            }
          }
        }

        // If we have no drill-down characteristics and no data cells, we got an empty result set
        if ((charsInDrillDownRows == 0) && (charsInDrillDownColumns == 0) && (qvDataCellsSize == 0)) {
          // No drill-down characteristics and no data cells means an empty grid, so this state
          // overrides records that passed the filter.
          this.resultSetState = ResultSet.State.NO_DATA_AVAILABLE;
        }
        
        // Must run before the matrix is filled, so that keys hit by several records hold their
        // aggregated cell.
        this.dataCellStorage.aggregate();
        this.statisticsManager.endEvent(event);
      }      
      
      if (this.resultSetState.hasData()) {
        IStatisticEvent event = statisticsManager.startProfilingEvent("Setup rows axis");
        List<IProviderRsAxisTuple> rowTuples = rows.getTuples();   
        statisticsManager.endEvent(event);
        
        event = statisticsManager.startProfilingEvent("Setup columns axis");
        List<IProviderRsAxisTuple> columnTuples = columns.getTuples();
        statisticsManager.endEvent(event);
   
        event = statisticsManager.startProfilingEvent("Setup and distribute data cells");
        // Setup Data Cell Matrix
        this.numberOfRows = rowTuples.size();
        // Data cells without row tuples still need one row. For example, 0 row tuples and 3 column
        // tuples with data cells give a 1 x 3 matrix of 3 slots.
        if ((this.numberOfRows == 0) && (qvDataCellsSize > 0)) {
          this.numberOfRows = 1;
        }
        this.numberOfColumns = columnTuples.size();
        if ((this.numberOfColumns == 0) && (qvDataCellsSize > 0)) {
          this.numberOfColumns = 1;
        }
        // Arrays.asList gives a fixed-size list of nulls: set works but add and clear do not,
        // which is why clear replaces the list.
        this.dataCells = Arrays.asList(new RelRsDataCell[this.numberOfColumns * this.numberOfRows]);
        
        Iterator<Map.Entry<DataCellStorage.Key, RelRsDataCell>> it = this.dataCellStorage.iterator();
        while (it.hasNext()) {
          Map.Entry<DataCellStorage.Key, RelRsDataCell> mapEntry = it.next();
          DataCellStorage.Key key = mapEntry.getKey();
          int columnIndex;
          // A key with no column element lands in column 0; the same holds for rows below.
          if (key.columnElement != null) {
            columnIndex = key.columnElement.getTuple().getIndexOnAxis();
          } else {
            columnIndex = 0;
          }
          int rowIndex;
          if (key.rowElement != null) {
            rowIndex = key.rowElement.getTuple().getIndexOnAxis();
          } else {
            rowIndex = 0;
          }
          // For example, with 3 columns, column 2 and row 1 map to 2 + 1 * 3 = 5.
          int index = getDataCellCoordinate(columnIndex, rowIndex);
          this.dataCells.set(index, mapEntry.getValue());
        }
        this.statisticsManager.endEvent(event);
        
        event = this.statisticsManager.startProfilingEvent("Calculate result data cells");
        // Runs after every detail cell is placed, because result cells are computed from the slots
        // of their detail tuples.
        calculateResults();
        this.statisticsManager.endEvent(event);
      }
    }
  }


  /**
   * Null until setupResultSet has run for the first time.
   */
  public ResultSet.State getState() {
    return this.resultSetState;
  }  

  public boolean containsDataCells() {
    if (this.dataCells == null) {
      return false;
    }
    return this.dataCells.size() > 0;
  }

  public IProviderRsAxis getAxis(Axis axis) {
    if (axis == Axis.ROWS) {
      return this.rows;
    } 
    return this.columns;
  }

  /**
   * A null slot yields the shared empty cell; an index outside the matrix makes List.get throw.
   */
  public IProviderRsDataCell getDataCell(int column, int row) {
    int index = getDataCellCoordinate(column, row);
    IProviderRsDataCell dataCell = this.dataCells.get(index);
    if (dataCell == null) {
      return emptyDataCell;
    }
    return dataCell;
  }

  public List getDataCells() {
    return this.dataCells;
  }

  public void clear() {
    // the matrix list is fixed-size, so replace it instead of clearing it
    this.dataCells = new ArrayList<RelRsDataCell>();
  }
  
  /**
   * The matrix is row-major: all columns of row 0 come first, then those of row 1.
   */
  private int getDataCellCoordinate(int columnIndex, int rowIndex) {
    return columnIndex + rowIndex * this.numberOfColumns;
  }
  
  

  /**
   * Maps a (column element, row element) pair to one data cell. The first cell for a key is stored
   * as a copy. Later cells with the same key are collected in aggregationMap, and aggregate merges
   * them into a single cell.
   */
  static class DataCellStorage
  {
    /**
     * One key instance is reused for lookups to avoid allocating a key on each get. Stored entries
     * need their own Key because this one is mutated.
     */
    private final Key searchKey;
    private HashMap<Key, RelRsDataCell> map;
    private HashMap<Key, List<RelRsDataCell>> aggregationMap;
    
    DataCellStorage()
    {
      this.map = new HashMap<Key, RelRsDataCell>();
      this.aggregationMap = new HashMap<Key , List<RelRsDataCell>>();
      this.searchKey = new Key();
    }

    void reset() {
      this.map.clear();
      this.aggregationMap.clear();
      this.searchKey.columnElement = null;
      this.searchKey.rowElement = null;
    }

    /**
     * Overwrites the shared search key, so calls must not interleave.
     */
    RelRsDataCell get(RelRsAxisTupleElement columnElement, RelRsAxisTupleElement rowElement) {
      this.searchKey.columnElement = columnElement;
      this.searchKey.rowElement = rowElement;
      return this.map.get(this.searchKey);
    }

    void add(RelRsAxisTupleElement columnElement, RelRsAxisTupleElement rowElement, RelRsDataCell dataCell) {
      RelRsDataCell existingDataCell = get(columnElement, rowElement);
      if (existingDataCell == null) {
        Key key = new Key();
        key.columnElement = columnElement;
        key.rowElement = rowElement;
        // The stored copy, not the record's cell, is what a later duplicate puts at the head of
        // the aggregation list.
        RelRsDataCell copy = dataCell.copy();
        this.map.put(key, copy);
      } else {
        //existing data cell found
        Key key = new Key();
        key.columnElement = columnElement;
        key.rowElement = rowElement;
        // On the first duplicate the list is seeded with the stored cell. For example, three
        // records with one key give the list [stored copy, second cell, third cell].
        if(this.aggregationMap.get(key) == null ) {
        	this.aggregationMap.put(key, new ArrayList<RelRsDataCell>());
            this.aggregationMap.get(key).add(existingDataCell);
        }
	        
        // check if dataCell is already in list
        if(!this.aggregationMap.get(key).contains(dataCell)) {
          this.aggregationMap.get(key).add(dataCell);
        }        
      }
    }
    
    /**
     * Only keys that received at least two cells appear here. Each result is calculated with the
     * structure member of the list's first cell and replaces the single cell stored in map.
     */
    void aggregate() {
      //assign aggregated dataCells to map again
      for (Map.Entry<Key, List<RelRsDataCell>> entry : this.aggregationMap.entrySet()) {

        RelStructureMemberDataCell qvDataCell = entry.getValue().get(0).getRelStructureMemberDataCell();
        RelRsDataCell resultCell = null;

        //get aggregated resultCell
        resultCell = RelRsDataCell.calculateResult(qvDataCell, entry.getValue());
        this.map.put(entry.getKey(), resultCell);
      }
     
    }

    Iterator<Map.Entry<Key, RelRsDataCell>> iterator() {
      return this.map.entrySet().iterator();
    }

    /**
     * Equality compares both elements by identity; either element may be null.
     */
    static class Key
    {
      RelRsAxisTupleElement rowElement;
      RelRsAxisTupleElement columnElement;

      public boolean equals(Object obj)
      {
        if (obj == null) {
          return false;
        }
        if ((obj instanceof Key)) {
          Key other = (Key)obj;
          return (other.rowElement == this.rowElement) && (other.columnElement == this.columnElement);
        }
        return false;
      }

      /**
       * Built from element ids, with 0 or the id of the other element when a part is null. Keys
       * that are equal share the same elements, so they get the same hash.
       */
      public int hashCode()
      {
        if (this.columnElement == null) {
          if (this.rowElement == null) {
            return 0;
          }
          return this.rowElement.getId();
        }
        if (this.rowElement == null) {
          return this.columnElement.getId();
        }
        return this.columnElement.getId() > 32768 ? this.columnElement.getId() + this.rowElement.getId() : this.columnElement
          .getId() << 16 + this.rowElement.getId();
      }
    }
  }


  
  /**
   * Runs in two passes. Column result tuples are paired with every row tuple, or with none when
   * there are no row tuples, and then row result tuples are paired with every column tuple.
   * retrieveValue skips slots that are already filled, so the second pass reuses values from the
   * first.
   */
  private void calculateResults() {
    // An empty matrix, with no tuples and no data cells, has nothing to calculate.
    if ((this.numberOfColumns == 0) || (this.numberOfRows == 0)) {
      return;
    }

    // determine the value of each cell having a result tuple as column tuple
    Iterator<RelRsAxisResultTuple> resultTupleIterator = this.columns.resultTupleIterator();
    if (resultTupleIterator != null) {
      List<IProviderRsAxisTuple> rowTuples = this.rows.getTuples();
      while (resultTupleIterator.hasNext()) { // result tuple iterator
        RelRsAxisTuple resultTuple = (RelRsAxisTuple)resultTupleIterator.next();
        if (rowTuples.size() == 0) {
          retrieveValue(resultTuple, null);
        } else {
          int size = rowTuples.size();
          for (int i = 0; i < size; i++) {
            retrieveValue(resultTuple, (RelRsAxisTuple)rowTuples.get(i));
          }
        }
      }
    }

    // determine the value of each cell with a not empty intersection
    // having a result tuple as row tuple
    resultTupleIterator = this.rows.resultTupleIterator();
    if (resultTupleIterator != null) {
      List<IProviderRsAxisTuple> columnTuples = this.columns.getTuples();
      while (resultTupleIterator.hasNext()) {
        RelRsAxisTuple resultTuple = (RelRsAxisTuple)resultTupleIterator.next();
        if (columnTuples.size() == 0) {
          retrieveValue(null, resultTuple);
        } else {
          int size = columnTuples.size();
          for (int i = 0; i < size; i++) {
            RelRsAxisTuple columnTuple = (RelRsAxisTuple)columnTuples.get(i);
            retrieveValue(columnTuple, resultTuple);
          }
        }
      }
    }
  }

  /**
   * Maps the tuple pair to a matrix slot, with a null tuple counting as index 0 on its axis. An
   * empty slot is filled only when either tuple is a result tuple; its value comes from the detail
   * cells and is cached in the matrix. Returns null for an empty detail slot.
   */
  private RelRsDataCell retrieveValue(RelRsAxisTuple columnTuple, RelRsAxisTuple rowTuple)
  {
    int index;
    if ((columnTuple == null) && (rowTuple == null)) {
      index = 0;
    }
    else
    {
      if (columnTuple == null) {
        index = getDataCellCoordinate(0, rowTuple.getIndexOnAxis());
      } else {
        if (rowTuple == null) {
          index = getDataCellCoordinate(columnTuple.getIndexOnAxis(), 0);
        }
        else
          index = getDataCellCoordinate(columnTuple.getIndexOnAxis(), rowTuple
            .getIndexOnAxis());
      } }
    RelRsDataCell dataCell = this.dataCells.get(index);
    if (dataCell == null) {
      if (((columnTuple != null) && (columnTuple.isResultTuple())) || ((rowTuple != null) && (rowTuple.isResultTuple())))
      {
        List<RelRsDataCell> detailDataCells = getDataCellsForAggregation(columnTuple, rowTuple);

        if (detailDataCells.size() > 0) {
          dataCell = RelRsDataCell.calculateResult(detailDataCells.get(0).getRelStructureMemberDataCell(), detailDataCells);
        }
      }
      if (dataCell != null) {
        this.dataCells.set(index, dataCell);
      }
    }
    return dataCell;
  }

  /**
   * Expands the column result tuple first and then the row result tuple, recursing down to pairs
   * of detail tuples. For example, a column total over A and B with a row total over X and Y
   * collects the cells (A,X), (A,Y), (B,X) and (B,Y).
   */
  private List<RelRsDataCell> getDataCellsForAggregation(RelRsAxisTuple columnTuple, RelRsAxisTuple rowTuple) {
    List<RelRsDataCell> detailDataCells = new ArrayList();
    if ((columnTuple != null) && (columnTuple.isResultTuple())) {
      List<RelRsAxisTuple> nextAggregationLevelDetails = getAggregationDetails((RelRsAxisResultTuple)columnTuple);

      if (nextAggregationLevelDetails == null)
      {
        throw new ApplicationProgramErrorException("Result tuple but no details!");
      }
      Iterator<RelRsAxisTuple> it = nextAggregationLevelDetails.iterator();
      while (it.hasNext()) {
        RelRsAxisTuple nextDetailTuple = it.next();
        detailDataCells.addAll(getDataCellsForAggregation(nextDetailTuple, rowTuple));
      }
    }
    else if ((rowTuple != null) && (rowTuple.isResultTuple())) {
      List<RelRsAxisTuple> nextAggregationLevelDetails = getAggregationDetails((RelRsAxisResultTuple)rowTuple);

      if (nextAggregationLevelDetails == null)
      {
        throw new ApplicationProgramErrorException("Result tuple but no details!");
      }
      Iterator<RelRsAxisTuple> it = nextAggregationLevelDetails.iterator();
      while (it.hasNext()) {
        RelRsAxisTuple nextDetailTuple = it.next();
        detailDataCells.addAll(getDataCellsForAggregation(columnTuple, nextDetailTuple));
      }
    }
    else {
      // A detail pair may itself still need calculation, which retrieveValue performs and caches.
      RelRsDataCell dataCell = retrieveValue(columnTuple, rowTuple);
      if (dataCell != null)
      {
        detailDataCells.add(dataCell);
      }
    }
    return detailDataCells;
  }

  /**
   * Flattens nested result tuples into their non-result detail tuples. For example, a total over
   * subtotal S (of a and b) and c yields [a, b, c]. It throws when a result tuple has no detail
   * list.
   */
  private List<RelRsAxisTuple> getAggregationDetails(RelRsAxisResultTuple resultTuple) {
    List<RelRsAxisTuple> nextAggregationLevelDetails = resultTuple.getNextAggregationLevelDetailTuples();
    if (nextAggregationLevelDetails == null) {
      throw new ApplicationProgramErrorException("Result tuple but no details!");
    }
    List<RelRsAxisTuple> result = new ArrayList<RelRsAxisTuple>();
	
    Iterator<RelRsAxisTuple> it = nextAggregationLevelDetails.iterator();
    while (it.hasNext()) {
	
      RelRsAxisTuple relRsAxisTuple = it.next();
      if (relRsAxisTuple.isResultTuple()) {
        result.addAll(getAggregationDetails((RelRsAxisResultTuple)relRsAxisTuple));
      }
      else
      {
        result.add(relRsAxisTuple);
      }
    }
    return result;
  }


  /**
   * Returns a processor only while a provider with pending input variables is held.
   */
  public IVariableProcessor getVariableProcessor()
  {
    if ((this.currentResultSetVariableRequestor != null) && (this.currentResultSetVariableRequestor.hasVariables())) {
      return this.currentResultSetVariableRequestor.getVariableProcessor();
    }
    return null;
  }


  public boolean hasVariables()
  {
    if (this.currentResultSetVariableRequestor != null) {
      return this.currentResultSetVariableRequestor.hasVariables();
    }
    return false;
  }

  /**
   * Registered in refresh for VARIABLES_SUBMIT_PROCESSED. It completes the deferred read and
   * rebuild, which also unregisters this listener, and then raises the same event to its own
   * listeners.
   */
  public void onEvent(IEvent event)
  {
    IStatisticEvent refreshEvent = this.statisticsManager.startProfilingEvent("Refresh relational data");
    processCurrentProviderResultSet();
    setupResultSet();
    this.statisticsManager.endEvent(refreshEvent);
    raiseEvent(IVariableRequestor.VARIABLES_SUBMIT_PROCESSED);
  }

  /**
   * No default variant context exists; both the name and the type are null.
   */
  public String getDefaultVariableVariantContextName() {
    return null;
  }

  public VariantContextType getDefaultVariableVariantContextType() {
    return null;
  }
}
