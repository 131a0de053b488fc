/*
 * Holds the data cells of a result set as a flat array of columns × rows, filled by setup from an
 * RFC table whose rows carry one-based column and row numbers. Cells the table leaves out are
 * created as null cells when first read, either by coordinate or as a list. Cells for tuples that
 * exist only among an axis's data-entry tuples are created on demand and cached by tuple pair. The
 * class also tracks cells that report a changed value, derives a key part from fixed structure
 * members, and loads the data-entry mask once through an RFC call to decide whether new values can
 * be entered.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsAxisDataEntrySupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.fieldaccessors.DataCellAccessor;
import com.sap.ip.bi.util.memory.MemoryCheck;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProviderRsDataCells implements IDestructible {
  /**
   * Row-major cell array indexed by column + columns * row (both zero-based); an entry stays null
   * until setup or a lazy getter fills it.
   */
  ProviderRsDataCellBase[] dataCells;
  /**
   * List view built once by getDataCells() and dropped again by destroyData.
   */
  ArrayList dataCellList;

  ProviderRsCurrencyUnitContainer currencyUnit;
  /**
   * Created on the first notifyNewValue, so getChangedDataCells returns null until a cell has
   * reported a change.
   */
  private Set changedDataCells;
  /**
   * Cache of cells for data-entry tuples, keyed by NewDataCellKey so that the same tuple pair
   * always yields the same cell object.
   */
  private Map newDataCells;

  int rows;
  int columns;
  private int fixKidPart = 0;
  /**
   * Set once getFixKidPart has computed fixKidPart; destroyData clears it so the value is computed
   * again after the next setup.
   */
  private boolean fixKidPartCalculated;

  boolean containsDataCells = false;

  /**
   * Null means the mask has not been loaded; supportsNewDataCells loads it and then reuses it
   * until destroyData.
   */
  private IRfcTable dataEntryMask;
  private boolean supportsNewValues;
  ProviderResultSet resultSet;

  ProviderRsDataCells(ProviderResultSet _resultSet, ProviderRsCurrencyUnitContainer _currencyUnit) {
    currencyUnit = _currencyUnit;
    resultSet = _resultSet;
  }

  public void destroy() {
    destroyData();
  }

  /**
   * Resets every cache so a new setup, getFixKidPart or supportsNewDataCells starts from scratch;
   * the change and new-cell maps are emptied in place rather than dropped.
   */
  private void destroyData() {
    dataCells = null;
    fixKidPartCalculated = false;
    dataEntryMask = null;
    supportsNewValues = false;
    dataCellList = null;
    if (changedDataCells != null) changedDataCells.clear();
    if (newDataCells != null) newDataCells.clear();
  }

  void notifyNewValue(ProviderRsDataCellBase dataCell) {
    if (changedDataCells == null) {
      changedDataCells = new HashSet(20);
    }
    changedDataCells.add(dataCell);
  }

  void revertValue(ProviderRsDataCellBase dataCell) {
    if (changedDataCells != null) {
      changedDataCells.remove(dataCell);
    }
  }

  /**
   * Rebuilds the grid from the table; the column and row axis tuples must already be set on the
   * result set, because each cell is linked to the tuples at its one-based column and row.
   */
  void setup(int columns, int rows, IRfcTable dataCells) {
    this.destroyData();

    DataCellAccessor dataCellAccessor = this.resultSet.getDataCellAccessor(dataCells);

    this.columns = columns;
    this.rows = rows;
    int size = this.columns * this.rows;
    this.dataCells = new ProviderRsDataCellBase[size];

    // Positions the cursor on the first row; each loop pass reads the current row and then
    // advances.
    dataCells.firstRow();
    List<IProviderRsAxisTuple> columnsTuples = this.resultSet.getAxis(Axis.COLUMNS).getTuples();
    List<IProviderRsAxisTuple> rowsTuples = this.resultSet.getAxis(Axis.ROWS).getTuples();

    // Starting at 1 means an axis without tuples maps every cell to index 0 on that axis, since
    // its number is never read from the table.
    int row = 1, column = 1;
    boolean hasRows = rowsTuples.size() > 0;
    boolean hasColumns = columnsTuples.size() > 0;
    IProviderRsAxisTuple columnTuple = null;
    IProviderRsAxisTuple rowTuple = null;
    int lastRow = -1, lastColumn = -1;
    ProviderQueryView queryView = this.resultSet.getQueryView();
    this.resultSet.clearDataCellSettings();
    // False when either axis is empty, but any table row sets it to true in the loop below.
    containsDataCells = hasColumns && hasRows;

    int dataCellsSize = dataCells.size();
    for (int i = 0; i < dataCellsSize; ++i) {
      // Calls the memory checkpoint once every 500 table rows, starting with the first.
      if (i % 500 == 0) {
        MemoryCheck.assureCheckPoint(64);
      }
      containsDataCells = true;
      if (hasColumns) {
        column = dataCellAccessor.getColumn(dataCells);
        if (column != lastColumn) {
          // Tuple numbers in the table are one-based, hence the - 1 when picking from the
          // zero-based tuple list.
          columnTuple = columnsTuples.get(column - 1);
        }
      }
      if (hasRows) {
        row = dataCellAccessor.getRow(dataCells);
        if (row != lastRow) {
          rowTuple = rowsTuples.get(row - 1);
        }
      }

      // Example: with 3 columns, column 2 and row 4 give index 1 + 3 * 3 = 10.
      int index = column - 1 + columns * (row - 1);

      int cudimid = dataCellAccessor.getCudimId(dataCells);
      IProviderRsCurrencyUnit curUnit = currencyUnit.get(cudimid);
      createDataCell(index, queryView, dataCellAccessor, dataCells, curUnit, columnTuple, rowTuple);
      dataCells.nextRow();
    }
  }

  /**
   * Builds a ProviderRsDataCell from the table's current row and stores it at index; queryView is
   * passed in but not used here.
   */
  @SuppressWarnings("unused")
  protected void createDataCell(
      int index,
      ProviderQueryView queryView,
      DataCellAccessor dataCellAccessor,
      IRfcTable dataCells,
      IProviderRsCurrencyUnit currencyUnit,
      IProviderRsAxisTuple columnTuple,
      IProviderRsAxisTuple rowTuple) {
    ProviderRsDataCell dataCell;
    dataCell = new ProviderRsDataCell();
    dataCell.setup(this.resultSet, dataCellAccessor, dataCells, currencyUnit, columnTuple, rowTuple);
    this.dataCells[index] = dataCell;
  }

  /** @AllowProxyAccess */
  public boolean containsDataCells() {
    return containsDataCells;
  }

  /** @AllowProxyAccess */
  public IProviderRsDataCell getDataCell(int column, int row) {
    // Zero-based; with 3 columns, column 1 and row 2 give 1 + 2 * 3 = 7. A missing entry is filled
    // with a null cell and stored, so later calls return the same object.
    int coordinate = column + row * columns;
    if (dataCells[coordinate] == null) {
      ProviderRsDataCellNull cell = new ProviderRsDataCellNull();
      cell.setup(resultSet, row, column);
      dataCells[coordinate] = cell;
    }
    return dataCells[coordinate];
  }

  /** @AllowProxyAccess */
  public List getDataCells() {
    // Walks the array once, keeping row and column in step with i so that each null cell it
    // creates knows its position.
    if (dataCellList == null) {
      int size = columns * rows;
      dataCellList = new ArrayList(size);

      int row = 0;
      int column = 0;
      for (int i = 0; i < size; ++i) {
        if (dataCells[i] == null) {
          ProviderRsDataCellNull cell = new ProviderRsDataCellNull();
          cell.setup(resultSet, row, column);
          dataCells[i] = cell;
        }
        dataCellList.add(dataCells[i]);

        // Wraps to the next row after the last column; e.g. with 3 columns, i = 3 becomes row 1,
        // column 0.
        if (++column >= columns) {
          column = 0;
          ++row;
        }
      }
    }
    return dataCellList;
  }

  /**
   * Bounds are inclusive and the cells are collected row by row; each one goes through
   * getDataCell(int, int), so gaps become null cells.
   */
  public List getDataCells(int columnFrom, int rowFrom, int columnTo, int rowTo) {
    int size = (columnTo - columnFrom + 1) * (rowTo - rowFrom + 1);
    ArrayList dataCellList = new ArrayList(size);

    for (int i = rowFrom; i <= rowTo; i++) {
      for (int j = columnFrom; j <= columnTo; j++) {
        dataCellList.add(getDataCell(j, i));
      }
    }
    return dataCellList;
  }

  /**
   * Returns the live set, or null if no change was ever reported.
   */
  public Set getChangedDataCells() {

    return changedDataCells;
  }

  /**
   * Finds each tuple's position in its axis; a null tuple counts as index 0. A tuple not found
   * there is looked up among the axis's data-entry tuples, provided data entry is enabled, and the
   * cast requires the axis to implement IProviderRsAxisDataEntrySupport.
   */
  public IProviderRsDataCell getDataCell(
      ProviderRsAxisTupleBase columnTuple, ProviderRsAxisTupleBase rowTuple) {
    int indexColumn = 0, indexRow = 0;

    boolean extraTupleColumns = false;
    boolean extraTupleRows = false;

    if (columnTuple != null) {
      indexColumn = resultSet.getAxis(Axis.COLUMNS).getTuples().indexOf(columnTuple);

      if (indexColumn < 0
          && ((IProviderRsAxisDataEntrySupport) resultSet.getAxis(Axis.COLUMNS))
              .isDataEntryEnabled()) {
        extraTupleColumns =
            ((IProviderRsAxisDataEntrySupport) resultSet.getAxis(Axis.COLUMNS))
                .getDataEntryTuples()
                .contains(columnTuple);
      }
    }

    if (rowTuple != null) {
      indexRow = resultSet.getAxis(Axis.ROWS).getTuples().indexOf(rowTuple);

      if (indexRow < 0
          && ((IProviderRsAxisDataEntrySupport) resultSet.getAxis(Axis.ROWS)).isDataEntryEnabled()) {
        extraTupleRows =
            ((IProviderRsAxisDataEntrySupport) resultSet.getAxis(Axis.ROWS))
                .getDataEntryTuples()
                .contains(rowTuple);
      }
    }

    // A data-entry tuple on either axis yields a ProviderRsDataCellNewTuples cell, created on
    // first request and cached under the pair.
    if (extraTupleColumns || extraTupleRows) {
      // Create new ProviderRsDataCellNewTuples
      NewDataCellKey key = new NewDataCellKey(columnTuple, rowTuple);
      IProviderRsDataCell dataCell;
      if (newDataCells != null) {

        dataCell = (IProviderRsDataCell) newDataCells.get(key);
        if (dataCell != null) {
          return dataCell;
        }
      } else {
        newDataCells = new HashMap();
      }
      dataCell = new ProviderRsDataCellNewTuples();
      ((ProviderRsDataCellNewTuples) dataCell).setup(resultSet, columnTuple, rowTuple);
      newDataCells.put(key, dataCell);

      return dataCell;
    } // Normal data cell
    else if (indexRow >= 0 && indexColumn >= 0) {
      return this.getDataCell(indexColumn, indexRow);
    }

    // Either ColumnTuple or RowTuple does not correspond to a DataCell
    return null;
  }

  /**
   * Map key for a pair of tuples; equality compares both tuples by identity, and the hash adds
   * their hash codes, treating a null tuple as 0.
   */
  static class NewDataCellKey {
    IProviderRsAxisTuple columnTuple;
    IProviderRsAxisTuple rowTuple;

    NewDataCellKey(IProviderRsAxisTuple columnTuple, IProviderRsAxisTuple rowTuple) {
      this.columnTuple = columnTuple;
      this.rowTuple = rowTuple;
    }

    public int hashCode() {
      int code = 0;
      if (columnTuple != null) {
        code = columnTuple.hashCode();
      }
      if (rowTuple != null) {
        code += rowTuple.hashCode();
      }
      return code;
    }

    public boolean equals(Object obj) {
      if (obj instanceof NewDataCellKey) {
        NewDataCellKey other = (NewDataCellKey) obj;
        return (columnTuple == other.columnTuple && rowTuple == other.rowTuple);
      }

      return false;
    }
  }

  /**
   * Adds the fixed member id of the first structure to 1000 times that of the second; e.g. ids 5
   * and 2 give 2005. Yields -1 when neither structure exists, and the value is cached until
   * destroyData.
   */
  public int getFixKidPart() {
    if (!fixKidPartCalculated) {
      IProviderQvStructure structure1 =
          (IProviderQvStructure) resultSet.queryView.getStructure(0);
      IProviderQvStructure structure2 =
          (IProviderQvStructure) resultSet.queryView.getStructure(1);

      if (structure1 == null && structure2 == null) {
        fixKidPart = -1;
      } else {
        fixKidPart = this.getFixSid(structure1) + 1000 * this.getFixSid(structure2);
      }
      fixKidPartCalculated = true;
    }
    return fixKidPart;
  }

  /**
   * Returns 0 unless the structure is on the free axis and the first selection component for it
   * resolves to exactly one member, in which case that member's id is returned.
   */
  private int getFixSid(IProviderQvStructure structure) {
    int fixPart = 0;

    if (structure != null
        && resultSet.queryView.getAxis(Axis.FREE).getCharacteristics().contains(structure)) {

      List<IProviderComponent> components =
          resultSet.queryView.getSelectionState().getCartesianProduct().getComponents();
      int size = components.size();
      for (int i = 0; i < size; ++i) {
        IProviderComponent component = components.get(i);
        if (component.getInfoObject() == structure) {
          List members =
              ((IProviderMemberAccessSupport) structure).getMembers(component, 2);
          if (members.size() == 1) {
            fixPart += ((IBIProviderObject) members.get(0)).getId();
          }
          break;
        }
      }
    }

    return fixPart;
  }

  /**
   * Throws when no mask row allows input; otherwise returns the mask row whose KID field equals
   * kid.
   */
  IRfcStructure getDataEntryMask(int kid) {
    if (!this.supportsNewDataCells()) {
      throw new UnsupportedOperationException();
    }

    return this.dataEntryMask.getTableRowByFieldValue("KID", kid);
  }

  /**
   * On the first call executes the RFC function, adds its currency units to the result set's
   * container, keeps the data-cell table as the mask and scans it until a row has NOINPUT false;
   * later calls return the cached answer.
   */
  boolean supportsNewDataCells() {
    if (this.dataEntryMask == null) {
      IRfcFunction function =
          this.resultSet.queryView.getRfcProxy()
              .createFunctionWithoutGracefulFailure("BICS_PROV_GET_DATA_CELL_MASK");
      function.execute();
      final IRfcStructure exporting = function.getExportingParameters();
      final IRfcStructure tables = function.getTablesParameters();

      this.resultSet.currencyUnit.add(
          exporting.getTable("E_TH_CURRENCY_UNIT"), tables.getTable("E_T_CUDIM_INFO"));
      this.dataEntryMask = tables.getTable("E_T_DATA_CELLS");
      this.supportsNewValues = false;

      this.dataEntryMask.beforeFirstRow();
      while (!this.supportsNewValues && this.dataEntryMask.nextRow()) {
        this.supportsNewValues = !this.dataEntryMask.getBoolean("NOINPUT");
      }
    }

    return this.supportsNewValues;
  }
}
