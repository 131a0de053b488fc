/*
 * Holds a result set's data cells as one flat row-major list, where the cell at (column, row) sits
 * at index column + row * columns, and keeps the row and column counts in step with the axes.
 * refreshData rebuilds the whole grid from a provider result set by walking row tuples and column
 * tuples together and wrapping each provider cell. The other methods then keep that grid aligned
 * as rows or columns are inserted, removed or re-sorted. completeNullCells fills any empty slots,
 * and the data-entry methods report cells with new or invalid values. Document lookups are cached
 * and the caches are dropped when the query view raises a documents-changed event.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.legacy;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.PreparationManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvDataCellAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBaseInt;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.IRsAxisCommon;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.RsAxisInitConstant;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.impl.RsDataCellIterator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.impl.RsDataCellIteratorWindow;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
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
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;
import com.sap.ip.bi.util.memory.MemoryCheck;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RsDataCells extends ModifiableList<IRsDataCellInternal>
        implements IDestructible, IEventListener, IRsDataCellsInternal {
    private final IQueryViewInternal queryView;
    private IResultSetBaseInt resultSet;
    private IProviderResultSet providerResultSet;
    /**
     * Logical grid height. It can differ from the rows axis size: it is 1 for a grand-total-only
     * result, and the structural edit methods change it directly.
     */
    private int rows;
    /**
     * Logical grid width, used as the row stride in every index calculation, so it must match the
     * list layout whenever an index is computed.
     */
    private int columns;
    /**
     * Replaced by an empty map on each refreshData; getCurrencyUnitContainer hands out the live
     * map.
     */
    private HashMap<Object, IRsCurrencyUnit> currencyUnitContainer = new HashMap<Object, IRsCurrencyUnit>();
    /**
     * Collects details from each provider-backed cell set up in refreshData and
     * setProviderDataCell; the null placeholder cells created for hidden or empty positions are
     * not added.
     */
    private RsAxisTupleDataCellDetails globalUniqueDetails = null;
    private final QvDataCellAccess dataCellAccess;

    /**
     * Lazily loaded set used by hasDocuments; null means not loaded yet.
     */
    private Set cellsWithDocuments = null;
    /**
     * Cells for data-entry-enabled tuples, keyed by provider cell, so repeated lookups of one
     * provider cell return the same wrapper; dropped on refreshData.
     */
    private HashMap<IProviderRsDataCell, IRsDataCellInternal> newTupleDataCells;
    /**
     * Per-cell answers cached by cellHasDocuments; only onEvent clears it.
     */
    private Map<IRsDataCell, Boolean> hasDocumentsMap = null;

    /**
     * Registers itself for documents-changed events so both document caches are invalidated when
     * documents change.
     */
    public RsDataCells(final IResultSetBaseInt resultSet) {
        this.setup(resultSet.getSessionAnchor(), 0);
        this.resultSet = resultSet;
        this.queryView = resultSet.getQueryView();
        this.queryView.registerEventListener(EventTypes.DOCUMENTS_CHANGED, this);
        this.dataCellAccess = new QvDataCellAccess(this.queryView);
    }

    public void init(RsAxisInitConstant initPhase) {
        // do nothing
    }

    @Override
    public void onEvent(final IEvent event) {
        // Any delivered event drops both document caches; the next lookup reloads them from the
        // document service.
        cellsWithDocuments = null;
        hasDocumentsMap = null;
    }

    @Override
    public void destroy() {
        providerResultSet = null;
        currencyUnitContainer = null;
        globalUniqueDetails = null;
        resultSet = null;
        cellsWithDocuments = null;
        super.destroy();
    }

    /**
     * Rebuilds the grid from the provider result set. Column and row counts are read from the axes
     * before any state is reset, and event raising is switched off for the rebuild and back on at
     * the end.
     */
    public void refreshData(final IProviderResultSet providerResultSet) {
        final int numberOfColumns = resultSet.getColumnsAxis().size();
        final int numberOfRows = resultSet.getRowsAxis().size();

        this.newTupleDataCells = null;
        this.cellsWithDocuments = null;
        this.providerResultSet = providerResultSet;
        this.currencyUnitContainer = new HashMap<Object, IRsCurrencyUnit>();
        this.globalUniqueDetails = new RsAxisTupleDataCellDetails(resultSet);
        this.columns = 0;
        this.rows = 0;

        this.setRaiseEvents(false);

        // Without data the list is emptied and rows and columns stay 0.
        if (!this.providerResultSet.getState().hasData()) {
            this.dataCellAccess.initialize();
            this.clear();
        } else {
            this.rows = numberOfRows;
            if (rows == 0 && providerResultSet.containsDataCells()) // if a resultset only contains a grand total the number of rows is 0
            { // but there is a data cell for a grand total
                this.rows = 1;
            }

            this.columns = numberOfColumns;
            if (columns == 0 && providerResultSet.containsDataCells()) // if a resultset only contains a grand total the number of columns is 0
            { // but there is a data cell for a grand total
                this.columns = 1;
            }

            this.clear();
            // Every slot exists before filling starts, so set(posit++) can write positions in
            // order.
            this.setSize(columns * rows);
            this.dataCellAccess.initialize();

            if (this.providerResultSet.containsDataCells()) {
                // posit advances once per grid position, visible or not, so it always equals
                // column + row * columns for the current pair.
                int posit = 0;

                // Counts rows, so the memory checkpoint runs on the first row and then every 500
                // rows.
                int i = 0;
                Iterator<RsAxisTupleBase> rowsTuplesIterator = resultSet.getRowsAxis().getTuplesIterator();
                final boolean columnsHierarchyActive = resultSet.getColumnsAxis().getAxis().isHierarchyActive();
                final boolean rowsHierarchyActive = resultSet.getRowsAxis().getAxis().isHierarchyActive();

                RsAxisTupleBase rowsTuple = null;
                RsAxisTupleBase columnsTuple = null;

                Iterator<IProviderRsDataCell> providerDataCellIterator = null;
                // With an iterator the provider cells are consumed strictly in the loops'
                // row-major order, so every position must advance it exactly once, including
                // hidden ones.
                if (this.providerResultSet instanceof IProviderRsIteratorForDataCellsSupport) {
                    providerDataCellIterator = ((IProviderRsIteratorForDataCellsSupport) this.providerResultSet).getDataCellRangeIterator(0, 0, columns == 0 ? 0 : columns - 1,
                            rows == 0 ? 0 : rows - 1);
                }

                // Past the last axis tuple, as in the grand-total case with an empty rows axis,
                // rowsTuple keeps its last value, which is null when the axis has no tuples at
                // all.
                for (int row = 0; row < rows || row == 0; row++) {
                    if (row < numberOfRows) {
                        rowsTuple = rowsTuplesIterator.next();
                    }
                    if (i % 500 == 0) {
                        MemoryCheck.assureCheckPoint(64);
                    }
                    i++;
                    boolean dataCellsVisible = true;

                    // check if the datacell is visible - i.e. the hierarchy status of the leader (next) tuple is expanded
                    boolean dataCellsVisibleRow = true;
                    // A row is hidden when the characteristic just after the hierarchy focus
                    // element has hidden result visibility. If the focus is the last
                    // characteristic, the row stays visible.
                    if (rowsHierarchyActive && rowsTuple != null && rowsTuple.getAxisHierarchyInfo().getFocusElement() != null) {
                        int nextIndex = rowsTuple.getAxisHierarchyInfo().getFocusElement().getIndex() + 1;
                        dataCellsVisibleRow = rowsTuple.size() > nextIndex ? rowsTuple.getCharacteristic(nextIndex).getResultVisibility() != Visibility.HIDDEN : true;
                    }

                    // A fresh column iterator is needed for each row because the column tuples are
                    // walked again from the start.
                    Iterator<RsAxisTupleBase> columnTuplesIterator = resultSet.getColumnsAxis().getTuplesIterator();
                    for (int column = 0; column < columns || column == 0; column++) {
                        if (column < numberOfColumns) {
                            columnsTuple = columnTuplesIterator.next();
                        }

                        // A hidden row hides every cell in it, so the column check only runs while
                        // the row is visible.
                        dataCellsVisible = dataCellsVisibleRow;
                        if (dataCellsVisible) {
                            // check if the datacell is visible - i.e. the hierarchy status of the leader (next) tuple is expanded
                            if (columnsHierarchyActive && columnsTuple != null && columnsTuple.getAxisHierarchyInfo().getFocusElement() != null) {
                                int nextIndex = columnsTuple.getAxisHierarchyInfo().getFocusElement().getIndex() + 1;
                                dataCellsVisible = columnsTuple.size() > nextIndex ? columnsTuple.getCharacteristic(nextIndex).getResultVisibility() != Visibility.HIDDEN : true;
                            }

                            if (dataCellsVisible) {
                                IProviderRsDataCell providerRsDataCell;
                                if (providerDataCellIterator == null) {
                                    providerRsDataCell = this.providerResultSet.getDataCell(column, row);
                                } else {
                                    providerRsDataCell = providerDataCellIterator.next();
                                }

                                // A missing provider cell is replaced by a null-value cell so that
                                // the slot is never left null.
                                if (providerRsDataCell == null) {
                                    providerRsDataCell = new ProviderRsNullDataCell();
                                }
                                IRsDataCellInternal dataCell = resultSet.allocateRsDataCell();
                                dataCell.setup(this.resultSet, providerRsDataCell, columnsTuple, rowsTuple);
                                this.globalUniqueDetails.addInfo(dataCell);
                                this.set(posit++, dataCell);

                            } else {
                                // Skips the provider cell for a hidden position to keep the
                                // iterator aligned with posit.
                                if (providerDataCellIterator != null) {
                                    providerDataCellIterator.next();
                                }
                            }
                        } else {
                            if (providerDataCellIterator != null) {
                                providerDataCellIterator.next();
                            }
                        }

                        // Hidden positions still get a null-value placeholder cell, keeping later
                        // cells at their computed indexes.
                        if (!dataCellsVisible) {
                            IRsDataCellInternal dataCell = resultSet.allocateRsDataCell();
                            dataCell.setup(this.resultSet, new ProviderRsNullDataCell(), columnsTuple, rowsTuple);
                            this.set(posit++, dataCell);
                        }
                    }
                }
            }
        }
        this.setRaiseEvents(true);
    }

    @Override
    public IRsDataCellInternal get(int index) {
        return super.get(index);
    }

    public IQvDataCell getQvDataCell(IRsAxisTuple column, IRsAxisTuple row) {
        return dataCellAccess.getQvDataCell(column, row);
    }

    /**
     * Replaces the cell at the tuples' axis indexes, with a null tuple counting as index 0. For
     * example, with 4 columns, column tuple 2 and row tuple 3 give index 14. Cells hidden by a
     * collapsed hierarchy are left unchanged.
     */
    public void setProviderDataCell(final RsAxisTupleBase columnTuple, final RsAxisTupleBase rowTuple, final IProviderRsDataCell providerDataCell) {
        int index = getIndex(columnTuple == null ? 0 : columnTuple.getAxisIndex(), rowTuple == null ? 0 : rowTuple.getAxisIndex());
        if (index < 0) {
            throw new BicsProgrammErrorException();
        }

        // if the characteristic is focus it may not be visible (if focus measure) so no data cell is set here
        boolean dataCellsVisible = true;
        if (resultSet.getRowsAxis().getAxis().isHierarchyActive() && rowTuple != null && rowTuple.getAxisHierarchyInfo().getFocusElement() != null) {
            int nextIndex = rowTuple.getAxisHierarchyInfo().getFocusElement().getIndex() + 1;
            dataCellsVisible = rowTuple.size() > nextIndex ? rowTuple.getCharacteristic(nextIndex).getResultVisibility() != Visibility.HIDDEN : true;
            if (!dataCellsVisible) {
                return;
            }
        }

        if (resultSet.getColumnsAxis().getAxis().isHierarchyActive() && columnTuple != null && columnTuple.getAxisHierarchyInfo().getFocusElement() != null) {
            // check if the datacell is visible - i.e. the hierarchy status of the leader (next) tuple is expanded
            int nextIndex = columnTuple.getAxisHierarchyInfo().getFocusElement().getIndex() + 1;
            dataCellsVisible = columnTuple.size() > nextIndex ? columnTuple.getCharacteristic(nextIndex).getResultVisibility() != Visibility.HIDDEN : true;
            if (!dataCellsVisible) {
                return;
            }
        }

        IRsDataCellInternal currentEntry = get(index);

        // An existing null cell is kept when the new provider cell is also null and not
        // entry-enabled, so nothing is allocated for it.
        boolean entryEnabledDataCell = providerDataCell instanceof IProviderRsDataCellDataEntrySupport;
        if (currentEntry != null && currentEntry.getValueException() == ResultSet.ValueException.NULL && providerDataCell.getValueException() == ResultSet.ValueException.NULL && !entryEnabledDataCell) {
            return;
        }

        IRsDataCellInternal dataCell = resultSet.allocateRsDataCell();
        dataCell.setup(this.resultSet, providerDataCell, columnTuple, rowTuple);
        this.globalUniqueDetails.addInfo(dataCell);
        this.set(index, dataCell);
    }

    /**
     * Returns null when the list is empty or when the computed index is at or past the end.
     */
    public IRsDataCellInternal getDataCellInternal(final int column, final int row) {
        if (this.size() == 0) {
            return null;
        }
        int index = getIndex(column, row);
        if (index >= size()) {
            return null;
        }
        return get(index);
    }

    public IRsDataCell getDataCell(final int x, final int y) {
        return getDataCellInternal(x, y);
    }

    /**
     * Tuples that are not data-entry-enabled map to grid coordinates. A data-entry-enabled tuple
     * is marked with -1 and resolved through the provider's data-entry interface instead, using
     * the provider objects of whichever tuples are non-null.
     */
    public IRsDataCellInternal getDataCell(final RsAxisTupleBase columnTuple, final RsAxisTupleBase rowTuple) {
        int column = 0;
        if (columnTuple != null) // for the creation of a dataCell, the columns work like the columns in component results
        {
            if (columnTuple.isDataEntryEnabled()) {
                column = -1;
            } else {
                column = columnTuple.getAxisIndex();
            }
        }
        int row = 0;
        if (rowTuple != null) // for the creation of a dataCell, the columns work like the columns in component results
        {
            if (rowTuple.isDataEntryEnabled()) {
                row = -1;
            } else {
                row = rowTuple.getAxisIndex();
            }
        }

        if (row < 0 || column < 0) {
            // optional support
            IProviderResultSetDataEntrySupport de = (IProviderResultSetDataEntrySupport) providerResultSet;
            IProviderRsDataCell providerDataCell;
            if ((columnTuple != null) && (rowTuple != null)) {
                providerDataCell = de.getDataCell(columnTuple.getProviderObject(), rowTuple.getProviderObject());
            } else if (columnTuple != null) {
                providerDataCell = de.getDataCell(columnTuple.getProviderObject(), null);
            } else if (rowTuple != null) {
                providerDataCell = de.getDataCell(null, rowTuple.getProviderObject());
            } else {
                providerDataCell = de.getDataCell(null, null);
            }

            if (providerDataCell == null) {
                return null;
            }

            IRsDataCellInternal dataCell = null;

            // The cache map is created on first use, so the first lookup always allocates a new
            // cell.
            if (newTupleDataCells != null) {
                dataCell = newTupleDataCells.get(providerDataCell);
            } else {
                newTupleDataCells = new HashMap();
            }

            if (dataCell == null) {
                dataCell = resultSet.allocateRsDataCell();
                dataCell.setup(this.resultSet, providerDataCell, columnTuple, rowTuple);
                newTupleDataCells.put(providerDataCell, dataCell);
            }
            return dataCell;
        } else {
            return getDataCellInternal(column, row);
        }
    }

    /**
     * Returns this list itself, so callers see later changes to the grid.
     */
    public List<IRsDataCellInternal> getDataCells() {
        return this;
    }

    /**
     * Copies a rectangular window with inclusive bounds in row-major order. For example, columns 1
     * to 2 and rows 0 to 1 give capacity 4, and with 3 columns they read indexes 1, 2, 4, 5.
     */
    public List<IRsDataCellInternal> getDataCells(final int columnFrom, final int rowFrom, final int columnTo, final int rowTo) {
        if (size() == 0) {
            return Collections.emptyList();
        }
        int capacity = (columnTo - columnFrom + 1) * (rowTo - rowFrom + 1);
        IModifiableListBase<IRsDataCellInternal> list = ModifiableList.createModifiableList(this.getSessionAnchor(), capacity);
        for (int row = rowFrom; row <= rowTo; row++) {
            for (int column = columnFrom; column <= columnTo; column++) {
                int index = column + row * columns;
                list.add(get(index));
            }
        }
        return list;
    }

    public IRsAxisTupleDataCellDetails getDataCellDetails() {
        return this.globalUniqueDetails;
    }

    /**
     * Grid cells count as changed only when entry-enabled with a new value, while every cached
     * data-entry cell is included unconditionally.
     */
    public Set<IRsDataCellInternal> getChangedDataCells() {
        // optional support
        Set<IRsDataCellInternal> results = new HashSet<IRsDataCellInternal>(20);
        int size = size();
        for (int i = 0; i < size; i++) {
            IRsDataCellInternal dataCell = get(i);
            if (dataCell.isDataEntryEnabled() && dataCell.hasNewValue()) {
                results.add(dataCell);
            }
        }
        if (newTupleDataCells != null) {
            Iterator<IRsDataCellInternal> it = newTupleDataCells.values().iterator();
            while (it.hasNext()) {
                results.add(it.next());
            }
        }
        return results;
    }

    /**
     * Same grid scan as getChangedDataCells, but the cached data-entry cells are left out.
     */
    public Set<? extends IRsDataCellInternal> getChangedAndNotInitialDataCells() {
        // optional support
        Set<IRsDataCellInternal> results = new HashSet<IRsDataCellInternal>(20);
        int size = size();
        for (int i = 0; i < size; i++) {
            IRsDataCellInternal dataCell = get(i);
            if (dataCell.isDataEntryEnabled()) {
                if (dataCell.hasNewValue()) {
                    results.add(dataCell);
                }
            }
        }
        return results;
    }

    /**
     * Untyped variant of getInvalidChangedDataCellsExt with the same selection.
     */
    public Set getInvalidChangedDataCells() {
        // optional support
        Set results = new HashSet<>(20);
        int size = size();
        for (int i = 0; i < size; i++) {
            IRsDataCell dataCell = get(i);
            if (dataCell.isDataEntryEnabled() && dataCell.hasInvalidValue()) {
                results.add(dataCell);
            }
        }
        return results;
    }

    public Set<? extends IRsDataCell> getInvalidChangedDataCellsExt() {
        // optional support
        Set<IRsDataCell> results = new HashSet<IRsDataCell>(20);
        int size = size();
        for (int i = 0; i < size; i++) {
            IRsDataCell dataCell = get(i);
            if (dataCell.isDataEntryEnabled() && dataCell.hasInvalidValue()) {
                results.add(dataCell);
            }
        }
        return results;
    }

    /**
     * Only grid cells are reset; cached data-entry cells keep their values.
     */
    public void resetChangedDataCells() {
        // optional support
        int size = size();
        for (int i = 0; i < size; i++) {
            IRsDataCell dataCell = get(i);
            if (dataCell.isDataEntryEnabled() && dataCell.hasNewValue()) {
                dataCell.resetValue();
            }
        }
    }

    /**
     * Unlike the collectors above, this checks every cell regardless of whether data entry is
     * enabled.
     */
    public boolean hasInvalidChangedDataCells() {
        int size = size();
        for (int i = 0; i < size; i++) {
            IRsDataCell dataCell = get(i);
            if (dataCell.hasInvalidValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes rows first to last inclusive. For example, with 3 columns, removing rows 1 to 2
     * covers indexes 3 to 8 and lowers rows by 2. When handleCellsLater is set, the range is only
     * marked and later removed by doRemoveCells.
     */
    public void removeRowsRange(final int first, final int last, final boolean handleCellsLater) {
        // remove the data cells of this area also
        final int startIndex = first * this.columns;
        final int number = (last - first + 1) * this.columns;

        this.rows -= last - first + 1;
        // A grid without rows has no cells, so the width is reset as well.
        if (this.rows == 0) {
            this.columns = 0; // if no line, also no entry
        }
        // With an empty list only the counters change.
        if (this.size() == 0) {
            return;
        }
        if (handleCellsLater) {
            markToRemove(startIndex, startIndex + number - 1);
        } else {
            remove(startIndex, startIndex + number - 1);
        }
    }

    /**
     * Inserts number rows of null slots before row index. For example, with 3 columns, index 2 and
     * number 1 add 3 nulls at position 6. completeNullCells can later fill them.
     */
    public void addRows(final int index, final int number) {
        this.ensureCapacity((rows + number) * columns);
        // An empty list is first padded to the old grid size, so the insertion position exists.
        if (size() == 0) {
            addAll(Arrays.asList(new IRsDataCellInternal[columns * rows]));
        }
        this.cellsWithDocuments = null;
        final int startIndex = index * columns;
        addAll(startIndex, Arrays.asList(new IRsDataCellInternal[number * columns]));
        rows += number;
    }

    /**
     * Removes columns first to last inclusive from every row. Removing all columns empties the
     * grid, and an empty list only has its counters adjusted.
     */
    public void removeColumnsRange(final int first, final int last, final boolean handleCellsLater) {
        final int number = last - first + 1;
        if (this.size() == 0) {
            if (number == columns) {
                this.columns = 0;
                this.rows = 0;
            } else {
                this.columns -= number;
            }
            return;
        }

        if (number == columns) {
            this.clear();
            this.columns = 0;
            this.rows = 0;
        } else {
            // remove the data cells of this area also
            int startIndex = first + (rows - 1) * columns;
            for (int i = rows - 1; i >= 0; i--) {
                if (handleCellsLater) {
                    markToRemove(startIndex, startIndex + number - 1);
                } else {
                    remove(startIndex, startIndex + number - 1);
                }
                startIndex -= this.columns;
            }
            // The width is reduced only after the loop, because the loop steps back by the old
            // width.
            this.columns -= number;
        }
    }

    /**
     * Appends rows * number nulls and then walks backward, moving each old cell to its widened
     * position and nulling the new columns. For example, with 2 rows and 2 columns, adding 1
     * column at index 1 moves old cells 3, 2, 1, 0 to 5, 3, 2, 0 and nulls 4 and 1.
     */
    public void addColumns(final int index, final int number) {
        this.ensureCapacity((this.columns + number) * this.rows);
        if (this.size() == 0) {
            this.addAll(Arrays.asList(new IRsDataCellInternal[this.columns * this.rows]));
        }

        this.cellsWithDocuments = null;

        int numCells = this.rows * number;
        IRsDataCellInternal[] nullDataCells = new IRsDataCellInternal[numCells];
        addAll(Arrays.asList(nullDataCells));

        // Walking from the end is required because a new index is never below its old index, so
        // copying backward never overwrites a cell that has not yet been read.
        int oldDataCellIndex = this.rows * this.columns - 1;
        this.columns += number;

        final int newFrom = index;
        final int newTo = index + number - 1;
        int dataCellIndex = this.rows * this.columns - 1;
        for (int row = this.rows - 1; row >= 0; row--) {
            for (int column = this.columns - 1; column >= 0; column--) {
                // splice set
                if (column >= newFrom && column <= newTo) {
                    set(dataCellIndex, null);
                } else {
                    // copy old entries
                    IRsDataCellInternal oldCell = get(oldDataCellIndex);
                    set(dataCellIndex, oldCell);
                    oldDataCellIndex--;
                }
                dataCellIndex--;
            }
        }
    }

    /**
     * Row-major position. It depends on columns, so it must be called only when columns matches
     * the current layout.
     */
    public int getIndex(final int column, final int row) {
        return column + row * this.columns;
    }

    /**
     * Replaces every null slot with a null-value cell bound to the tuples of that position. With
     * force, the grid size is first reset from the axis tuple counts, with a minimum of 1 each,
     * and the list is padded with nulls up to that size.
     */
    public void completeNullCells(final boolean force) {
        IRsAxisCommon rowsAxis = this.resultSet.getRowsAxis();
        IRsAxisCommon columnsAxis = this.resultSet.getColumnsAxis();

        int tupleCountRows = rowsAxis.getTuplesCount();
        int tupleCountColumns = columnsAxis.getTuplesCount();

        // for a new result set, the length of the data cells must be set as the tuple size
        if (force) {
            rows = tupleCountRows;
            if (rows == 0) {
                rows = 1; // for the grand total
            }

            columns = tupleCountColumns;
            if (columns == 0) {
                columns = 1; // for the grand total
            }

            int i = size();
            for (final int size = rows * columns; i < size; i++) {
                add(null);
            }
        }

        // Only reachable without force, since force ensures at least 1 row and 1 column.
        if ((columns <= 0) || (rows <= 0)) {
            return;
        }

        int size = size();
        for (int i = 0; i < size; i++) {
            if (get(i) == null) {
                // Recovers the position from the flat index. For example, with 3 columns, index 7
                // gives row 2 and column 1.
                int row = i / columns;
                int column = i - row * columns;

                RsAxisTupleBase rowTuple = null;
                // An axis without tuples gives a null tuple, as for the grand total.
                if (tupleCountRows > 0) {
                    rowTuple = rowsAxis.getTuple(row);
                }

                RsAxisTupleBase columTuple = null;
                if (tupleCountColumns > 0) {
                    columTuple = columnsAxis.getTuple(column);
                }

                // the data cell access is initialized only on demand
                this.dataCellAccess.getQvDataCell(columTuple, rowTuple);

                IRsDataCellInternal dataCell = this.resultSet.allocateRsDataCell();
                IProviderRsDataCell providerRsDataCell = new ProviderRsNullDataCell();
                dataCell.setup(this.resultSet, providerRsDataCell, columTuple, rowTuple);

                this.set(i, dataCell);
            }
        }
    }

    /**
     * Loads the set of cells with documents once and answers from it until the cache is cleared.
     * When no document service exists, the cache stays null and loading is retried on the next
     * call.
     */
    public boolean hasDocuments(IRsDataCell dataCell) {
        if (this.cellsWithDocuments == null) {
            try {
                IDocumentsSelectionService documentService = queryView.getDocumentsSelectionService();
                if (documentService != null) {
                    this.cellsWithDocuments = documentService.getCellsWithDocuments(this.queryView);
                }
            } catch (BIKmBaseException e) {
                queryView.getMessageManagerBase().addExceptionMessage(Level.ERROR, IObjectProviderAccess.class, "DocumentServiceError", e);
                // After a service error an empty set is cached, so later calls return false
                // without calling the service again.
                this.cellsWithDocuments = new HashSet();
                return false;
            }
        }
        if (this.cellsWithDocuments == null) {
            return false;
        }
        return this.cellsWithDocuments.contains(dataCell);
    }

    /**
     * Asks the document service per cell and caches each answer. A service error adds a message
     * and returns false without caching, so the next call retries.
     */
    public boolean cellHasDocuments(IRsDataCell dataCell) {
        try {
            if (hasDocumentsMap != null && hasDocumentsMap.containsKey(dataCell)) {
                return hasDocumentsMap.get(dataCell).booleanValue();
            } else {
                IDocumentsSelectionService documentService = resultSet.getQueryView().getDocumentsSelectionService();

                if (documentService == null) {
                    return false;
                }

                boolean hasDocuments = documentService.hasDocuments(dataCell);
                cacheCellWithDocuments(dataCell, hasDocuments);
                return hasDocuments;
            }
        } catch (BIKmBaseException e) {
            resultSet.getQueryView().getMessageManagerBase().addMessage(Level.ERROR, PreparationManager.class, "DocumentServiceError");
            return false;
        }

    }

    private void cacheCellWithDocuments(IRsDataCell dataCell, boolean hasDocuments) {
        if (this.hasDocumentsMap == null) {
            this.hasDocumentsMap = new HashMap(size());
        }
        this.hasDocumentsMap.put(dataCell, new Boolean(hasDocuments));
    }

    /**
     * shift[i] is the offset by which row or column i moves. For example, with 3 columns and
     * shift[0] = 2 on rows, cells 0 to 2 are copied to 6 to 8. Reads come from a snapshot, so
     * earlier writes cannot clobber sources that are still to be moved.
     */
    public void applySortingShifts(final Axis axis, final int[] shift) {
        if (size() > 0) {
            IRsDataCellInternal[] oldDataCellSorting = toArray(new IRsDataCellInternal[0]);
            int oldIndex = 0;
            int newIndex = 0;
            if (axis == Axis.ROWS) {
                for (int row = 0; row < rows; row++) {
                    // Rows with a zero shift are not written, so their slots keep whatever an
                    // earlier move placed there.
                    if (shift[row] != 0) {
                        oldIndex = row * columns;
                        newIndex = (row + shift[row]) * columns;
                        for (int column = 0; column < columns; column++) {
                            IRsDataCellInternal oldCell = oldDataCellSorting[oldIndex];
                            set(newIndex, oldCell);
                            oldIndex++;
                            newIndex++;
                        }
                    }
                }
            } else if (axis == Axis.COLUMNS) {
                for (int column = 0; column < columns; column++) {
                    // A column move steps down the rows with a stride of columns, starting at the
                    // column's index in row 0.
                    if (shift[column] != 0) {
                        oldIndex = column;
                        newIndex = (column + shift[column]);
                        for (int row = 0; row < rows; row++) {
                            IRsDataCellInternal oldCell = oldDataCellSorting[oldIndex];
                            set(newIndex, oldCell);
                            oldIndex += columns;
                            newIndex += columns;
                        }
                    }
                }
            }
        }
    }

    public HashMap<Object, IRsCurrencyUnit> getCurrencyUnitContainer() {
        return currencyUnitContainer;
    }

    /**
     * Not supported by this class; every call throws UnsupportedOperationException.
     */
    public boolean hasData() {
        throw new UnsupportedOperationException();
    }

    public Iterator<IRsDataCellInternal> getDataCellsIterator() {
        return new RsDataCellIterator(this, 0);
    }

    public Iterator<IRsDataCellInternal> getDataCellsIterator(int startX, int startY, int sizeX, int sizeY) {
        return new RsDataCellIteratorWindow(this, startX, startY, sizeX, sizeY);
    }

    public int getDataCountColumn() {
        return columns;
    }

    public IRsDataCellInternal getDataCellInternal(int index) {
        return get(index);
    }

    public int getDataCountRow() {
        return rows;
    }

    /**
     * Any axis other than COLUMNS returns the row count.
     */
    public int getDataCount(Axis axis) {
        if (axis == Axis.COLUMNS)
            return getDataCountColumn();
        else
            return getDataCountRow();

    }

    /**
     * The list size, which equals rows * columns only while the grid is fully populated.
     */
    public int getDataCount() {
        return size();
    }

    public IResultSet getResultSet() {
        return resultSet;
    }

    /**
     * Applies the removals that removeRowsRange and removeColumnsRange only marked when
     * handleCellsLater was set.
     */
    public void doRemoveCells() {
        removeMarkedIndicies();
    }

    @Override
    public String toString() {
        BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(RsDataCells.class);
        int pos = 0;
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                buffer.append(get(pos++));
                buffer.append("|");
            }
            buffer.append("\n");
        }
        return buffer.resolveAndRelease();
    }
}
